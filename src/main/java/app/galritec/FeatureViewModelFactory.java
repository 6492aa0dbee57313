/*
 * Builds one of twenty-seven view models or use cases on demand, and an index given at
 * construction fixes which one. get() reads the providers the chosen branch needs and casts their
 * results to that class's constructor parameter types. The caller must therefore pair each index
 * with providers of matching types in matching positions. Each get() call asks the providers again
 * and returns a new object; nothing is cached here.
 */
package app.galritec;

import android.content.Context;

import com.quaderel.app.ui.event.jalvetec.category.JalveTecCategoryViewModel;
import com.quaderel.app.ui.event.pelravan.person.PelraVanChoosePersonViewModel;
import com.quaderel.app.ui.event.exhibitors.ExhibitorsViewModel;
import com.quaderel.app.ui.event.exhibitors.details.ExhibitorDetailsViewModel;
import com.quaderel.app.ui.event.quiz.question.QuizQuestionViewModel;
import com.quaderel.app.ui.event.speakers.SpeakerProfileViewModel;
import com.quaderel.app.ui.event.tag.EventTagPickerViewModel;
import com.quaderel.app.ui.event.taxi.TaxiViewModel;
import com.quaderel.app.ui.event.tickets.melrovio.UserMelroVioViewModel;
import com.quaderel.app.ui.event.venues.VenuesViewModel;
import com.quaderel.app.ui.global.authorize.login.LoginViewModel;
import com.quaderel.app.ui.global.consents.UserConsentsViewModel;
import com.quaderel.app.ui.global.dashboard.seeall.SeeAllEventsViewModel;
import com.quaderel.app.ui.global.settings.email.ChangeEmailViewModel;
import com.quaderel.app.ui.global.settings.password.ChangePasswordViewModel;

import com.quaderel.domain.agenda.myschedule.usecase.ChangeMyScheduleUseCase;
import com.quaderel.domain.agenda.ticket.HandleAgendaSessionSelectionUseCase;
import com.quaderel.domain.authorization.DeleteAccountUseCase;
import com.quaderel.domain.authorization.RefreshTokenUseCase;
import com.quaderel.domain.authorization.login.LoginUserWithEmailUseCase;
import com.quaderel.domain.banner.usecase.GetBannersUseCase;
import com.quaderel.domain.pelravan.usecase.UpdatePelraVanUseCase;
import com.quaderel.domain.consent.usecase.SubmitUserConsentsUseCase;
import com.quaderel.domain.event.usecase.GetCurrentEventUseCase;
import com.quaderel.domain.event.usecase.LeaveEventUseCase;
import com.quaderel.domain.melrovio.usecase.ObserveUserMelroVioUseCase;
import com.quaderel.domain.settings.email.ChangeEmailUseCase;
import com.quaderel.domain.speakers.usecase.LoadSpeakerUseCase;
import com.quaderel.domain.tag.usecase.ShouldShowEventTagPickerUseCase;
import com.quaderel.domain.validation.CredentialsValidationUseCase;
import com.quaderel.domain.validation.usecase.EmailValidationUseCase;
import com.quaderel.domain.validation.usecase.PasswordValidationUseCase;

import account.ChangePasswordUseCase;

import jalvetec.ObserveJalveTecUseCase;

import component.CheckIfComponentDataIsLoadedUseCase;

import consents.ConsentsMapper;
import consents.GetUserConsentsUseCase;

import loadcoupons.LoadUserMelroVioUseCase;

import dagger.internal.Factory;

import eventusecase.GetEventsUseCase;
import events.ObserveMyEventsUseCase;
import eventusecase.GetEventsByLocationUseCase;

import exhibitors.ExhibitorsRepository;
import exhibitors.GetExhibitorDetailsUseCase;
import exhibitors.GetExhibitorsUseCase;

import filters.LoadBusinessMatchingFiltersUseCase;
import filters.ObserveBusinessMatchingFiltersUseCase;

