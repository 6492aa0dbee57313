package repository;

import app.domain.event.EventIdDomainBody;

import io.reactivex.Single;

/**
 * The badge layout of an event (the printed check-in badge). EventBadgeStorage implements it (the
 * first commit also names it EventBadgeRepository); the badge use cases hold it.
 */
public interface EventBadgesRepository {

    /** The event's badge configuration as stored (loadEventBadgeConfig stores the server's). */
    Single getEventBadgeConfig(EventIdDomainBody body);
}
