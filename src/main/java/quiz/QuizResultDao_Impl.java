/*
 * Implements the quiz_results replace. Each call deletes the quiz's stored result by quizId and
 * inserts the new row through the insert adapter, with both steps in one transaction. The compiled
 * delete statement is reused between calls.
 */
package quiz;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.database.dao.inbox.MultiEntityInsertAdapter;
import com.quaderel.data.database.model.quiz.QuizResultDB;

public final class QuizResultDao_Impl extends QuizResultDao {
    public final RoomDatabase database;
    public final MultiEntityInsertAdapter insertAdapter;
    public final SharedSQLiteStatement deleteStatement;

    public QuizResultDao_Impl(RoomDatabase database) {
        this.database = database;
        // Kind 19: INSERT OR IGNORE INTO quiz_results.
        this.insertAdapter = new MultiEntityInsertAdapter(this, database, 19);
        // Room compiles this DELETE once and hands the same statement out on each acquire while it
        // is free.
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM quiz_results WHERE quizId = ?";
            }
        };
    }

    @Override
    public void replace(QuizResultDB result) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = deleteStatement.acquire();
        statement.bindLong(1, result.quizId);
        // The insert ignores a row whose key is stored, so the delete must come first; sharing the
        // transaction means a failed insert rolls the delete back too.
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            insertAdapter.insert(result);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteStatement.release(statement);
        }
    }
}
