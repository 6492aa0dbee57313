package start;

import android.app.Activity;
import android.content.Intent;

import com.quaderel.app.ui.global.joinevent.JoinEventActivity;

import org.junit.Test;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J01: the app starts from the manifest's launcher, through its Application and the DI graph, on the dashboard with the seed's events. */
public class StartTest extends LauncherTestSupport {

    @Test
    public void theLauncherShowsTheDashboardWithTheSeedsEvents() throws Exception {
        Activity activity = launch(null);

        assertTrue(shows(activity, "Open Conference"));
    }

    /** J01: signed out, an event's link reads the event and opens its join screen. */
    @Test
    public void signedOutAnEventsLinkOpensItsJoinScreen() throws Exception {
        Activity activity = launch("https://deeplinks.example/app/3");

        boolean joinScreen = false;
        for (Intent next = shadowOf(activity).getNextStartedActivity(); next != null; next = shadowOf(activity).getNextStartedActivity()) {
            joinScreen |= next.getComponent().getClassName().equals(JoinEventActivity.class.getName());
        }
        assertTrue(joinScreen);
    }
}
