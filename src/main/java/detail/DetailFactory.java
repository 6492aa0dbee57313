/*
 * Turns one integer kind into one of fifteen objects, so a single Factory class can stand behind
 * many Dagger bindings. The constructor fixes five providers and the kind. get() then switches on
 * the kind, reads the providers that kind needs in argument order, casts each result to its
 * parameter type and calls the constructor. Kinds 0 to 11 build view models, 13 and 14 build use
 * cases, and 12 passes one input through unchanged. Nothing is cached here, so every get() builds
 * a new object from whatever the providers return at that moment.
 */
package detail;

import com.quaderel.domain.forms.usecase.SubmitFormUseCase;
import speakers.ObserveSpeakersUseCase;
import treasurehunt.GetTreasureHuntTreasuresUseCase;
import com.quaderel.domain.component.usecase.GetLocalComponentUseCase;
import treasurehunt.GetTreasureHuntLeaderBoardUseCase;
import kl.LoadInboxThreadsUseCase;
import kl.LoadArchivedInboxThreadsUseCase;
import kl.GetInboxThreadUseCase;
import kl.ArchiveInboxThreadUseCase;
import com.quaderel.domain.unavailability.usecase.ShouldShowAvailabilityButtonUseCase;
import speakers.LoadSpeakersUseCase;
import leaderboard.GetNaszSklepLeaderBoardUseCase;
import userprofile.ObserveLocalCurrentUserUseCase;
import com.quaderel.domain.forms.usecase.ObserveFormUseCase;
import android.content.Context;
import attendees.GetAttendeeComponentsFromEventUseCase;
import bannerusecase.GetBannersFromEventUseCase;
import com.google.gson.Gson;
import com.quaderel.app.ui.event.admin.checkin.agenda.AgendaCheckInViewModel;
import com.quaderel.app.ui.event.forms.response.FormResponseViewModel;
import com.quaderel.app.ui.event.forms.result.FormResultViewModel;
import com.quaderel.app.ui.event.leadscan.formslist.LeadScanFormsListViewModel;
import com.quaderel.app.ui.event.naszsklep.NaszSklepViewModel;
import com.quaderel.app.ui.event.privario.details.PhotoViewModel;
import com.quaderel.app.ui.event.speakers.SpeakersViewModel;
import com.quaderel.app.ui.event.tickets.TicketsViewModel;
import com.quaderel.app.ui.event.treasurehunt.TreasureHuntViewModel;
import com.quaderel.app.ui.global.friends.invitations.InvitationsViewModel;
import com.quaderel.app.ui.global.inbox.InboxViewModel;
import com.quaderel.app.ui.global.profile.myprofile.MyProfileViewModel;
import com.quaderel.data.storage.inbox.InboxStorage;
import com.quaderel.domain.agenda.generalschedule.usecase.GetGeneralScheduleUseCase;
import com.quaderel.domain.agenda.generalschedule.usecase.LoadAgendaSessionsUseCase;
import com.quaderel.domain.agenda.generalschedule.usecase.ObserveAgendaComponentsUseCase;
import com.quaderel.domain.agenda.myschedule.usecase.MyScheduleSessionUseCase;
import com.quaderel.domain.event.usecase.GetCurrentEventUseCase;
import com.quaderel.domain.tickets.usecase.ObserveAgendaSessionTicketsUseCase;
import com.quaderel.domain.tickets.usecase.ObserveEventTicketsUseCase;
import component.CheckIfComponentDataIsLoadedUseCase;
import currentuser.GetLocalCurrentUserUseCase;
import dagger.internal.Factory;
import friends.AcceptInvitationFromUserUseCase;
import friends.CancelInvitationFromUserUseCase;
import friends.LoadFriendInvitationsUseCase;
import friends.ObserveFriendInvitationsUseCase;
import javax.inject.Provider;
import leads.GetLeadAnswersUseCase;
import logout.LogOutUserUseCase;
import privario.DeletePrivaRioPhotoUseCase;
import privario.LikePrivaRioPhotoUseCase;
import privario.ObservePrivaRioPhotoUseCase;
import privario.ReportPrivaRioPhotoUseCase;
import repository.AgendaRepository;
import repository.AuthRepository;
import repository.AuthorizationRepository;
import repository.BookingRepository;
import repository.BusinessMatchingRepository;
import repository.StorageRepository;
import schedulers.SchedulersFacade;
import storage.StorageRepositoryImpl;
import user.GetMyProfileUseCase;
import usertickets.LoadUserTicketsUseCase;

