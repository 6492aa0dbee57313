package app.database.insert;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Shared statement that clears a check-in table; the kind selects the table: 1 the agenda
 * tickets (CheckInAgendaTicketDao), 2 the event tickets (CheckInEventTicketDao).
 */
public final class DeletionAdapter extends SharedSQLiteStatement {
    public final int kind;

    public DeletionAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 1:
                return "DELETE FROM check_in_agenda_tickets";
            case 2:
                return "DELETE FROM check_in_event_tickets";
            default:
                throw new IllegalStateException("Unknown deletion kind: " + this.kind);
        }
    }
}
