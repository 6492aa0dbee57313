package quiz;

import java.util.List;

/**
 * Room DAO of RoomDB.quizQuestionDao: the exhibitor_moderators table (ExhibitorModeratorDB rows), as ModeratorStorage uses it.
 * Other queries are added with the callers that use them.
 */
public abstract class QuizQuestionDao {

    /** Replaces the user's stored exhibitor_moderators rows by the given ones. */
    public abstract void replaceForUser(String userId, List rows);
}
