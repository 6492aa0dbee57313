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

/** J45 and J46: the started app's database and its REST calls. */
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
}
