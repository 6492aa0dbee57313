/*
 * Dagger factory that builds a QrReaderViewModel from twenty injected providers. The constructor
 * only stores the providers. Each get() call asks every provider once, casts each result to the
 * parameter type at that position, and passes them in a fixed order to a new view model. The
 * dependency a provider supplies is set by its position, not by its field name.
 */
package app.checkin3;

import android.content.Context;

import com.quaderel.app.ui.qrreader.QrReaderViewModel;
import meldedor.GetMeldeDorUseCase;
import meldedor.SyncMeldeDorUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;
import checkin.AgendaSessionSelfCheckInUseCase;
import checkin.CheckInAgendaSessionTicketUseCase;
import checkin.CheckInEventTicketUseCase;
import checkin.CheckOutAgendaSessionTicketUseCase;
import checkin.CheckOutEventTicketUseCase;
import checkin.GetAgendaCheckInUserTicketsUseCase;
import checkin.GetCheckInUserTicketsUseCase;
import checkin.GetUserForAgendaCheckInUseCase;
import checkin.GetUserForCheckInByTicketUseCase;
import checkin.PrintAgendaTicketReservationUseCase;
import checkin.PrintEventTicketReservationUseCase;
import checkin.PrintTestBadgeUseCase;
import eventcoupon.RedeemEventCouponUseCase;
import eventcoupon.ScanEventCouponUseCase;
import preferences.PrinterSharedPreferencesRepository;
import repository.StorageRepository;
import treasurehunt.ValidateTreasureHuntQrCodeUseCase;

/**
 * The raw Factory and Provider types carry no generic checks, so a wrong binding shows up only as
 * a ClassCastException in get().
 */
public final class QrReaderViewModelFactory implements Factory {

    /**
     * Supplies the Android Context, the first view model argument.
     */
    public final Provider contextProvider;
    /**
     * Supplies the StorageRepository, the second argument.
     */
    public final Provider repositoryProvider;
    public final Provider checkInRepositoryProvider;
    /**
     * Supplies the GetMeldeDorUseCase.
     */
    public final Provider userProvider;
    /**
     * Supplies the SyncMeldeDorUseCase.
     */
    public final Provider sessionProvider;
    public final Provider ticketProvider;
    public final Provider ticketUseCaseProvider;
    public final Provider couponProvider;
    public final Provider checkInUseCaseProvider;
    public final Provider printerProvider;
    public final Provider treasureHuntProvider;
    /**
     * Supplies the GetUserForCheckInByTicketUseCase.
     */
    public final Provider networkProvider;
    public final Provider preferencesProvider;
    /**
     * Supplies the CheckOutAgendaSessionTicketUseCase.
     */
    public final Provider settingsProvider;
    public final Provider analyticsProvider;
    public final Provider logProvider;
    public final Provider dispatcherProvider;
    public final Provider sessionUseCaseProvider;
    public final Provider eventUseCaseProvider;
    public final Provider resourceProvider;

    /**
     * The argument order must match the field list exactly, because get() reads each field at a
     * fixed view model parameter position.
     */
    public QrReaderViewModelFactory(Provider contextProvider, Provider repositoryProvider, Provider checkInRepositoryProvider, Provider userProvider, Provider sessionProvider, Provider ticketProvider, Provider ticketUseCaseProvider, Provider couponProvider, Provider checkInUseCaseProvider, Provider printerProvider, Provider treasureHuntProvider, Provider networkProvider, Provider preferencesProvider, Provider settingsProvider, Provider analyticsProvider, Provider logProvider, Provider dispatcherProvider, Provider sessionUseCaseProvider, Provider eventUseCaseProvider, Provider resourceProvider) {
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
        this.checkInRepositoryProvider = checkInRepositoryProvider;
        this.userProvider = userProvider;
        this.sessionProvider = sessionProvider;
        this.ticketProvider = ticketProvider;
        this.ticketUseCaseProvider = ticketUseCaseProvider;
        this.couponProvider = couponProvider;
        this.checkInUseCaseProvider = checkInUseCaseProvider;
        this.printerProvider = printerProvider;
        this.treasureHuntProvider = treasureHuntProvider;
        this.networkProvider = networkProvider;
        this.preferencesProvider = preferencesProvider;
        this.settingsProvider = settingsProvider;
        this.analyticsProvider = analyticsProvider;
        this.logProvider = logProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.sessionUseCaseProvider = sessionUseCaseProvider;
        this.eventUseCaseProvider = eventUseCaseProvider;
        this.resourceProvider = resourceProvider;
    }

    /**
     * Returns a new view model on every call. Whether the dependencies inside are shared depends
     * on how each provider was bound.
     */
    @Override
    public Object get() {
        // Mapping by position, for example: checkInRepositoryProvider gives the
        // PrinterSharedPreferencesRepository, printerProvider the CheckOutEventTicketUseCase,
        // treasureHuntProvider the GetCheckInUserTicketsUseCase, dispatcherProvider the
        // ValidateTreasureHuntQrCodeUseCase and resourceProvider the
        // AgendaSessionSelfCheckInUseCase. Renaming or reordering fields without changing this
        // call changes which dependency goes where.
        return new QrReaderViewModel((Context) contextProvider.get(), (StorageRepository) repositoryProvider.get(), (PrinterSharedPreferencesRepository) checkInRepositoryProvider.get(), (GetMeldeDorUseCase) userProvider.get(), (SyncMeldeDorUseCase) sessionProvider.get(), (PrintTestBadgeUseCase) ticketProvider.get(), (PrintEventTicketReservationUseCase) ticketUseCaseProvider.get(), (PrintAgendaTicketReservationUseCase) couponProvider.get(), (CheckInEventTicketUseCase) checkInUseCaseProvider.get(), (CheckOutEventTicketUseCase) printerProvider.get(), (GetCheckInUserTicketsUseCase) treasureHuntProvider.get(), (GetUserForCheckInByTicketUseCase) networkProvider.get(), (CheckInAgendaSessionTicketUseCase) preferencesProvider.get(), (CheckOutAgendaSessionTicketUseCase) settingsProvider.get(), (GetAgendaCheckInUserTicketsUseCase) analyticsProvider.get(), (GetUserForAgendaCheckInUseCase) logProvider.get(), (ValidateTreasureHuntQrCodeUseCase) dispatcherProvider.get(), (RedeemEventCouponUseCase) sessionUseCaseProvider.get(), (ScanEventCouponUseCase) eventUseCaseProvider.get(), (AgendaSessionSelfCheckInUseCase) resourceProvider.get());
    }

}
