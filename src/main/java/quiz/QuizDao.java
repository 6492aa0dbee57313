package quiz;

import java.util.List;

/**
 * Room DAO of RoomDB.quizDao: the quizzes table (QuizDB rows), as QuizStorage uses it.
 */
public abstract class QuizDao {

    /** Inserts the quizzes, ignoring those whose key is stored. */
    public abstract void insertAll(List quizzes);

    /** Deletes a quiz (its questions, answers, responses and result cascade). */
    public abstract void deleteById(int quizId);

    /** Deletes the quizzes of a component. */
    public abstract void deleteByComponentId(int componentId);

    /** Deletes the component's quizzes whose id is not in keptIds. */
    public abstract void deleteOtherThan(int componentId, List<Integer> keptIds);

    /** Deletes the quiz when its stored updatedAt is not the given one (the server changed it). */
    public abstract void deleteIfChanged(int quizId, long updatedAt);

    /** Sets the user's state of a stored quiz. */
    public abstract void updateState(int quizId, boolean isCompleted, boolean isFilled);
}
