package eventsession;

import java.util.List;

/**
 * Room DAO of RoomDB.eventSessionMapperDao: the speaker_moderators table (SpeakerModeratorDB rows), as ModeratorStorage uses it.
 * Other queries are added with the callers that use them.
 */
public abstract class EventSessionMapper {

    /** Replaces the user's stored speaker_moderators rows by the given ones. */
    public abstract void replaceForUser(String userId, List rows);
}