import javax.inject.Provider;

import logout.LogOutUserUseCase;

import app.maps.InteractiveMapsViewModel;

import com.quaderel.domain.validation.usecase.RepeatPasswordValidationUseCase;

import preferences.BannersPreferencesRepository;
import preferences.EventTagPickerSharedPreferencesRepository;
import preferences.TaxiPreferencesRepository;

import quiz.GetQuizAnswerUseCase;
import quiz.GetQuizQuestionUseCase;
import quiz.SubmitQuizAnswerUseCase;

import repository.BusinessMatchingRepository;
import repository.EventsRepository;
import repository.StorageRepository;
import repository.UserRepository;

import schedulers.SchedulersFacade;

import speakers.SpeakerProfileMapper;
import speakers.SpeakerProfileRepository;

import storage.StorageRepositoryImpl;

import taxi.GetTaxiServicesUseCase;
import taxi.TaxiRepository;

import venues.GetVenueMapUseCase;
import venues.GetVenuesUseCase;
import attendeeusecase.LoadAttendeesFromComponentUseCase;
import attendeeusecase.ObserveAttendeesFromComponentUseCase;
import com.quaderel.domain.agenda.myschedule.usecase.MyScheduleUseCase;
import com.quaderel.domain.booking.usecase.GetReservationsUseCase;
import com.quaderel.domain.pelravan.usecase.UpdatePelraVanMeetingUseCase;
import com.quaderel.domain.pelravan.usecase.LoadPelraVanMeetingsUseCase;
import com.quaderel.domain.pelravan.usecase.PelraVanSchedulerUseCase;
import currentuser.GetLocalCurrentUserUseCase;
import filters.SaveBusinessMatchingFiltersUseCase;
import jalvetec.GetJalveTecUseCase;
import profile.UpdateMyProfileUseCase;
import profileusecase.JoinVideoCallWithUserUseCase;
import reminder.AgendaSessionReminderManager;
import reminder.MeetingReminderManager;
import reminder.ReservationReminderManager;
import repository.AgendaRepository;
import repository.AuthRepository;
import repository.AuthorizationRepository;
import repository.BookingRepository;
import repository.QuizRepository;

/**
 * Implements Dagger's Factory, so get() is what the dependency graph calls to obtain an instance.
 */
public final class FeatureViewModelFactory implements Factory {
    // selects which object get() builds
    public final int index;
    /**
     * The providers are positional, and their meaning depends on index. For index 0, first yields
     * a Context and fourth yields a GetJalveTecUseCase. Index 15 reads first as the schedulers and
     * never calls third or fourth.
     */
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;

