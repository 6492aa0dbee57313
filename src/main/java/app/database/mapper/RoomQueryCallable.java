package app.database.mapper;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.quaderel.data.database.dao.session.SessionAttendanceDataAccess;
import app.db.model.AttachmentDB;
import app.ondevice.ServiceMapper;

import com.quaderel.data.database.model.attendee.SessionAttendanceDB;
import com.quaderel.data.database.model.exhibitors.ExhibitorDB;
import com.quaderel.data.database.model.speaker.SpeakerDB;
import com.quaderel.data.database.model.quiz.QuizAnswerDB;
import com.quaderel.data.database.model.quiz.QuizQuestionDB;
import com.quaderel.data.database.model.quiz.QuizQuestionWithAnswersDB;
import com.quaderel.data.database.model.quiz.QuizResponseDB;
import com.quaderel.data.database.model.quiz.QuizResultDB;
import com.quaderel.data.database.model.quiz.StoredQuizQuestionMode;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import quiz.QuizResultDao_Impl;
import ticket.TicketDao_Impl;
import ticket.TicketOrderDao_Impl;
import quizapp.AppSettingsDao_Impl;
import quizapp.QuizQuestionConverter_Impl;

/**
 * The Room query callables of several DAOs kept as one class: kind picks the query result to
 * read, owner is the DAO whose database runs it, argument is what the callable was built with
 * (the acquired query). The storages build it with kinds 4..21 and SessionAttendanceDataAccess
 * with 22 and 23 (callables.IndexedCallable there). Only the kinds whose callers are in the build
 * are written; the others are added with their callers.
 */
public final class RoomQueryCallable implements Callable<Object> {
    public final int kind;
    public final Object owner;
    public final Object argument;

