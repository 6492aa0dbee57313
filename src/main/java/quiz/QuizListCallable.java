/*
 * Runs a prepared Room query and turns each row into a QuizDB; kind 1 pairs each with its
 * responseCounter value in a QuizWithResponseCounterDB. readQuiz maps one cursor row, and call
 * loops it over all rows and always closes the cursor. The RoomSQLiteQuery is released in call for
 * kind 0 and in finalize for kind 1.
 */
package quiz;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.quaderel.data.database.model.quiz.QuizDB;
import com.quaderel.data.database.model.quiz.QuizWithResponseCounterDB;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The Room query callable of QuizDao's quiz lists: kind 0 reads QuizDB rows (a single read, which
 * releases the query), kind 1 QuizWithResponseCounterDB rows with the responseCounter column (an
 * observed query, which Room re-runs, so the query is released when the callable is collected).
 */
public final class QuizListCallable implements Callable<Object> {
    public final QuizDao dao;
    public final RoomSQLiteQuery query;
    public final int kind;

    public QuizListCallable(QuizDao dao, RoomSQLiteQuery query, int kind) {
        this.dao = dao;
        this.query = query;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        // Reaches the database through QuizDao_Impl, so any other QuizDao subclass throws
        // ClassCastException. False asks for no copied cursor, and null gives no cancellation
        // signal.
        Cursor cursor = DBUtil.query(((QuizDao_Impl) dao).database, query, false, null);
        try {
            // The responseCounter index is looked up once. Kind 0 keeps -1 and never reads it, and
            // a kind 1 query lacking the column throws before any row is read.
            int counter = kind == 1 ? CursorUtil.getColumnIndexOrThrow(cursor, "responseCounter") : -1;
            List<Object> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                QuizDB quiz = readQuiz(cursor);
                result.add(kind == 1 ? new QuizWithResponseCounterDB(quiz, cursor.getInt(counter)) : quiz);
            }
            return result;
        } finally {
            cursor.close();
            if (kind == 0) {
                query.release();
            }
        }
    }

    @Override
    protected final void finalize() {
        if (kind == 1) {
            query.release();
        }
    }

    /** The QuizDB of the cursor's current row. */
    public static QuizDB readQuiz(Cursor cursor) {
        // Looks each column up by name on every row, so column order in the query does not matter;
        // an integer flag becomes true for any non-zero value.
        return new QuizDB(
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "quiz_id")),
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "componentId")),
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "order")),
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "title")),
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "mode")),
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "visibleResults")) != 0,
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "questionCounter")),
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isCompleted")) != 0,
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isLoginRequired")) != 0,
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isFilled")) != 0,
                cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt")));
    }
}
