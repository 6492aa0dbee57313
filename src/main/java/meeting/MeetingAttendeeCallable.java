/*
 * Runs the MeetingAttendeeDao queries for one kind. Kind 3 turns the first row of its cursor into
 * a component and releases the query. Every other kind reads the meetings of the kept query inside
 * a transaction, collects the distinct from and to user ids, and loads those users with one IN
 * query. Each meeting is then paired with its two users, and a user without a row yields an empty
 * list. On that path the meeting query is not released, so it can run again.
 */
package meeting;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import agendaitem.AgendaItemDao_Impl;
import app.db.model.AttachmentDB;
import app.db.model.TagDB;
import app.ondevice.ServiceMapper;

import com.quaderel.data.database.model.event.ComponentDB;
import com.quaderel.data.database.model.pelravan.PelraVanMeetingDB;
import com.quaderel.data.database.model.user.UserDB;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import ixlebex.PelraVanMeetingWithUsersDB;

/**
 * The Room query callables of MeetingAttendeeDao (PelraVanStorage builds them), one class for
 * several kinds. Kinds 0, 1 and 2 read bm_meetings rows with their two users
 * (List&lt;PelraVanMeetingWithUsersDB&gt;, for observables: the query is kept); kind 3 reads the
 * component of a meeting (ComponentDB, for a Single: the query is released, and no row gives
 * null, which Room's single turns into an error).
 */
public final class MeetingAttendeeCallable implements Callable<Object> {
    public final MeetingAttendeeDao dao;
    public final RoomSQLiteQuery query;
    public final int kind;

    public MeetingAttendeeCallable(MeetingAttendeeDao dao, RoomSQLiteQuery query, int kind) {
        this.dao = dao;
        this.query = query;
        this.kind = kind;
    }

    @Override
    public Object call() {
        // Kind 3 returns before the transaction below and releases its query in finally, so such a
        // callable serves a single run.
        if (this.kind == 3) {
            final Cursor cursor = DBUtil.query(this.dao.db, this.query, false, null);
            try {
                // Row mapping comes from AgendaItemDao_Impl; only the first component is returned,
                // and a query with no row gives null.
                final List<ComponentDB> components = AgendaItemDao_Impl.readComponents(cursor);
                return components.isEmpty() ? null : components.get(0);
            } finally {
                cursor.close();
                this.query.release();
            }
        }
        // The meeting read and the users read share one transaction, so the users loaded match the
        // meetings just read.
        this.dao.db.beginTransaction();
        try {
            final List<PelraVanMeetingWithUsersDB> result = readMeetingsWithUsers();
            this.dao.db.setTransactionSuccessful();
            return result;
        } finally {
            this.dao.db.endTransaction();
        }
    }

