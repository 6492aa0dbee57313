/*
 * Turns a small integer index into one Room schema step. startVersionOf maps the index to a start
 * version, the constructor gives Migration that version and the next one, and migrate later
 * switches on the same stored index to run that step's SQL. The two switches must stay matched,
 * because the version pair Room uses and the SQL that runs come from separate tables keyed by the
 * same number. Several steps alter tables made by earlier steps, so their start versions fix the
 * order Room applies them in. hasColumn lets one step skip an ADD COLUMN whose column may already
 * exist.
 */
package app.database.schema;

import android.database.Cursor;
import android.support.v4.media.SharedHelpers;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

/**
 * A single schema migration step, selected by an index.
 *
 * Each index maps to a start version; the migration always moves one version forward
 * from there and runs the schema changes for that step.
 */
public final class VersionedMigration extends Migration {

    /**
     * Holds the index, not a schema version. For example, index 9 stands for the step from 90 to
     * 91. migrate reads it to choose its branch.
     */
    public final int version;

    public VersionedMigration(int version) {
        // startVersionOf is a pure switch, so both calls return the same value. Index 9 gives
        // super(90, 91) and index 10 gives super(67, 68).
        super(startVersionOf(version), startVersionOf(version) + 1);
        this.version = version;
    }

    // Start version of the step for each index; the end version is always one higher.
    private static int startVersionOf(int version) {
        // The indexes are not in version order: 10 maps to 67 and 14 to 68, while 1 to 8 map to 78
        // to 85. Index 0 and any index not listed, such as 22 or a negative value, fall to the
        // default of 77.
        switch (version) {
            case  1: return 78;
            case  2: return 79;
            case  3: return 80;
            case  4: return 81;
            case  5: return 82;
            case  6: return 83;
            case  7: return 84;
            case  8: return 85;
            case  9: return 90;
            case 10: return 67;
            case 11: return 91;
            case 12: return 95;
            case 13: return 96;
            case 14: return 68;
            case 15: return 70;
            case 16: return 71;
            case 17: return 72;
            case 18: return 73;
            case 19: return 74;
            case 20: return 75;
            case 21: return 76;
            default: return 77;
        }
    }

