package repository;

import app.domain.event.EventIdDomainBody;

import io.reactivex.Observable;
import io.reactivex.Single;

import unavailability.UnavailabilityDomainBody;

/**
 * The user's unavailability in an event (the availability editor), stored on the device by event
 * day and sent to the server. UnavailabilityStorage implements it.
 */
public interface UnavailabilityRepository {

    /** Loads the user's unavailable ranges of the event from the server and stores those on its stored days. */
    Single loadUnavailability(EventIdDomainBody domainBody);

    /** The stored days of the event, each with its unavailable ranges (List of DayAvailability), again on every change. */
    Observable observeUnavailability(EventIdDomainBody eventIdBody);

    /** Sends the ranges to the server, which replace the user's ranges there; the answer replaces the stored ones. */
    Single sendUnavailability(UnavailabilityDomainBody domainBody);
}