    private List<PelraVanMeetingWithUsersDB> readMeetingsWithUsers() {
        final List<PelraVanMeetingDB> meetings = new ArrayList<PelraVanMeetingDB>();
        final Cursor cursor = DBUtil.query(this.dao.db, this.query, false, null);
        try {
            // The meeting id column is meeting_id, and the embedded place's columns carry a place_
            // prefix.
            final int id = CursorUtil.getColumnIndexOrThrow(cursor, "meeting_id");
            final int componentId = CursorUtil.getColumnIndexOrThrow(cursor, "componentId");
            final int meetingSessionId = CursorUtil.getColumnIndexOrThrow(cursor, "meetingSessionId");
            final int fromUserId = CursorUtil.getColumnIndexOrThrow(cursor, "fromUserId");
            final int toUserId = CursorUtil.getColumnIndexOrThrow(cursor, "toUserId");
            final int status = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int startTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "startTimestamp");
            final int endTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "endTimestamp");
            final int message = CursorUtil.getColumnIndexOrThrow(cursor, "message");
            final int customPlaceName = CursorUtil.getColumnIndexOrThrow(cursor, "customPlaceName");
            final int pelraVanType = CursorUtil.getColumnIndexOrThrow(cursor, "pelraVanType");
            final int placeId = CursorUtil.getColumnIndexOrThrow(cursor, "place_id");
            final int placeTitle = CursorUtil.getColumnIndexOrThrow(cursor, "place_title");
            final int placePriority = CursorUtil.getColumnIndexOrThrow(cursor, "place_priority");
            final int placeColorHex = CursorUtil.getColumnIndexOrThrow(cursor, "place_colorHex");
            while (cursor.moveToNext()) {
                // The place is null when place_id is null; otherwise its four prefixed columns
                // make a TagDB.
                final TagDB place = cursor.isNull(placeId) ? null : new TagDB(cursor.getInt(placeId),
                        cursor.getInt(placePriority), cursor.getString(placeTitle), cursor.getString(placeColorHex));
                // Nullable columns are checked with isNull first, so a null stays null instead of
                // being read as a number or string.
                meetings.add(new PelraVanMeetingDB(
                        cursor.getInt(id),
                        cursor.getInt(componentId),
                        cursor.isNull(meetingSessionId) ? null : cursor.getInt(meetingSessionId),
                        cursor.getString(fromUserId),
                        cursor.getString(toUserId),
                        ServiceMapper.stringToMeetingStatus(cursor.getString(status)),
                        cursor.isNull(startTimestamp) ? null : cursor.getLong(startTimestamp),
                        cursor.isNull(endTimestamp) ? null : cursor.getLong(endTimestamp),
                        cursor.isNull(message) ? null : cursor.getString(message),
                        place,
                        cursor.isNull(customPlaceName) ? null : cursor.getString(customPlaceName),
                        ServiceMapper.stringToComponentType(cursor.getString(pelraVanType))));
            }
        } finally {
            cursor.close();
        }
        // A linked set drops repeats and keeps first-seen order. Example: meetings A to B and B to
        // C give {A, B, C}, so a single users query with three placeholders.
        final Set<String> userIds = new LinkedHashSet<String>();
        for (PelraVanMeetingDB meeting : meetings) {
            userIds.add(meeting.getFromUserId());
            userIds.add(meeting.getToUserId());
        }
        final Map<String, UserDB> users = readUsers(userIds);
        final List<PelraVanMeetingWithUsersDB> result = new ArrayList<PelraVanMeetingWithUsersDB>(meetings.size());
        for (PelraVanMeetingDB meeting : meetings) {
            // The second argument gets the to-user list and the third the from-user list; each
            // holds one user or is empty.
            result.add(new PelraVanMeetingWithUsersDB(meeting, listOf(users.get(meeting.getToUserId())),
                    listOf(users.get(meeting.getFromUserId()))));
        }
        return result;
    }

    /** The relation's list: the one user, or none when the row is missing. */
    private static List<UserDB> listOf(UserDB user) {
        // A missing users row gives an empty list, so no null goes into the relation.
        return user == null ? Collections.<UserDB>emptyList() : Collections.singletonList(user);
    }

    /** The users rows with these ids, by id. */
    private Map<String, UserDB> readUsers(Set<String> ids) {
        final Map<String, UserDB> users = new LinkedHashMap<String, UserDB>();
        // With no meetings there are no ids, and no users query is built.
        if (ids.isEmpty()) {
            return users;
        }
        final StringBuilder sql = StringUtil.newStringBuilder();
        sql.append("SELECT * FROM users WHERE id IN (");
        StringUtil.appendPlaceholders(sql, ids.size());
        sql.append(")");
        final RoomSQLiteQuery usersQuery = RoomSQLiteQuery.acquire(sql.toString(), ids.size());
        int index = 1;
        for (String id : ids) {
            // User ids are bound as strings from index 1, in set order.
            usersQuery.bindString(index++, id);
        }
        final Cursor cursor = DBUtil.query(this.dao.db, usersQuery, false, null);
        try {
            final int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int firstName = CursorUtil.getColumnIndexOrThrow(cursor, "firstName");
            final int lastName = CursorUtil.getColumnIndexOrThrow(cursor, "lastName");
            final int qrCode = CursorUtil.getColumnIndexOrThrow(cursor, "qrCode");
            final int position = CursorUtil.getColumnIndexOrThrow(cursor, "position");
            final int company = CursorUtil.getColumnIndexOrThrow(cursor, "company");
            final int tags = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
            final int pelraVanFilterTags = CursorUtil.getColumnIndexOrThrow(cursor, "pelraVanFilterTags");
            final int attachmentId = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_id");
            final int fileUrl = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_fileUrl");
            final int thumbnail200Url = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_thumbnail200Url");
            final int thumbnail750Url = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_thumbnail750Url");
            final int contentType = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_contentType");
            final int height = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_height");
            final int width = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_width");
            final int size = CursorUtil.getColumnIndexOrThrow(cursor, "attachment_size");
            while (cursor.moveToNext()) {
                // The attachment columns carry an attachment_ prefix; the attachment is null when
                // attachment_id is null.
                final AttachmentDB attachment = cursor.isNull(attachmentId) ? null
                        : new AttachmentDB(cursor.getInt(attachmentId), cursor.getString(fileUrl),
                        cursor.getString(thumbnail200Url), cursor.getString(thumbnail750Url),
                        cursor.getString(contentType), cursor.getInt(height), cursor.getInt(width),
                        cursor.getDouble(size));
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
                // Keyed by the row's id, so every meeting can look up both of its users and a user
                // shared by many meetings is read once.
                users.put(user.id, user);
            }
            return users;
        } finally {
            cursor.close();
            // The pooled users query is released on every call, unlike the kept meeting query.
            usersQuery.release();
        }
    }
}