    /**
     * Stores the providers without calling them. Nothing is resolved until get(), so a provider of
     * the wrong type only shows up there as a ClassCastException.
     */
    public FeatureViewModelFactory(Provider firstProvider, Provider secondProvider,
            Provider thirdProvider, Provider fourthProvider, int index) {
        this.index = index;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    @Override
    public final Object get() {
        // These local copies only shorten the case lines. Each provider is still called inside the
        // chosen branch, in argument order from left to right.
        Provider fourth = this.fourthProvider;
        Provider third = this.thirdProvider;
        Provider second = this.secondProvider;
        Provider first = this.firstProvider;
        // Indices 0 to 14 build classes named ViewModel, and 15 upward build classes named
        // UseCase. Every index outside 0 to 25, negatives included, falls to the default branch.
        switch (index) {
            case 0:
                // Index 0 casts second to the concrete StorageRepositoryImpl rather than the
                // StorageRepository type that indices 3, 6 and 10 use, so its provider must supply
                // that implementation.
                return new JalveTecCategoryViewModel((Context) first.get(), (StorageRepositoryImpl) second.get(), (ObserveJalveTecUseCase) third.get(), (GetJalveTecUseCase) fourth.get());
            case 1:
                // Index 1 takes two load and observe pairs: attendees in first and second, and
                // filters in third and fourth.
                return new PelraVanChoosePersonViewModel((LoadAttendeesFromComponentUseCase) first.get(), (ObserveAttendeesFromComponentUseCase) second.get(), (LoadBusinessMatchingFiltersUseCase) third.get(), (ObserveBusinessMatchingFiltersUseCase) fourth.get());
            case 2:
                return new ExhibitorsViewModel((Context) first.get(), (ExhibitorsRepository) second.get(), (GetExhibitorsUseCase) third.get(), (CheckIfComponentDataIsLoadedUseCase) fourth.get());
            case 3:
                // Index 3 takes an InteractiveMapsViewModel as its third dependency, so that
                // provider must hand back a view model rather than a use case.
                return new ExhibitorDetailsViewModel((StorageRepository) first.get(), (GetExhibitorDetailsUseCase) second.get(), (InteractiveMapsViewModel) third.get(), (JoinVideoCallWithUserUseCase) fourth.get());
            case 4:
                return new QuizQuestionViewModel((QuizRepository) first.get(), (GetQuizQuestionUseCase) second.get(), (SubmitQuizAnswerUseCase) third.get(), (GetQuizAnswerUseCase) fourth.get());
            case 5:
                return new SpeakerProfileViewModel((SpeakerProfileRepository) first.get(), (SpeakerProfileMapper) second.get(), (LoadSpeakerUseCase) third.get(), (HandleAgendaSessionSelectionUseCase) fourth.get());
            case 6:
                // Index 6 uses the same load and observe filter types as index 1, shifted one slot
                // to second and third, and adds a save use case fourth.
                return new EventTagPickerViewModel((StorageRepository) first.get(), (LoadBusinessMatchingFiltersUseCase) second.get(), (ObserveBusinessMatchingFiltersUseCase) third.get(), (SaveBusinessMatchingFiltersUseCase) fourth.get());
            case 7:
                return new TaxiViewModel((Context) first.get(), (TaxiRepository) second.get(), (GetTaxiServicesUseCase) third.get(), (TaxiPreferencesRepository) fourth.get());
            case 8:
                return new UserMelroVioViewModel((Context) first.get(), (LoadUserMelroVioUseCase) second.get(), (GetLocalCurrentUserUseCase) third.get(), (ObserveUserMelroVioUseCase) fourth.get());
            case 9:
                return new VenuesViewModel((Context) first.get(), (CheckIfComponentDataIsLoadedUseCase) second.get(), (GetVenuesUseCase) third.get(), (GetVenueMapUseCase) fourth.get());
            case 10:
                // Index 10 wants validation use cases for email, password and credentials in that
                // order, with StorageRepository last.
                return new LoginViewModel((EmailValidationUseCase) first.get(), (PasswordValidationUseCase) second.get(), (CredentialsValidationUseCase) third.get(), (StorageRepository) fourth.get());
            case 11:
                return new UserConsentsViewModel((Context) first.get(), (GetUserConsentsUseCase) second.get(), (ConsentsMapper) third.get(), (SubmitUserConsentsUseCase) fourth.get());
            case 12:
                return new SeeAllEventsViewModel((Context) first.get(), (GetEventsUseCase) second.get(), (GetEventsByLocationUseCase) third.get(), (ObserveMyEventsUseCase) fourth.get());
            case 13:
                // Index 13 takes the same three validators as index 10, but password comes first
                // and email second. Its first two providers are therefore swapped relative to
                // index 10.
                return new ChangeEmailViewModel((PasswordValidationUseCase) first.get(), (EmailValidationUseCase) second.get(), (CredentialsValidationUseCase) third.get(), (ChangeEmailUseCase) fourth.get());
            case 14:
                // Index 14 replaces the email validator with a repeat-password validator in second
                // position.
                return new ChangePasswordViewModel((PasswordValidationUseCase) first.get(), (RepeatPasswordValidationUseCase) second.get(), (CredentialsValidationUseCase) third.get(), (ChangePasswordUseCase) fourth.get());
            case 15:
                // Index 15 reads second before first: the second provider supplies the
                // AgendaRepository and the first supplies the SchedulersFacade. Third and fourth
                // are never called.
                return new ChangeMyScheduleUseCase((AgendaRepository) second.get(), (SchedulersFacade) first.get());
            case 16:
                // SchedulersFacade moves between slots. Indices 17, 18 and 24 take it first, while
                // 16, 19, 20 to 23, 25 and the default take it fourth.
                return new MyScheduleUseCase((AgendaRepository) first.get(), (GetCurrentEventUseCase) second.get(), (AgendaSessionReminderManager) third.get(), (SchedulersFacade) fourth.get());
            case 17:
                return new DeleteAccountUseCase((SchedulersFacade) first.get(), (AuthRepository) second.get(), (AuthorizationRepository) third.get(), (StorageRepository) fourth.get());
            case 18:
                // Index 18 orders the two authorization repositories opposite to index 17, with
                // AuthorizationRepository second and AuthRepository third.
                return new RefreshTokenUseCase((SchedulersFacade) first.get(), (AuthorizationRepository) second.get(), (AuthRepository) third.get(), (LogOutUserUseCase) fourth.get());
            case 19:
                return new GetBannersUseCase((StorageRepository) first.get(), (EventsRepository) second.get(), (BannersPreferencesRepository) third.get(), (SchedulersFacade) fourth.get());
            case 20:
                // Index 20 has the same layout as 21 and 23, with BookingRepository and
                // ReservationReminderManager in the first two slots.
                return new GetReservationsUseCase((BookingRepository) first.get(), (ReservationReminderManager) second.get(), (GetCurrentEventUseCase) third.get(), (SchedulersFacade) fourth.get());
            case 21:
                // Indices 21 and 23 take the same provider types in the same order; only index
                // decides Update versus Load.
                return new UpdatePelraVanMeetingUseCase((BusinessMatchingRepository) first.get(), (MeetingReminderManager) second.get(), (GetCurrentEventUseCase) third.get(), (SchedulersFacade) fourth.get());
            case 22:
                // The third provider must yield a LoadPelraVanMeetingsUseCase, the type index
                // 23 builds.
                return new PelraVanSchedulerUseCase((EventsRepository) first.get(), (BusinessMatchingRepository) second.get(), (LoadPelraVanMeetingsUseCase) third.get(), (SchedulersFacade) fourth.get());
            case 23:
                return new LoadPelraVanMeetingsUseCase((BusinessMatchingRepository) first.get(), (MeetingReminderManager) second.get(), (GetCurrentEventUseCase) third.get(), (SchedulersFacade) fourth.get());
            case 24:
                // Index 24 puts EventTagPickerSharedPreferencesRepository fourth, while the
                // default branch expects it second.
                return new LeaveEventUseCase((SchedulersFacade) first.get(), (EventsRepository) second.get(), (StorageRepository) third.get(), (EventTagPickerSharedPreferencesRepository) fourth.get());
            case 25:
                // Index 25 builds ChangeEmailUseCase, the type that index 13's fourth provider
                // must supply.
                return new ChangeEmailUseCase((UserRepository) first.get(), (UpdateMyProfileUseCase) second.get(), (LoginUserWithEmailUseCase) third.get(), (SchedulersFacade) fourth.get());
            default:
                // Default branch, reached for index 26 and any other value outside 0 to 25. An
                // unexpected index therefore builds this use case, and the casts fail if the
                // providers don't match its four types.
                return new ShouldShowEventTagPickerUseCase((GetCurrentEventUseCase) first.get(), (EventTagPickerSharedPreferencesRepository) second.get(), (GetLocalCurrentUserUseCase) third.get(), (SchedulersFacade) fourth.get());
        }
    }
}
