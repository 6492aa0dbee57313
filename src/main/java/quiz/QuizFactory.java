/*
 * Creates one of six view models on each get call, chosen by kind, from nine providers whose
 * meaning depends on that kind. Each branch reads all nine providers in positional order and casts
 * most of their results to the constructor's parameter types. The providers handed in must
 * therefore line up, per kind, with that constructor's parameter list. An unknown kind reaches the
 * default branch and throws AssertionError carrying the kind.
 */
package quiz;

import com.quaderel.domain.pelravan.usecase.UpdatePelraVanMeetingUseCase;
import com.quaderel.domain.pelravan.usecase.CreatePelraVanMeetingUseCase;
import com.quaderel.domain.pelravan.usecase.ObserveMeetingDaysUseCase;
import eventusecase.GetEventsByLocationUseCase;
import com.quaderel.domain.pelravan.usecase.GetMeetingFreePlacesUseCase;
import eventusecase.GetEventsUseCase;
import com.quaderel.domain.initialization.InitializationUseCase;
import com.quaderel.domain.pelravan.usecase.LoadMeetingSessionsUseCase;
import android.content.Context;
import attachments.UploadAttachmentUseCase;
import com.google.gson.Gson;
import com.quaderel.app.ui.event.agenda.session.discussion.SessionDiscussionViewModel;
import com.quaderel.app.ui.event.pelravan.meeting.PelraVanFreeMeetingViewModel;
import com.quaderel.app.ui.event.privario.PrivaRioViewModel;
import com.quaderel.app.ui.event.quiz.QuizViewModel;
import com.quaderel.app.ui.global.dashboard.DashboardViewModel;
import com.quaderel.app.ui.pusher.PusherViewModel;
import com.quaderel.data.storage.agenda.AgendaStorage;
import com.quaderel.domain.agenda.ObserveSessionUseCase;
import com.quaderel.domain.agenda.discussion.DeleteSessionDiscussionPostUseCase;
import com.quaderel.domain.agenda.discussion.LoadSessionDiscussionPostsUseCase;
import com.quaderel.domain.agenda.discussion.SendSessionDiscussionPostUseCase;
import com.quaderel.domain.agenda.discussion.UpdateSessionDiscussionPostLikeUseCase;
import com.quaderel.domain.friends.myfriends.UpdateMyFriendsUseCase;
import component.CheckIfComponentDataIsLoadedUseCase;
import dagger.internal.Factory;
import events.LoadMyEventsUseCase;
import events.ObserveMyEventsUseCase;
import eventusecase.LoadEventWithComponentsUseCase;
import friends.LoadFriendInvitationsUseCase;
import javax.inject.Provider;
import kl.GetInboxMessagesUpdateUseCase;
import notificationusecases.GetNotificationsUseCase;
import photoboothsource.PrivaRioDataSource;
import user.GetMyProfileUseCase;
import privario.AddPrivaRioPhotoUseCase;
import privario.LikePrivaRioPhotoUseCase;
import privario.LoadPrivaRioPhotosUseCase;
import privario.ReportPrivaRioPhotoUseCase;
import kl.LoadInboxThreadsUseCase;
import repository.AuthorizationRepository;
import repository.StorageRepository;
import storage.StorageRepositoryImpl;
import validation.MessageValidator;

/**
 * Builds a view model from the nine inputs AppComponent passes, picked by kind.
 */
public final class QuizFactory implements Factory<Object> {
    /**
     * Untyped providers whose values depend on kind: p0 is a Context for kinds 0, 1, 3 and 4, a
     * LoadPrivaRioPhotosUseCase for kind 2 and a StorageRepository for kind 5.
     */
    public final Provider p0;
    public final Provider p1;
    public final Provider p2;
    public final Provider p3;
    public final Provider p4;
    public final Provider p5;
    public final Provider p6;
    public final Provider p7;
    public final Provider p8;
    /**
     * Selects the branch of get; only 0 to 5 build a view model.
     */
    public final int kind;

