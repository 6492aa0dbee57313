/*
 * Builds each filter group with its tags from two reads. The kept query gives the group rows, then
 * one IN query fetches all their tags sorted by `order` and splits them by group id. Groups stay
 * in the order the query returns them, and a group with no tags gets an empty list. The group
 * query is not released here, so the callable can run again, while the tag query is acquired and
 * released on each call.
 */
package meeting;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.quaderel.data.database.model.pelravan.PelraVanFilterGroupDB;
import com.quaderel.data.database.model.pelravan.PelraVanFilterTagDB;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import ixlebex.BmFilterGroupWithTagsDB;

/**
 * The Room query callables of BusinessMatchingFilterGroupDao (PelraVanStorage builds them): the
 * meeting_filter_groups rows of the query, each with its meeting_filter_tags ordered by `order`
 * (List&lt;BmFilterGroupWithTagsDB&gt;). Kind 0 is the component's groups, kind 1 the event's; both
 * back observables, so the query is kept.
 */
public final class FilterGroupCallable implements Callable<Object> {
    public final BusinessMatchingFilterGroupDao dao;
    public final RoomSQLiteQuery query;
    public final int kind;

    public FilterGroupCallable(BusinessMatchingFilterGroupDao dao, RoomSQLiteQuery query, int kind) {
        this.dao = dao;
        this.query = query;
        this.kind = kind;
    }

    @Override
    public Object call() {
        // Keyed by id in cursor order, so tags can be matched per group and the result keeps the
        // query's order; a repeated id keeps its first position with the last row's values.
        final Map<Integer, PelraVanFilterGroupDB> groups = new LinkedHashMap<Integer, PelraVanFilterGroupDB>();
        final Cursor cursor = DBUtil.query(this.dao.db, this.query, false, null);
        try {
            // Columns are looked up by name, so any query that selects these columns works; a
            // missing column throws.
            final int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int eventId = CursorUtil.getColumnIndexOrThrow(cursor, "eventId");
            final int name = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int order = CursorUtil.getColumnIndexOrThrow(cursor, "order");
            final int multiChoice = CursorUtil.getColumnIndexOrThrow(cursor, "multiChoice");
            final int required = CursorUtil.getColumnIndexOrThrow(cursor, "required");
            final int question = CursorUtil.getColumnIndexOrThrow(cursor, "question");
            final int questionVisible = CursorUtil.getColumnIndexOrThrow(cursor, "questionVisible");
            while (cursor.moveToNext()) {
                // Integer flags become booleans with != 0, matching the 1 or 0 the DAO writes.
                groups.put(cursor.getInt(id), new PelraVanFilterGroupDB(cursor.getInt(id), cursor.getInt(eventId),
                        cursor.getString(name), cursor.getInt(order), cursor.getInt(multiChoice) != 0,
                        cursor.getInt(required) != 0, cursor.getString(question), cursor.getInt(questionVisible) != 0));
            }
        } finally {
            // Only the cursor is closed before the tag read; the group query stays acquired.
            cursor.close();
        }
        // The key set supplies the group ids, and its order is the bind order in readTags.
        final Map<Integer, ArrayList<PelraVanFilterTagDB>> tags = readTags(groups.keySet());
        final List<BmFilterGroupWithTagsDB> result = new ArrayList<BmFilterGroupWithTagsDB>(groups.size());
        for (PelraVanFilterGroupDB group : groups.values()) {
            final ArrayList<PelraVanFilterTagDB> groupTags = tags.get(group.getId());
            // A group with no tag row gets a fresh empty list rather than null.
            result.add(new BmFilterGroupWithTagsDB(group, groupTags == null ? new ArrayList<PelraVanFilterTagDB>() : groupTags));
        }
        return result;
    }

    /** The tags of these groups, by group id, each list ordered by `order`. */
    private Map<Integer, ArrayList<PelraVanFilterTagDB>> readTags(java.util.Set<Integer> groupIds) {
        final Map<Integer, ArrayList<PelraVanFilterTagDB>> tags = new LinkedHashMap<Integer, ArrayList<PelraVanFilterTagDB>>();
        // With no groups, no tag query is built, so an empty IN list never reaches SQLite.
        if (groupIds.isEmpty()) {
            return tags;
        }
        final StringBuilder sql = StringUtil.newStringBuilder();
        sql.append("SELECT * FROM meeting_filter_tags WHERE pelraVanFilterGroupId IN (");
        StringUtil.appendPlaceholders(sql, groupIds.size());
        // One global sort is enough, because rows are appended to their group's list in cursor
        // order. Example: tags (g1, order 2), (g2, order 1), (g1, order 1) come back as g2:1,
        // g1:1, g1:2, giving g1 [1, 2] and g2 [1].
        sql.append(") ORDER BY `order`");
        // One argument per group id, bound from index 1.
        final RoomSQLiteQuery tagsQuery = RoomSQLiteQuery.acquire(sql.toString(), groupIds.size());
        int index = 1;
        for (Integer groupId : groupIds) {
            tagsQuery.bindLong(index++, groupId);
        }
        final Cursor cursor = DBUtil.query(this.dao.db, tagsQuery, false, null);
        try {
            final int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int groupId = CursorUtil.getColumnIndexOrThrow(cursor, "pelraVanFilterGroupId");
            final int value = CursorUtil.getColumnIndexOrThrow(cursor, "value");
            final int order = CursorUtil.getColumnIndexOrThrow(cursor, "order");
            final int groupOrder = CursorUtil.getColumnIndexOrThrow(cursor, "groupOrder");
            final int hex = CursorUtil.getColumnIndexOrThrow(cursor, "hex");
            final int selected = CursorUtil.getColumnIndexOrThrow(cursor, "selected");
            final int eventId = CursorUtil.getColumnIndexOrThrow(cursor, "eventId");
            while (cursor.moveToNext()) {
                final PelraVanFilterTagDB tag = new PelraVanFilterTagDB(cursor.getInt(id), cursor.getInt(groupId),
                        cursor.getString(value), cursor.getInt(order), cursor.getInt(groupOrder), cursor.getString(hex),
                        cursor.getInt(selected) != 0, cursor.getInt(eventId));
                // A group's list is created on its first tag, so only groups with tags get an
                // entry.
                ArrayList<PelraVanFilterTagDB> list = tags.get(tag.getPelraVanFilterGroupId());
                if (list == null) {
                    list = new ArrayList<PelraVanFilterTagDB>();
                    tags.put(tag.getPelraVanFilterGroupId(), list);
                }
                list.add(tag);
            }
            return tags;
        } finally {
            // Both the cursor and the pooled tag query are freed, even when a column lookup
            // throws.
            cursor.close();
            tagsQuery.release();
        }
    }
}
