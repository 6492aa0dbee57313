package app.push;

import app.maps.InteractiveMapViewModel2;

import com.quaderel.domain.partners.usecase.GetPartnersFromEventUseCase;
import com.quaderel.domain.resources.GetResourcesFromEventUseCase;

import componentusecase.LoadComponentUseCase;

import repository.EventsRepository;
import repository.StorageRepository;

/**
 * Resolves what a push notification or deep link points at within an event: the stored current
 * event, its components and their data (the component data loader, the event's partners,
 * resources and interactive maps). AppComponent builds it (FeatureFactory kind 0) for the main
 * screen, the push service and the inbox thread; none of them calls a member of it yet.
 */
public final class PushNotificationHandler {
    public final StorageRepository storageRepository;
    public final EventsRepository eventsRepository;
    public final LoadComponentUseCase componentUseCase;
    public final GetPartnersFromEventUseCase getPartnersFromEventUseCase;
    public final GetResourcesFromEventUseCase getResourcesFromEventUseCase;
    public final InteractiveMapViewModel2 interactiveMapsUseCase;

    public PushNotificationHandler(StorageRepository storageRepository, EventsRepository eventsRepository,
            LoadComponentUseCase componentUseCase, GetPartnersFromEventUseCase getPartnersFromEventUseCase,
            GetResourcesFromEventUseCase getResourcesFromEventUseCase, InteractiveMapViewModel2 interactiveMapsUseCase) {
        this.storageRepository = storageRepository;
        this.eventsRepository = eventsRepository;
        this.componentUseCase = componentUseCase;
        this.getPartnersFromEventUseCase = getPartnersFromEventUseCase;
        this.getResourcesFromEventUseCase = getResourcesFromEventUseCase;
        this.interactiveMapsUseCase = interactiveMapsUseCase;
    }
}
