package start;

import android.animation.Animator;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import api.RestAuthApi;
import auth.LoginData;
import com.quaderel.app.App;
import com.quaderel.data.rest.AppClient;
import com.quaderel.data.rest.RestAuthApiManager;
import com.quaderel.instytutwolnosci.R;
import login.LoginEmailDomainBody;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import retrofit2.Retrofit;
import storage.StorageRepositoryImpl;
import stubs.backend.BackendStandIn;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as it starts: the backend stand-in listens on this machine, the system property
 * App.BASE_URL_PROPERTY points the manifest's Application at it (set before Robolectric creates the
 * Application), and the manifest's launcher activity is started with an optional deep link.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class LauncherTestSupport {

    protected BackendStandIn backend;
    protected MockWebServer server;
    /** The launcher activity's controller, to pause and resume it as the system does around a screen started on top. */
    protected ActivityController<? extends Activity> launched;

    /** One port for the whole run: the Application reads the base URL once per test, before @Before. */
    @BeforeClass
    public static void pointTheAppAtThisMachine() throws IOException {
        if (System.getProperty(App.BASE_URL_PROPERTY) == null) {
            try (ServerSocket socket = new ServerSocket(0)) {
                System.setProperty(App.BASE_URL_PROPERTY, "http://127.0.0.1:" + socket.getLocalPort() + "/");
            }
        }
    }

    @Before
    public void startBackend() throws IOException {
        backend = BackendStandIn.fromSeed();
        server = backend.start(Integer.parseInt(System.getProperty(App.BASE_URL_PROPERTY).replaceAll(".*:(\\d+)/$", "$1")));
    }

    @After
    public void stopBackend() throws IOException {
        server.shutdown();
    }

    /** Google Play services' maps runtime, which this host lacks: the stand-in answers the maps library. */
    @Before
    public void startMapsRuntime() throws ReflectiveOperationException {
        stubs.maps.MapsRuntimeStandIn.install();
    }

    /** Signs a seed user in as the sign-in screen leaves it: the tokens, the user's profile and id, and the signed-in flag. */
    protected void signIn(String email, String password) {
        StorageRepositoryImpl storage = new StorageRepositoryImpl(RuntimeEnvironment.getApplication());
        Retrofit retrofit = AppClient.retrofit(backend.baseUrl(), storage);
        LoginData session = (LoginData) new RestAuthApiManager(retrofit.create(RestAuthApi.class))
                .loginUserWithEmail(new LoginEmailDomainBody(email, password, null)).blockingGet();
        storage.saveTokens(session.token, session.refreshToken);
        storage.saveCurrentUserId(((user.FullUserWrapper) new com.quaderel.data.rest.RestApiManager(retrofit.create(app.rest.EventApi.class), storage)
                .getMyProfile().blockingGet()).userDB.id);
        storage.preferences.edit().putBoolean(StorageRepositoryImpl.KEY_USER_AUTHORIZATION, true).commit();
        // As the sign-in screen's first step after the tokens: the profile stored with the user's id.
        ((repository.UserRepository) ((App) RuntimeEnvironment.getApplication()).getAppComponent().userRepository.get())
                .getMyProfile().subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet();
    }

    /** Starts the manifest's launcher activity, with the deep link when one is given (as a browser opens it), and lets it settle. */
    protected Activity launch(String deepLink) throws ClassNotFoundException {
        startContentProviders();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        // A link opened from a browser carries the browser's id as an extra.
        Intent intent = deepLink == null ? launcher : new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(deepLink))
                .putExtra("com.android.browser.application_id", "com.android.chrome");
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent.setClassName(info.activityInfo.packageName, info.activityInfo.name)).setup();
        launched = controller;
        settle();
        return controller.get();
    }

    /** Creates the manifest's content providers, as the system does when the app's process starts (Robolectric creates them only on first use). */
    private static void startContentProviders() throws ClassNotFoundException {
        try {
            android.content.pm.PackageInfo info = RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(
                    RuntimeEnvironment.getApplication().getPackageName(), android.content.pm.PackageManager.GET_PROVIDERS);
            for (android.content.pm.ProviderInfo provider : info.providers == null ? new android.content.pm.ProviderInfo[0] : info.providers) {
                Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(android.content.ContentProvider.class), provider.authority);
            }
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the backend's answers have been handled. */
    protected void settle() {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** The title the main toolbar shows. */
    protected static String toolbarTitle(Activity activity) {
        return String.valueOf(((android.widget.TextView) activity.findViewById(R.id.appbar_title)).getText());
    }

    /** Fires the alarm set for the time, as the system does then, and gives the title and text of each notification shown (on the push channel). */
    protected List<String> remindedAt(String time) {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
        long at = org.joda.time.DateTime.parse(time).getMillis();
        alarms.getScheduledAlarms().stream().filter(alarm -> alarm.getTriggerAtMs() == at).forEach(alarms::fireAlarm);
        settle();
        List<Notification> shown = shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        return shown.stream().filter(n -> "notifications".equals(n.getChannelId())).map(n -> shadowOf(n).getContentTitle() + " " + shadowOf(n).getContentText()).collect(Collectors.toList());
    }

    /**
     * Taps the screen's toolbar search (it must show), types the text in the search screen, taps the
     * row holding the row text once it is laid out, and hands the search's result back to the screen.
     */
    protected Activity searchAndPick(Activity activity, String text, String row) throws ReflectiveOperationException {
        assertTrue(activity.findViewById(R.id.appbar_search_button).isShown());
        activity.findViewById(R.id.appbar_search_button).performClick();
        // Frames follow the clock: free, they would run without end for the search screen's reveal,
        // which never ends in this graphics mode.
        ShadowChoreographer.setPaused(true);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        Activity search = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        ((EditText) search.findViewById(R.id.search_box)).setText(text);
        View found = null;
        for (int i = 0; i < 10 && found == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            settle();
            found = withText(search.findViewById(R.id.search_recycler_view), row);
        }
        assertNotNull(row + " is not found", found);
        while (!found.isClickable()) {
            found = (View) found.getParent();
        }
        found.performClick();
        shadowOf(activity).receiveResult(intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The reveals end here as their time has passed (the closing one finishes the search screen),
        // then frames run as without the search, the one asked for while held first.
        endAnimations();
        ShadowChoreographer.setPaused(false);
        shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
        settle();
        return search;
    }

    /** Ends each running animation of the main thread. */
    private static void endAnimations() throws ReflectiveOperationException {
        Class<?> handler = Class.forName("android.animation.AnimationHandler");
        Field callbacks = handler.getDeclaredField("mAnimationCallbacks");
        callbacks.setAccessible(true);
        for (Object callback : new ArrayList<>((List<?>) callbacks.get(handler.getMethod("getInstance").invoke(null)))) {
            if (callback instanceof Animator) {
                ((Animator) callback).end();
            }
        }
    }

    /** Whether a shown text view of the activity's window holds the text. */
    protected static boolean shows(Activity activity, String text) {
        return withText(activity.getWindow().getDecorView(), text) != null;
    }

    /** The first shown text view under root holding the text (null: none). */
    protected static View withText(View root, String text) {
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof android.widget.TextView && String.valueOf(((android.widget.TextView) root).getText()).contains(text)) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Draws what the activity shows into a PNG file. */
    protected static File screenshot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
