/*
 * Builds, on each get call, a new instance of one of ten types picked by kind: kind 0 the push
 * notification handler, kinds 1 to 8 view models, kind 9 HandleAgendaSessionSelectionUseCase. The
 * six providers are raw, so each case casts p0 to p5 to its constructor's parameter types in
 * order. Whoever creates the factory must pass the providers in exactly that order for the kind,
 * because a wrong order shows up only at get time as a ClassCastException. Nothing is cached here,
 * so whether two instances share a dependency depends on the providers' own scoping.
 */
package feature;

import user.GetEventUserUseCase;
import com.quaderel.domain.leadscan.usecase.GetLeadScanComponentUseCase;
import userprofile.ObserveLocalCurrentUserUseCase;
import coupons.ModeratorCouponsRepository;
import com.quaderel.domain.forms.usecase.ObserveFormsUseCase;
import coupons.GetModeratorCouponsUseCase;
import com.quaderel.domain.component.usecase.GetLocalComponentUseCase;
import leaderboard.GetTargiSpecjalLeaderBoardUseCase;
import moderator.SetExhibitorSoldOutUseCase;
import com.quaderel.domain.forms.usecase.LoadFormsUseCase;
import android.content.Context;
import app.maps.InteractiveMapViewModel2;
import app.push.PushNotificationHandler;
import attendeeusecase.LoadAttendeesFromAgendaSessionUseCase;
import attendeeusecase.LoadAttendeesFromEventUseCase;
import attendeeusecase.ObserveAttendeesFromAgendaSessionUseCase;
import attendeeusecase.ObserveAttendeesFromEventUseCase;
import com.quaderel.app.ui.event.attendees.AttendeesViewModel;
import com.quaderel.app.ui.event.availability.AvailabilityViewModel;
import com.quaderel.app.ui.event.forms.FormsViewModel;
import com.quaderel.app.ui.event.leadscan.LeadScanViewModel;
import com.quaderel.app.ui.event.moderator.exhibitor.ExhibitorModeratorViewModel;
import com.quaderel.app.ui.event.targispecjal.TargiSpecjalViewModel;
import com.quaderel.app.ui.global.notifications.NotificationsViewModel;
import com.quaderel.app.ui.global.user.UserActionsViewModel;
import com.quaderel.domain.agenda.myschedule.usecase.ChangeMyScheduleUseCase;
import com.quaderel.domain.agenda.ticket.HandleAgendaSessionSelectionUseCase;
import com.quaderel.domain.partners.usecase.GetPartnersFromEventUseCase;
import com.quaderel.domain.resources.GetResourcesFromEventUseCase;
import com.quaderel.domain.unavailability.usecase.LoadUnavailabilityUseCase;
import com.quaderel.domain.unavailability.usecase.TransformAvailabilityToUnavailabilityUseCase;
import com.quaderel.domain.unavailability.usecase.TransformUnavailabilityToAvailabilityUseCase;
import component.CheckIfComponentDataIsLoadedUseCase;
import componentdata.LoadComponentDataUseCase;
import componentusecase.LoadComponentUseCase;
import dagger.internal.Factory;
import exhibitors.GetExhibitorDetailsUseCase;
import filters.LoadBusinessMatchingFiltersUseCase;
import filters.ObserveBusinessMatchingFiltersUseCase;
import friends.AddUserToFriendsUseCase;
import friendsdata.FriendsLiveDataProvider;
import javax.inject.Provider;
import leads.DeleteLeadScanUseCase;
import leads.ExportLeadScansUseCase;
import leads.LoadLeadScansUseCase;
import leads.ObserveLeadScansUseCase;
import notificationprovider.NotificationLiveDataProvider;
import notificationusecases.DeleteNotificationUseCase;
import notificationusecases.GetNotificationsUseCase;
import notificationusecases.UpdateNotificationsIsReadStatusUseCase;
import notificationusecases.UpdateNotificationsUseCase;
import repository.AuthorizationRepository;
import repository.EventsRepository;
import repository.StorageRepository;
import schedulers.SchedulersFacade;
import storage.StorageRepositoryImpl;
import ticket.BuyAgendaSessionTicketUseCase;
import ticket.DeleteAgendaSessionTicketUseCase;
import usecase.ObserveDaysWithUnavailabilityUseCase;
import usecase.SendUnavailabilityUseCase;
import user.GetMyProfileUseCase;

/**
 * Builds a view model (or the push notification handler, kind 0) from the six inputs AppComponent
 * passes, picked by kind.
 */
public final class FeatureFactory implements Factory<Object> {
    /**
     * What each provider yields depends on kind; for example p0 is a StorageRepository for kind 0,
     * a load-attendees use case for kind 1 and a Context for kinds 3 to 8.
     */
    public final Provider p0;
    public final Provider p1;
    public final Provider p2;
    public final Provider p3;
    public final Provider p4;
    public final Provider p5;
    /**
     * Fixed at construction and read on every get; the switch handles 0 to 9.
     */
    public final int kind;

