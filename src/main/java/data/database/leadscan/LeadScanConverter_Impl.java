package data.database.leadscan;

import androidx.room.RoomDatabase;

public final class LeadScanConverter_Impl extends LeadScanConverter {
    public final RoomDatabase database;

    public LeadScanConverter_Impl(RoomDatabase database) {
        this.database = database;
    }
}
