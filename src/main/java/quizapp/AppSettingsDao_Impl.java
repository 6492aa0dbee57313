/*
 * Writes quiz_responses rows. insertAll adds a list through the insert adapter in one transaction.
 * The two deletes remove responses by question or by quiz through one shared helper, and each has
 * its own reusable compiled statement.
 */
package quizapp;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.database.dao.inbox.MultiEntityInsertAdapter;

import java.util.List;

public final class AppSettingsDao_Impl extends AppSettingsDao {
    public final RoomDatabase database;
    public final MultiEntityInsertAdapter insertAdapter;
    public final SharedSQLiteStatement deleteByQuestionStatement;
    public final SharedSQLiteStatement deleteByQuizStatement;

    public AppSettingsDao_Impl(RoomDatabase database) {
        this.database = database;
        // Kind 18: INSERT OR IGNORE INTO quiz_responses.
        this.insertAdapter = new MultiEntityInsertAdapter(this, database, 18);
        this.deleteByQuestionStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM quiz_responses WHERE quizQuestionId = ?";
            }
        };
        this.deleteByQuizStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Responses hold only a question id, so the quiz is found through quiz_questions:
                // for quiz 5 with questions 11 and 12 it deletes the responses of 11 and 12. This
                // must run before the quiz's questions are deleted, or the subquery matches
                // nothing.
                return "DELETE FROM quiz_responses WHERE quizQuestionId IN (SELECT quiz_question_id FROM quiz_questions WHERE quizId = ?)";
            }
        };
    }

    @Override
    public void insertAll(List responses) {
        database.assertNotSuspendingTransaction();
        // The whole list goes in as one transaction, so an exception skips
        // setTransactionSuccessful and endTransaction rolls every row back.
        database.beginTransaction();
        try {
            insertAdapter.insert(responses);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteByQuestionId(int quizQuestionId) {
        delete(deleteByQuestionStatement, quizQuestionId);
    }

    @Override
    public void deleteByQuizId(int quizId) {
        delete(deleteByQuizStatement, quizId);
    }

    private void delete(SharedSQLiteStatement shared, int id) {
        database.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in finally after it ends,
        // so it goes back for reuse even when the delete throws.
        SupportSQLiteStatement statement = shared.acquire();
        statement.bindLong(1, id);
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            shared.release(statement);
        }
    }
}
