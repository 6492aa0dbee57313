package start;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import storage.StorageRepositoryImpl;

import java.io.File;

/**
 * The start command (README): the backend stand-in on this machine, the app started in Robolectric
 * from the manifest's launcher through the manifest's Application, and a PNG of what shows.
 * -Dstart.user=&lt;a seed user's e-mail&gt; signs that user in first (-Dstart.password, the seed's
 * "secret123" by default); -Dstart.event=&lt;id&gt; leaves that event current, as the user's last visit
 * does; -Dstart.link=&lt;url&gt; opens that deep link. Where the app starts other screens on top (the
 * onboarding, the join screen), the PNG shows the last one. Maps answer through the maps runtime stand-in
 * (stubs.maps.MapsRuntimeStandIn, installed by LauncherTestSupport).
 *   mvn -q test -Dtest=StartApp -Dstart.user=anna@example.com -Dstart.event=1 -Dstart.link=https://deeplinks.example/app/...
 */
public class StartApp extends LauncherTestSupport {

    @Test
    public void start() throws Exception {
        String user = System.getProperty("start.user");
        if (user != null && !user.isEmpty()) {
            signIn(user, System.getProperty("start.password", "secret123"));
            // a returning user: the onboarding pages were done on an earlier start
            new StorageRepositoryImpl(RuntimeEnvironment.getApplication()).preferences.edit()
                    .putBoolean("_preferences_onboarding_completed", true).commit();
        }
        String event = System.getProperty("start.event");
        if (event != null && !event.isEmpty()) {
            new StorageRepositoryImpl(RuntimeEnvironment.getApplication()).saveCurrentEvent(Integer.parseInt(event), "Europe/Warsaw", null);
        }
        String link = System.getProperty("start.link");
        Activity activity = launch(link == null || link.isEmpty() ? null : link);
        Intent onTop = null;
        for (Intent next = Shadows.shadowOf(activity).getNextStartedActivity(); next != null; next = Shadows.shadowOf(activity).getNextStartedActivity()) {
            onTop = next;
        }
        if (onTop != null && onTop.getComponent() != null) {
            activity = Robolectric.buildActivity(Class.forName(onTop.getComponent().getClassName()).asSubclass(Activity.class), onTop).setup().get();
            settle();
        }
        File png = screenshot(activity, new File(System.getProperty("start.png", "target/start/screen.png")).getAbsoluteFile());
        System.out.println("START-SCREENSHOT " + png);
    }
}
