/*
 * Builds one object per call to get() from two Dagger providers and a fixed kind number from 0 to
 * 29. Most kinds construct a new use case from the two provided values, while kinds 4 and 17 hand
 * back the second provider's value itself. The kind chooses both the class and which provider is
 * cast to which type, so each factory must be built with its providers in the order its case reads
 * them. A wrong pairing fails with a ClassCastException only when get() runs, not at construction.
 */
package content;

import account.ChangePasswordUseCase;
import countries.CountriesUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;
import notificationusecases.UpdateNotificationsUseCase;
import partners.GetPartnerContactPersonsUseCase;
import partners.GetPartnerUseCase;
import partners.GetPartnersUseCase;
import partners.SearchPartnersFromComponentUseCase;
import photoboothsource.PrivaRioDataSource;
import privario.AddPrivaRioPhotoUseCase;
import privario.DeletePrivaRioPhotoUseCase;
import privario.LikePrivaRioPhotoUseCase;
import privario.LoadPrivaRioPhotosUseCase;
import privario.ObservePrivaRioPhotoUseCase;
import privario.ReportPrivaRioPhotoUseCase;
import quiz.DeleteQuizUseCase;
import quiz.GetQuizAnswerUseCase;
import quiz.GetQuizQuestionUseCase;
import quiz.GetQuizResultUseCase;
import quiz.LoadQuizzesUseCase;
import quiz.ObserveQuizzesUseCase;
import quiz.ResetQuizProgressUseCase;
import quiz.SubmitQuizAnswerUseCase;
import repositories.ResourcesRepository;
import repository.AuthRepository;
import repository.CommonDataRepository;
import repository.QuizRepository;
import resources.LoadResourcesUseCase;
import resources.ObserveResourcesUseCase;
import resources.SearchResourcesUseCase;
import schedulers.SchedulersFacade;
import socialmedia.GetSocialMediaUseCase;
import socialmedia.ObserveSocialMediaUseCase;
import socialmedia.RefreshSocialMediaUseCase;
import socialmedia.SocialMediaRepository;
import storage.NotificationsDataSource;
import storage.PartnersDataSource;

/**
 * Builds a use case (or the object a view model takes) from the two inputs AppComponent passes,
 * picked by kind. A class whose constructor takes the inputs in another order gets them in its own;
 * a kind whose view model is not written yet has no case (build/names-mapping.md, "## di").
 */
public final class ContentFactory implements Factory<Object> {
    /**
     * The first provided value: the SchedulersFacade for most kinds, the storage or repository for
     * kinds 0, 24, 26, 27, 28 and 29, and never read by kinds 4 and 17.
     */
    public final Provider p0;
    /**
     * The second provided value: the storage or repository where p0 is the SchedulersFacade, and
     * the SchedulersFacade where p0 is the storage.
     */
    public final Provider p1;
    /**
     * Fixed at construction and read on each get(); only 0 to 29 have a case.
     */
    public final int kind;

