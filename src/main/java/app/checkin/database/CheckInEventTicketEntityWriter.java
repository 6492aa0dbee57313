/*
 * Binds CheckInEventTicketDB fields to SQLite statements for Room's delete-or-update adapter, with
 * adapterType picking the SQL and the binding. Type 0 deletes by checkInEventTicketId and binds
 * only the id. Any other value runs UPDATE OR ABORT over all columns, storing the add-on list as a
 * Gson JSON string and the badge in flattened badge_ columns, and matches the row by the same id.
 * The owning DAO is passed in, and the writer reads that DAO's converters field before serializing
 * the add-ons. Placeholder order in bindEntity must follow the column order in createQuery.
 */
package app.checkin.database;

import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import kotlin.jvm.internal.Intrinsics;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.checkin4.TicketBadgeDataDB;

import com.google.gson.Gson;
import com.quaderel.data.database.model.checkin.CheckInEventTicketDB;

import java.util.List;

public final class CheckInEventTicketEntityWriter extends EntityDeletionOrUpdateAdapter {
    /**
     * 0 means delete; any other value means update. Both createQuery and bindEntity read this
     * field.
     */
    public final int adapterType;
    /**
     * Set by the DAO that builds this writer, and used only to reach that DAO's converters field
     * during binding.
     */
    public final CheckInEventTicketDao dao;

    public CheckInEventTicketEntityWriter(CheckInEventTicketDao checkInEventTicketDao, RoomDatabase database, int i) {
        super(database);
        this.adapterType = i;
        this.dao = checkInEventTicketDao;
    }

    public final void bindEntity(SupportSQLiteStatement statement, CheckInEventTicketDB entity) {
        switch (this.adapterType) {
            case 0:
                {
                    // The delete binds only the WHERE id.
                    long id = entity.checkInEventTicketId;
                    ((FrameworkSQLiteStatement) statement).bindLong(1, id);
                    return;
                }
            default:
                {
                    long id = entity.checkInEventTicketId;
                    // Assumes the framework SQLite statement; another SupportSQLiteStatement
                    // implementation throws ClassCastException.
                    FrameworkSQLiteStatement frameworkStatement = (FrameworkSQLiteStatement) statement;
                    // Placeholder 1 rewrites the key with its own value, so the row keeps its id.
                    frameworkStatement.bindLong(1, id);
                    String uuid = entity.uuid;
                    // Nulls are bound explicitly because a batch rebinds one statement per entity,
                    // and a skipped slot could carry over the previous entity's value.
                    if (uuid == null) {
                        frameworkStatement.bindNull(2);
                    } else {
                        frameworkStatement.bindString(2, uuid);
                    }
                    // checkedIn is stored as 1 or 0, since SQLite has no boolean type.
                    frameworkStatement.bindLong(3, entity.checkedIn ? 1L : 0L);
                    String eventTicketName = entity.eventTicketName;
                    if (eventTicketName == null) {
                        frameworkStatement.bindNull(4);
                    } else {
                        frameworkStatement.bindString(4, eventTicketName);
                    }
                    // Dereferences dao.converters, so a null there throws before any add-on is
                    // serialized; the conversion itself is done inline below.
                    this.dao.converters.getClass();
                    List eventTicketAddons = entity.eventTicketAddons;
                    // Unlike the string columns, the add-on list may not be null: a null list
                    // throws here instead of binding NULL.
                    Intrinsics.checkNotNullParameter(eventTicketAddons, "list");
                    // Gson writes the list as a JSON array string, so an empty list becomes [] and
                    // column 5 never receives NULL.
                    String json = new Gson().toJson(eventTicketAddons);
                    Intrinsics.checkNotNullExpressionValue(json, "gson.toJson(list)");
                    frameworkStatement.bindString(5, json);
                    String userId = entity.userId;
                    if (userId == null) {
                        frameworkStatement.bindNull(6);
                    } else {
                        frameworkStatement.bindString(6, userId);
                    }
                    // The embedded badge fills placeholders 7 to 11, the badge_ columns.
                    TicketBadgeDataDB badge = entity.badge;
                    if (badge != null) {
                        frameworkStatement.bindLong(7, badge.id);
                        String firstName = badge.firstName;
                        if (firstName == null) {
                            frameworkStatement.bindNull(8);
                        } else {
                            frameworkStatement.bindString(8, firstName);
                        }
                        String lastName = badge.lastName;
                        if (lastName == null) {
                            frameworkStatement.bindNull(9);
                        } else {
                            frameworkStatement.bindString(9, lastName);
                        }
                        String position = badge.position;
                        if (position == null) {
                            frameworkStatement.bindNull(10);
                        } else {
                            frameworkStatement.bindString(10, position);
                        }
                        String company = badge.company;
                        if (company == null) {
                            frameworkStatement.bindNull(11);
                        } else {
                            frameworkStatement.bindString(11, company);
                        }
                    } else {
                        // Without a badge all five badge columns become NULL, erasing the earlier
                        // badge values.
                        frameworkStatement.bindNull(7);
                        frameworkStatement.bindNull(8);
                        frameworkStatement.bindNull(9);
                        frameworkStatement.bindNull(10);
                        frameworkStatement.bindNull(11);
                    }
                    // Placeholder 12 is the WHERE key; a ticket with id 7 binds 7 at both 1 and
                    // 12, so the update changes only that row.
                    frameworkStatement.bindLong(12, entity.checkInEventTicketId);
                    return;
                }
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        switch (this.adapterType) {
            case 0:
                // Both branches call bindEntity, which switches on adapterType again.
                bindEntity(statement, (CheckInEventTicketDB) obj);
                return;
            default:
                bindEntity(statement, (CheckInEventTicketDB) obj);
                return;
        }
    }

    @Override
    public final String createQuery() {
        switch (this.adapterType) {
        case 0:
            return "DELETE FROM `check_in_event_tickets` WHERE `checkInEventTicketId` = ?";
        default:
            // eventTicketAddons holds the JSON text produced in bindEntity.
            return "UPDATE OR ABORT `check_in_event_tickets` SET `checkInEventTicketId` = ?,`uuid` = ?,`checkedIn` = ?,`eventTicketName` = ?,`eventTicketAddons` = ?,`userId` = ?,`badge_id` = ?,`badge_firstName` = ?,`badge_lastName` = ?,`badge_position` = ?,`badge_company` = ? WHERE `checkInEventTicketId` = ?";
        }
    }
}
