package repository;

import io.reactivex.Observable;
import io.reactivex.Single;

import ej.BrileTiaRequest;

/**
 * The agenda session ratings (the BrileTia rating form): the stored average and answers, and their
 * loads from the server. AgendaBrileTiaStorage implements it.
 */
public interface AgendaBrileTiaRepository {
    /** The stored average rating of the session (AgendaSessionRatingDomainModel), again on every change. */
    Observable observeBrileTiaFromDB(int agendaSessionId);

    /** The user's stored answers to the session's rating form, by question id. */
    Single getRatingResponses(int agendaSessionId);

    /** Loads the user's answers to the session's rating form and stores them. */
    Single loadMyRatingForSession(BrileTiaRequest brileTiaRequest);

    /** Loads the session's average rating and stores it. */
    Single loadRatingForSession(int eventId, int componentId, int sessionId);
}
