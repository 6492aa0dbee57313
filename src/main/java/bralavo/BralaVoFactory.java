/*
 * Serves as a single Dagger Factory for many feed wall, form, friend and notification use cases.
 * Each instance holds two providers and a kind. On every call, get builds the object for that kind
 * from the providers' values, and kind 11 reads only p1. Most kinds take the scheduler facade from
 * p0 and a repository from p1, while the form kinds 23 to 26 and the friend kinds 28 and 29 take
 * the repository first. The casts assume the providers were wired for that kind, so a mismatch
 * shows up as a ClassCastException in get.
 */
package bralavo;

import com.quaderel.domain.bralavo.usecase.LoadBralaVoUseCase;
import com.quaderel.domain.forms.usecase.LoadFormsUseCase;
import com.quaderel.domain.forms.usecase.ObserveFormUseCase;
import com.quaderel.domain.forms.usecase.ObserveFormsUseCase;
import com.quaderel.domain.forms.usecase.SubmitFormUseCase;
import dagger.internal.Factory;
import feedwallusecase.AccountUseCase;
import feedwallusecase.AnalyticsUseCase;
import feedwallusecase.AttachmentUseCase;
import feedwallusecase.DeleteUseCase;
import feedwallusecase.EventUseCase;
import feedwallusecase.LikeUseCase;
import feedwallusecase.LoginUseCase;
import feedwallusecase.MediaUseCase;
import feedwallusecase.ModerationUseCase;
import feedwallusecase.NetworkUseCase;
import feedwallusecase.PollUseCase;
import feedwallusecase.ReportUseCase;
import feedwallusecase.SessionUseCase;
import feedwallusecase.ThreadUseCase;
import friends.AcceptInvitationFromUserUseCase;
import friends.AddUserToFriendsUseCase;
import friends.SearchFriendsUseCase;
import javax.inject.Provider;
import notifications.SendFCMRegistrationTokenUseCase;
import repositories.FeedWallRepository;
import repositories.FormsRepository;
import repositories.FriendsRepository;
import restdomain.RestDomainRepository;
import schedulers.SchedulersFacade;

/**
 * Builds a use case (or the object a view model takes) from the two inputs AppComponent passes,
 * picked by kind. A class whose constructor takes the inputs in another order gets them in its own;
 * a kind whose view model is not written yet has no case (build/names-mapping.md, "## di").
 */
public final class BralaVoFactory implements Factory<Object> {
    /**
     * Gives the first constructor argument: the SchedulersFacade for kinds 0 to 10, 12 to 22 and
     * 27, or a repository for kinds 23 to 26, 28 and 29. Kind 11 never reads it.
     */
    public final Provider p0;
    /**
     * Gives the second argument: FeedWallRepository for kinds 0 to 21, RestDomainRepository for 22
     * and 27, and SchedulersFacade for 23 to 26, 28 and 29.
     */
    public final Provider p1;
    /**
     * Fixed when the factory is built, and only 0 to 29 have a case.
     */
    public final int kind;

    public BralaVoFactory(Provider p0, Provider p1, int kind) {
        this.p0 = p0;
        this.p1 = p1;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return new LikeUseCase((SchedulersFacade) p0.get(), (FeedWallRepository) p1.get());
            case 1:
                return new PollUseCase((SchedulersFacade) p0.get(), (FeedWallRepository) p1.get());
            case 2:
                return new MediaUseCase((SchedulersFacade) p0.get(), (FeedWallRepository) p1.get());
            case 3:
                return new AttachmentUseCase((SchedulersFacade) p0.get(), (FeedWallRepository) p1.get());
            case 4:
                return new ReportUseCase((SchedulersFacade) p0.get(), (FeedWallRepository) p1.get());
            case 5:
                return new DeleteUseCase((SchedulersFacade) p0.get(), (FeedWallRepository) p1.get());
            case 6:
                return new ModerationUseCase((SchedulersFacade) p0.get(), (FeedWallRepository) p1.get());
            case 7:
                return new ThreadUseCase((SchedulersFacade) p0.get(), (FeedWallRepository) p1.get());
            case 8:
                return new NetworkUseCase((SchedulersFacade) p0.get(), (FeedWallRepository) p1.get());
            case 9:
                return new LoginUseCase((SchedulersFacade) p0.get(), (FeedWallRepository) p1.get());
            case 10:
                return new EventUseCase((SchedulersFacade) p0.get(), (FeedWallRepository) p1.get());
            // the thread screen takes the feed wall repository itself
            case 11:
                // No use case is built here; the provider's object is handed on after a cast.
                return (FeedWallRepository) p1.get();
            case 12:
                return new AccountUseCase((SchedulersFacade) p0.get(), (FeedWallRepository) p1.get());
            // the component loader's feed wall step
            case 13:
                return new LoadBralaVoUseCase((SchedulersFacade) p0.get(), (FeedWallRepository) p1.get());
            // Several kinds build the same class (10 and 14, 12 and 15, 9 and 16, 7 and 17, 8 and
            // 18, 13 and 21). Each call still makes a new instance from the same two providers.
            case 14:
                return new EventUseCase((SchedulersFacade) p0.get(), (FeedWallRepository) p1.get());
            case 15:
                return new AccountUseCase((SchedulersFacade) p0.get(), (FeedWallRepository) p1.get());
            case 16:
                return new LoginUseCase((SchedulersFacade) p0.get(), (FeedWallRepository) p1.get());
            case 17:
                return new ThreadUseCase((SchedulersFacade) p0.get(), (FeedWallRepository) p1.get());
            case 18:
                return new NetworkUseCase((SchedulersFacade) p0.get(), (FeedWallRepository) p1.get());
            case 19:
                return new AnalyticsUseCase((SchedulersFacade) p0.get(), (FeedWallRepository) p1.get());
            case 20:
                return new SessionUseCase((SchedulersFacade) p0.get(), (FeedWallRepository) p1.get());
            case 21:
                return new LoadBralaVoUseCase((SchedulersFacade) p0.get(), (FeedWallRepository) p1.get());
            case 22:
                // Keeps the scheduler-first order, but the second provider must give a
                // RestDomainRepository, not the feed wall one.
                return new SendFCMRegistrationTokenUseCase(
                        (SchedulersFacade) p0.get(),
                        (RestDomainRepository) p1.get());
            case 23:
                // The order flips for the form use cases: p0 must give the FormsRepository and p1
                // the SchedulersFacade.
                return new LoadFormsUseCase((FormsRepository) p0.get(), (SchedulersFacade) p1.get());
            case 24:
                return new ObserveFormUseCase((FormsRepository) p0.get(), (SchedulersFacade) p1.get());
            case 25:
                return new ObserveFormsUseCase((FormsRepository) p0.get(), (SchedulersFacade) p1.get());
            case 26:
                return new SubmitFormUseCase((FormsRepository) p0.get(), (SchedulersFacade) p1.get());
            case 27:
                // Unlike kinds 28 and 29, the friend search takes the schedulers first and the
                // RestDomainRepository second.
                return new SearchFriendsUseCase((SchedulersFacade) p0.get(), (RestDomainRepository) p1.get());
            case 28:
                return new AcceptInvitationFromUserUseCase((FriendsRepository) p0.get(), (SchedulersFacade) p1.get());
            case 29:
                return new AddUserToFriendsUseCase((FriendsRepository) p0.get(), (SchedulersFacade) p1.get());
            default:
                // A kind outside 0 to 29 ends here, with the kind as the error's detail message.
                throw new AssertionError(kind);
        }
    }
}
