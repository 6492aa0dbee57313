/*
 * Serves as one Dagger Factory for many bindings. Each instance holds a kind and two providers,
 * and every get() call reads the providers and constructs a new object from them. The lead use
 * cases take the lead scan storage and the schedulers, and later kinds build moderator,
 * leaderboard and notification use cases the same way.
 */
package leadscan;

import com.quaderel.data.rest.RestApiManager;
import com.quaderel.data.storage.leadscan.LeadScanStorage;
import com.quaderel.domain.leadscan.usecase.GetLeadScanComponentUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;
import leaderboard.GetNaszSklepLeaderBoardUseCase;
import leads.DeleteLeadScanUseCase;
import leads.ExportLeadScansUseCase;
import leads.GetLeadAnswersUseCase;
import leads.GetLeadDetailsUseCase;
import leads.GetLeadFormsUseCase;
import leads.LoadLeadScansUseCase;
import leads.ObserveLeadScansUseCase;
import leads.SaveLeadFormUseCase;
import leads.SaveLeadUseCase;
import leads.SetDefaultLeadFormUseCase;
import leads.UpdateLeadUseCase;
import moderator.GetModeratorUseCase;
import moderator.SetExhibitorSoldOutUseCase;
import notificationusecases.DeleteNotificationUseCase;
import notificationusecases.GetNotificationsUseCase;
import notificationusecases.UpdateNotificationsIsReadStatusUseCase;
import repository.EventsRepository;
import restdomain.RestDomainRepository;
import schedulers.SchedulersFacade;
import storage.ModeratorDataSource;
import storage.NotificationsDataSource;

/**
 * Builds a use case (or the object a view model takes) from the two inputs AppComponent passes,
 * picked by kind. A class whose constructor takes the inputs in another order gets them in its own;
 * a kind whose view model is not written yet has no case (build/names-mapping.md, "## di").
 */
public final class LeadScanFactory implements Factory<Object> {
    /**
     * The first input is the storage, repository or data source of the class being built:
     * LeadScanStorage for most kinds, RestDomainRepository for kind 1 and EventsRepository for
     * kind 2.
     */
    public final Provider p0;
    /**
     * The second input is the SchedulersFacade for each kind that reads it; kind 24 never calls
     * it.
     */
    public final Provider p1;
    /**
     * Picks the switch case in get(). It is fixed at construction, so one instance keeps building
     * the same class.
     */
    public final int kind;