    public ContentFactory(Provider p0, Provider p1, int kind) {
        this.p0 = p0;
        this.p1 = p1;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // Each call reads the providers again and, for the use-case kinds, builds a new instance;
        // this class keeps nothing between calls.
        switch (kind) {
            case 0:
                // Kind 0 reads the pair reversed: p0 must give the NotificationsDataSource and p1
                // the SchedulersFacade.
                return new UpdateNotificationsUseCase((NotificationsDataSource) p0.get(), (SchedulersFacade) p1.get());
            case 1:
                // Kinds 1, 2, 3 and 5 share one shape, with the schedulers first and the
                // PartnersDataSource second.
                return new GetPartnerContactPersonsUseCase((SchedulersFacade) p0.get(), (PartnersDataSource) p1.get());
            case 2:
                return new GetPartnerUseCase((SchedulersFacade) p0.get(), (PartnersDataSource) p1.get());
            case 3:
                return new GetPartnersUseCase((SchedulersFacade) p0.get(), (PartnersDataSource) p1.get());
            // the partners screen takes the partners storage itself
            case 4:
                // Only p1 is read here, so p0.get() is never called for kind 4.
                return (PartnersDataSource) p1.get();
            case 5:
                return new SearchPartnersFromComponentUseCase(
                        (SchedulersFacade) p0.get(),
                        (PartnersDataSource) p1.get());
            case 6:
                // Kinds 6 to 11 each take the SchedulersFacade from p0 and the PrivaRioDataSource
                // from p1.
                return new AddPrivaRioPhotoUseCase((SchedulersFacade) p0.get(), (PrivaRioDataSource) p1.get());
            case 7:
                return new ReportPrivaRioPhotoUseCase((SchedulersFacade) p0.get(), (PrivaRioDataSource) p1.get());
            case 8:
                return new LoadPrivaRioPhotosUseCase((SchedulersFacade) p0.get(), (PrivaRioDataSource) p1.get());
            case 9:
                return new ObservePrivaRioPhotoUseCase((SchedulersFacade) p0.get(), (PrivaRioDataSource) p1.get());
            case 10:
                return new LikePrivaRioPhotoUseCase((SchedulersFacade) p0.get(), (PrivaRioDataSource) p1.get());
            case 11:
                return new DeletePrivaRioPhotoUseCase((SchedulersFacade) p0.get(), (PrivaRioDataSource) p1.get());
            case 12:
                return new qrcodescan.ScanQrCodeUseCase((SchedulersFacade) p0.get(), (com.quaderel.data.rest.RestApiManager) p1.get());
            case 13:
                // Kinds 13 to 21, except 17, each take the SchedulersFacade from p0 and the
                // QuizRepository from p1.
                return new GetQuizAnswerUseCase((SchedulersFacade) p0.get(), (QuizRepository) p1.get());
            case 14:
                return new ResetQuizProgressUseCase((SchedulersFacade) p0.get(), (QuizRepository) p1.get());
            case 15:
                return new ObserveQuizzesUseCase((SchedulersFacade) p0.get(), (QuizRepository) p1.get());
            case 16:
                return new DeleteQuizUseCase((SchedulersFacade) p0.get(), (QuizRepository) p1.get());
            // the quiz question screen takes the quiz storage itself
            case 17:
                return (QuizRepository) p1.get();
            case 18:
                return new LoadQuizzesUseCase((SchedulersFacade) p0.get(), (QuizRepository) p1.get());
            case 19:
                return new GetQuizResultUseCase((SchedulersFacade) p0.get(), (QuizRepository) p1.get());
            case 20:
                return new GetQuizQuestionUseCase((SchedulersFacade) p0.get(), (QuizRepository) p1.get());
            case 21:
                return new SubmitQuizAnswerUseCase((SchedulersFacade) p0.get(), (QuizRepository) p1.get());
            case 22:
                return new LoadResourcesUseCase((SchedulersFacade) p0.get(), (ResourcesRepository) p1.get());
            case 23:
                return new ObserveResourcesUseCase((SchedulersFacade) p0.get(), (ResourcesRepository) p1.get());
            case 24:
                // Kind 24 reverses the order of kinds 22 and 23: the ResourcesRepository comes
                // from p0 and the SchedulersFacade from p1.
                return new SearchResourcesUseCase((ResourcesRepository) p0.get(), (SchedulersFacade) p1.get());
            case 25:
                return new CountriesUseCase((SchedulersFacade) p0.get(), (CommonDataRepository) p1.get());
            case 26:
                // Kinds 26 to 29 also take the storage from p0 and the SchedulersFacade from p1,
                // unlike kind 25 just above.
                return new ChangePasswordUseCase((AuthRepository) p0.get(), (SchedulersFacade) p1.get());
            case 27:
                return new ObserveSocialMediaUseCase((SocialMediaRepository) p0.get(), (SchedulersFacade) p1.get());
            case 28:
                return new GetSocialMediaUseCase((SocialMediaRepository) p0.get(), (SchedulersFacade) p1.get());
            case 29:
                return new RefreshSocialMediaUseCase((SocialMediaRepository) p0.get(), (SchedulersFacade) p1.get());
            default:
                // Any kind outside 0 to 29 fails here with the kind as the error's message; for
                // example, a factory built with kind 30 throws on its first get().
                throw new AssertionError(kind);
        }
    }
}
