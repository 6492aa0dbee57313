/*
 * Implements LeadScanFormFieldTypeConverter; with no queries declared yet, it only keeps the given
 * RoomDatabase.
 */
package data.database.leadscan;

import androidx.room.RoomDatabase;

public final class LeadScanFormFieldTypeConverter_Impl extends LeadScanFormFieldTypeConverter {
    public final RoomDatabase database;

    public LeadScanFormFieldTypeConverter_Impl(RoomDatabase database) {
        this.database = database;
    }
}
