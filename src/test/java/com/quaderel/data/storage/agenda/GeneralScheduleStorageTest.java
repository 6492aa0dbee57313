/*
 * Tests GeneralScheduleStorage, built from the application context, preferences, the REST API and
 * many DAOs of one in-memory database. Loading an agenda component's sessions replaces the stored
 * ones, along with rows tied to sessions the server no longer lists. Observing returns top-level
 * sessions, each carrying its nested sessions. A component id that the device has not stored fails
 * with Room's EmptyResultSetException and leaves nothing stored, and observing components of an
 * event returns only its agenda components.
 */
package com.quaderel.data.storage.agenda;

import com.quaderel.data.storage.StorageTestSupport;

import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import agendasession.AgendaSessionDomainModel;

import androidx.room.EmptyResultSetException;

import com.quaderel.domain.component.model.ComponentDomainModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import yi.LoadAgendaComponentsRequest;
import yi.LoadAgendaSessionsRequest;
import yi.ObserveAgendaSessionsRequest;

/**
 * J47 (agenda), J13: the general schedule through GeneralScheduleStorage (the server's agenda
 * component 11 of event 1: sessions 501 and 502, 502 holding 503).
 */
@RunWith(RobolectricTestRunner.class)
public class GeneralScheduleStorageTest extends StorageTestSupport {

    private GeneralScheduleStorage schedule;

    @Before
    public void start() throws Exception {
        storeAgendaOfEvent1();
        schedule = new GeneralScheduleStorage(RuntimeEnvironment.getApplication(), db, preferences, restApi,
                db.getAgendaComponentDao(), db.getSessionDao(), db.getAgendaNoteDao(),
                db.getSessionVoteDao(), db.getSessionTrackDao(), db.getEventSessionMapperDao(),
                db.getEventSessionDao(), db.getSessionSpeakerDao());
    }

    /**
     * Takes the first emission for component 11; nested sessions such as 503 appear inside their
     * parent, not in this list.
     */
    private List<AgendaSessionDomainModel> observedSessions() {
        List<AgendaSessionDomainModel> sessions = new ArrayList<>();
        for (Object session : (List<?>) schedule.observeAgendaSessions(new ObserveAgendaSessionsRequest(11)).blockingFirst()) {
            sessions.add((AgendaSessionDomainModel) session);
        }
        return sessions;
    }

    @Test
    public void loadingTheAgendaReplacesStaleLocalSessionsWithTheServers() {
        storeSession(599, "Cancelled talk");
        execSQL("INSERT INTO session_tickets (session_ticket_id, agendaSessionId, name, description, price, quantity, ticketsLeft,"
                + " currency) VALUES (699, 599, 'Old seat', '', 0, 1, 1, 'PLN')");

        assertEquals(true, schedule.loadAgendaSessions(new LoadAgendaSessionsRequest(11)).blockingGet());

        List<AgendaSessionDomainModel> sessions = observedSessions();
        assertEquals(2, sessions.size());
        assertEquals(501, sessions.get(0).id);
        // Session 501 carries two tickets from the server.
        assertEquals(2, sessions.get(0).tickets.size());
        assertEquals(502, sessions.get(1).id);
        assertEquals(503, sessions.get(1).nestedSessions.get(0).id);
        // Session 599 and its ticket 699 existed only locally; after the replacing load no votes
        // remain for 599 either.
        assertTrue(db.getSessionVoteDao().getBySessionId(599).isEmpty());
    }

    @Test
    public void anAgendaComponentTheDeviceDoesNotHaveLoadsNothing() {
        try {
            schedule.loadAgendaSessions(new LoadAgendaSessionsRequest(12)).blockingGet();
            fail("loaded the sessions of an unknown component");
        } catch (RuntimeException e) {
            // Component 12 was never stored, so the component lookup finds no row and the load
            // ends in this error rather than a request result.
            assertTrue(String.valueOf(e), e instanceof EmptyResultSetException);
        }
        assertTrue(observedSessions().isEmpty());
    }

    @Test
    public void onlyTheEventsAgendaComponentsAreObserved() {
        // Component 12 belongs to event 1 but is not an agenda component, so the observed list
        // must leave it out.
        execSQL("INSERT INTO components (component_id, eventId, label, componentName, `order`, isDefault, isVisibleInApp, uuid,"
                + " additionalInfoJson, icon_uuid, icon_url) VALUES (12, 1, 'Exhibitors', 'ExhibitorComponent', 2, 0, 1, 'comp-12', '{}', 2, '')");

        List<?> components = (List<?>) schedule.observeAgendaComponents(new LoadAgendaComponentsRequest(1)).blockingFirst();

        assertEquals(1, components.size());
        assertEquals(11, ((ComponentDomainModel) components.get(0)).id);
    }
}
