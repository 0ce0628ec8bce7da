/*
 * Drives the driver's profile screen end to end under Robolectric. profile() grants permissions,
 * registers and signs in a phone number on the server through signedIn, builds the main screen and
 * opens the profile from the drawer header, so it must run first in each test. It also sets the
 * main field, which mainHead and the nickname and logout checks read later. Each test then acts on
 * the profile and checks three views of the result: the server's record through user() and get,
 * the user saved in AppContext, and the text or images on the profile and main screens. Each test
 * registers its own phone number on the server that all tests share.
 */
package com.garderio.zzx.driversdc;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.view.ViewGroup;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.garderio.zzx.driversdc.activity.LoginActivity;
import com.garderio.zzx.driversdc.activity.MainActivity;
import com.garderio.zzx.driversdc.activity.UserinfoActivity;
import com.garderio.zzx.driversdc.app.AppContext;
import com.garderio.zzx.driversdc.app.LoginCallback;
import com.garderio.zzx.driversdc.dialog.PromptDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Random;

import javax.imageio.ImageIO;

import iosdialog.dialog.widget.ActionSheetDialog;
import quickride.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProfileTest extends AppTestBase {

    /**
     * Set only by profile(); stays null until that runs, so mainHead and the assertions on the
     * main screen depend on it.
     */
    private MainActivity main;

    /** Signed in, on the main screen, the profile opened from the drawer's settings entry. */
    private UserinfoActivity profile(String phone) throws Exception {
        // The order matters: the saved session, user and agreement flag written by signedIn must
        // exist before mainScreen builds MainActivity, and mainScreen waits until the activity's
        // start-up requests are answered.
        grantPermissions();
        signedIn(phone);
        main = mainScreen();
        // The settings row is in the drawer's header view (index 0), not in the activity layout,
        // so it is found through getHeaderView. next then builds whatever activity that tap
        // started, cast to the caller's UserinfoActivity.
        click(((NavigationView) main.findViewById(R.id.nav_view)).getHeaderView(0).findViewById(R.id.llMainSet));
        return next(main);
    }

    /** A tap, then the frame after it (ButterKnife drops a second tap within one frame). */
    private static void click(View view) {
        view.performClick();
        // Idling once per tap lets the work posted after it run, such as the re-enabling and any
        // dialog show. Several click calls in a row, as in fieldChecksShowTheirToasts, each
        // register this way.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * get attaches the saved token and secret, so this returns the signed-in driver's current
     * record on the server. The "data" object holds nick_name, head_portrait and wx_open_id.
     */
    private static JSONObject user() throws Exception {
        return get("api/member/index").getJSONObject("data");
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A noisy JPEG: at 2000x1500 over 300 KB (the screen compresses it), at 200x150 not. */
    private static byte[] photo(int width, int height) throws Exception {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        // A fixed seed gives the same bytes for the same size on every call. The camera test
        // relies on this when it calls photo(200, 150) a second time only to compare lengths.
        Random random = new Random(1);
        // Random colour in every pixel leaves JPEG little to compress. At 2000x1500 (3,000,000
        // pixels) that is how the file gets past the screen's size limit.
        for (int x = 0; x < width; x++) for (int y = 0; y < height; y++) image.setRGB(x, y, random.nextInt());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    /** Size of the file the server keeps under this path. */
    private static int stored(String path) throws Exception {
        // The path is appended to mainUrl, so head_portrait values must be paths relative to that
        // base. Only the byte count is returned, for comparison with the uploaded photo.
        try (InputStream in = new URL(System.getProperty("driversdc.mainUrl") + path).openStream()) {
            return in.readAllBytes().length;
        }
    }

    private ImageView mainHead() {
        // Needs main set by profile(); this is the drawer's avatar, not the profile screen's.
        return ((NavigationView) main.findViewById(R.id.nav_view)).getHeaderView(0).findViewById(R.id.civMainHead);
    }

    /** Glide shows a loaded picture (not the img_head placeholder or error image). */
    private static boolean loaded(ImageView view) {
        // Because the check is on the drawable type, a waitFor on it passes only after Glide has
        // fetched the picture from the server and set it.
        return view.getDrawable() instanceof GlideDrawable;
    }

    /** Taps an item of the action sheet's list. */
    private static boolean sheetItem(View v, int position) {
        // Searches depth first and stops at the first ListView, returning its result even when
        // false. performItemClick gets a null view and uses the position as the id as well; it
        // returns true only if an item listener ran.
        if (v instanceof ListView) return ((ListView) v).performItemClick(null, position, position);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (sheetItem(((ViewGroup) v).getChildAt(i), position)) return true;
        }
        return false;
    }

    @Test
    public void avatarPickedFromTheGalleryIsUploadedAndShown() throws Exception {
        UserinfoActivity profile = profile("13913000001");
        // These are the values the profile shows for a newly registered driver: the name comes
        // from signedIn's enroll call.
        assertEquals("张三", text(profile, R.id.tvUserNickName));
        assertEquals("微信", text(profile, R.id.tvUserType));
        assertEquals("未绑定", text(profile, R.id.tvUserWxStatus));

        click(profile.findViewById(R.id.llUserHead));
        // Item 0 of the sheet is the gallery. The tap starts an activity for a result, which
        // Robolectric records instead of running.
        sheetItem(dialog(ActionSheetDialog.class).getWindow().getDecorView(), 0); // 相册
        ShadowActivity.IntentForResult pick = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        byte[] photo = photo(2000, 1500);
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // No picker runs. The photo bytes are registered under a content uri with the shadow
        // content resolver, and that uri is returned as a successful pick, so the app reads the
        // photo as it would a real gallery result.
        shadowOf(app().getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(photo));
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));

        // The upload answers asynchronously. The saved user's head_portrait turning non-null is
        // the sign that the app has handled the server's answer.
        waitFor(() -> AppContext.getInstance().getUserInfo().getHead_portrait() != null);
        String head = user().getString("head_portrait");
        assertEquals(head, AppContext.getInstance().getUserInfo().getHead_portrait());
        assertEquals("张三", user().getString("nick_name"));
        assertEquals("修改成功!", ShadowToast.getTextOfLatestToast());
        // compressed before the upload
        assertTrue(stored(head) < photo.length / 2);
        // Both avatars must load from the new path: the profile's, and the main screen's drawer.
        waitFor(() -> loaded(profile.findViewById(R.id.civUserHead)) && loaded(mainHead()));
    }

    @Test
    public void avatarCapturedByTheCameraIsUploadedAndTheCaptureRemoved() throws Exception {
        UserinfoActivity profile = profile("13913000007");
        click(profile.findViewById(R.id.llUserHead));
        // Item 1 of the sheet is the camera.
        sheetItem(dialog(ActionSheetDialog.class).getWindow().getDecorView(), 1); // 相机
        ShadowActivity.IntentForResult capture = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The capture intent carries the FileProvider uri of the file the app expects. Its last
        // path segment is the file name, so the test writes the shot itself, acting as the camera.
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // the camera writes where the FileProvider uri points: the external-path root
        File shot = new File(Environment.getExternalStorageDirectory(), output.getLastPathSegment());
        Files.write(shot.toPath(), photo(200, 150));
        // The result has no data intent, as with a real camera writing to EXTRA_OUTPUT; the app
        // must read the file it named.
        shadowOf(profile).receiveResult(capture.intent, Activity.RESULT_OK, null);

        waitFor(() -> user().getString("head_portrait") != null);
        // A 200x150 photo is below the compression size, so the stored file must be exactly as
        // long as the written bytes.
        assertEquals(photo(200, 150).length, stored(user().getString("head_portrait")));
        // The app removes the capture file once it is uploaded.
        assertFalse(shot.exists());
        waitFor(() -> loaded(mainHead()));
    }

    @Test
    public void nickNameIsSavedAndShownHereAndOnTheMainScreen() throws Exception {
        UserinfoActivity profile = profile("13913000002");
        click(profile.findViewById(R.id.llUserNickName));
        Activity modify = next(profile);
        ((EditText) modify.findViewById(R.id.edUserNameMN)).setText("李师傅");
        click(modify.findViewById(R.id.tvModifySubmit));
        // Finishing is the sign that the save was answered. The new name must then be in three
        // places: on the server, and on two screens that were not reopened.
        waitFor(modify::isFinishing);
        assertEquals("李师傅", user().getString("nick_name"));
        assertEquals("李师傅", text(profile, R.id.tvUserNickName));
        assertEquals("李师傅", text(main, R.id.tvMainName));
    }

    @Test
    public void changedPasswordLogsIn() throws Exception {
        UserinfoActivity profile = profile("13913000003");
        click(profile.findViewById(R.id.llUserPwd));
        Activity pwd = next(profile);
        ((EditText) pwd.findViewById(R.id.edPwdNow)).setText("123456");
        ((EditText) pwd.findViewById(R.id.edPwdNew)).setText("654321");
        ((EditText) pwd.findViewById(R.id.edPwdConfirmPwd)).setText("654321");
        click(pwd.findViewById(R.id.tvPwdSubmit));
        waitFor(pwd::isFinishing);
        // lastQuery is the query the server last received on this path. It must not contain the
        // new password as typed.
        assertFalse(Server.lastQuery("api/member/update/password").contains("654321"));
        // Logging in with the new password through a plain call proves the server stored the
        // change.
        assertEquals("OK", get("api/login?password=654321&username=13913000003").getString("status"));
    }

    @Test
    public void weChatBindEndsWithoutBindingWhenWeChatIsMissing() throws Exception {
        UserinfoActivity profile = profile("13913000004");
        click(profile.findViewById(R.id.llUserWx));
        // Robolectric's package manager has no messaging client installed, so the tap stops at
        // this toast and the server record and status text stay unbound.
        assertEquals("您还没有安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertNull(user().getString("wx_open_id"));
        assertEquals("未绑定", text(profile, R.id.tvUserWxStatus));
    }

    @Test
    public void logoutClearsTheSessionAndShowsLogin() throws Exception {
        UserinfoActivity profile = profile("13913000005");
        // The session is kept aside before logout so it can be restored below, to prove the server
        // itself rejects it.
        LoginCallback session = AppContext.getInstance().getLoginCallback();
        click(profile.findViewById(R.id.tvLogout));
        click(dialog(PromptDialog.class).findViewById(R.id.tvPromptConfirm));
        // The login screen is started from the profile; main and profile must both be finishing.
        assertTrue(awaitNext(profile) instanceof LoginActivity);
        assertNull(AppContext.getInstance().getLoginCallback());
        assertTrue(main.isFinishing());
        assertTrue(profile.isFinishing());
        // Restoring the old token makes get send it again. NOAUTH shows that logout ended the
        // session on the server, not only in the app.
        AppContext.getInstance().saveCallBack(session);
        assertEquals("NOAUTH", get("api/member/index").getString("status"));
    }

    @Test
    public void fieldChecksShowTheirToasts() throws Exception {
        UserinfoActivity profile = profile("13913000006");
        click(profile.findViewById(R.id.llUserNickName));
        Activity modify = next(profile);
        // This clears the name field, so the submit below meets the empty-name check, makes no
        // request and the screen stays open.
        click(modify.findViewById(R.id.ivCancleMN));
        click(modify.findViewById(R.id.tvModifySubmit));
        assertEquals("请输入您要修改的昵称!", ShadowToast.getTextOfLatestToast());
        assertFalse(modify.isFinishing());

        click(profile.findViewById(R.id.llUserPwd));
        Activity pwd = next(profile);
        EditText now = pwd.findViewById(R.id.edPwdNow), neu = pwd.findViewById(R.id.edPwdNew),
                confirm = pwd.findViewById(R.id.edPwdConfirmPwd);
        // With all three fields empty, the first check to fail is the length of the old password.
        click(pwd.findViewById(R.id.tvPwdSubmit));
        assertEquals("请输入6~16位原密码!", ShadowToast.getTextOfLatestToast());
        // All fields filled with the same value pass the length checks and stop at the rule that
        // the old and new passwords differ.
        now.setText("123456");
        neu.setText("123456");
        confirm.setText("123456");
        click(pwd.findViewById(R.id.tvPwdSubmit));
        assertEquals("原密码与新密码不能一致,请重新输入!", ShadowToast.getTextOfLatestToast());
        // New password changed but confirmation not: stops at the mismatch check.
        neu.setText("654321");
        click(pwd.findViewById(R.id.tvPwdSubmit));
        assertEquals("新密码与确认密码不一致,请重新输入!", ShadowToast.getTextOfLatestToast());
        // Every local check passes now, so a request goes out; the wrong-password toast comes from
        // the server's answer, hence waitFor instead of an immediate assert.
        now.setText("111111");
        confirm.setText("654321");
        click(pwd.findViewById(R.id.tvPwdSubmit));
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pwd.isFinishing());
        // A failed change must leave the registered password working.
        assertEquals("OK", get("api/login?password=123456&username=13913000006").getString("status"));
    }
}
