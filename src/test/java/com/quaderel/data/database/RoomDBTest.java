/*
 * Opens the app's Room database as the app does, with its registered migrations, a callback that
 * resets preferences, destructive fallback and main-thread queries, and checks the version and
 * schema that result. downgrade creates a current file, strips the table and columns added last,
 * then stamps an older version number, so the next open must migrate or, with no path, rebuild.
 * Preferences are seeded before each reopen to show which of them survive.
 */
package com.quaderel.data.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.database.schema.DatabaseSchemaDelegate;
import app.database.schema.MigrationRegistry;
import app.database.schema.PreferencesResetCallback;

import java.io.File;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J45: the local database opens at version 97, migrates older files and resets on a destructive migration. */
@RunWith(RobolectricTestRunner.class)
public class RoomDBTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Each call builds a new database over the same file name, so it opens whatever an earlier
     * open or downgrade left.
     */
    private RoomDB open() {
        return Room.databaseBuilder(context, RoomDB.class, "app.db")
                .addMigrations(MigrationRegistry.MIGRATIONS)
                .addCallback(new PreferencesResetCallback(context))
                .fallbackToDestructiveMigration()
                .allowMainThreadQueries()
                .build();
    }

    /** Turns the version 97 file back into what version {@code version} left, as far as the last two steps go. */
    private void downgrade(int version) {
        RoomDB db = open();
        // Getting the writable database creates the file at the current version before it is
        // closed and edited by hand.
        db.getOpenHelper().getWritableDatabase();
        db.close();
        File file = context.getDatabasePath("app.db");
        // Plain SQLite opens the file so the schema and version can be changed without Room
        // checking them.
        SQLiteDatabase sqlite = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        sqlite.execSQL("DROP TABLE check_in_agenda_tickets");
        for (String column : new String[] {"id", "fileUrl", "thumbnail200Url", "thumbnail750Url", "contentType", "height", "width", "size"}) {
            // Dropping a column needs an SQLite with ALTER TABLE DROP COLUMN support.
            sqlite.execSQL("ALTER TABLE events DROP COLUMN highlighted_banner_" + column);
        }
        // The version is stamped after the schema edits, so the file claims the older version Room
        // will migrate from.
        sqlite.setVersion(version);
        sqlite.close();
    }

    private SharedPreferences preferences() {
        SharedPreferences prefs = context.getSharedPreferences("", Context.MODE_PRIVATE);
        // commit writes synchronously, so the values are in place before the database is reopened.
        prefs.edit().putString("_preferences_ac-2", "TREE42").putBoolean("_preferences_is_first_launch", false).commit();
        return prefs;
    }

    @Test
    public void opensFreshAtVersion97WithTheSchemaItValidates() {
        RoomDB db = open();
        SupportSQLiteDatabase sqlite = db.getOpenHelper().getWritableDatabase();
        assertEquals(97, sqlite.getVersion());
        // The schema delegate compares the opened tables with the entities Room expects.
        assertTrue(new DatabaseSchemaDelegate((RoomDB_Impl) db).onValidateSchema(sqlite).isValid);
        db.close();
    }

    @Test
    public void version95MigratesThroughTheLastTwoStepsAndKeepsThePreferences() {
        downgrade(95);
        SharedPreferences prefs = preferences();

        RoomDB db = open();
        SupportSQLiteDatabase sqlite = db.getOpenHelper().getWritableDatabase();
        assertEquals(97, sqlite.getVersion());
        // The query runs only if the migration re-added the column; the table has no rows.
        try (Cursor cursor = sqlite.query("SELECT highlighted_banner_id FROM events")) {
            assertEquals(0, cursor.getCount());
        }
        // A COUNT query always returns one row, so moving to it proves the table exists again.
        try (Cursor cursor = sqlite.query("SELECT COUNT(*) FROM check_in_agenda_tickets")) {
            assertTrue(cursor.moveToFirst());
        }
        // A migration keeps the preferences.
        assertEquals("TREE42", prefs.getString("_preferences_ac-2", null));
        db.close();
    }

    @Test
    public void aVersionWithNoMigrationPathIsRebuiltAndThePreferencesReset() {
        // From 93 there is no migration path, so the open falls back to a destructive rebuild.
        downgrade(93);
        SharedPreferences prefs = preferences();

        RoomDB db = open();
        assertEquals(97, db.getOpenHelper().getWritableDatabase().getVersion());
        // After the rebuild the reset callback leaves only the first-launch flag, still false.
        assertEquals(Collections.singletonMap("_preferences_is_first_launch", false), prefs.getAll());
        db.close();
    }
}
