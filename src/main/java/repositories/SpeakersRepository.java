package repositories;

import io.reactivex.Single;

/**
 * The speakers of an event's speakers components (SpeakersStorage implements it).
 */
public interface SpeakersRepository {
    /**
     * Loads one speaker with its details from the server, stores it, and answers the stored
     * speaker (a SpeakerDomainModel).
     */
    Single loadSpeaker(int eventId, int componentId, String speakerId);
}
