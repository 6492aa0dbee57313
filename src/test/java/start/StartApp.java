package start;

import android.app.Activity;

import org.junit.Test;

import java.io.File;

/**
 * The start command (README): the backend stand-in on this machine, the app started in Robolectric
 * from the manifest's launcher through the manifest's Application, and a PNG of what shows.
 * -Dstart.user=&lt;a seed user's e-mail&gt; signs that user in first (-Dstart.password, the seed's
 * "secret123" by default); -Dstart.link=&lt;url&gt; opens that deep link.
 *   mvn -q test -Dtest=StartApp -Dstart.user=anna@example.com -Dstart.link=https://deeplinks.example/app/...
 */
public class StartApp extends LauncherTestSupport {

    @Test
    public void start() throws Exception {
        String user = System.getProperty("start.user");
        if (user != null && !user.isEmpty()) {
            signIn(user, System.getProperty("start.password", "secret123"));
        }
        String link = System.getProperty("start.link");
        Activity activity = launch(link == null || link.isEmpty() ? null : link);
        File png = screenshot(activity, new File(System.getProperty("start.png", "target/start/screen.png")).getAbsoluteFile());
        System.out.println("START-SCREENSHOT " + png);
    }
}
