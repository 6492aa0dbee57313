package repository;

import io.reactivex.Observable;
import io.reactivex.Single;

import yi.LoadAgendaComponentsRequest;
import yi.LoadAgendaSessionsRequest;
import yi.ObserveAgendaSessionsRequest;

/**
 * The general schedule: an event's agenda components and their sessions (GeneralScheduleStorage
 * implements it).
 */
public interface GeneralScheduleRepository {
    /** Loads the component's sessions from the server in place of the stored ones. */
    Single loadAgendaSessions(LoadAgendaSessionsRequest request);

    /** The event's stored agenda components (ComponentDomainModel), again on every change. */
    Observable observeAgendaComponents(LoadAgendaComponentsRequest request);

    /** The component's stored top-level sessions with their nested ones, again on every change. */
    Observable observeAgendaSessions(ObserveAgendaSessionsRequest request);
}
