/*
 * Inserts quiz_answers rows: insertAll hands the whole list to the insert adapter inside one
 * transaction, so the batch is committed together.
 */
package quizapp;

import androidx.room.RoomDatabase;

import com.quaderel.data.database.dao.inbox.MultiEntityInsertAdapter;

import java.util.List;

public final class QuizAnswerConverter_Impl extends QuizAnswerConverter {
    public final RoomDatabase database;
    public final MultiEntityInsertAdapter insertAdapter;

    public QuizAnswerConverter_Impl(RoomDatabase database) {
        this.database = database;
        // Kind 15: INSERT OR IGNORE INTO quiz_answers.
        this.insertAdapter = new MultiEntityInsertAdapter(this, database, 15);
    }

    @Override
    public void insertAll(List answers) {
        database.assertNotSuspendingTransaction();
        // If the adapter throws, setTransactionSuccessful is never reached and endTransaction in
        // finally rolls back every row of the list.
        database.beginTransaction();
        try {
            insertAdapter.insert(answers);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
