package com.quaderel.data.storage.agenda;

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
public class GeneralScheduleStorageTest {

    private AgendaFixture fixture;
    private GeneralScheduleStorage schedule;

    @Before
    public void start() throws Exception {
        fixture = new AgendaFixture();
        schedule = new GeneralScheduleStorage(fixture.context, fixture.db, fixture.storage, fixture.restApi,
                fixture.db.getAgendaComponentDao(), fixture.db.getSessionDao(), fixture.db.getAgendaNoteDao(),
                fixture.db.getSessionVoteDao(), fixture.db.getSessionTrackDao(), fixture.db.getEventSessionMapperDao(),
                fixture.db.getEventSessionDao(), fixture.db.getSessionSpeakerDao());
    }

    @After
    public void stop() throws Exception {
        fixture.close();
    }

    private List<AgendaSessionDomainModel> observedSessions() {
        List<AgendaSessionDomainModel> sessions = new ArrayList<>();
        for (Object session : (List<?>) schedule.observeAgendaSessions(new ObserveAgendaSessionsRequest(11)).blockingFirst()) {
            sessions.add((AgendaSessionDomainModel) session);
        }
        return sessions;
    }

    @Test
    public void loadingTheAgendaReplacesStaleLocalSessionsWithTheServers() {
        fixture.storeSession(599, "Cancelled talk");
        fixture.sql("INSERT INTO session_tickets (session_ticket_id, agendaSessionId, name, description, price, quantity, ticketsLeft,"
                + " currency) VALUES (699, 599, 'Old seat', '', 0, 1, 1, 'PLN')");

        assertEquals(true, schedule.loadAgendaSessions(new LoadAgendaSessionsRequest(11)).blockingGet());

        List<AgendaSessionDomainModel> sessions = observedSessions();
        assertEquals(2, sessions.size());
        assertEquals(501, sessions.get(0).id);
        assertEquals(2, sessions.get(0).tickets.size());
        assertEquals(502, sessions.get(1).id);
        assertEquals(503, sessions.get(1).nestedSessions.get(0).id);
        assertTrue(fixture.db.getSessionVoteDao().getBySessionId(599).isEmpty());
    }

    @Test
    public void anAgendaComponentTheDeviceDoesNotHaveLoadsNothing() {
        try {
            schedule.loadAgendaSessions(new LoadAgendaSessionsRequest(12)).blockingGet();
            fail("loaded the sessions of an unknown component");
        } catch (RuntimeException e) {
            assertTrue(String.valueOf(e), e instanceof EmptyResultSetException);
        }
        assertTrue(observedSessions().isEmpty());
    }

    @Test
    public void onlyTheEventsAgendaComponentsAreObserved() {
        fixture.sql("INSERT INTO components (component_id, eventId, label, componentName, `order`, isDefault, isVisibleInApp, uuid,"
                + " additionalInfoJson, icon_uuid, icon_url) VALUES (12, 1, 'Exhibitors', 'ExhibitorComponent', 2, 0, 1, 'comp-12', '{}', 2, '')");

        List<?> components = (List<?>) schedule.observeAgendaComponents(new LoadAgendaComponentsRequest(1)).blockingFirst();

        assertEquals(1, components.size());
        assertEquals(11, ((ComponentDomainModel) components.get(0)).id);
    }
}
