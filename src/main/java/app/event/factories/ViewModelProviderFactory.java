package app.event.factories;

import android.content.Context;

import com.google.gson.Gson;
import com.quaderel.app.ui.event.admin.checkin.agenda.tickets.AgendaCheckInTicketsViewModel;
import com.quaderel.app.ui.event.admin.checkin.event.CheckInViewModel;
import com.quaderel.app.ui.event.booking.BookingViewModel;
import com.quaderel.app.ui.event.pelravan.meeting.PelraVanSemiMeetingViewModel;
import com.quaderel.app.ui.event.interactivemap.InteractiveMapViewModel;
import com.quaderel.app.ui.event.interactivemap.usecase.GetInteractiveMapsUseCase;
import com.quaderel.app.ui.event.interactivemap.usecase.GetMapPointsUseCase;
import com.quaderel.app.ui.event.leadscan.newlead.NewLeadViewModel;
import com.quaderel.app.ui.event.socialmedia.SocialMediaViewModel;
import com.quaderel.app.ui.event.taxi.summary.TaxiOrderSummaryViewModel;
import com.quaderel.domain.booking.usecase.CreateReservationUseCase;
import com.quaderel.domain.booking.usecase.GetReservationsUseCase;
import com.quaderel.domain.pelravan.usecase.GetPelraVanSettingsUseCase;
import com.quaderel.domain.eventbadge.usecase.GetEventBadgeConfigUseCase;
import com.quaderel.domain.event.usecase.GetCurrentEventUseCase;
import com.quaderel.domain.validation.CredentialsValidationUseCase;
import com.quaderel.domain.validation.usecase.PhoneNumberValidationUseCase;

import app.maps.InteractiveMapsSecondViewModel;
import app.maps.InteractiveMapsThirdViewModel;

import bookingdata.ObserveBookingsUseCase;
import bookingdata.SyncBookingsUseCase;

import bookingsettings.GetBookingSettingsUseCase;

import checkin.CheckInAgendaTicketUseCase;
import checkin.CheckInEventTicketUseCase;
import checkin.GetAgendaTicketUseCase;
import checkin.GetAgendaTicketsUseCase;
import checkin.GetEventTicketUseCase;
import checkin.GetEventTicketsUseCase;
import checkin.SearchAgendaTicketsUseCase;
import checkin.SearchEventTicketsUseCase;
import checkin.SyncAgendaTicketsUseCase;
import checkin.SyncEventTicketsUseCase;

import componentdata.CheckIfComponentDataIsLoadedUseCase;
import componentdata.LoadComponentDataUseCase;

import meldedor.GetMeldeDorUseCase;

import factory.FactoryProvider;

import leads.GetLeadAnswersUseCase;
import leads.GetLeadDetailsUseCase;
import leads.GetLeadFormsUseCase;
import leads.SaveLeadUseCase;
import leads.UpdateLeadUseCase;

import meetings.CancelMeetingUseCase;
import meetings.GetMeetingUseCase;
import meetings.MeetingRepository;
import meetings.UpdateMeetingUseCase;

import profile.GetLocalCurrentUserUseCase;
import profile.UpdateMyProfileUseCase;

import provider.InstanceProvider;

import repository.StorageRepository;

import schedulers.SchedulersFacade;

import social.OpenLinkUseCase;

import socialmedia.GetSocialMediaUseCase;
import socialmedia.ObserveSocialMediaUseCase;
import socialmedia.RefreshSocialMediaUseCase;

import storage.StorageRepositoryImpl;

import taxi.OrderTaxiUseCase;

/**
 * Creates the view model selected by type from seven providers.
 */
public final class ViewModelProviderFactory implements FactoryProvider {

    /**
     * Values 0 through 6 each select a specific view model. Every other value, including negative
     * or out-of-range ones, builds TaxiOrderSummaryViewModel.
     */
    public final int type;
    public final InstanceProvider provider1;
    public final InstanceProvider provider2;
    public final InstanceProvider provider3;
    public final InstanceProvider provider4;
    public final InstanceProvider provider5;
    public final InstanceProvider provider6;
    public final InstanceProvider provider7;

    /**
     * Provider order is positional. Each view model's first constructor argument comes from the
     * first provider and its last from the seventh, so swapping two arguments here swaps those
     * dependencies in every branch.
     */
    public ViewModelProviderFactory(InstanceProvider iProvider, InstanceProvider iProvider2, InstanceProvider iProvider3, InstanceProvider iProvider4, InstanceProvider iProvider5, InstanceProvider iProvider6, InstanceProvider iProvider7, int type) {
        this.type = type;
        this.provider1 = iProvider;
        this.provider2 = iProvider2;
        this.provider3 = iProvider3;
        this.provider4 = iProvider4;
        this.provider5 = iProvider5;
        this.provider6 = iProvider6;
        this.provider7 = iProvider7;
    }