    public LeadScanFactory(Provider p0, Provider p1, int kind) {
        this.p0 = p0;
        this.p1 = p1;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // Each case casts what the providers return, so a binding wired to the wrong provider
        // fails with a ClassCastException when get() runs, not when the factory is created.
        switch (kind) {
            case 0:
                // Kinds 0, 3, 18 and 22 all build GetLeadFormsUseCase from the same inputs.
                // Likewise each of the pairs 4 and 11, 5 and 13, 6 and 21, 7 and 12, 8 and 15, 9
                // and 14, and 10 and 19 builds one class twice.
                return new GetLeadFormsUseCase((LeadScanStorage) p0.get(), (SchedulersFacade) p1.get());
            case 1:
                // ExportLeadScansUseCase later casts this repository to RestApiManager, so for
                // kind 1 p0 must provide that class, not just any RestDomainRepository.
                return new ExportLeadScansUseCase((RestDomainRepository) p0.get(), (SchedulersFacade) p1.get());
            case 2:
                // This constructor takes the schedulers first, so p1 is passed before p0 here. p0
                // still supplies the EventsRepository.
                return new GetLeadScanComponentUseCase((SchedulersFacade) p1.get(), (EventsRepository) p0.get());
            // the lead forms list's forms (LeadScanFormsListViewModel)
            case 3:
                return new GetLeadFormsUseCase((LeadScanStorage) p0.get(), (SchedulersFacade) p1.get());
            case 4:
                return new ObserveLeadScansUseCase((LeadScanStorage) p0.get(), (SchedulersFacade) p1.get());
            case 5:
                return new GetLeadDetailsUseCase((LeadScanStorage) p0.get(), (SchedulersFacade) p1.get());
            case 6:
                return new GetLeadAnswersUseCase((LeadScanStorage) p0.get(), (SchedulersFacade) p1.get());
            case 7:
                return new LoadLeadScansUseCase((LeadScanStorage) p0.get(), (SchedulersFacade) p1.get());
            case 8:
                return new UpdateLeadUseCase((LeadScanStorage) p0.get(), (SchedulersFacade) p1.get());
            case 9:
                return new SaveLeadUseCase((LeadScanStorage) p0.get(), (SchedulersFacade) p1.get());
            case 10:
                return new SetDefaultLeadFormUseCase((LeadScanStorage) p0.get(), (SchedulersFacade) p1.get());
            // the lead form editor's held inputs (WallFactory 1): the lead use cases over the storage given
            case 11:
                return new ObserveLeadScansUseCase((LeadScanStorage) p0.get(), (SchedulersFacade) p1.get());
            case 12:
                return new LoadLeadScansUseCase((LeadScanStorage) p0.get(), (SchedulersFacade) p1.get());
            case 13:
                return new GetLeadDetailsUseCase((LeadScanStorage) p0.get(), (SchedulersFacade) p1.get());
            case 14:
                return new SaveLeadUseCase((LeadScanStorage) p0.get(), (SchedulersFacade) p1.get());
            case 15:
                return new UpdateLeadUseCase((LeadScanStorage) p0.get(), (SchedulersFacade) p1.get());
            case 16:
                return new SaveLeadFormUseCase((LeadScanStorage) p0.get(), (SchedulersFacade) p1.get());
            case 17:
                return new DeleteLeadScanUseCase((LeadScanStorage) p0.get(), (SchedulersFacade) p1.get());
            case 18:
                return new GetLeadFormsUseCase((LeadScanStorage) p0.get(), (SchedulersFacade) p1.get());
            case 19:
                return new SetDefaultLeadFormUseCase((LeadScanStorage) p0.get(), (SchedulersFacade) p1.get());
            case 20:
                return new leads.DeleteLeadFormUseCase((LeadScanStorage) p0.get(), (SchedulersFacade) p1.get());
            case 21:
                return new GetLeadAnswersUseCase((LeadScanStorage) p0.get(), (SchedulersFacade) p1.get());
            case 22:
                return new GetLeadFormsUseCase((LeadScanStorage) p0.get(), (SchedulersFacade) p1.get());
            case 23:
                return new GetModeratorUseCase((ModeratorDataSource) p0.get(), (SchedulersFacade) p1.get());
            // the moderator screen takes the moderator storage itself
            case 24:
                // p1 is not read here. The caller gets the object p0 returns, with no schedulers
                // applied.
                return (ModeratorDataSource) p0.get();
            case 25:
                return new SetExhibitorSoldOutUseCase((ModeratorDataSource) p0.get(), (SchedulersFacade) p1.get());
            case 26:
                // This use case takes the concrete RestApiManager, so p0 must provide that class.
                return new GetNaszSklepLeaderBoardUseCase((RestApiManager) p0.get(), (SchedulersFacade) p1.get());
            case 27:
                return new DeleteNotificationUseCase((NotificationsDataSource) p0.get(), (SchedulersFacade) p1.get());
            case 28:
                return new GetNotificationsUseCase((NotificationsDataSource) p0.get(), (SchedulersFacade) p1.get());
            case 29:
                return new UpdateNotificationsIsReadStatusUseCase(
                        (NotificationsDataSource) p0.get(),
                        (SchedulersFacade) p1.get());
            default:
                // Any kind outside 0 to 29, for example 30 or -1, fails on get() with the kind as
                // the AssertionError's message.
                throw new AssertionError(kind);
        }
    }
}
