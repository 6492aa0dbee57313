/*
 * Room adapter that writes single LeadScanDB rows to the lead_scans table in one of two modes
 * chosen by variant. Variant 0 deletes the row by its id; any other value updates every column of
 * the row matched by id. createQuery supplies the SQL for the compiled statement, and bind fills
 * its placeholders for each entity. Both switch on the same variant, so the placeholder order in
 * the SQL and the positions in bindValues must stay in step.
 */
package data.database.leadscan;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.ondevice.ServiceMapper;
import com.quaderel.data.database.model.leadscan.LeadScanDB;

public final class LeadScanInsertUpdateAdapter extends EntityDeletionOrUpdateAdapter<LeadScanDB> {
    public final int variant;
    /**
     * Holds the ServiceMapper used to turn the responses into JSON for the update statement.
     */
    public final LeadScanConverter leadScanConverter;

    /**
     * variant is fixed for the adapter's lifetime, so one instance always issues the same
     * statement.
     */
    public LeadScanInsertUpdateAdapter(LeadScanConverter leadScanConverter, RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
        this.leadScanConverter = leadScanConverter;
    }

    /**
     * Positions are 1-based SQLite placeholder indexes that follow the column order of the
     * matching createQuery string.
     */
    public final void bindValues(SupportSQLiteStatement statement, LeadScanDB leadscan) {
        switch (this.variant) {
            case 0:
                // The delete statement has a single placeholder, the lead_scan_id in its WHERE
                // clause.
                statement.bindLong(1, leadscan.id);
                return;
            default:
                // Position 1 writes lead_scan_id with the entity's own id, so the key keeps its
                // value.
                statement.bindLong(1, leadscan.id);
                statement.bindLong(2, leadscan.componentId);
                String userIdentityToken = leadscan.userIdentityToken;
                // bindString is only called with non-null text; each null field is bound as SQL
                // NULL instead, and the same pattern repeats for every nullable column up to
                // position 18.
                if (userIdentityToken == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, userIdentityToken);
                }
                String email = leadscan.email;
                if (email == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, email);
                }
                String firstName = leadscan.firstName;
                if (firstName == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, firstName);
                }
                String lastName = leadscan.lastName;
                if (lastName == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, lastName);
                }
                String position = leadscan.position;
                if (position == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, position);
                }
                String company = leadscan.company;
                if (company == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, company);
                }
                String country = leadscan.country;
                if (country == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, country);
                }
                String biography = leadscan.biography;
                if (biography == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, biography);
                }
                String phoneNumber = leadscan.phoneNumber;
                if (phoneNumber == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, phoneNumber);
                }
                String whatIOffer = leadscan.whatIOffer;
                if (whatIOffer == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, whatIOffer);
                }
                String whatINeed = leadscan.whatINeed;
                if (whatINeed == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, whatINeed);
                }
                String facebookUrl = leadscan.facebookUrl;
                if (facebookUrl == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, facebookUrl);
                }
                String twitterUrl = leadscan.twitterUrl;
                if (twitterUrl == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, twitterUrl);
                }
                String linkedInUrl = leadscan.linkedInUrl;
                if (linkedInUrl == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, linkedInUrl);
                }
                String youtubeUrl = leadscan.youtubeUrl;
                if (youtubeUrl == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, youtubeUrl);
                }
                String instagramUrl = leadscan.instagramUrl;
                if (instagramUrl == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, instagramUrl);
                }
                // Timestamps are bound as integers with no null branch.
                statement.bindLong(19, leadscan.createdAtTimestamp);
                statement.bindLong(20, leadscan.updatedAtTimestamp);
                String note = leadscan.note;
                if (note == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, note);
                }
                // Rating is bound as an integer at position 22, just before the responses JSON.
                statement.bindLong(22, leadscan.rating);
                // Calling getClass dereferences the converter and its serviceMapper, so a null in
                // either throws NullPointerException, even though mapToJson itself is called
                // statically.
                this.leadScanConverter.serviceMapper.getClass();
                String responsesJson = ServiceMapper.mapToJson(leadscan.responses);
                // The JSON text is bound with no null branch, unlike the other text columns.
                statement.bindString(23, responsesJson);
                // Position 24 is the WHERE clause, so the row is found by the same id written at
                // position 1.
                statement.bindLong(24, leadscan.id);
                return;
        }
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement statement, LeadScanDB leadScanDB) {
        switch (this.variant) {
            case 0:
                bindValues(statement, leadScanDB);
                return;
            default:
                bindValues(statement, leadScanDB);
                return;
        }
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (this.variant) {
            // Variant 0 deletes by primary key only, matching the single binding in bindValues.
            case 0:
                return "DELETE FROM `lead_scans` WHERE `lead_scan_id` = ?";
            default:
                // OR ABORT makes SQLite stop this statement and undo its changes on a constraint
                // violation. The 23 SET placeholders plus the WHERE id give 24 positions, matching
                // bindValues.
                return "UPDATE OR ABORT `lead_scans` SET `lead_scan_id` = ?,`componentId` = ?,`userIdentityToken` = ?,`email` = ?,`firstName` = ?,`lastName` = ?,`position` = ?,`company` = ?,`country` = ?,`biography` = ?,`phoneNumber` = ?,`whatIOffer` = ?,`whatINeed` = ?,`facebookUrl` = ?,`twitterUrl` = ?,`linkedInUrl` = ?,`youtubeUrl` = ?,`instagramUrl` = ?,`createdAtTimestamp` = ?,`updatedAtTimestamp` = ?,`note` = ?,`rating` = ?,`responses` = ? WHERE `lead_scan_id` = ?";
        }
    }
}