    @Override
    public final Object get() {
        int type = this.type;
        // The locals are bound in reverse: iProvider is provider7 and iProvider7 is provider1, so
        // the local names do not follow the field numbers.
        InstanceProvider iProvider = this.provider7;
        InstanceProvider iProvider2 = this.provider6;
        InstanceProvider iProvider3 = this.provider5;
        InstanceProvider iProvider4 = this.provider4;
        InstanceProvider iProvider5 = this.provider3;
        InstanceProvider iProvider6 = this.provider2;
        InstanceProvider iProvider7 = this.provider1;
        // Every branch calls get() on all seven providers at creation time. A provider that yields
        // a different type than its slot expects fails the cast with ClassCastException.
        switch (type) {
            case 0:
                // Agenda and event check-in use the same slot layout: ticket list, check-in, sync,
                // search, badges, single ticket, badge config. Only the ticket kind differs.
                return new AgendaCheckInTicketsViewModel((GetAgendaTicketsUseCase) iProvider7.get(), (CheckInAgendaTicketUseCase) iProvider6.get(), (SyncAgendaTicketsUseCase) iProvider5.get(), (SearchAgendaTicketsUseCase) iProvider4.get(), (GetMeldeDorUseCase) iProvider3.get(), (GetAgendaTicketUseCase) iProvider2.get(), (GetEventBadgeConfigUseCase) iProvider.get());
            case 1:
                return new CheckInViewModel((GetEventTicketsUseCase) iProvider7.get(), (CheckInEventTicketUseCase) iProvider6.get(), (SyncEventTicketsUseCase) iProvider5.get(), (SearchEventTicketsUseCase) iProvider4.get(), (GetMeldeDorUseCase) iProvider3.get(), (GetEventTicketUseCase) iProvider2.get(), (GetEventBadgeConfigUseCase) iProvider.get());
            case 2:
                return new BookingViewModel((Context) iProvider7.get(), (StorageRepository) iProvider6.get(), (GetBookingSettingsUseCase) iProvider5.get(), (GetReservationsUseCase) iProvider4.get(), (CreateReservationUseCase) iProvider3.get(), (ObserveBookingsUseCase) iProvider2.get(), (SyncBookingsUseCase) iProvider.get());
            case 3:
                return new PelraVanSemiMeetingViewModel((StorageRepository) iProvider7.get(), (GetMeetingUseCase) iProvider6.get(), (UpdateMeetingUseCase) iProvider5.get(), (GetPelraVanSettingsUseCase) iProvider4.get(), (CancelMeetingUseCase) iProvider3.get(), (MeetingRepository) iProvider2.get(), (GetCurrentEventUseCase) iProvider.get());
            case 4:
                // This view model also receives two other view model types, from provider2 and
                // provider3.
                return new InteractiveMapViewModel((SchedulersFacade) iProvider7.get(), (InteractiveMapsThirdViewModel) iProvider6.get(), (InteractiveMapsSecondViewModel) iProvider5.get(), (GetInteractiveMapsUseCase) iProvider4.get(), (GetMapPointsUseCase) iProvider3.get(), (LoadComponentDataUseCase) iProvider2.get(), (CheckIfComponentDataIsLoadedUseCase) iProvider.get());
            case 5:
                return new NewLeadViewModel((Context) iProvider7.get(), (Gson) iProvider6.get(), (SaveLeadUseCase) iProvider5.get(), (GetLeadFormsUseCase) iProvider4.get(), (UpdateLeadUseCase) iProvider3.get(), (GetLeadDetailsUseCase) iProvider2.get(), (GetLeadAnswersUseCase) iProvider.get());
            case 6:
                return new SocialMediaViewModel((Context) iProvider7.get(), (StorageRepositoryImpl) iProvider6.get(), (GetSocialMediaUseCase) iProvider5.get(), (ObserveSocialMediaUseCase) iProvider4.get(), (RefreshSocialMediaUseCase) iProvider3.get(), (CheckIfComponentDataIsLoadedUseCase) iProvider2.get(), (OpenLinkUseCase) iProvider.get());
            // The default catches every unlisted type, so a wrong value still returns a view model
            // instead of failing.
            default:
                return new TaxiOrderSummaryViewModel((Context) iProvider7.get(), (SchedulersFacade) iProvider6.get(), (OrderTaxiUseCase) iProvider5.get(), (GetLocalCurrentUserUseCase) iProvider4.get(), (PhoneNumberValidationUseCase) iProvider3.get(), (CredentialsValidationUseCase) iProvider2.get(), (UpdateMyProfileUseCase) iProvider.get());
        }
    }
}
