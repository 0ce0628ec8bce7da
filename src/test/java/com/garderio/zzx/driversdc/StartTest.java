/*
 * Checks where the launcher entry leads. launch() builds the manifest's launcher activity, idles
 * the main looper so the splash's delayed routing fires, and returns the splash; next then builds
 * the screen it started. The tests cover a new driver going through the guide and agreement dialog
 * to login, a saved session going straight to the main screen, and a splash that waits for the
 * permission answer before routing. AppLauncher calls launch() too.
 */
package com.garderio.zzx.driversdc;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.garderio.jurisdiction.dialog.JurisdictionDialog;
import com.garderio.zzx.driversdc.activity.LoginActivity;
import com.garderio.zzx.driversdc.activity.MainActivity;
import com.garderio.zzx.driversdc.activity.Welcome1Activity;
import com.garderio.zzx.driversdc.activity.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTestBase {

    static Activity launch() throws Exception {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        assertEquals(WelcomeActivity.class.getName(), intent.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(WelcomeActivity.class, intent).setup().get();
        // 1500 ms of looper time is enough for the splash to start its next screen in the tests
        // below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        return splash;
    }

    @Test
    public void newDriverAgreesInTheGuideAndLandsOnLogin() throws Exception {
        grantPermissions();
        Welcome1Activity guide = next(launch());
        dialog(JurisdictionDialog.class).findViewById(R.id.tvJurisdictionAgree).performClick();
        // After agreeing, four more seconds of looper time let the guide start the login screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(next(guide) instanceof LoginActivity);
    }

    @Test
    public void driverWithASavedSessionLandsOnTheMainScreen() throws Exception {
        grantPermissions();
        signedIn("13900000001");
        assertTrue(next(launch()) instanceof MainActivity);
    }

    @Test
    public void splashAsksForLocationAndRoutesOnceGranted() throws Exception {
        Activity splash = launch();
        assertTrue(shadowOf(splash).getLastRequestedPermission() != null);
        grantPermissions();
        // The test supplies the system's answer itself: fine location granted (0 is
        // PERMISSION_GRANTED).
        splash.onRequestPermissionsResult(200, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{0});
        shadowOf(Looper.getMainLooper()).idle();
        // Nothing was saved by signedIn, so routing goes to the guide, not the main screen.
        assertTrue(next(splash) instanceof Welcome1Activity);
    }
}
