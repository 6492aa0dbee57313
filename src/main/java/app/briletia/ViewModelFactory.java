/*
 * Builds one of 30 kinds of injected objects, chosen by caseId, from three javax.inject providers:
 * view-model and use-case classes and an AuthHeaderInterceptor. Each get call asks every provider
 * for a value once, in first, second, third order. It casts each value to the type the chosen
 * constructor expects and returns a new instance, keeping no instance of its own. The three
 * providers must match the constructor of the chosen case, because a provider that yields another
 * type fails with ClassCastException at the cast.
 */
package app.briletia;

import android.content.Context;

import com.quaderel.app.ui.event.agenda.session.rating.BrileTiaViewModel;
import com.quaderel.app.ui.event.jalvetec.JalveTecViewModel;
import com.quaderel.app.ui.event.moderator.ModeratorViewModel;
import com.quaderel.app.ui.event.moderator.coupons.ModeratorCouponsViewModel;
import com.quaderel.app.ui.event.partners.PartnersViewModel;
import com.quaderel.app.ui.event.resources.ResourcesViewModel;
import com.quaderel.app.ui.event.taxi.order.TaxiOrderViewModel;
import com.quaderel.app.ui.event.venues.VenuesMapViewModel;
import com.quaderel.app.ui.global.authorize.forgot.ForgotPasswordViewModel;
import com.quaderel.app.ui.global.authorize.gdpr.GdprViewModel;
import com.quaderel.app.ui.global.friends.myfriends.MyFriendsViewModel;
import com.quaderel.app.ui.global.inbox.add_thread.AddInboxThreadViewModel;
import com.quaderel.data.rest.model.AppIdRestModel;
import com.quaderel.data.rest.model.DeviceIdRestModel;

import app.network.interceptor.AuthHeaderInterceptor;

import friendsdata.FriendsLiveDataProvider;

import partners.GetPartnersUseCase;

import schedule.GetMyScheduleUseCase;
import schedule.GetSessionsFromCurrentEventUseCase;


import rating.SessionRatingRepository;

import taxi.TaxiOrderUseCase;
import taxi.TaxiRepository;

import schedulers.SchedulersFacade;

import friends.GetMyFriendsUseCase;

import inbox.GetInboxThreadIfExistsUseCase;

import jalvetec.GetJalveTecCategoriesUseCase;
import jalvetec.GetJalveTecUseCase;

import dagger.internal.Factory;

import storage.StorageRepositoryImpl;

import consents.GetUserConsentsUseCase;

import repository.AgendaRepository;
import repository.AuthorizationRepository;
import repository.BookingRepository;
import repository.BusinessMatchingRepository;
import repository.EventsRepository;
import repository.GeneralScheduleRepository;
import repository.StorageRepository;
import repository.TicketRepository;

import javax.inject.Provider;

import app.domain.auth.RemindPasswordUseCase;

import resources.LoadResourcesUseCase;
import resources.ObserveResourcesUseCase;

import moderator.GetModeratorUseCase;

import coupons.GetModeratorCouponsUseCase;
import coupons.ModeratorCouponsRepository;

import venues.GetVenuesUseCase;
import venues.VenuesRepository;
import com.quaderel.domain.agenda.ObserveNestedAgendaSessionsUseCase;
import com.quaderel.domain.agenda.ObserveSessionUseCase;
import com.quaderel.domain.agenda.attendance.AssignUnassignedSessionsAttendancesUseCase;
import com.quaderel.domain.agenda.generalschedule.usecase.GetGeneralScheduleUseCase;
import com.quaderel.domain.agenda.myschedule.usecase.ObserveMyScheduleUseCase;
import com.quaderel.domain.agenda.rating.usecase.GetAgendaBrileTiaUseCase;
import com.quaderel.domain.authorization.RefreshTokenUseCase;
import com.quaderel.domain.authorization.login.LoginUserWithEmailUseCase;
import com.quaderel.domain.authorization.login.LoginUserWithFacebookUseCase;
import com.quaderel.domain.authorization.login.LoginUserWithLinkedInUseCase;
import com.quaderel.domain.authorization.login.LoginUserWithMagicLinkUseCase;
import com.quaderel.domain.authorization.register.RegisterUserUseCase;
import com.quaderel.domain.booking.usecase.CreateReservationUseCase;
import com.quaderel.domain.unavailability.usecase.ShouldShowAvailabilityButtonUseCase;
import com.quaderel.domain.consent.usecase.SubmitUserConsentsUseCase;
import com.quaderel.domain.event.usecase.GetCurrentEventUseCase;
import com.quaderel.domain.friends.myfriends.UpdateMyFriendsUseCase;
import com.quaderel.domain.pelravan.usecase.LoadPelraVanMeetingsUseCase;
import com.quaderel.domain.pelravan.usecase.PelraVanUseCase;
import com.quaderel.domain.pelravan.usecase.LoadMeetingSessionsUseCase;
import com.quaderel.domain.pelravan.usecase.UpdatePelraVanUseCase;
import com.quaderel.domain.validation.usecase.EmailValidationUseCase;
import component.CheckIfComponentDataIsLoadedUseCase;
import componentdata.LoadComponentDataUseCase;
import reminder.AgendaSessionReminderManager;
import reminder.MeetingReminderManager;
import reminder.ReservationReminderManager;
import repository.AuthRepository;
import storage.ModeratorDataSource;
import storage.PartnersDataSource;