    public RoomQueryCallable(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 12:
                return readModeratedExhibitors((TicketDao_Impl) this.owner, (RoomSQLiteQuery) this.argument);
            case 13:
                return readModeratedSpeakers((TicketOrderDao_Impl) this.owner, (RoomSQLiteQuery) this.argument);
            case 16:
                return readQuizQuestions((QuizQuestionConverter_Impl) this.owner, (RoomSQLiteQuery) this.argument);
            case 17:
                return readQuizResponses((AppSettingsDao_Impl) this.owner, (RoomSQLiteQuery) this.argument);
            case 18:
                return readQuizResults((QuizResultDao_Impl) this.owner, (RoomSQLiteQuery) this.argument);
            case 23:
                return readSessionAttendances((SessionAttendanceDataAccess) this.owner, (RoomSQLiteQuery) this.argument);
            default:
                // Kind 22 (SessionAttendanceDataAccess.observeAttendances, built with a String and
                // no query) has no caller, and its body is not in the first commit.
                throw new IllegalStateException("No query for RoomQueryCallable kind " + this.kind);
        }
    }

    /**
     * The exhibitors rows of the query (exhibitors.* of a LEFT JOIN: rows without an exhibitor are
     * left out). An observed query: the query stays acquired.
     */
    private static List<ExhibitorDB> readModeratedExhibitors(TicketDao_Impl dao, RoomSQLiteQuery query) {
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int soldOut = CursorUtil.getColumnIndexOrThrow(cursor, "soldOut");
            List<ExhibitorDB> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                if (cursor.isNull(id)) {
                    continue;
                }
                result.add(new ExhibitorDB(
                        cursor.getInt(id),
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "uuid")),
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "eventComponentId")),
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "vip")) != 0,
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "order")),
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "name")),
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "subname")),
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "description")),
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "forLoggedContact")) != 0,
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "phone")),
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "email")),
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "www")),
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "forLoggedSocialMedia")) != 0,
                        nullableString(cursor, "facebookProfile"),
                        nullableString(cursor, "twitterProfile"),
                        nullableString(cursor, "googleProfile"),
                        nullableString(cursor, "linkedProfile"),
                        nullableString(cursor, "youtubeProfile"),
                        nullableString(cursor, "instagramProfile"),
                        ServiceMapper.jsonToTagList(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "tags"))),
                        nullableString(cursor, "videoCallUrl"),
                        nullableString(cursor, "promotionVideoUrl"),
                        cursor.isNull(soldOut) ? null : Boolean.valueOf(cursor.getInt(soldOut) != 0),
                        attachment(cursor, "picture_"),
                        attachment(cursor, "vippicture_")));
            }
            return result;
        } finally {
            cursor.close();
        }
    }

    /**
     * The speakers rows of the query (speakers.* of a LEFT JOIN: rows without a speaker are left
     * out). An observed query: the query stays acquired.
     */
    private static List<SpeakerDB> readModeratedSpeakers(TicketOrderDao_Impl dao, RoomSQLiteQuery query) {
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            int id = CursorUtil.getColumnIndexOrThrow(cursor, "speaker_id");
            List<SpeakerDB> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                if (cursor.isNull(id)) {
                    continue;
                }
                result.add(new SpeakerDB(
                        cursor.getString(id),
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "speakerComponentId")),
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "uuid")),
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "order")),
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "firstName")),
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "lastName")),
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "vip")) != 0,
                        nullableString(cursor, "position"),
                        nullableString(cursor, "company"),
                        attachment(cursor, "attachment_")));
            }
            return result;
        } finally {
            cursor.close();
        }
    }

    private static String nullableString(Cursor cursor, String column) {
        int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    /** The embedded attachment of the columns with this prefix, or null when its id is null. */
    private static AttachmentDB attachment(Cursor cursor, String prefix) {
        int id = CursorUtil.getColumnIndexOrThrow(cursor, prefix + "id");
        if (cursor.isNull(id)) {
            return null;
        }
        return new AttachmentDB(cursor.getInt(id),
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, prefix + "fileUrl")),
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, prefix + "thumbnail200Url")),
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, prefix + "thumbnail750Url")),
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, prefix + "contentType")),
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, prefix + "height")),
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, prefix + "width")),
                cursor.getDouble(CursorUtil.getColumnIndexOrThrow(cursor, prefix + "size")));
    }

    /**
     * The quiz_questions rows of the query, each with its quiz_answers (in their order) and
     * quiz_responses rows, read in one transaction (an observed query: the query stays acquired).
     */
    private static List<QuizQuestionWithAnswersDB> readQuizQuestions(QuizQuestionConverter_Impl dao, RoomSQLiteQuery query) {
        RoomDatabase database = dao.database;
        database.beginTransaction();
        try {
            List<QuizQuestionWithAnswersDB> result = new ArrayList<>();
            Cursor cursor = DBUtil.query(database, query, false, null);
            try {
                while (cursor.moveToNext()) {
                    QuizQuestionDB question = new QuizQuestionDB(
                            cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "quiz_question_id")),
                            cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "quizId")),
                            cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "text")),
                            new StoredQuizQuestionMode(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "mode"))),
                            cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "order")));
                    result.add(new QuizQuestionWithAnswersDB(question, readQuizAnswers(database, question.id),
                            readQuizResponseRows(database, "SELECT * FROM quiz_responses WHERE quizQuestionId = ?", question.id)));
                }
            } finally {
                cursor.close();
            }
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    private static List<QuizAnswerDB> readQuizAnswers(RoomDatabase database, int quizQuestionId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM quiz_answers WHERE quizQuestionId = ? ORDER BY `order`, quiz_answer_id", 1);
        query.bindLong(1, quizQuestionId);
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            List<QuizAnswerDB> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(new QuizAnswerDB(
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "quiz_answer_id")),
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "quizQuestionId")),
                        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "text")),
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isCorrect")) != 0,
                        new StoredQuizQuestionMode(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "mode"))),
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "order"))));
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    private static List<QuizResponseDB> readQuizResponseRows(RoomDatabase database, String sql, int id) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 1);
        query.bindLong(1, id);
        try {
            return readQuizResponses(database, query);
        } finally {
            query.release();
        }
    }

    /** The quiz_responses rows of the query (a single read: the query is released). */
    private static List<QuizResponseDB> readQuizResponses(AppSettingsDao_Impl dao, RoomSQLiteQuery query) {
        try {
            return readQuizResponses(dao.database, query);
        } finally {
            query.release();
        }
    }

    private static List<QuizResponseDB> readQuizResponses(RoomDatabase database, RoomSQLiteQuery query) {
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            int text = CursorUtil.getColumnIndexOrThrow(cursor, "text");
            List<QuizResponseDB> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(new QuizResponseDB(
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "quizAnswerId")),
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "quizQuestionId")),
                        cursor.isNull(text) ? null : cursor.getString(text)));
            }
            return result;
        } finally {
            cursor.close();
        }
    }

    /** The quiz_results rows of the query (a single read: the query is released). */
    private static List<QuizResultDB> readQuizResults(QuizResultDao_Impl dao, RoomSQLiteQuery query) {
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            List<QuizResultDB> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(new QuizResultDB(
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "quizId")),
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "score")),
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "totalCorrectAnswers")),
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "correctAnswers")),
                        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "visibleResults")) != 0));
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /** All rows of the query over sessions_attendances, in cursor order. */
    private static List<SessionAttendanceDB> readSessionAttendances(SessionAttendanceDataAccess dao, RoomSQLiteQuery query) {
        final Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            final int agendaSessionId = CursorUtil.getColumnIndexOrThrow(cursor, "agendaSessionId");
            final int actionType = CursorUtil.getColumnIndexOrThrow(cursor, "actionType");
            final int eventId = CursorUtil.getColumnIndexOrThrow(cursor, "eventId");
            final int updatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            final int userId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            final List<SessionAttendanceDB> result = new ArrayList<SessionAttendanceDB>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(new SessionAttendanceDB(
                        cursor.getInt(agendaSessionId),
                        cursor.getString(actionType),
                        cursor.getInt(eventId),
                        cursor.getString(updatedAt),
                        cursor.isNull(userId) ? null : cursor.getString(userId)));
            }
            return result;
        } finally {
            cursor.close();
        }
    }
}
