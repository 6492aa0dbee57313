/*
 * Each get() call builds a new object from two providers, with the class chosen by kind; kinds 19
 * and 21 return p1's object instead. What p0 and p1 must supply depends on the kind, and for some
 * kinds their order is swapped. The caller therefore has to pair providers with the right kind.
 * All casts happen inside get(), so a wrong pairing shows up there as ClassCastException and not
 * at construction.
 */
package inbox;

import app.maps.InteractiveMapViewModel2;
import app.maps.InteractiveMapsFourthViewModel;
import app.maps.InteractiveMapsSecondViewModel;
import app.maps.InteractiveMapsThirdViewModel;
import app.maps.InteractiveMapsViewModel;
import com.quaderel.data.storage.inbox.InboxStorage;
import com.quaderel.data.storage.leadscan.LeadScanStorage;
import dagger.internal.Factory;
import data.InteractiveMapsRepository;
import friends.CancelInvitationFromUserUseCase;
import friends.DeleteUserFromFriendsUseCase;
import friends.GetMyFriendsUseCase;
import friends.LoadFriendInvitationsUseCase;
import friends.ObserveFriendInvitationsUseCase;
import javax.inject.Provider;
import com.quaderel.domain.initialization.InitializationUseCase;
import kl.ArchiveInboxThreadUseCase;
import kl.CreateInboxThreadUseCase;
import kl.GetInboxMessagesUpdateUseCase;
import kl.GetInboxMessagesUseCase;
import kl.GetInboxThreadUseCase;
import kl.LoadArchivedInboxThreadsUseCase;
import kl.LoadInboxThreadsUseCase;
import kl.MarkInboxThreadAsReadUseCase;
import kl.ObserveUnreadInboxThreadsUseCase;
import kl.ResendInboxMessageUseCase;
import kl.SendInboxMessageUseCase;
import leads.DeleteLeadScanUseCase;
import notificationusecases.ObserveUnreadNotificationsCountUseCase;
import repositories.FriendsRepository;
import restdomain.RestDomainRepository;
import schedulers.SchedulersFacade;
import storage.NotificationsDataSource;

/**
 * Builds a use case (or the object a view model takes) from the two inputs AppComponent passes,
 * picked by kind. A class whose constructor takes the inputs in another order gets them in its own;
 * a kind whose view model is not written yet has no case (build/names-mapping.md, "## di").
 * Kinds whose only holder types them Any (MainViewModel) hand on their repository.
 */
public final class InboxFactory implements Factory<Object> {
    /**
     * Supplies the first constructor argument for most kinds, but the SchedulersFacade for kinds
     * 20 and 23.
     */
    public final Provider p0;
    /**
     * Usually the SchedulersFacade; for kind 20 the RestDomainRepository, for 23 the
     * InteractiveMapsRepository, and for 19 and 21 the object returned as is.
     */
    public final Provider p1;
    /**
     * Fixed at construction; any value outside 0 to 29 is accepted here and only fails when get()
     * is called.
     */
    public final int kind;

