/*
 * Pages session discussion posts through Room's LimitOffsetDataSource, which runs the query with
 * LIMIT/OFFSET and passes each page's cursor to convertRows. For each page, convertRows maps the
 * post rows, gathers the distinct non-null author ids, and loads those authors with a single IN
 * query through readUsers. It then pairs each post with its author in the cursor's order. The
 * users table is read with the same database this source pages over.
 */
package com.quaderel.data.database.dao.session;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import agenda.UserInsertModel;

import app.db.model.AttachmentDB;
import app.ondevice.ServiceMapper;

import com.quaderel.data.database.model.session.SessionDiscussionPostDB;
import com.quaderel.data.database.model.user.UserDB;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A paged source of session discussion posts, each with its author from users (the post with its
 * user, as RestModelMapper.toSessionDiscussionPostWrapper pairs them). The query selects
 * session_discussion_posts rows; the authors are read by userId in the same page load. A post
 * without a user, or whose user row is missing, keeps a null user. Both discussion factories
 * create it over their own query.
 */
public final class SessionDiscussionPostsDataSource extends LimitOffsetDataSource<UserInsertModel> {
    public final Object factory;
    /**
     * Kept for readUsers, which runs its own users query outside the paged query.
     */
    public final RoomDatabase database;

    public SessionDiscussionPostsDataSource(Object factory, RoomDatabase database, RoomSQLiteQuery query,
            boolean inTransaction, String... tables) {
        super(database, query, inTransaction, tables);
        this.factory = factory;
        this.database = database;
    }

    @Override
    protected List<UserInsertModel> convertRows(Cursor cursor) {
        // Indexes are resolved by name once per page and reused for every row. A query that omits
        // a post column throws here.
        final int postId = CursorUtil.getColumnIndexOrThrow(cursor, "postId");
        final int sessionId = CursorUtil.getColumnIndexOrThrow(cursor, "sessionId");
        final int userId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
        final int message = CursorUtil.getColumnIndexOrThrow(cursor, "message");
        final int createdAtTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "createdAtTimestamp");
        final int likesCount = CursorUtil.getColumnIndexOrThrow(cursor, "likesCount");
        final int isLiked = CursorUtil.getColumnIndexOrThrow(cursor, "isLiked");
        final List<SessionDiscussionPostDB> posts = new ArrayList<SessionDiscussionPostDB>(cursor.getCount());
        // The set removes duplicate ids while keeping first-seen order. For example, three posts
        // by authors a, b, a bind two ids, a then b.
        final Set<String> userIds = new LinkedHashSet<String>();
        while (cursor.moveToNext()) {
            // A NULL author stays out of the set, so it never becomes a bound IN parameter.
            final String author = cursor.isNull(userId) ? null : cursor.getString(userId);
            if (author != null) {
                userIds.add(author);
            }
            posts.add(new SessionDiscussionPostDB(
                    cursor.getInt(postId),
                    cursor.getInt(sessionId),
                    author,
                    cursor.getString(message),
                    cursor.getLong(createdAtTimestamp),
                    cursor.getInt(likesCount),
                    cursor.getInt(isLiked) != 0));
        }
        // One users query per page rather than one per post.
        final Map<String, UserDB> users = readUsers(userIds);
        final List<UserInsertModel> result = new ArrayList<UserInsertModel>(posts.size());
        for (SessionDiscussionPostDB post : posts) {
            // The map lookup yields null when the author row is missing, which gives the null user
            // promised for such posts.
            result.add(new UserInsertModel(post, post.userId == null ? null : users.get(post.userId)));
        }
        return result;
    }

    /** The users rows with these ids, by id. */
    private Map<String, UserDB> readUsers(Set<String> ids) {
        final Map<String, UserDB> users = new HashMap<String, UserDB>();
        // A page whose posts all lack authors returns an empty map and never builds an IN list
        // with no placeholders.
        if (ids.isEmpty()) {
            return users;
        }
        final StringBuilder sql = StringUtil.newStringBuilder();
        sql.append("SELECT * FROM users WHERE id IN (");
        // Writes one "?" per id, comma-separated. For example, 3 ids give "?,?,?".
        StringUtil.appendPlaceholders(sql, ids.size());
        sql.append(")");
        // The argument count must equal the number of placeholders, or binding past the slots
        // fails.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql.toString(), ids.size());
        int index = 1;
        for (String id : ids) {
            // SQLite parameters are 1-based, so the first id goes to position 1.
            query.bindString(index++, id);
        }
        // The cursor and the pooled query are released in the finally block even if mapping a user
        // throws.
        final Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            final int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int firstName = CursorUtil.getColumnIndexOrThrow(cursor, "firstName");
            final int lastName = CursorUtil.getColumnIndexOrThrow(cursor, "lastName");
            final int qrCode = CursorUtil.getColumnIndexOrThrow(cursor, "qrCode");
            final int position = CursorUtil.getColumnIndexOrThrow(cursor, "position");
            final int company = CursorUtil.getColumnIndexOrThrow(cursor, "company");
            final int tags = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
            final int pelraVanFilterTags = CursorUtil.getColumnIndexOrThrow(cursor, "pelraVanFilterTags");
            // The avatar is embedded in the users row as attachment_-prefixed columns.
            final int attachmentId = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_id");
            final int fileUrl = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_fileUrl");
            final int thumbnail200Url = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_thumbnail200Url");
            final int thumbnail750Url = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_thumbnail750Url");
            final int contentType = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_contentType");
            final int height = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_height");
            final int width = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_width");
            final int size = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_size");
            while (cursor.moveToNext()) {
                final AttachmentDB attachment;
                // As in the users DAO: the avatar is null only when all its columns are NULL.
                if (cursor.isNull(attachmentId) && cursor.isNull(fileUrl) && cursor.isNull(thumbnail200Url)
                        && cursor.isNull(thumbnail750Url) && cursor.isNull(contentType) && cursor.isNull(height)
                        && cursor.isNull(width) && cursor.isNull(size)) {
                    attachment = null;
                } else {
                    // If only some avatar columns are NULL, getInt reads those as 0 and getString
                    // reads them as null. For example, a row with only attachment_fileUrl set
                    // gives an attachment with id 0.
                    attachment = new AttachmentDB(cursor.getInt(attachmentId), cursor.getString(fileUrl),
                            cursor.getString(thumbnail200Url), cursor.getString(thumbnail750Url),
                            cursor.getString(contentType), cursor.getInt(height), cursor.getInt(width),
                            cursor.getDouble(size));
                }
                final UserDB user = new UserDB(
                        cursor.getString(id),
                        cursor.getString(firstName),
                        cursor.getString(lastName),
                        cursor.getString(qrCode),
                        cursor.isNull(position) ? null : cursor.getString(position),
                        cursor.isNull(company) ? null : cursor.getString(company),
                        ServiceMapper.jsonToUserTagList(cursor.getString(tags)),
                        ServiceMapper.parseEventList(cursor.getString(pelraVanFilterTags)),
                        attachment);
                // Keyed by the users row id, which is the same string the posts carry in userId.
                users.put(user.id, user);
            }
            return users;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
