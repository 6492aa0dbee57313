/*
 * Runs QuizDao's writes on the quizzes table through Room. The constructor prepares one shared
 * statement per fixed SQL, and execute binds long arguments, runs each statement in its own
 * transaction and hands it back. insertAll goes through the multi-entity insert adapter, and
 * deleteOtherThan compiles new SQL on each call because its placeholder count follows keptIds.
 */
package quiz;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.database.dao.inbox.MultiEntityInsertAdapter;

import java.util.List;

public final class QuizDao_Impl extends QuizDao {
    public final RoomDatabase database;
    public final MultiEntityInsertAdapter insertAdapter;
    public final SharedSQLiteStatement deleteByIdStatement;
    public final SharedSQLiteStatement deleteByComponentStatement;
    public final SharedSQLiteStatement deleteIfChangedStatement;
    public final SharedSQLiteStatement updateStateStatement;

    public QuizDao_Impl(RoomDatabase database) {
        this.database = database;
        // Kind 16: INSERT OR IGNORE INTO quizzes.
        this.insertAdapter = new MultiEntityInsertAdapter(this, database, 16);
        this.deleteByIdStatement = statement(database, "DELETE FROM quizzes WHERE quiz_id = ?");
        this.deleteByComponentStatement = statement(database, "DELETE FROM quizzes WHERE componentId = ?");
        this.deleteIfChangedStatement = statement(database, "DELETE FROM quizzes WHERE quiz_id = ? AND updatedAt != ?");
        this.updateStateStatement = statement(database, "UPDATE quizzes SET isCompleted = ?, isFilled = ? WHERE quiz_id = ?");
    }

    /**
     * Wraps fixed SQL in a SharedSQLiteStatement, so acquire can reuse one compiled statement
     * rather than compiling it on every call.
     */
    static SharedSQLiteStatement statement(RoomDatabase database, final String sql) {
        return new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return sql;
            }
        };
    }

    /** Binds the arguments in order, runs the statement in a transaction and releases it. */
    static void execute(RoomDatabase database, SharedSQLiteStatement shared, long... arguments) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = shared.acquire();
        // Placeholders are 1-based, so arguments[0] binds to the first ?; int ids and booleans
        // turned into 0 or 1 widen to long here.
        for (int i = 0; i < arguments.length; i++) {
            statement.bindLong(i + 1, arguments[i]);
        }
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            // If the update throws, setTransactionSuccessful is skipped and endTransaction rolls
            // back; releasing in finally returns the statement even then.
            database.endTransaction();
            shared.release(statement);
        }
    }

    @Override
    public void insertAll(List quizzes) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAdapter.insert(quizzes);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteById(int quizId) {
        execute(database, deleteByIdStatement, quizId);
    }

    @Override
    public void deleteByComponentId(int componentId) {
        execute(database, deleteByComponentStatement, componentId);
    }

    @Override
    public void deleteOtherThan(int componentId, List<Integer> keptIds) {
        database.assertNotSuspendingTransaction();
        StringBuilder sql = StringUtil.newStringBuilder();
        sql.append("DELETE FROM quizzes WHERE componentId = ? AND quiz_id NOT IN (");
        // Adds one ? per kept id: keptIds [3, 5] gives NOT IN (?,?), with componentId bound at 1,
        // 3 at 2 and 5 at 3. An empty list gives NOT IN (), which SQLite treats as true for every
        // row, so all the component's quizzes are deleted.
        StringUtil.appendPlaceholders(sql, keptIds.size());
        sql.append(")");
        SupportSQLiteStatement statement = database.compileStatement(sql.toString());
        statement.bindLong(1, componentId);
        int index = 2;
        // A null id in keptIds throws NullPointerException on unboxing, before the transaction
        // begins.
        for (Integer id : keptIds) {
            statement.bindLong(index++, id);
        }
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteIfChanged(int quizId, long updatedAt) {
        // Deletes only on a mismatch: with a stored updatedAt of 1000, passing 1000 deletes
        // nothing and passing 1200 deletes the quiz.
        execute(database, deleteIfChangedStatement, quizId, updatedAt);
    }

    @Override
    public void updateState(int quizId, boolean isCompleted, boolean isFilled) {
        // The binding order follows the SQL's placeholders: updateState(7, true, false) binds 1,
        // 0, 7.
        execute(database, updateStateStatement, isCompleted ? 1 : 0, isFilled ? 1 : 0, quizId);
    }
}