    public InboxFactory(Provider p0, Provider p1, int kind) {
        this.p0 = p0;
        this.p1 = p1;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                // Kinds 0 to 5 take a FriendsRepository from p0 and a SchedulersFacade from p1.
                return new CancelInvitationFromUserUseCase((FriendsRepository) p0.get(), (SchedulersFacade) p1.get());
            case 1:
                return new DeleteUserFromFriendsUseCase((FriendsRepository) p0.get(), (SchedulersFacade) p1.get());
            case 2:
                return new LoadFriendInvitationsUseCase((FriendsRepository) p0.get(), (SchedulersFacade) p1.get());
            case 3:
                // Kinds 3 and 4 build the same use case type; each call still builds a separate
                // instance.
                return new ObserveFriendInvitationsUseCase((FriendsRepository) p0.get(), (SchedulersFacade) p1.get());
            case 4:
                return new ObserveFriendInvitationsUseCase((FriendsRepository) p0.get(), (SchedulersFacade) p1.get());
            case 5:
                return new GetMyFriendsUseCase((FriendsRepository) p0.get(), (SchedulersFacade) p1.get());
            case 6:
                // Kinds 6 to 13 and 15 to 18 all cast p0 to InboxStorage, so the caller must pass
                // the inbox storage provider for each of them.
                return new ArchiveInboxThreadUseCase((InboxStorage) p0.get(), (SchedulersFacade) p1.get());
            case 7:
                return new CreateInboxThreadUseCase((InboxStorage) p0.get(), (SchedulersFacade) p1.get());
            case 8:
                return new GetInboxMessagesUpdateUseCase((InboxStorage) p0.get(), (SchedulersFacade) p1.get());
            case 9:
                return new GetInboxMessagesUseCase((InboxStorage) p0.get(), (SchedulersFacade) p1.get());
            case 10:
                return new GetInboxThreadIfExistsUseCase((InboxStorage) p0.get(), (SchedulersFacade) p1.get());
            case 11:
                return new GetInboxThreadUseCase((InboxStorage) p0.get(), (SchedulersFacade) p1.get());
            case 12:
                return new LoadInboxThreadsUseCase((InboxStorage) p0.get(), (SchedulersFacade) p1.get());
            case 13:
                return new ObserveUnreadInboxThreadsUseCase((InboxStorage) p0.get(), (SchedulersFacade) p1.get());
            case 14:
                // Kind 14 sits among the inbox kinds but needs a NotificationsDataSource from p0.
                return new ObserveUnreadNotificationsCountUseCase(
                        (NotificationsDataSource) p0.get(),
                        (SchedulersFacade) p1.get());
            case 15:
                return new MarkInboxThreadAsReadUseCase((InboxStorage) p0.get(), (SchedulersFacade) p1.get());
            case 16:
                return new ResendInboxMessageUseCase((InboxStorage) p0.get(), (SchedulersFacade) p1.get());
            case 17:
                return new SendInboxMessageUseCase((InboxStorage) p0.get(), (SchedulersFacade) p1.get());
            case 18:
                return new LoadArchivedInboxThreadsUseCase((InboxStorage) p0.get(), (SchedulersFacade) p1.get());
            case 19:
                // Kinds 19 and 21 ignore p0 and return p1's object without building anything.
                return p1.get();
            case 20:
                // Kind 20 reads the providers in reverse: p0 is the SchedulersFacade and p1 the
                // RestDomainRepository.
                return new InitializationUseCase((SchedulersFacade) p0.get(), (RestDomainRepository) p1.get());
            case 21:
                return p1.get();
            case 22:
                // Kinds 22 and 24 to 26 take p1 as the facade and p0 as the repository, each cast
                // to the type its view model constructor expects.
                return new InteractiveMapsViewModel((SchedulersFacade) p1.get(), (InteractiveMapsRepository) p0.get());
            case 23:
                // Kind 23 differs from the other map view models: p0 gives the facade and p1 the
                // repository.
                return new InteractiveMapViewModel2((SchedulersFacade) p0.get(), (InteractiveMapsRepository) p1.get());
            case 24:
                return new InteractiveMapsSecondViewModel(
                        (SchedulersFacade) p1.get(),
                        (InteractiveMapsRepository) p0.get());
            case 25:
                return new InteractiveMapsThirdViewModel(
                        (SchedulersFacade) p1.get(),
                        (InteractiveMapsRepository) p0.get());
            case 26:
                return new InteractiveMapsFourthViewModel(
                        (SchedulersFacade) p1.get(),
                        (InteractiveMapsRepository) p0.get());
            // held by the lead form editor (WallFactory 1)
            case 27:
                // Kinds 27 and 29 both build a DeleteLeadScanUseCase from a LeadScanStorage and a
                // facade.
                return new DeleteLeadScanUseCase((LeadScanStorage) p0.get(), (SchedulersFacade) p1.get());
            case 28:
                return new leads.DeleteLeadFormUseCase((LeadScanStorage) p0.get(), (SchedulersFacade) p1.get());
            case 29:
                return new DeleteLeadScanUseCase((LeadScanStorage) p0.get(), (SchedulersFacade) p1.get());
            default:
                // An unknown kind throws AssertionError carrying the kind, so a wrong number
                // surfaces on the first get() and not at wiring time.
                throw new AssertionError(kind);
        }
    }
}
