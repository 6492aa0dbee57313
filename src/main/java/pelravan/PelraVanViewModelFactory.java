package pelravan;

import android.content.Context;

import com.quaderel.app.ui.event.pelravan.PelraVanViewModel;
import com.quaderel.domain.pelravan.usecase.LoadMeetingSessionsUseCase;
import com.quaderel.domain.pelravan.usecase.LoadPelraVanMeetingsUseCase;
import com.quaderel.domain.pelravan.usecase.ObserveAcceptedMeetingsUseCase;
import com.quaderel.domain.pelravan.usecase.ObservePendingMeetingsUseCase;
import com.quaderel.domain.pelravan.usecase.PelraVanUseCase;
import com.quaderel.domain.pelravan.usecase.UpdatePelraVanMeetingUseCase;

import filters.LoadBusinessMatchingFiltersUseCase;
import filters.ObserveBusinessMatchingFiltersUseCase;
import filters.SaveBusinessMatchingFiltersUseCase;
import profileusecase.JoinVideoCallWithUserUseCase;
import app.galritec.FeatureViewModelFactory;
import app.briletia.ViewModelFactory;
import aggregate.AggregateFactory;
import inbox.InboxFactory;
import inbox.GetInboxThreadIfExistsUseCase;
import component.CheckIfComponentDataIsLoadedUseCase;
import dagger.internal.Factory;
import repository.StorageRepository;
import javax.inject.Provider;
import event.EventFactory;

/**
 * Builds a new PelraVanViewModel on every get(), pulling each dependency from its provider
 * at that moment rather than at construction.
 */
public final class PelraVanViewModelFactory implements Factory {
    public final Provider attendeeRepository;
    public final Provider pelraVanDataSource;
    public final Provider pelraVanRepository;
    public final Provider cancelUseCase;
    public final Provider context;
    public final Provider createPelraVanUseCase;
    public final Provider dispatcherProvider;
    public final Provider errorHandler;
    public final Provider meetingRepository;
    public final Provider participantRepository;
    public final Provider personRepository;
    public final Provider preferencesStore;
    public final Provider requestUseCase;
    public final Provider resourceProvider;
    public final Provider sessionProvider;
    public final Provider analyticsTracker;

    /**
     * Every argument must be a Provider for the field it is stored in. Providers reach the
     * view model by position only: the nth constructor argument feeds the nth view model
     * parameter, whatever its field is called.
     */
    public PelraVanViewModelFactory(Provider provider, Provider provider2, Provider provider3, EventFactory provider4, FeatureViewModelFactory provider5, Provider provider6, Provider provider7, Provider provider8, ViewModelFactory provider9, Provider provider10, EventFactory provider11, InboxFactory provider12, AggregateFactory provider13, EventFactory provider14, Provider provider15, EventFactory provider16) {
        this.context = provider;
        this.pelraVanRepository = provider2;
        this.pelraVanDataSource = provider3;
        this.dispatcherProvider = provider4;
        this.createPelraVanUseCase = provider5;
        this.meetingRepository = provider6;
        this.attendeeRepository = provider7;
        this.participantRepository = provider8;
        this.requestUseCase = provider9;
        this.cancelUseCase = provider10;
        this.personRepository = provider11;
        this.sessionProvider = provider12;
        this.analyticsTracker = provider13;
        this.preferencesStore = provider14;
        this.resourceProvider = provider15;
        this.errorHandler = provider16;
    }

    @Override
    public final Object get() {
        // Each result is cast to the type the view model expects at that position, so a provider
        // yielding another type fails here with ClassCastException. For example, the provider kept
        // in pelraVanRepository must yield a StorageRepository, and the one in
        // dispatcherProvider a LoadMeetingSessionsUseCase.
        return new PelraVanViewModel((Context) this.context.get(), (StorageRepository) this.pelraVanRepository.get(), this.pelraVanDataSource.get(), (LoadMeetingSessionsUseCase) this.dispatcherProvider.get(), (LoadPelraVanMeetingsUseCase) this.createPelraVanUseCase.get(), (ObservePendingMeetingsUseCase) this.meetingRepository.get(), (ObserveAcceptedMeetingsUseCase) this.attendeeRepository.get(), this.participantRepository.get(), (PelraVanUseCase) this.requestUseCase.get(), (UpdatePelraVanMeetingUseCase) this.cancelUseCase.get(), (JoinVideoCallWithUserUseCase) this.personRepository.get(), (GetInboxThreadIfExistsUseCase) this.sessionProvider.get(), (CheckIfComponentDataIsLoadedUseCase) this.analyticsTracker.get(), (ObserveBusinessMatchingFiltersUseCase) this.preferencesStore.get(), (SaveBusinessMatchingFiltersUseCase) this.resourceProvider.get(), (LoadBusinessMatchingFiltersUseCase) this.errorHandler.get());
    }
}
