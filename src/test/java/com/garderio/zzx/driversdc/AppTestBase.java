package com.garderio.zzx.driversdc;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garderio.jurisdiction.utils.Constant;
import com.garderio.zzx.driversdc.activity.ActivityCollector;
import com.garderio.zzx.driversdc.activity.MainActivity;
import com.garderio.zzx.driversdc.app.AppContext;
import com.garderio.zzx.driversdc.app.LoginCallback;
import com.garderio.zzx.driversdc.app.UserModel;
import com.garderio.zzx.driversdc.storage.Preference;
import com.lzy.okgo.OkGo;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.Callable;
import java.util.function.Predicate;

import okhttp3.Dispatcher;

import quickride.Server;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the backend stand-in once and points the app at it (before Urls is first loaded), and
 * follows the app from screen to screen as a user does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @BeforeClass
    public static void startServer() throws Exception {
        if (System.getProperty("driversdc.mainUrl") == null) {
            System.setProperty("driversdc.mainUrl", Server.start("stubs/quickride/data.json", 0).url());
        }
    }

    /**
     * Each test is a new process: the app's requests are answered and ButterKnife's click re-enabling
     * (posted to the main looper) runs first, so that no late answer reaches the next test; then the
     * statics a process would start without go (event subscribers, tracked screens, FileProvider's
     * roots of an earlier test's files directory).
     */
    @After
    public void endProcess() throws Exception {
        settled();
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        ActivityCollector.activities.clear();
        screens.clear();
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The permissions a driver grants at the app's first prompts. */
    protected static void grantPermissions() {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE);
    }

    /** Runs the main looper (and so the server's answers) until the condition holds. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end && !condition.call(); ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.call());
    }

    /** Waits until every request the app made is answered and its answer handled (and so the requests that answer made). */
    protected static void settled() throws Exception {
        Dispatcher requests = OkGo.getInstance().getOkHttpClient().dispatcher();
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return requests.runningCallsCount() + requests.queuedCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle();
        });
    }

    /** Waits for a dialog of this kind on show and returns it (the newest, if several show). */
    protected static <D extends Dialog> D dialog(Class<D> type) throws Exception {
        return type.cast(dialog(type::isInstance));
    }

    /** Waits for a dialog on show that the test means (the newest such) and returns it. */
    protected static Dialog dialog(Predicate<Dialog> meant) throws Exception {
        waitFor(() -> showing(meant) != null);
        return showing(meant);
    }

    private static Dialog showing(Predicate<Dialog> meant) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && meant.test(shown.get(i))) return shown.get(i);
        }
        return null;
    }

    /** How many requests shown with this loading text have been answered (their dialogs closed). */
    protected static long answered(String loadingText) {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ProgressDialog && !d.isShowing()
                && loadingText.equals(String.valueOf(shadowOf((ProgressDialog) d).getMessage()))).count();
    }

    /** The main screen, once its own start-up requests are answered. */
    protected static MainActivity mainScreen() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settled();
        return main;
    }

    /** Opens the screen the given one started last, as Android would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (intent != null && intent.getComponent() == null) {
            intent = shadowOf(from).getNextStartedActivity(); // another app's (a picker, the dialler)
        }
        assertTrue("no screen was started from " + from.getClass().getSimpleName(), intent != null);
        return open((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    private static final Map<Activity, ActivityController<?>> screens = new HashMap<>();

    /** Starts the screen as Android does, and keeps its lifecycle for {@link #closed}. */
    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.put(screen.get(), screen);
        return screen.get();
    }

    /** Once the screen (opened by {@link #open}) finishes, Android destroys it. */
    protected static void closed(Activity screen) throws Exception {
        waitFor(screen::isFinishing);
        screens.remove(screen).pause().stop().destroy();
    }

    /** Waits for the screen the given one starts. */
    protected static <T extends Activity> T awaitNext(final Activity from) throws Exception {
        waitFor(() -> {
            Intent intent = shadowOf(from).peekNextStartedActivity();
            for (; intent != null && intent.getComponent() == null; intent = shadowOf(from).peekNextStartedActivity()) {
                shadowOf(from).getNextStartedActivity();
            }
            return intent != null;
        });
        return next(from);
    }

    /** A plain call to the backend, for what another party does or what an earlier run left behind. */
    protected static JSONObject get(String path) throws Exception {
        URLConnection connection = new URL(System.getProperty("driversdc.mainUrl") + path).openConnection();
        LoginCallback session = AppContext.getInstance().getLoginCallback();
        if (session != null) {
            connection.setRequestProperty("token", session.getToken());
            connection.setRequestProperty("secret", session.getSecret());
        }
        try (InputStream in = connection.getInputStream()) {
            return JSON.parseObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        }
    }

    /** A driver registered and logged in on an earlier run: session and user saved as the app saves them. */
    protected static void signedIn(String phone) throws Exception {
        get("api/smscode?type=1&phone=" + phone);
        get("api/enroll/index?password=123456&realName=%E5%BC%A0%E4%B8%89&city=330100&phone=" + phone
                + "&smsCode=" + Server.lastCode(phone));
        AppContext.getInstance().saveCallBack(JSON.parseObject(
                get("api/login?password=123456&username=" + phone).getString("data"), LoginCallback.class));
        AppContext.getInstance().saveUserInfo(JSON.parseObject(get("api/member/index").getString("data"), UserModel.class));
        Preference.saveBoolPreferences(app(), "guid_first", true);
        app().getSharedPreferences(Constant.SP_NAME, 0).edit().putBoolean(Constant.KEY_AGREE, true).commit();
    }
}
