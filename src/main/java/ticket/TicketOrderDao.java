package ticket;

import java.util.List;

/**
 * Room DAO of RoomDB.ticketOrderDao: the speakers table (SpeakerDB rows) as ModeratorStorage uses it
 * (its speaker_moderators query runs through RoomQueryCallable kind 13). Other queries are added
 * with the callers that use them.
 */
public abstract class TicketOrderDao {

    /** Inserts the speakers, ignoring those whose key is stored. */
    public abstract void insertAll(List speakers);
}
