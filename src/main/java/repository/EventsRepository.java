package repository;

import banners.GetBannersFromEventDomainBody;
import banners.LoadBannersDomainBody;

import app.domain.event.DeleteEventsDomainBody;
import app.domain.event.EventIdDomainBody;
import app.domain.event.InsertEventWithComponentsDomainBody;
import app.domain.event.LoadEventDomainBody;
import app.domain.requests.ComponentIdDomainBody;

import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * The events the user joined and their components, as stored on the device and loaded from the
 * server. EventsStorage implements it (the members it marks as overrides, plus leaveEvent, which
 * LeaveEventUseCase calls through this interface); the event use cases hold it.
 */
public interface EventsRepository {

    /** The stored attendee-list components of the event. */
    Single getLocalAttendeeComponents(EventIdDomainBody eventIdBody);

    /** The stored business-matching components of the event. */
    Single getLocalPelraVanComponents(int eventId);

    /** One stored component. */
    Single getLocalComponent(ComponentIdDomainBody domainBody);

    /** The stored event with its components. */
    Single getLocalEventWithComponents(EventIdDomainBody domainBody);

    /** The stored lead-scan components of the event. */
    Single getLocalLeadScanComponents(EventIdDomainBody domainBody);

    /** The stored partner components of the event. */
    Single getLocalPartnerComponents(EventIdDomainBody domainBody);

    /** The stored resource components of the event. */
    Single getLocalResourceComponents(EventIdDomainBody domainBody);

    /** Loads the event's days from the server and stores them. */
    Single loadEventDays(EventIdDomainBody eventIdBody);

    /** Loads the event and its components from the server and stores them. */
    Single loadEventWithComponents(LoadEventDomainBody loadBody);

    /** Leaves the event on the server, then forgets it on the device. */
    Single leaveEvent(EventIdDomainBody eventIdBody);

    /** The stored event with its components, again on every change. */
    Observable observeEventWithComponents(EventIdDomainBody eventIdBody);

    /** The stored events the user joined, again on every change. */
    Observable observeMyEvents();

    /** Stores the event with exactly these components (SetAsCurrentEventUseCase); true once stored. */
    Single insertEventWithComponents(InsertEventWithComponentsDomainBody domainBody);

    /** Forgets the stored events of these ids (DeleteEventsUseCase, DeleteCurrentEventUseCase); true once done. */
    Single deleteEvents(DeleteEventsDomainBody domainBody);

    /** Loads the user's events into the device and gives their ids (LoadMyEventsUseCase). */
    Single getMyEventIds();

    /** Loads the banners of the event's banner component and stores them in place of the component's stored ones; true once stored. */
    Single loadBanners(LoadBannersDomainBody body);

    /** The stored banners of the event (bannermodel.BannerDomainModel), in their order. */
    Single getBannersFromEvent(GetBannersFromEventDomainBody body);
}
