/*
 * Builds one of eight view models on each get call from seven injected providers, chosen by the
 * type fixed at construction. provider1 feeds the first constructor parameter, provider2 the
 * second, and so on up to provider7. Each get result is cast to the type its parameter expects, so
 * what each provider must supply depends on the type. Every call creates a new view model and
 * calls get on all seven providers. A mismatch between type and providers shows up only at get
 * time, as ClassCastException.
 */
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
import com.quaderel.domain.pelravan.usecase.UpdatePelraVanMeetingUseCase;
import com.quaderel.domain.eventbadge.usecase.GetEventBadgeConfigUseCase;
import com.quaderel.domain.event.usecase.GetCurrentEventUseCase;
import com.quaderel.domain.validation.CredentialsValidationUseCase;
import com.quaderel.domain.validation.usecase.PhoneNumberValidationUseCase;

import app.maps.InteractiveMapsSecondViewModel;
import app.maps.InteractiveMapsThirdViewModel;

import bookingdata.ObserveBookingsUseCase;
import bookingdata.SyncBookingsUseCase;

import bookingsettings.GetBookingSettingsUseCase;

import checkin.CheckInEventTicketUseCase;

import componentdata.LoadComponentDataUseCase;

import meldedor.GetMeldeDorUseCase;

import dagger.internal.Factory;

import leads.GetLeadAnswersUseCase;
import leads.GetLeadDetailsUseCase;
import leads.GetLeadFormsUseCase;
import leads.SaveLeadUseCase;
import leads.UpdateLeadUseCase;

import com.quaderel.domain.pelravan.usecase.GetMeetingSuggestionsUseCase;
import com.quaderel.domain.pelravan.usecase.ObserveMeetingDaysUseCase;
import com.quaderel.domain.pelravan.usecase.CreatePelraVanMeetingUseCase;

import profile.UpdateMyProfileUseCase;

import javax.inject.Provider;

import repository.StorageRepository;

import schedulers.SchedulersFacade;

import social.OpenLinkUseCase;

import socialmedia.GetSocialMediaUseCase;
import socialmedia.ObserveSocialMediaUseCase;
import socialmedia.RefreshSocialMediaUseCase;

import storage.StorageRepositoryImpl;

import taxi.OrderTaxiUseCase;
import checkin.CheckInAgendaSessionTicketUseCase;
import checkin.CheckOutAgendaSessionTicketUseCase;
import checkin.CheckOutEventTicketUseCase;
import checkin.LoadCheckInAgendaTicketsPageUseCase;
import checkin.LoadCheckInEventTicketsPageUseCase;
import checkin.ObserveCheckInAgendaTicketsUseCase;
import checkin.ObserveCheckInEventTicketsUseCase;
import checkin.PrintAgendaTicketReservationUseCase;
import checkin.PrintEventTicketReservationUseCase;
import component.CheckIfComponentDataIsLoadedUseCase;
import currentuser.GetLocalCurrentUserUseCase;
import com.quaderel.domain.pelravan.usecase.LoadMeetingSessionsUseCase;

/**
 * Creates the view model selected by type from seven providers.
 */
public final class ViewModelProviderFactory implements Factory {

    /**
     * 0 agenda check-in tickets, 1 event check-in, 2 booking, 3 PelraVan semi meeting, 4
     * interactive map, 5 new lead, 6 social media; any other value builds the taxi order summary.
     */
    public final int type;
    /**
     * Providers are numbered by constructor position; the type decides what each one must supply.
     */
    public final Provider provider1;
    public final Provider provider2;
    public final Provider provider3;
    public final Provider provider4;
    public final Provider provider5;
    public final Provider provider6;
    public final Provider provider7;