    private static boolean hasColumn(SupportSQLiteDatabase database, String table, String column) {
        Cursor cursor = database.query("PRAGMA table_info(" + table + ")");
        try {
            // Finds the position of the name column once, then reuses it for every row.
            int nameIndex = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                if (column.equals(cursor.getString(nameIndex))) {
                    // Returns on the first matching name. The finally block still closes the
                    // cursor on this path.
                    return true;
                }
            }
            return false;
        } finally {
            // Runs on every exit, including the early return and any exception while reading rows.
            cursor.close();
        }
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        // Each branch is the step Room runs from startVersionOf(version) to one version above.
        // Steps run in start-version order, so a branch may rely on tables that a lower-version
        // branch created.
        switch (this.version) {
            case 0: {
                // Step 77 to 78. The foreign key ties each add-on to a reservation and deletes the
                // add-ons along with it.
                database.execSQL("CREATE TABLE IF NOT EXISTS event_addons (id INTEGER PRIMARY KEY NOT NULL,eventTicketReservationId INTEGER NOT NULL,price INTEGER NOT NULL,name TEXT NOT NULL,description TEXT NOT NULL,currency TEXT NOT NULL,FOREIGN KEY(eventTicketReservationId) REFERENCES event_ticket_reservations (event_ticket_reservation_id) ON DELETE CASCADE)");
                database.execSQL("CREATE INDEX index_event_addons_id ON event_addons (id)");
                database.execSQL("CREATE INDEX index_event_addons_eventTicketReservationId ON event_addons (eventTicketReservationId)");
                break;
            }
            case 1: {
                // Step 78 to 79. SQLite adds a NOT NULL column only if it has a non-NULL default,
                // so existing rows get '[]'. ticketName is nullable and reads NULL on old rows.
                database.execSQL("ALTER TABLE check_in_users ADD COLUMN `groupTags` TEXT NOT NULL DEFAULT '[]'");
                database.execSQL("ALTER TABLE check_in_users ADD COLUMN `ticketName` TEXT");
                break;
            }
            case 2: {
                // Step 79 to 80. The cast here, and in every SharedHelpers call below, requires a
                // FrameworkSQLiteDatabase; any other SupportSQLiteDatabase throws
                // ClassCastException. The groups table is created before the tables whose foreign
                // keys point at it.
                SharedHelpers.executeSql((FrameworkSQLiteDatabase) database, "CREATE TABLE IF NOT EXISTS meeting_filter_groups (id INTEGER PRIMARY KEY NOT NULL,eventId INTEGER NOT NULL,name TEXT NOT NULL,`order` INTEGER NOT NULL,multiChoice INTEGER NOT NULL,FOREIGN KEY(eventId) REFERENCES events (event_id) ON DELETE CASCADE)", "CREATE INDEX index_meeting_filter_groups_eventId ON meeting_filter_groups (eventId)", "CREATE TABLE IF NOT EXISTS meeting_filter_tags (id INTEGER PRIMARY KEY NOT NULL,pelraVanFilterGroupId INTEGER NOT NULL,value TEXT NOT NULL,`order` INTEGER NOT NULL,hex TEXT NOT NULL,FOREIGN KEY(pelraVanFilterGroupId) REFERENCES meeting_filter_groups (id) ON DELETE CASCADE)", "CREATE INDEX index_meeting_filter_tags_pelraVanFilterGroupId ON meeting_filter_tags (pelraVanFilterGroupId)");
                // This join table gets its own id key here. Step 80 to 81 drops it and builds it
                // again with a composite key.
                database.execSQL("CREATE TABLE IF NOT EXISTS meeting_filter_groups_component_joins (id INTEGER PRIMARY KEY NOT NULL,pelraVanFilterGroupId INTEGER NOT NULL,componentId INTEGER NOT NULL,FOREIGN KEY(pelraVanFilterGroupId) REFERENCES meeting_filter_groups (id) ON DELETE CASCADE,FOREIGN KEY(componentId) REFERENCES components (component_id) ON DELETE CASCADE)");
                database.execSQL("CREATE INDEX index_meeting_filter_groups_component_joins_pelraVanFilterGroupId ON meeting_filter_groups_component_joins (pelraVanFilterGroupId)");
                database.execSQL("CREATE INDEX index_meeting_filter_groups_component_joins_componentId ON meeting_filter_groups_component_joins (componentId)");
                break;
            }
            case 3: {
                // Step 80 to 81. SQLite's ALTER TABLE cannot change a primary key, so the join
                // table is dropped and re-created with the key (pelraVanFilterGroupId,
                // componentId), and any rows it held are lost. Dropping the table also drops its
                // indexes, which lets the same index names be created again.
                SharedHelpers.executeSql((FrameworkSQLiteDatabase) database, "DROP TABLE IF EXISTS meeting_filter_groups_component_joins", "CREATE TABLE IF NOT EXISTS meeting_filter_groups_component_joins (pelraVanFilterGroupId INTEGER NOT NULL,componentId INTEGER NOT NULL,PRIMARY KEY(pelraVanFilterGroupId, componentId),FOREIGN KEY(pelraVanFilterGroupId) REFERENCES meeting_filter_groups (id) ON DELETE CASCADE,FOREIGN KEY(componentId) REFERENCES components (component_id) ON DELETE CASCADE)", "CREATE INDEX index_meeting_filter_groups_component_joins_pelraVanFilterGroupId ON meeting_filter_groups_component_joins (pelraVanFilterGroupId)", "CREATE INDEX index_meeting_filter_groups_component_joins_componentId ON meeting_filter_groups_component_joins (componentId)");
                database.execSQL("ALTER TABLE meeting_filter_tags ADD COLUMN `selected` INTEGER NOT NULL DEFAULT 0");
                break;
            }
            case 4: {
                // Step 81 to 82. Existing users get '[]' so the NOT NULL column is valid on old
                // rows.
                database.execSQL("ALTER TABLE users ADD COLUMN `pelraVanFilterTags` TEXT NOT NULL DEFAULT '[]'");
                break;
            }
            case 5: {
                // Step 82 to 83. Existing groups get required 0 and an empty question, and
                // existing tags get groupOrder 0.
                database.execSQL("ALTER TABLE meeting_filter_groups ADD COLUMN required INTEGER NOT NULL DEFAULT 0");
                database.execSQL("ALTER TABLE meeting_filter_groups ADD COLUMN question TEXT NOT NULL DEFAULT ''");
                database.execSQL("ALTER TABLE meeting_filter_tags ADD COLUMN groupOrder INTEGER NOT NULL DEFAULT 0");
                break;
            }
            case 6: {
                // Step 83 to 84. Old tag rows get eventId 0. The column has no foreign key, so
                // that value is not checked against events.
                database.execSQL("ALTER TABLE meeting_filter_tags ADD COLUMN eventId INTEGER NOT NULL DEFAULT 0");
                break;
            }
            case 7: {
                // Step 84 to 85. Existing groups get questionVisible 1, not 0.
                database.execSQL("ALTER TABLE meeting_filter_groups ADD COLUMN questionVisible INTEGER NOT NULL DEFAULT 1");
                break;
            }
            case 8: {
                // Step 85 to 86. Step 74 to 75 (index 19) already creates event_badge_configs with
                // printerDeviceName, and SQLite rejects a duplicate column, so that column is
                // added only when hasColumn does not find it. The next three columns are added
                // without a check and throw if they already exist.
                if (!hasColumn(database, "event_badge_configs", "printerDeviceName")) {
                    database.execSQL("ALTER TABLE event_badge_configs ADD COLUMN printerDeviceName TEXT NOT NULL DEFAULT ''");
                }
                database.execSQL("ALTER TABLE event_badge_configs ADD COLUMN userFirstNameVisible INTEGER NOT NULL DEFAULT 1");
                database.execSQL("ALTER TABLE event_badge_configs ADD COLUMN userLastNameVisible INTEGER NOT NULL DEFAULT 1");
                database.execSQL("ALTER TABLE sessions ADD COLUMN checkedIn INTEGER NOT NULL DEFAULT 1");
                break;
            }
            case 9: {
                // Step 90 to 91. Deleting a component also deletes its lead scans. Index 11 (91 to
                // 92) later adds responses to this table, so it must run after this step.
                database.execSQL("CREATE TABLE IF NOT EXISTS lead_scans (lead_scan_id INTEGER PRIMARY KEY NOT NULL, componentId INTEGER NOT NULL, userIdentityToken TEXT NOT NULL, email TEXT NOT NULL, firstName TEXT NOT NULL, lastName TEXT NOT NULL, position TEXT, company TEXT, country TEXT, biography TEXT, phoneNumber TEXT, whatIOffer TEXT, whatINeed TEXT, facebookUrl TEXT, twitterUrl TEXT, linkedInUrl TEXT, youtubeUrl TEXT, instagramUrl TEXT, note TEXT NOT NULL, rating INTEGER NOT NULL, createdAtTimestamp INTEGER NOT NULL, updatedAtTimestamp INTEGER NOT NULL, FOREIGN KEY (componentId) REFERENCES components(component_id) ON DELETE CASCADE)");
                database.execSQL("CREATE INDEX index_lead_scans_lead_scan_id ON lead_scans (lead_scan_id)");
                database.execSQL("CREATE INDEX index_lead_scans_componentId ON lead_scans (componentId)");
                break;
            }
            case 10: {
                // Step 67 to 68, the lowest step. Eight nullable mobile_side_menu_ columns are
                // added to events in two batches of four, and old events read NULL in all of them.
                SharedHelpers.executeSql((FrameworkSQLiteDatabase) database, "ALTER TABLE events ADD COLUMN mobile_side_menu_id INTEGER", "ALTER TABLE events ADD COLUMN mobile_side_menu_fileUrl TEXT", "ALTER TABLE events ADD COLUMN mobile_side_menu_thumbnail200Url TEXT", "ALTER TABLE events ADD COLUMN mobile_side_menu_thumbnail750Url TEXT");
                SharedHelpers.executeSql((FrameworkSQLiteDatabase) database, "ALTER TABLE events ADD COLUMN mobile_side_menu_contentType TEXT", "ALTER TABLE events ADD COLUMN mobile_side_menu_height INTEGER", "ALTER TABLE events ADD COLUMN mobile_side_menu_width INTEGER", "ALTER TABLE events ADD COLUMN mobile_side_menu_size REAL");
                break;
            }
            case 11: {
                // Step 91 to 92. lead_scan_forms is created before lead_scan_form_fields refers to
                // it, and existing lead scans get '{}' in responses. INTEGER PRIMARY KEY without
                // NOT NULL still makes the key an alias of SQLite's rowid.
                SharedHelpers.executeSql((FrameworkSQLiteDatabase) database, "CREATE TABLE IF NOT EXISTS lead_scan_forms (lead_scan_form_id INTEGER PRIMARY KEY, componentId INTEGER NOT NULL, title TEXT NOT NULL, formConfig TEXT NOT NULL, `order` INTEGER NOT NULL, isDefault INTEGER NOT NULL, isDraft INTEGER NOT NULL, createdAtTimestamp INTEGER NOT NULL, updatedAtTimestamp INTEGER NOT NULL, FOREIGN KEY (componentId) REFERENCES components(component_id) ON DELETE CASCADE)", "CREATE TABLE IF NOT EXISTS lead_scan_form_fields (lead_scan_form_field_id INTEGER PRIMARY KEY, fieldId TEXT NOT NULL, leadScanFormId INTEGER NOT NULL, label TEXT NOT NULL, type TEXT NOT NULL, `order` INTEGER NOT NULL, FOREIGN KEY (leadScanFormId) REFERENCES lead_scan_forms(lead_scan_form_id) ON DELETE CASCADE)", "ALTER TABLE lead_scans ADD COLUMN responses TEXT NOT NULL DEFAULT '{}'", "CREATE INDEX index_lead_scan_forms_lead_scan_form_id ON lead_scan_forms (lead_scan_form_id)");
                database.execSQL("CREATE INDEX index_lead_scan_forms_componentId ON lead_scan_forms (componentId)");
                database.execSQL("CREATE INDEX index_lead_scan_form_fields_lead_scan_form_field_id ON lead_scan_form_fields (lead_scan_form_field_id)");
                database.execSQL("CREATE INDEX index_lead_scan_form_fields_leadScanFormId ON lead_scan_form_fields (leadScanFormId)");
                break;
            }
            case 12: {
                // Step 95 to 96. Both statements use IF NOT EXISTS, so running them again on a
                // database that already has the table and index does nothing. Deleting a check-in
                // user also deletes their tickets, and userId may be NULL.
                database.execSQL("CREATE TABLE IF NOT EXISTS `check_in_agenda_tickets` (`checkInAgendaTicketId` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `badge_id` INTEGER, `badge_firstName` TEXT, `badge_lastName` TEXT, `badge_position` TEXT, `badge_company` TEXT, `checkedIn` INTEGER NOT NULL, `ticketName` TEXT NOT NULL, `userId` TEXT, PRIMARY KEY(`checkInAgendaTicketId`), FOREIGN KEY(`userId`) REFERENCES `check_in_users`(`id`) ON DELETE CASCADE )");
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_check_in_agenda_tickets_userId` ON `check_in_agenda_tickets` (`userId`)");
                break;
            }
            case 13: {
                // Step 96 to 97, the highest step. It adds the same eight nullable columns as
                // index 10, under the highlighted_banner_ prefix.
                SharedHelpers.executeSql((FrameworkSQLiteDatabase) database, "ALTER TABLE events ADD COLUMN highlighted_banner_id INTEGER", "ALTER TABLE events ADD COLUMN highlighted_banner_fileUrl TEXT", "ALTER TABLE events ADD COLUMN highlighted_banner_thumbnail200Url TEXT", "ALTER TABLE events ADD COLUMN highlighted_banner_thumbnail750Url TEXT");
                SharedHelpers.executeSql((FrameworkSQLiteDatabase) database, "ALTER TABLE events ADD COLUMN highlighted_banner_contentType TEXT", "ALTER TABLE events ADD COLUMN highlighted_banner_height INTEGER", "ALTER TABLE events ADD COLUMN highlighted_banner_width INTEGER", "ALTER TABLE events ADD COLUMN highlighted_banner_size REAL");
                break;
            }
            case 14: {
                // Step 68 to 69. Existing events get '#ffffff' so the NOT NULL column is valid on
                // old rows.
                database.execSQL("ALTER TABLE events ADD COLUMN sideMenuBackgroundColor TEXT NOT NULL DEFAULT '#ffffff'");
                break;
            }
            case 15: {
                // Step 70 to 71. The two coupon tables lack IF NOT EXISTS, so this step throws if
                // either one exists. Join rows are deleted with their category, but deleting an
                // exhibitor takes NO ACTION on them.
                SharedHelpers.executeSql((FrameworkSQLiteDatabase) database, "CREATE TABLE event_coupon_categories (`id` INTEGER NOT NULL, `eventId` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `redeemedByExhibitorCount` INTEGER NOT NULL, `picture_id` INTEGER, `picture_fileUrl` TEXT,`picture_thumbnail200Url` TEXT,`picture_thumbnail750Url` TEXT,`picture_contentType` TEXT,`picture_height` INTEGER,`picture_width` INTEGER,`picture_size` REAL, PRIMARY KEY(`id`))", "CREATE TABLE event_coupons (`id` INTEGER NOT NULL, `eventId` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `expiresAt` TEXT NOT NULL, `isUsed` INTEGER NOT NULL, `picture_id` INTEGER, `picture_fileUrl` TEXT,`picture_thumbnail200Url` TEXT,`picture_thumbnail750Url` TEXT,`picture_contentType` TEXT,`picture_height` INTEGER,`picture_width` INTEGER,`picture_size` REAL, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS event_coupon_category_exhibitor_join (eventCouponCategoryId INTEGER NOT NULL,exhibitorId INTEGER NOT NULL,PRIMARY KEY(eventCouponCategoryId, exhibitorId),FOREIGN KEY(eventCouponCategoryId) REFERENCES event_coupon_categories (id) ON DELETE CASCADE,FOREIGN KEY(exhibitorId) REFERENCES exhibitors (id) ON DELETE NO ACTION)", "CREATE INDEX index_event_coupon_category_exhibitor_join_eventCouponCategoryId ON event_coupon_category_exhibitor_join (eventCouponCategoryId)");
                database.execSQL("CREATE INDEX index_event_coupon_category_exhibitor_join_exhibitorId ON event_coupon_category_exhibitor_join (exhibitorId)");
                break;
            }
            case 16: {
                // Step 71 to 72. Both moderator joins use a composite key with userId first, and
                // neither deletes rows when a parent is deleted.
                SharedHelpers.executeSql((FrameworkSQLiteDatabase) database, "CREATE TABLE IF NOT EXISTS exhibitor_moderators (exhibitorId INTEGER NOT NULL,userId TEXT NOT NULL,PRIMARY KEY(userId, exhibitorId),FOREIGN KEY(exhibitorId) REFERENCES exhibitors (id) ON DELETE NO ACTION,FOREIGN KEY(userId) REFERENCES users (id) ON DELETE NO ACTION)", "CREATE INDEX index_exhibitor_moderators_exhibitorId ON exhibitor_moderators (exhibitorId)", "CREATE INDEX index_exhibitor_moderators_userId ON exhibitor_moderators (userId)", "CREATE TABLE IF NOT EXISTS speaker_moderators (speakerId TEXT NOT NULL,userId TEXT NOT NULL,PRIMARY KEY(userId, speakerId),FOREIGN KEY(speakerId) REFERENCES speakers (speaker_id) ON DELETE NO ACTION,FOREIGN KEY(userId) REFERENCES users (id) ON DELETE NO ACTION)");
                database.execSQL("CREATE INDEX index_speaker_moderators_speakerId ON speaker_moderators (speakerId)");
                database.execSQL("CREATE INDEX index_speaker_moderators_userId ON speaker_moderators (userId)");
                break;
            }
            case 17: {
                // Step 72 to 73. soldOut is nullable with a NULL default, so old exhibitors read
                // NULL rather than 0 or 1.
                database.execSQL("ALTER TABLE exhibitors ADD COLUMN `soldOut` INTEGER DEFAULT NULL");
                break;
            }
            case 18: {
                // Step 73 to 74. It relies on event_coupons from step 70 to 71, and existing
                // coupons get an empty qrCode.
                database.execSQL("ALTER TABLE event_coupons ADD COLUMN `qrCode` TEXT NOT NULL DEFAULT ''");
                break;
            }
            case 19: {
                // Step 74 to 75. The table is created with printerDeviceName already present,
                // which is why step 85 to 86 checks for that column. Deleting an event also
                // deletes its badge configs.
                database.execSQL("CREATE TABLE IF NOT EXISTS event_badge_configs (event_badge_config_id INTEGER PRIMARY KEY NOT NULL,eventId INTEGER NOT NULL,printerDeviceName TEXT NOT NULL,printerLabelSize TEXT NOT NULL,automaticPrinting INTEGER NOT NULL,topText TEXT,topTextFontSize INTEGER NOT NULL,topTextFontStyle TEXT NOT NULL,bottomText TEXT,bottomTextSize INTEGER NOT NULL,bottomTextStyle TEXT NOT NULL,userNameFontSize INTEGER NOT NULL,userNameFontStyle TEXT NOT NULL,userPositionFontSize INTEGER NOT NULL,userPositionFontStyle TEXT NOT NULL,userCompanyFontSize INTEGER NOT NULL,userCompanyFontStyle TEXT NOT NULL,qrCodeSize INTEGER NOT NULL,updatedAt TEXT NOT NULL,FOREIGN KEY(eventId) REFERENCES events (event_id) ON DELETE CASCADE)");
                database.execSQL("CREATE INDEX index_event_badge_configs_event_badge_config_id ON event_badge_configs (event_badge_config_id)");
                database.execSQL("CREATE INDEX index_event_badge_configs_eventId ON event_badge_configs (eventId)");
                break;
            }
            case 20: {
                // Step 75 to 76. Existing configs get isEnabled 0, while the position and company
                // flags default to 1.
                database.execSQL("ALTER TABLE event_badge_configs ADD COLUMN `isEnabled` INTEGER NOT NULL DEFAULT 0");
                database.execSQL("ALTER TABLE event_badge_configs ADD COLUMN `userPositionVisible` INTEGER NOT NULL DEFAULT 1");
                database.execSQL("ALTER TABLE event_badge_configs ADD COLUMN `userCompanyVisible` INTEGER NOT NULL DEFAULT 1");
                break;
            }
            default: {
                // Reached by index 21 (step 76 to 77) and by any index outside 0 to 21. Those
                // other indexes get start version 77 from startVersionOf but still run this
                // statement.
                database.execSQL("ALTER TABLE event_badge_configs ADD COLUMN `qrCodeVisible` INTEGER NOT NULL DEFAULT 1");
                break;
            }
        }
    }
}