    /**
     * Stores the providers without calling them; nothing is resolved until get.
     */
    public QuizFactory(
            Provider p0, Provider p1, Provider p2, Provider p3, Provider p4,
            Provider p5, Provider p6, Provider p7, Provider p8, int kind) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
        this.p5 = p5;
        this.p6 = p6;
        this.p7 = p7;
        this.p8 = p8;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // No result is cached: every call builds a new view model and calls get on each of the
        // nine providers again.
        switch (kind) {
            // A provider in the wrong position fails here with ClassCastException, at get time
            // rather than when the factory is built.
            case 0:
                return new SessionDiscussionViewModel(
                        (Context) p0.get(),
                        (AgendaStorage) p1.get(),
                        (GetMyProfileUseCase) p2.get(),
                        (LoadSessionDiscussionPostsUseCase) p3.get(),
                        (SendSessionDiscussionPostUseCase) p4.get(),
                        (UpdateSessionDiscussionPostLikeUseCase) p5.get(),
                        (DeleteSessionDiscussionPostUseCase) p6.get(),
                        (MessageValidator) p7.get(),
                        (ObserveSessionUseCase) p8.get());
            case 1:
                // Kind 1 passes p2 and p4 to the constructor without a cast, unlike the other
                // seven providers.
                return new PelraVanFreeMeetingViewModel(
                        (Context) p0.get(),
                        (StorageRepository) p1.get(),
                        p2.get(),
                        (LoadMeetingSessionsUseCase) p3.get(),
                        p4.get(),
                        (GetMeetingFreePlacesUseCase) p5.get(),
                        (ObserveMeetingDaysUseCase) p6.get(),
                        (CreatePelraVanMeetingUseCase) p7.get(),
                        (UpdatePelraVanMeetingUseCase) p8.get());
            case 2:
                // Kind 2 takes a StorageRepository (p5) and a StorageRepositoryImpl (p7) as
                // separate arguments.
                return new PrivaRioViewModel(
                        (LoadPrivaRioPhotosUseCase) p0.get(),
                        (LikePrivaRioPhotoUseCase) p1.get(),
                        (ReportPrivaRioPhotoUseCase) p2.get(),
                        (AddPrivaRioPhotoUseCase) p3.get(),
                        (UploadAttachmentUseCase) p4.get(),
                        (StorageRepository) p5.get(),
                        (PrivaRioDataSource) p6.get(),
                        (StorageRepositoryImpl) p7.get(),
                        (CheckIfComponentDataIsLoadedUseCase) p8.get());
            case 3:
                // Kind 3 builds QuizViewModel from a Context (p0), the quiz use cases of this
                // package (p1 to p7) and a CheckIfComponentDataIsLoadedUseCase (p8).
                return new QuizViewModel(
                        (Context) p0.get(),
                        (DeleteQuizUseCase) p1.get(),
                        (LoadQuizzesUseCase) p2.get(),
                        (SubmitQuizAnswerUseCase) p3.get(),
                        (ObserveQuizzesUseCase) p4.get(),
                        (GetQuizResultUseCase) p5.get(),
                        (GetQuizAnswerUseCase) p6.get(),
                        (ResetQuizProgressUseCase) p7.get(),
                        (CheckIfComponentDataIsLoadedUseCase) p8.get());
            case 4:
                // Kind 4 reads ObserveMyEventsUseCase from both p3 and p6, so both positions must
                // yield that type.
                return new DashboardViewModel(
                        (Context) p0.get(),
                        (InitializationUseCase) p1.get(),
                        (GetEventsUseCase) p2.get(),
                        (ObserveMyEventsUseCase) p3.get(),
                        (LoadMyEventsUseCase) p4.get(),
                        (GetEventsByLocationUseCase) p5.get(),
                        (ObserveMyEventsUseCase) p6.get(),
                        (AuthorizationRepository) p7.get(),
                        (StorageRepository) p8.get());
            case 5:
                // Kind 5 needs a StorageRepository (p0), a Context (p1) and a Gson (p2) alongside
                // the inbox, notification, friends and event use cases.
                return new PusherViewModel(
                        (StorageRepository) p0.get(),
                        (Context) p1.get(),
                        (Gson) p2.get(),
                        (LoadInboxThreadsUseCase) p3.get(),
                        (GetInboxMessagesUpdateUseCase) p4.get(),
                        (GetNotificationsUseCase) p5.get(),
                        (LoadFriendInvitationsUseCase) p6.get(),
                        (UpdateMyFriendsUseCase) p7.get(),
                        (LoadEventWithComponentsUseCase) p8.get());
            default:
                // Any kind outside 0 to 5 fails at the first get call, not at construction, with
                // the kind as the error's message.
                throw new AssertionError(kind);
        }
    }
}