    /**
     * The inputs are stored without any check; an unknown kind is reported only when get runs.
     */
    public FeatureFactory(
            Provider p0, Provider p1, Provider p2, Provider p3, Provider p4,
            Provider p5, int kind) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
        this.p5 = p5;
        this.kind = kind;
    }

    /**
     * Java evaluates constructor arguments left to right, so each call invokes p0.get() through
     * p5.get() once, in that order.
     */
    @Override
    public Object get() {
        switch (kind) {
            case 0:
                // All six inputs, including the InteractiveMapViewModel2 from p5, come from the
                // providers; none is created here.
                return new PushNotificationHandler(
                        (StorageRepository) p0.get(),
                        (EventsRepository) p1.get(),
                        (LoadComponentUseCase) p2.get(),
                        (GetPartnersFromEventUseCase) p3.get(),
                        (GetResourcesFromEventUseCase) p4.get(),
                        (InteractiveMapViewModel2) p5.get());
            case 1:
                // Kind 1 pairs load and observe use cases for event and agenda-session attendees
                // in p0 to p3, then the business-matching filter load and observe use cases in p4
                // and p5.
                return new AttendeesViewModel(
                        (LoadAttendeesFromEventUseCase) p0.get(),
                        (LoadAttendeesFromAgendaSessionUseCase) p1.get(),
                        (ObserveAttendeesFromEventUseCase) p2.get(),
                        (ObserveAttendeesFromAgendaSessionUseCase) p3.get(),
                        (LoadBusinessMatchingFiltersUseCase) p4.get(),
                        (ObserveBusinessMatchingFiltersUseCase) p5.get());
            case 2:
                // Kind 2 takes five use cases in p0 to p4 and a StorageRepository last, in p5.
                return new AvailabilityViewModel(
                        (LoadUnavailabilityUseCase) p0.get(),
                        (ObserveDaysWithUnavailabilityUseCase) p1.get(),
                        (SendUnavailabilityUseCase) p2.get(),
                        (TransformAvailabilityToUnavailabilityUseCase) p3.get(),
                        (TransformUnavailabilityToAvailabilityUseCase) p4.get(),
                        (StorageRepository) p5.get());
            case 3:
                // From kind 3 to kind 8, p0 must yield a Context; the other five providers differ
                // per kind.
                return new FormsViewModel(
                        (Context) p0.get(),
                        (StorageRepository) p1.get(),
                        (LoadFormsUseCase) p2.get(),
                        (ObserveFormsUseCase) p3.get(),
                        (CheckIfComponentDataIsLoadedUseCase) p4.get(),
                        (ObserveLocalCurrentUserUseCase) p5.get());
            case 4:
                // Kind 4 takes CheckIfComponentDataIsLoadedUseCase in p1, while kind 3 takes it in
                // p4.
                return new LeadScanViewModel(
                        (Context) p0.get(),
                        (CheckIfComponentDataIsLoadedUseCase) p1.get(),
                        (ObserveLeadScansUseCase) p2.get(),
                        (LoadLeadScansUseCase) p3.get(),
                        (ExportLeadScansUseCase) p4.get(),
                        (DeleteLeadScanUseCase) p5.get());
            case 5:
                return new ExhibitorModeratorViewModel(
                        (Context) p0.get(),
                        (GetExhibitorDetailsUseCase) p1.get(),
                        (SetExhibitorSoldOutUseCase) p2.get(),
                        (GetModeratorCouponsUseCase) p3.get(),
                        (ModeratorCouponsRepository) p4.get(),
                        (LoadComponentDataUseCase) p5.get());
            case 6:
                // Kind 6 takes both the StorageRepository interface (p1) and StorageRepositoryImpl
                // (p4) from separate providers; whether they are one object depends on how those
                // providers are bound.
                return new TargiSpecjalViewModel(
                        (Context) p0.get(),
                        (StorageRepository) p1.get(),
                        (GetTargiSpecjalLeaderBoardUseCase) p2.get(),
                        (GetLocalComponentUseCase) p3.get(),
                        (StorageRepositoryImpl) p4.get(),
                        (GetMyProfileUseCase) p5.get());
            case 7:
                // Kind 7 takes four notification use cases in p1 to p4 and the
                // NotificationLiveDataProvider in p5.
                return new NotificationsViewModel(
                        (Context) p0.get(),
                        (GetNotificationsUseCase) p1.get(),
                        (UpdateNotificationsUseCase) p2.get(),
                        (DeleteNotificationUseCase) p3.get(),
                        (UpdateNotificationsIsReadStatusUseCase) p4.get(),
                        (NotificationLiveDataProvider) p5.get());
            case 8:
                // Kind 8 reads its StorageRepository from p2, not p1 as in kinds 3 and 6, so even
                // the same type sits at a different position per kind.
                return new UserActionsViewModel(
                        (Context) p0.get(),
                        (GetEventUserUseCase) p1.get(),
                        (StorageRepository) p2.get(),
                        (GetLeadScanComponentUseCase) p3.get(),
                        (AddUserToFriendsUseCase) p4.get(),
                        (FriendsLiveDataProvider) p5.get());
            case 9:
                // Kind 9 returns a use case rather than a view model; its last input, p5, is the
                // SchedulersFacade.
                return new HandleAgendaSessionSelectionUseCase(
                        (StorageRepository) p0.get(),
                        (AuthorizationRepository) p1.get(),
                        (ChangeMyScheduleUseCase) p2.get(),
                        (BuyAgendaSessionTicketUseCase) p3.get(),
                        (DeleteAgendaSessionTicketUseCase) p4.get(),
                        (SchedulersFacade) p5.get());
            default:
                // Any kind outside 0 to 9, e.g. 10, ends here with an AssertionError whose message
                // is the kind value.
                throw new AssertionError(kind);
        }
    }
}
