/*
 * Holds the Room database for QuizAnswerDao; no queries run here.
 */
package quiz;

import androidx.room.RoomDatabase;

public final class QuizAnswerDao_Impl extends QuizAnswerDao {
    public final RoomDatabase database;

    public QuizAnswerDao_Impl(RoomDatabase database) {
        this.database = database;
    }
}