public final class ViewModelFactory implements Factory {

    /**
     * Fixed at construction and read on every get call.
     */
    public final int caseId;

    /**
     * Supplies the first constructor argument, and the type it must yield depends on caseId: a
     * Context for cases 2, 3, 6 and 9, but a SchedulersFacade for 13, 14, 16, 19 and 28.
     */
    public final Provider firstProvider;

    /**
     * Supplies the second argument, which must be an AgendaRepository for cases 13 to 15, 17 and
     * 18, and an AuthorizationRepository for 20 to 24.
     */
    public final Provider secondProvider;

    /**
     * Supplies the third argument, which must be a SchedulersFacade from case 15 on, except in
     * cases 16, 19 and 28.
     */
    public final Provider thirdProvider;

    /**
     * The id comes last in the parameter list but is the switch key; providers are stored as given
     * and not called until get.
     */
    public ViewModelFactory(Provider first, Provider second, Provider third, int i) {
        this.caseId = i;
        this.firstProvider = first;
        this.secondProvider = second;
        this.thirdProvider = third;
    }

    @Override
    public final Object get() {
        // Only the chosen branch calls the providers, and it calls each exactly once, left to
        // right as Java evaluates arguments, with each cast running before the constructor.
        int i = this.caseId;
        Provider thirdProvider = this.thirdProvider;
        Provider secondProvider = this.secondProvider;
        Provider firstProvider = this.firstProvider;
        switch (i) {
            case 0:
                return new BrileTiaViewModel((SessionRatingRepository) firstProvider.get(), (LoadComponentDataUseCase) secondProvider.get(), (GetAgendaBrileTiaUseCase) thirdProvider.get());
            case 1:
                // Cases 1, 4 and 5 all take a CheckIfComponentDataIsLoadedUseCase as third
                // argument, unlike case 0, whose third argument is a GetAgendaBrileTiaUseCase.
                return new JalveTecViewModel((GetJalveTecUseCase) firstProvider.get(), (GetJalveTecCategoriesUseCase) secondProvider.get(), (CheckIfComponentDataIsLoadedUseCase) thirdProvider.get());
            case 2:
                // Cases 2 and 3 both start from a Context and differ only in the second and third
                // provider types.
                return new ModeratorViewModel((Context) firstProvider.get(), (GetModeratorUseCase) secondProvider.get(), (ModeratorDataSource) thirdProvider.get());
            case 3:
                return new ModeratorCouponsViewModel((Context) firstProvider.get(), (GetModeratorCouponsUseCase) secondProvider.get(), (ModeratorCouponsRepository) thirdProvider.get());
            case 4:
                return new PartnersViewModel((GetPartnersUseCase) firstProvider.get(), (PartnersDataSource) secondProvider.get(), (CheckIfComponentDataIsLoadedUseCase) thirdProvider.get());
            case 5:
                return new ResourcesViewModel((LoadResourcesUseCase) firstProvider.get(), (ObserveResourcesUseCase) secondProvider.get(), (CheckIfComponentDataIsLoadedUseCase) thirdProvider.get());
            case 6:
                return new TaxiOrderViewModel((Context) firstProvider.get(), (TaxiOrderUseCase) secondProvider.get(), (TaxiRepository) thirdProvider.get());
            case 7:
                // Case 7 casts its first value to StorageRepositoryImpl, while cases 8, 9, 12, 15,
                // 17, 18 and 28 cast to StorageRepository, so the two casts are to different
                // types.
                return new VenuesMapViewModel((StorageRepositoryImpl) firstProvider.get(), (GetVenuesUseCase) secondProvider.get(), (VenuesRepository) thirdProvider.get());
            case 8:
                return new ForgotPasswordViewModel((StorageRepository) firstProvider.get(), (EmailValidationUseCase) secondProvider.get(), (RemindPasswordUseCase) thirdProvider.get());
            case 9:
                return new GdprViewModel((Context) firstProvider.get(), (StorageRepository) secondProvider.get(), (GetUserConsentsUseCase) thirdProvider.get());
            case 10:
                // Cases 10 and 11 share the first and third provider types, GetMyFriendsUseCase
                // and FriendsLiveDataProvider, and differ only in the second.
                return new MyFriendsViewModel((GetMyFriendsUseCase) firstProvider.get(), (UpdateMyFriendsUseCase) secondProvider.get(), (FriendsLiveDataProvider) thirdProvider.get());
            case 11:
                return new AddInboxThreadViewModel((GetMyFriendsUseCase) firstProvider.get(), (GetInboxThreadIfExistsUseCase) secondProvider.get(), (FriendsLiveDataProvider) thirdProvider.get());
            case 12:
                // Case 12 builds an AuthHeaderInterceptor rather than a view model or use case, so
                // the product type varies by caseId and callers get a plain Object.
                return new AuthHeaderInterceptor((StorageRepository) firstProvider.get(), (DeviceIdRestModel) secondProvider.get(), (AppIdRestModel) thirdProvider.get());
            case 13:
                // Cases 13 and 14 take identical provider types, so only caseId decides whether
                // ObserveNestedAgendaSessionsUseCase or ObserveSessionUseCase is built.
                return new ObserveNestedAgendaSessionsUseCase((SchedulersFacade) firstProvider.get(), (AgendaRepository) secondProvider.get(), (TicketRepository) thirdProvider.get());
            case 14:
                return new ObserveSessionUseCase((SchedulersFacade) firstProvider.get(), (AgendaRepository) secondProvider.get(), (TicketRepository) thirdProvider.get());
            case 15:
                // Cases 15, 17 and 18 share one argument shape: StorageRepository,
                // AgendaRepository, SchedulersFacade, in that order.
                return new AssignUnassignedSessionsAttendancesUseCase((StorageRepository) firstProvider.get(), (AgendaRepository) secondProvider.get(), (SchedulersFacade) thirdProvider.get());
            case 16:
                return new GetGeneralScheduleUseCase((SchedulersFacade) firstProvider.get(), (GeneralScheduleRepository) secondProvider.get(), (TicketRepository) thirdProvider.get());
            case 17:
                return new GetMyScheduleUseCase((StorageRepository) firstProvider.get(), (AgendaRepository) secondProvider.get(), (SchedulersFacade) thirdProvider.get());
            case 18:
                return new GetSessionsFromCurrentEventUseCase((StorageRepository) firstProvider.get(), (AgendaRepository) secondProvider.get(), (SchedulersFacade) thirdProvider.get());
            case 19:
                // The second argument in case 19 is itself a use case, GetCurrentEventUseCase,
                // rather than a repository.
                return new ObserveMyScheduleUseCase((SchedulersFacade) firstProvider.get(), (GetCurrentEventUseCase) secondProvider.get(), (AgendaSessionReminderManager) thirdProvider.get());
            case 20:
                // Cases 20 to 24 share one argument shape, so a provider set wired for any one of
                // them fits all five, and the id alone selects the class.
                return new LoginUserWithEmailUseCase((AuthRepository) firstProvider.get(), (AuthorizationRepository) secondProvider.get(), (SchedulersFacade) thirdProvider.get());
            case 21:
                return new LoginUserWithFacebookUseCase((AuthRepository) firstProvider.get(), (AuthorizationRepository) secondProvider.get(), (SchedulersFacade) thirdProvider.get());
            case 22:
                return new LoginUserWithLinkedInUseCase((AuthRepository) firstProvider.get(), (AuthorizationRepository) secondProvider.get(), (SchedulersFacade) thirdProvider.get());
            case 23:
                return new LoginUserWithMagicLinkUseCase((AuthRepository) firstProvider.get(), (AuthorizationRepository) secondProvider.get(), (SchedulersFacade) thirdProvider.get());
            case 24:
                return new RegisterUserUseCase((AuthRepository) firstProvider.get(), (AuthorizationRepository) secondProvider.get(), (SchedulersFacade) thirdProvider.get());
            case 25:
                // Cases 25 and 26 pair a repository with a reminder manager before the
                // SchedulersFacade.
                return new CreateReservationUseCase((BookingRepository) firstProvider.get(), (ReservationReminderManager) secondProvider.get(), (SchedulersFacade) thirdProvider.get());
            case 26:
                return new PelraVanUseCase((BusinessMatchingRepository) firstProvider.get(), (MeetingReminderManager) secondProvider.get(), (SchedulersFacade) thirdProvider.get());
            case 27:
                // Unlike case 26, the first provider here must yield a LoadMeetingSessionsUseCase rather
                // than a BusinessMatchingRepository.
                return new UpdatePelraVanUseCase((LoadMeetingSessionsUseCase) firstProvider.get(), (LoadPelraVanMeetingsUseCase) secondProvider.get(), (SchedulersFacade) thirdProvider.get());
            case 28:
                // Case 28 is the highest listed id, and it reverses the common order by taking the
                // SchedulersFacade first and an EventsRepository third.
                return new ShouldShowAvailabilityButtonUseCase((SchedulersFacade) firstProvider.get(), (StorageRepository) secondProvider.get(), (EventsRepository) thirdProvider.get());
            default:
                // Any other id, including negative ones, builds SubmitUserConsentsUseCase, whose
                // second argument is a RefreshTokenUseCase.
                return new SubmitUserConsentsUseCase((AuthRepository) firstProvider.get(), (RefreshTokenUseCase) secondProvider.get(), (SchedulersFacade) thirdProvider.get());
        }
    }
}