/**
 * Builds a view model or use case from the five inputs AppComponent passes, picked by kind (their
 * constructors take them in that order, unless noted).
 */
public final class DetailFactory implements Factory<Object> {
    /**
     * The type each input must yield depends on kind, so one position can carry a Context for one
     * kind and something else for another: p0 is a Context for kind 1 but a SchedulersFacade for
     * kind 13.
     */
    public final Provider p0;
    public final Provider p1;
    public final Provider p2;
    public final Provider p3;
    public final Provider p4;
    /**
     * Set once in the constructor, so an instance always builds the same type. A value outside 0
     * to 14 is caught only when get() runs.
     */
    public final int kind;

    /**
     * Only stores its arguments: no provider is read here, so an input of the wrong type shows up
     * only on the first get().
     */
    public DetailFactory(Provider p0, Provider p1, Provider p2, Provider p3, Provider p4, int kind) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
        this.kind = kind;
    }

    /**
     * Each provider is read at most once per call, and only when the chosen case needs it. An
     * object of the wrong type throws ClassCastException at its cast, before the constructor runs.
     */
    @Override
    public Object get() {
        switch (kind) {
            case 0:
                // Kind 0 maps p0 to p4 straight onto the parameters; for example, p2 must yield
                // the ObserveAgendaComponentsUseCase and p4 the LoadAgendaSessionsUseCase.
                return new AgendaCheckInViewModel(
                        (StorageRepository) p0.get(),
                        (CheckIfComponentDataIsLoadedUseCase) p1.get(),
                        (ObserveAgendaComponentsUseCase) p2.get(),
                        (GetGeneralScheduleUseCase) p3.get(),
                        (LoadAgendaSessionsUseCase) p4.get());
            case 1:
                return new FormResponseViewModel(
                        (Context) p0.get(),
                        (Gson) p1.get(),
                        (StorageRepository) p2.get(),
                        (ObserveFormUseCase) p3.get(),
                        (SubmitFormUseCase) p4.get());
            case 2:
                // Unlike the other four inputs, p4's object is passed without a cast.
                return new FormResultViewModel(
                        (Context) p0.get(),
                        (Gson) p1.get(),
                        (StorageRepository) p2.get(),
                        (ObserveLocalCurrentUserUseCase) p3.get(),
                        p4.get());
            case 3:
                // After the Context come, in order, the lead use cases for listing forms, reading
                // answers, deleting a form and setting the default form.
                return new LeadScanFormsListViewModel(
                        (Context) p0.get(),
                        (leads.GetLeadFormsUseCase) p1.get(),
                        (GetLeadAnswersUseCase) p2.get(),
                        (leads.DeleteLeadFormUseCase) p3.get(),
                        (leads.SetDefaultLeadFormUseCase) p4.get());
            case 4:
                // Kind 4 needs both a StorageRepository (p1) and a StorageRepositoryImpl (p4). The
                // second cast requires the concrete class, so p4 must yield that implementation
                // itself.
                return new NaszSklepViewModel(
                        (Context) p0.get(),
                        (StorageRepository) p1.get(),
                        (GetNaszSklepLeaderBoardUseCase) p2.get(),
                        (GetLocalComponentUseCase) p3.get(),
                        (StorageRepositoryImpl) p4.get());
            case 5:
                // The four photo use cases come first and the StorageRepository last; kind 5 is
                // the only case here that takes it from p4.
                return new PhotoViewModel(
                        (ObservePrivaRioPhotoUseCase) p0.get(),
                        (DeletePrivaRioPhotoUseCase) p1.get(),
                        (LikePrivaRioPhotoUseCase) p2.get(),
                        (ReportPrivaRioPhotoUseCase) p3.get(),
                        (StorageRepository) p4.get());
            case 6:
                // Kind 0 also takes CheckIfComponentDataIsLoadedUseCase, but from p1; kind 6 reads
                // it from p4.
                return new SpeakersViewModel(
                        (Context) p0.get(),
                        (LoadSpeakersUseCase) p1.get(),
                        (ObserveSpeakersUseCase) p2.get(),
                        (GetBannersFromEventUseCase) p3.get(),
                        (CheckIfComponentDataIsLoadedUseCase) p4.get());
            case 7:
                return new TicketsViewModel(
                        (Context) p0.get(),
                        (GetLocalCurrentUserUseCase) p1.get(),
                        (LoadUserTicketsUseCase) p2.get(),
                        (ObserveEventTicketsUseCase) p3.get(),
                        (ObserveAgendaSessionTicketsUseCase) p4.get());
            case 8:
                return new TreasureHuntViewModel(
                        (Context) p0.get(),
                        (StorageRepository) p1.get(),
                        (StorageRepository) p2.get(),
                        (GetTreasureHuntLeaderBoardUseCase) p3.get(),
                        (GetTreasureHuntTreasuresUseCase) p4.get());
            case 9:
                return new InvitationsViewModel(
                        (Context) p0.get(),
                        (ObserveFriendInvitationsUseCase) p1.get(),
                        (LoadFriendInvitationsUseCase) p2.get(),
                        (AcceptInvitationFromUserUseCase) p3.get(),
                        (CancelInvitationFromUserUseCase) p4.get());
            case 10:
                // Kind 10 takes no Context, and its last input, p4, is the InboxStorage itself.
                return new InboxViewModel((LoadInboxThreadsUseCase) p0.get(), (GetInboxThreadUseCase) p1.get(), (LoadArchivedInboxThreadsUseCase) p2.get(), (ArchiveInboxThreadUseCase) p3.get(), (InboxStorage) p4.get());
            case 11:
                return new MyProfileViewModel(
                        (GetCurrentEventUseCase) p0.get(),
                        (GetMyProfileUseCase) p1.get(),
                        (StorageRepository) p2.get(),
                        (ShouldShowAvailabilityButtonUseCase) p3.get(),
                        (GetAttendeeComponentsFromEventUseCase) p4.get());
            // held by MainViewModel as Any only: the agenda storage
            case 12:
                // Nothing is cast or constructed: the object p3 yields is returned as it is, so
                // the result of kind 12 has whatever type that provider gives.
                return p3.get();
            case 13:
                // Like kind 14, kind 13 expects the SchedulersFacade first; four repositories
                // follow it.
                return new MyScheduleSessionUseCase(
                        (SchedulersFacade) p0.get(),
                        (StorageRepository) p1.get(),
                        (AgendaRepository) p2.get(),
                        (BusinessMatchingRepository) p3.get(),
                        (BookingRepository) p4.get());
            // the stored preferences and the reminders are not among its inputs
            case 14:
                // Only p0 to p2 are read for kind 14; p3 and p4 are never fetched, so any provider
                // may fill those positions.
                return new LogOutUserUseCase(
                        (SchedulersFacade) p0.get(),
                        (AuthRepository) p1.get(),
                        (AuthorizationRepository) p2.get());
            default:
                // Any kind other than 0 to 14 fails here on each get() call, with the kind as the
                // error's detail.
                throw new AssertionError(kind);
        }
    }
}
