/*
 * Inserts quiz_questions rows: insertAll passes the whole list to the insert adapter within a
 * single transaction, so the questions are committed as one batch.
 */
package quizapp;

import androidx.room.RoomDatabase;

import com.quaderel.data.database.dao.inbox.MultiEntityInsertAdapter;

import java.util.List;

public final class QuizQuestionConverter_Impl extends QuizQuestionConverter {
    public final RoomDatabase database;
    public final MultiEntityInsertAdapter insertAdapter;

    public QuizQuestionConverter_Impl(RoomDatabase database) {
        this.database = database;
        // Kind 17: INSERT OR IGNORE INTO quiz_questions.
        this.insertAdapter = new MultiEntityInsertAdapter(this, database, 17);
    }

    @Override
    public void insertAll(List questions) {
        database.assertNotSuspendingTransaction();
        // If the adapter throws, endTransaction in finally runs without setTransactionSuccessful
        // and rolls back all the questions.
        database.beginTransaction();
        try {
            insertAdapter.insert(questions);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
