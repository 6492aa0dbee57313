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

    /**
     * The stored speakers of a speakers component whose name, company or position holds the text
     * (SpeakerDomainModel list, VIP ones first, then by order); speakers stored without their
     * details are left out.
     */
    Single searchSpeakers(int componentId, String text);
}
