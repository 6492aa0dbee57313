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
import app.ui.callbacks.ErrorHandlerProvider;
import resources.ResourceProvider;
import inbox.GetInboxThreadIfExistsUseCase;
import component.CheckIfComponentDataIsLoadedUseCase;
import factories.FactoryProvider;
import repository.StorageRepository;
import providers.ObjectProvider;
import dependencies.DependencyProvider;

/**
 * Builds a new PelraVanViewModel on every get(), pulling each dependency from its provider
 * at that moment rather than at construction.
 */
public final class PelraVanViewModelFactory implements FactoryProvider {
    public final ObjectProvider attendeeRepository;
    public final ObjectProvider pelraVanDataSource;
    public final ObjectProvider pelraVanRepository;
    public final ObjectProvider cancelUseCase;
    public final ObjectProvider context;
    public final ObjectProvider createPelraVanUseCase;
    public final ObjectProvider dispatcherProvider;
    public final ObjectProvider errorHandler;
    public final ObjectProvider meetingRepository;
    public final ObjectProvider participantRepository;
    public final ObjectProvider personRepository;
    public final ObjectProvider preferencesStore;
    public final ObjectProvider requestUseCase;
    public final ObjectProvider resourceProvider;
    public final ObjectProvider sessionProvider;
    public final ObjectProvider analyticsTracker;

    /**
     * Every argument must be an ObjectProvider for the field it is stored in. Providers reach the
     * view model by position only: the nth constructor argument feeds the nth view model
     * parameter, whatever its field is called.
     */
    public PelraVanViewModelFactory(ObjectProvider provider, ObjectProvider provider2, ObjectProvider provider3, DependencyProvider provider4, FeatureViewModelFactory provider5, ObjectProvider provider6, ObjectProvider provider7, ObjectProvider provider8, ViewModelFactory provider9, ObjectProvider provider10, DependencyProvider provider11, ResourceProvider provider12, ErrorHandlerProvider provider13, DependencyProvider provider14, ObjectProvider provider15, DependencyProvider provider16) {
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
