/*
 * Binds CheckInAgendaTicketDB fields to SQLite statements for Room's delete-or-update adapter,
 * picking both the SQL and the binding from the adapterType given to the constructor. Type 0
 * yields a delete by checkInAgendaTicketId that binds only the id. Any other value yields an
 * UPDATE OR ABORT that rewrites every column, including the flattened badge_ columns, and matches
 * the row by the same id. Room prepares the statement from createQuery and calls bind for each
 * entity, so the placeholder order in bindEntity must follow the column order in that query.
 */
package app.checkin.database;

import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.checkin4.TicketBadgeDataDB;

import com.quaderel.data.database.model.checkin.CheckInAgendaTicketDB;

public final class CheckInAgendaTicketEntityWriter extends EntityDeletionOrUpdateAdapter {
    /**
     * 0 selects the delete and its one-placeholder binding, and any other value selects the
     * update; createQuery and bindEntity both switch on this field, so query and binding stay
     * paired.
     */
    public final int adapterType;

    public CheckInAgendaTicketEntityWriter(RoomDatabase database, int i) {
        super(database);
        this.adapterType = i;
    }

    public final void bindEntity(SupportSQLiteStatement statement, CheckInAgendaTicketDB entity) {
        switch (this.adapterType) {
            case 0:
                {
                    // The delete binds only its WHERE placeholder.
                    long id = entity.checkInAgendaTicketId;
                    ((FrameworkSQLiteStatement) statement).bindLong(1, id);
                    return;
                }
            default:
                {
                    long id = entity.checkInAgendaTicketId;
                    // The cast assumes the framework SQLite statement, so any other
                    // SupportSQLiteStatement implementation throws ClassCastException here.
                    FrameworkSQLiteStatement frameworkStatement = (FrameworkSQLiteStatement) statement;
                    // Placeholder 1 sets the primary key to its current value, so the update never
                    // moves the row to another id.
                    frameworkStatement.bindLong(1, id);
                    String uuid = entity.uuid;
                    // Nulls are bound explicitly rather than skipped, because the same statement
                    // is rebound for each entity of a batch and a skipped slot could keep the
                    // previous entity's value.
                    if (uuid == null) {
                        frameworkStatement.bindNull(2);
                    } else {
                        frameworkStatement.bindString(2, uuid);
                    }
                    // SQLite has no boolean type, so checkedIn is stored as 1 or 0.
                    frameworkStatement.bindLong(3, entity.checkedIn ? 1L : 0L);
                    String ticketName = entity.ticketName;
                    if (ticketName == null) {
                        frameworkStatement.bindNull(4);
                    } else {
                        frameworkStatement.bindString(4, ticketName);
                    }
                    String userId = entity.userId;
                    if (userId == null) {
                        frameworkStatement.bindNull(5);
                    } else {
                        frameworkStatement.bindString(5, userId);
                    }
                    // The embedded badge fills placeholders 6 to 10, the badge_ columns.
                    TicketBadgeDataDB badge = entity.badge;
                    if (badge != null) {
                        frameworkStatement.bindLong(6, badge.id);
                        String firstName = badge.firstName;
                        if (firstName == null) {
                            frameworkStatement.bindNull(7);
                        } else {
                            frameworkStatement.bindString(7, firstName);
                        }
                        String lastName = badge.lastName;
                        if (lastName == null) {
                            frameworkStatement.bindNull(8);
                        } else {
                            frameworkStatement.bindString(8, lastName);
                        }
                        String position = badge.position;
                        if (position == null) {
                            frameworkStatement.bindNull(9);
                        } else {
                            frameworkStatement.bindString(9, position);
                        }
                        String company = badge.company;
                        if (company == null) {
                            frameworkStatement.bindNull(10);
                        } else {
                            frameworkStatement.bindString(10, company);
                        }
                    } else {
                        // A ticket without a badge sets all five badge columns to NULL, clearing
                        // any badge values stored earlier.
                        frameworkStatement.bindNull(6);
                        frameworkStatement.bindNull(7);
                        frameworkStatement.bindNull(8);
                        frameworkStatement.bindNull(9);
                        frameworkStatement.bindNull(10);
                    }
                    // Placeholder 11 is the WHERE key; a ticket with id 42 binds 42 at both 1 and
                    // 11, so the row with id 42 is rewritten in place.
                    frameworkStatement.bindLong(11, entity.checkInAgendaTicketId);
                    return;
                }
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        switch (this.adapterType) {
            case 0:
                // Both branches call bindEntity, which switches on adapterType again to choose the
                // binding.
                bindEntity(statement, (CheckInAgendaTicketDB) obj);
                return;
            default:
                bindEntity(statement, (CheckInAgendaTicketDB) obj);
                return;
        }
    }

    @Override
    public final String createQuery() {
        switch (this.adapterType) {
            case 0:
                return "DELETE FROM `check_in_agenda_tickets` WHERE `checkInAgendaTicketId` = ?";
            default:
                // OR ABORT makes a constraint conflict stop this statement with an exception and
                // undo only its own changes; when the DAO makes the call, that exception also
                // rolls back the DAO's whole transaction.
                return "UPDATE OR ABORT `check_in_agenda_tickets` SET `checkInAgendaTicketId` = ?,`uuid` = ?,`checkedIn` = ?,`ticketName` = ?,`userId` = ?,`badge_id` = ?,`badge_firstName` = ?,`badge_lastName` = ?,`badge_position` = ?,`badge_company` = ? WHERE `checkInAgendaTicketId` = ?";
        }
    }
}
