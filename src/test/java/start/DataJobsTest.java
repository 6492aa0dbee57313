package start;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import okhttp3.mockwebserver.RecordedRequest;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import storage.StorageRepositoryImpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J45, J46 and J47: the started app's database, its REST calls and the syncs that replace local rows with the server's. */
public class DataJobsTest extends LauncherTestSupport {

    private static SQLiteDatabase database() {
        return SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getDatabasePath("app.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
    }

    /** J45: the started app keeps its data in its database, at schema version 97. */
    @Test
    public void theStartedAppsDatabaseIsAtVersion97AndHoldsTheUsersEvents() throws Exception {
        signIn("anna@example.com", "secret123");
        launch(null);

        SQLiteDatabase db = database();
        try (Cursor events = db.rawQuery("SELECT title FROM events WHERE event_id = ?", new String[] {"1"})) {
            assertEquals(97, db.getVersion());
            assertTrue(events.moveToFirst());
            assertEquals("Open Conference", events.getString(0));
        } finally {
            db.close();
        }
    }

    /** J46: after sign-in every call of the signed-in user carries the session's token and the app's headers. */
    @Test
    public void callsAfterSignInCarryTheSessionsTokenAndTheAppsHeaders() throws Exception {
        signIn("anna@example.com", "secret123");
        server.takeRequest();
        StorageRepositoryImpl storage = new StorageRepositoryImpl(RuntimeEnvironment.getApplication());
        // The start refreshes the session: a call on its way meanwhile carries the first token.
        java.util.List<String> tokens = new java.util.ArrayList<>(java.util.Collections.singletonList("Bearer " + storage.getAccessToken()));
        launch(null);

        tokens.add("Bearer " + storage.getAccessToken());
        boolean myEvents = false;
        for (RecordedRequest request = server.takeRequest(0, TimeUnit.SECONDS); request != null; request = server.takeRequest(0, TimeUnit.SECONDS)) {
            if (request.getPath().startsWith("/my_events")) {
                myEvents = true;
                assertTrue(tokens.contains(request.getHeader("Authorization")));
                assertEquals("1", request.getHeader("AppId"));
                assertEquals("application/json", request.getHeader("Accept"));
            }
        }
        assertTrue(myEvents);
    }

    /** J47: opening the partners component replaces its stored categories and partners with the server's. */
    @Test
    public void openingThePartnersReplacesTheStoredRowsWithTheServers() throws Exception {
        signIn("anna@example.com", "secret123");
        new StorageRepositoryImpl(RuntimeEnvironment.getApplication()).saveCurrentEvent(1, "Europe/Warsaw", null);
        SQLiteDatabase db = database();
        db.execSQL("INSERT INTO partners_categories (id, partnersComponentId, level, `order`, name) VALUES (?, ?, ?, ?, ?)", new Object[] {79, 13, 0, 9, "Old category"});
        db.execSQL("INSERT INTO partners (id, partnersCategoryId, `order`, name, forLoggedContact, forLoggedSocialMedia) VALUES (?, ?, ?, ?, ?, ?)", new Object[] {89, 79, 9, "Gone Ltd", 0, 0});
        db.close();

        launch("https://deeplinks.example/app/1/component/13");

        db = database();
        try (Cursor partners = db.rawQuery("SELECT p.id, p.name FROM partners p JOIN partners_categories c ON c.id = p.partnersCategoryId"
                + " WHERE c.partnersComponentId = ? ORDER BY p.id", new String[] {"13"})) {
            StringBuilder rows = new StringBuilder();
            while (partners.moveToNext()) {
                rows.append(partners.getInt(0)).append(' ').append(partners.getString(1)).append(';');
            }
            assertEquals("81 Acme;82 Globex;83 Daily News;", rows.toString());
        } finally {
            db.close();
        }
    }
}
