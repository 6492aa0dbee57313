package app.checkin3;

import android.content.Context;

import checkin.AnalyticsUseCase;
import checkin.CheckInUseCase;
import checkin.CouponUseCase;
import checkin.LogUseCase;
import checkin.NetworkUseCase;
import checkin.PreferencesUseCase;
import checkin.PrinterUseCase;
import checkin.ResourceUseCase;
import checkin.SettingsUseCase;
import checkin.TicketDataSource;
import checkin.TicketUseCase;
import checkin.TreasureHuntUseCase;
import com.quaderel.app.ui.qrreader.QrReaderViewModel;
import dispatch.Dispatcher;
import meldedor.GetMeldeDorUseCase;
import meldedor.SyncMeldeDorUseCase;
import factory.FactoryProvider;
import provider.ObjectProvider;
import repository.CheckInRepository;
import storage.StorageRepository;
import usecase.EventUseCase;
import usecase.SessionUseCase;

/**
 * Creates a new QrReaderViewModel on every get(). Each dependency is read from its provider at
 * that moment, not when the factory is built.
 */
public final class QrReaderViewModelFactory implements FactoryProvider {

    public final ObjectProvider contextProvider;
    public final ObjectProvider repositoryProvider;
    public final ObjectProvider checkInRepositoryProvider;
    public final ObjectProvider userProvider;
    public final ObjectProvider sessionProvider;
    public final ObjectProvider ticketProvider;
    public final ObjectProvider ticketUseCaseProvider;
    public final ObjectProvider couponProvider;
    public final ObjectProvider checkInUseCaseProvider;
    public final ObjectProvider printerProvider;
    public final ObjectProvider treasureHuntProvider;
    public final ObjectProvider networkProvider;
    public final ObjectProvider preferencesProvider;
    public final ObjectProvider settingsProvider;
    public final ObjectProvider analyticsProvider;
    public final ObjectProvider logProvider;
    public final ObjectProvider dispatcherProvider;
    public final ObjectProvider sessionUseCaseProvider;
    public final ObjectProvider eventUseCaseProvider;
    public final ObjectProvider resourceProvider;

    /**
     * The twenty providers are stored without being resolved. Nothing is fetched until get() runs.
     */
    public QrReaderViewModelFactory(ObjectProvider contextProvider, ObjectProvider repositoryProvider, ObjectProvider checkInRepositoryProvider, ObjectProvider userProvider, ObjectProvider sessionProvider, ObjectProvider ticketProvider, ObjectProvider ticketUseCaseProvider, ObjectProvider couponProvider, ObjectProvider checkInUseCaseProvider, ObjectProvider printerProvider, ObjectProvider treasureHuntProvider, ObjectProvider networkProvider, ObjectProvider preferencesProvider, ObjectProvider settingsProvider, ObjectProvider analyticsProvider, ObjectProvider logProvider, ObjectProvider dispatcherProvider, ObjectProvider sessionUseCaseProvider, ObjectProvider eventUseCaseProvider, ObjectProvider resourceProvider) {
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

    @Override
    public Object get() {
        // The argument order must follow the QrReaderViewModel constructor. A provider wired to
        // the wrong type fails with ClassCastException here. userProvider and sessionProvider
        // supply the two event badge use cases.
        return new QrReaderViewModel((Context) contextProvider.get(), (StorageRepository) repositoryProvider.get(), (CheckInRepository) checkInRepositoryProvider.get(), (GetMeldeDorUseCase) userProvider.get(), (SyncMeldeDorUseCase) sessionProvider.get(), (TicketDataSource) ticketProvider.get(), (TicketUseCase) ticketUseCaseProvider.get(), (CouponUseCase) couponProvider.get(), (CheckInUseCase) checkInUseCaseProvider.get(), (PrinterUseCase) printerProvider.get(), (TreasureHuntUseCase) treasureHuntProvider.get(), (NetworkUseCase) networkProvider.get(), (PreferencesUseCase) preferencesProvider.get(), (SettingsUseCase) settingsProvider.get(), (AnalyticsUseCase) analyticsProvider.get(), (LogUseCase) logProvider.get(), (Dispatcher) dispatcherProvider.get(), (SessionUseCase) sessionUseCaseProvider.get(), (EventUseCase) eventUseCaseProvider.get(), (ResourceUseCase) resourceProvider.get());
    }

}