    public ViewModelProviderFactory(Provider iProvider, Provider iProvider2, Provider iProvider3, Provider iProvider4, Provider iProvider5, Provider iProvider6, Provider iProvider7, int type) {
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
        // Locals run in reverse: iProvider holds provider7 and iProvider7 holds provider1. Each
        // constructor below reads iProvider7 first and iProvider last, so provider1 still feeds
        // the first argument.
        Provider iProvider = this.provider7;
        Provider iProvider2 = this.provider6;
        Provider iProvider3 = this.provider5;
        Provider iProvider4 = this.provider4;
        Provider iProvider5 = this.provider3;
        Provider iProvider6 = this.provider2;
        Provider iProvider7 = this.provider1;
        switch (type) {
            case 0:
                // Example for type 0: provider1 must yield an ObserveCheckInAgendaTicketsUseCase,
                // provider5 a GetMeldeDorUseCase and provider7 a GetEventBadgeConfigUseCase.
                return new AgendaCheckInTicketsViewModel((ObserveCheckInAgendaTicketsUseCase) iProvider7.get(), (LoadCheckInAgendaTicketsPageUseCase) iProvider6.get(), (CheckOutAgendaSessionTicketUseCase) iProvider5.get(), (CheckInAgendaSessionTicketUseCase) iProvider4.get(), (GetMeldeDorUseCase) iProvider3.get(), (PrintAgendaTicketReservationUseCase) iProvider2.get(), (GetEventBadgeConfigUseCase) iProvider.get());
            case 1:
                // Same slot layout as type 0, with the event-ticket use cases; provider5 and
                // provider7 again supply the MeldeDor and badge-config use cases.
                return new CheckInViewModel((ObserveCheckInEventTicketsUseCase) iProvider7.get(), (LoadCheckInEventTicketsPageUseCase) iProvider6.get(), (CheckOutEventTicketUseCase) iProvider5.get(), (CheckInEventTicketUseCase) iProvider4.get(), (GetMeldeDorUseCase) iProvider3.get(), (PrintEventTicketReservationUseCase) iProvider2.get(), (GetEventBadgeConfigUseCase) iProvider.get());
            case 2:
                // Type 2 needs a Context from provider1 and a StorageRepository from provider2,
                // followed by five booking use cases.
                return new BookingViewModel((Context) iProvider7.get(), (StorageRepository) iProvider6.get(), (GetBookingSettingsUseCase) iProvider5.get(), (GetReservationsUseCase) iProvider4.get(), (CreateReservationUseCase) iProvider3.get(), (ObserveBookingsUseCase) iProvider2.get(), (SyncBookingsUseCase) iProvider.get());
            case 3:
                return new PelraVanSemiMeetingViewModel((StorageRepository) iProvider7.get(), (ObserveMeetingDaysUseCase) iProvider6.get(), (CreatePelraVanMeetingUseCase) iProvider5.get(), (UpdatePelraVanMeetingUseCase) iProvider4.get(), (GetMeetingSuggestionsUseCase) iProvider3.get(), (LoadMeetingSessionsUseCase) iProvider2.get(), (GetCurrentEventUseCase) iProvider.get());
            case 4:
                // provider2 and provider3 must yield InteractiveMapsThirdViewModel and
                // InteractiveMapsSecondViewModel instances, which are passed in as constructor
                // inputs.
                return new InteractiveMapViewModel((SchedulersFacade) iProvider7.get(), (InteractiveMapsThirdViewModel) iProvider6.get(), (InteractiveMapsSecondViewModel) iProvider5.get(), (GetInteractiveMapsUseCase) iProvider4.get(), (GetMapPointsUseCase) iProvider3.get(), (LoadComponentDataUseCase) iProvider2.get(), (CheckIfComponentDataIsLoadedUseCase) iProvider.get());
            case 5:
                return new NewLeadViewModel((Context) iProvider7.get(), (Gson) iProvider6.get(), (SaveLeadUseCase) iProvider5.get(), (GetLeadFormsUseCase) iProvider4.get(), (UpdateLeadUseCase) iProvider3.get(), (GetLeadDetailsUseCase) iProvider2.get(), (GetLeadAnswersUseCase) iProvider.get());
            case 6:
                // The cast here is to StorageRepositoryImpl, so provider2 must yield that class; a
                // different StorageRepository object would fail the cast.
                return new SocialMediaViewModel((Context) iProvider7.get(), (StorageRepositoryImpl) iProvider6.get(), (GetSocialMediaUseCase) iProvider5.get(), (ObserveSocialMediaUseCase) iProvider4.get(), (RefreshSocialMediaUseCase) iProvider3.get(), (CheckIfComponentDataIsLoadedUseCase) iProvider2.get(), (OpenLinkUseCase) iProvider.get());
            default:
                // Reached by any type other than 0 to 6, negatives included.
                return new TaxiOrderSummaryViewModel((Context) iProvider7.get(), (SchedulersFacade) iProvider6.get(), (OrderTaxiUseCase) iProvider5.get(), (GetLocalCurrentUserUseCase) iProvider4.get(), (PhoneNumberValidationUseCase) iProvider3.get(), (CredentialsValidationUseCase) iProvider2.get(), (UpdateMyProfileUseCase) iProvider.get());
        }
    }
}
