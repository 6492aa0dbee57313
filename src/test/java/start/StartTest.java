package start;

import android.app.Activity;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

/** J01: the app starts from the manifest's launcher, through its Application and the DI graph, on the dashboard with the seed's events. */
public class StartTest extends LauncherTestSupport {

    @Test
    public void theLauncherShowsTheDashboardWithTheSeedsEvents() throws Exception {
        Activity activity = launch(null);

        assertTrue(shows(activity, "Open Conference"));
    }
}
