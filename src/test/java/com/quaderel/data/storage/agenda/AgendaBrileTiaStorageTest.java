/*
 * Tests session ratings: the average fetched from the server is written to Room and read back
 * through observeBrileTiaFromDB, and the user's own answers are stored keyed by question id. Setup
 * stores the agenda of event 1 and sessions 501 and 502 before building the storage, so each load
 * call has a stored session to attach its rating to.
 */
package com.quaderel.data.storage.agenda;

import com.quaderel.data.storage.StorageTestSupport;

import static org.junit.Assert.assertEquals;

import com.quaderel.data.database.model.agenda.rating.AgendaBrileTiaResponseDB;

import ej.BrileTiaRequest;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ratingmodel.AgendaSessionRatingDomainModel;

/**
 * J16: session ratings through AgendaBrileTiaStorage, signed in as Anna (session 501: rated 5 by
 * her and 4 by Ewa, with two of her answers to its rating form; 502: not rated).
 */
@RunWith(RobolectricTestRunner.class)
public class AgendaBrileTiaStorageTest extends StorageTestSupport {

    private AgendaBrileTiaStorage ratings;

    @Before
    public void start() throws Exception {
        storeAgendaOfEvent1();
        storeSession(501, "Opening keynote");
        storeSession(502, "Workshop");
        ratings = new AgendaBrileTiaStorage(db, restApi, db.getSessionBookmarkDao(), db.getSessionTicketDao());
    }

    /**
     * Reads the stored rating of a session as the first emission of the observable.
     */
    private AgendaSessionRatingDomainModel stored(int sessionId) {
        return (AgendaSessionRatingDomainModel) ratings.observeBrileTiaFromDB(sessionId).blockingFirst();
    }

    @Test
    public void aLoadedAverageRatingIsStoredAndObserved() {
        AgendaSessionRatingDomainModel loaded = (AgendaSessionRatingDomainModel) ratings.loadRatingForSession(1, 11, 501).blockingGet();

        // Two ratings of 5 and 4 average to 4.5 over a count of 2.
        assertEquals(new AgendaSessionRatingDomainModel(4.5f, 2), loaded);
        assertEquals(loaded, stored(501));
    }

    @Test
    public void myLoadedAnswersAreStoredByQuestion() {
        ratings.loadMyRatingForSession(new BrileTiaRequest(1, 11, 501)).blockingGet();

        Map<?, ?> answers = (Map<?, ?>) ratings.getRatingResponses(501).blockingGet();
        // The map is keyed by question id: question 71 holds the chosen answer ids, question 72
        // free text.
        assertEquals(List.of(711, 713), ((AgendaBrileTiaResponseDB) answers.get(71)).answerIdsResponse);
        assertEquals("Clear and lively.", ((AgendaBrileTiaResponseDB) answers.get(72)).openQuestionResponse);
    }

    @Test
    public void aSessionNobodyRatedHasNoAverageBeforeOrAfterLoading() {
        // A session without ratings has a null average and a count of zero, and a load keeps it
        // that way.
        AgendaSessionRatingDomainModel none = new AgendaSessionRatingDomainModel(null, 0);
        assertEquals(none, stored(502));

        ratings.loadRatingForSession(1, 11, 502).blockingGet();
        assertEquals(none, stored(502));
    }
}
