/*
 * Drives the driver app's login, registration, password-reset and WeChat flows under Robolectric
 * against the local Server. Most tests reach the login screen through launch, the permission
 * dialog and a timed move, then fill fields and tap views by resource id. After each step they
 * check toasts, the next screen, or what the server received and stored. Each tap idles the main
 * looper, so posted work has run before toast() or an assertion reads the result. register creates
 * an account straight over the API, while submit goes through the registration screen. Three tests
 * check that the plaintext password is absent from the login, enrollment or reset query.
 */
package com.garderio.zzx.driversdc;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import com.alibaba.fastjson.JSONObject;
import com.garderio.jurisdiction.dialog.JurisdictionDialog;
import com.garderio.zzx.driversdc.activity.*;
import com.garderio.zzx.driversdc.app.AppContext;
import com.garderio.zzx.driversdc.storage.Preference;
import com.garderio.zzx.driversdc.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import iosdialog.dialog.widget.ActionSheetDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import quickride.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in, register, reset password, WeChat: from the login screen reached from the launcher. */
public class LoginTest extends AppTestBase {

    /** launcher -> splash -> guide (agree) -> login */
    private static LoginActivity loginScreen() throws Exception {
        grantPermissions();
        Activity guide = next(StartTest.launch());
        // The dialog's agree button must be clicked before the screen moves on; idling four
        // seconds of looper time then runs the delayed step that leads to the login screen.
        dialog(JurisdictionDialog.class).findViewById(R.id.tvJurisdictionAgree).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        return next(guide);
    }

    /**
     * setText replaces the whole content, so passing "" empties a field; the missing-field test
     * relies on this to clear fields between steps.
     */
    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static void tap(Activity a, int id) {
        // Idling right after the click runs whatever the click posted, so a toast it shows is
        // already the latest one.
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String toast() {
        // This is the most recent toast of the whole test, so a tap that shows no toast leaves the
        // earlier text in place.
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps a row of the action sheet. */
    private static void sheet(int position) throws Exception {
        // The row position doubles as the item id; position 0 is the first row of whatever sheet
        // is showing.
        list(dialog(ActionSheetDialog.class).getWindow().getDecorView()).performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ListView list(View v) {
        // Depth-first, children before the view itself, returning the first ListView in child
        // order; row views hold no ListView, so the search falls back to the list itself, and null
        // means the tree has none.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ListView found = list(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return v instanceof ListView ? (ListView) v : null;
    }

    /** Taps the first row once the server has filled the list. */
    private static void firstRow(Activity a, int id) throws Exception {
        ListView list = a.findViewById(id);
        // The list fills only after a server reply, so clicking before the count is above zero
        // would hit an empty adapter.
        waitFor(() -> list.getAdapter().getCount() > 0);
        list.performItemClick(null, 0, 0);
    }

    /** Hands a finished screen's result back, as Android does. */
    private static void back(Activity from, Activity to) {
        // Robolectric does not carry a result between activities built separately, so the finished
        // screen's result code and intent are delivered into the caller by hand.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Enrolls with the fixed password 123456 and the code Server recorded for the type 1 request;
     * an empty name sends realName with no value, which the profile-completion test uses.
     */
    private static void register(String phone, String name) throws Exception {
        get("api/smscode?type=1&phone=" + phone);
        get("api/enroll/index?password=123456&realName=" + name + "&phone=" + phone + "&smsCode=" + Server.lastCode(phone));
    }

    private static <T extends Activity> T logIn(LoginActivity login, String phone, String pwd) throws Exception {
        type(login, R.id.edLogPhone, phone);
        type(login, R.id.edLogPwd, pwd);
        // The generic return type lets callers expect MainActivity or RegisterNextActivity,
        // depending on the account.
        tap(login, R.id.tvLogLogin);
        return awaitNext(login);
    }

    @Test
    public void driverLogsInAfterRefusalsAndIsRemembered() throws Exception {
        register("13908000001", "Li");
        LoginActivity login = loginScreen();
        // The refusals come in field order: with both fields empty the phone toast shows, then
        // with only the phone filled the password toast shows.
        tap(login, R.id.tvLogLogin);
        assertEquals("请输入手机号!", toast());
        type(login, R.id.edLogPhone, "13908000001");
        tap(login, R.id.tvLogLogin);
        assertEquals("请输入密码!", toast());
        type(login, R.id.edLogPwd, "654321");
        tap(login, R.id.tvLogLogin);
        // The wrong password is rejected by the server, so the toast arrives asynchronously and is
        // waited for instead of read at once.
        waitFor(() -> "用户名或密码错误".equals(toast()));
        assertTrue(AppContext.getInstance().getLoginCallback() == null);
        ((CheckBox) login.findViewById(R.id.checkboxL)).setChecked(true);
        assertTrue(logIn(login, "13908000001", "123456") instanceof MainActivity);
        assertTrue(login.isFinishing());
        assertFalse(Server.lastQuery("api/login").contains("123456"));
        assertEquals("13908000001", AppContext.getInstance().getUserInfo().getPhone());
        // Clearing the callback keeps the new LoginActivity from starting with a session already
        // set.
        AppContext.getInstance().cleanLoginCallback();
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("123456", ((TextView) again.findViewById(R.id.edLogPwd)).getText().toString());
    }

    /** Picks an album photo for each slot; it is compressed and uploaded. */
    private static void photos(Activity form, int... slots) throws Exception {
        // A single 40×30 PNG in the cache directory serves as the picked image for every slot.
        File png = new File(app().getCacheDir(), "licence.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        for (int id : slots) {
            // The count is read before the tap, and the wait needs it to grow past that value, so
            // each slot waits for its own upload and not an earlier one.
            long uploads = answered("上传图片中...");
            tap(form, id);
            sheet(0);
            ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
            // The sheet's first row started an activity for result; answering with RESULT_OK and
            // the file Uri completes the pick.
            shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
            waitFor(() -> answered("上传图片中...") > uploads);
        }
    }

    /** What RegisterNextActivity requires: name, ID number, licence and ID photos. */
    private static void required(Activity form) throws Exception {
        type(form, R.id.edNameRN, "王五");
        // The ID number ends in a lowercase x; the registration test later expects the server to
        // hold it with an uppercase X.
        type(form, R.id.edCardNumRN, "33010219900101123x");
        photos(form, R.id.ivJiaShiRNZM, R.id.ivJiaShiRNFM, R.id.ivXingShiRNZM, R.id.ivXingShiRNFM, R.id.ivIDRNZM, R.id.ivIDRNFM);
    }

    /** Phone, the SMS code sent, password twice, agreement, submit. */
    private static void submit(RegisterActivity reg, String phone, String pwd) throws Exception {
        // The phone may already hold a code, for example from register() in the reset test, so the
        // wait below must see a code that is present and different from this one.
        String old = Server.lastCode(phone);
        type(reg, R.id.edRegPhone, phone);
        tap(reg, R.id.tvRegCode);
        waitFor(() -> Server.lastCode(phone) != null && !Server.lastCode(phone).equals(old));
        type(reg, R.id.edRegCode, Server.lastCode(phone));
        type(reg, R.id.edRegPwd, pwd);
        type(reg, R.id.edRegFrmPwd, pwd);
        ((CheckBox) reg.findViewById(R.id.checkboxR)).setChecked(true);
        tap(reg, R.id.tvRegSubmit);
    }

    @Test
    public void newDriverRegistersWithPhotosThenLogsIn() throws Exception {
        LoginActivity login = loginScreen();
        // The same RegisterActivity class serves registration here and password reset from
        // tvLogForPwd.
        tap(login, R.id.tvLogRegister);
        RegisterActivity reg = next(login);
        submit(reg, "13908000003", "abcdef");
        RegisterNextActivity form = next(reg);
        required(form);
        tap(form, R.id.llSexUD);
        sheet(0);
        type(form, R.id.edCarPlatRN, "浙A12345");
        type(form, R.id.edCarColorRN, "白色");
        type(form, R.id.edCarMileageRN, "12000");
        type(form, R.id.edCarOwnRN, "王五");
        tap(form, R.id.edDateRN);
        // The date picker is found as the shown dialog that has a tv_sure view, and confirming it
        // keeps the default date.
        dialog(d -> d.findViewById(R.id.tv_sure) != null).findViewById(R.id.tv_sure).performClick();
        tap(form, R.id.rlBrandRN);
        CarBrandActivity brand = next(form);
        // Brand and model are picked in turn; the model list fills only after a brand is chosen,
        // which firstRow waits for.
        firstRow(brand, R.id.lvBrandCB);
        firstRow(brand, R.id.lvModelCB);
        back(brand, form);
        tap(form, R.id.rlCityRN);
        CityActivity city = next(form);
        // Three successive first-row picks, each waiting for lvCity to refill, before the result
        // is handed back.
        for (int i = 0; i < 3; i++) {
            firstRow(city, R.id.lvCity);
        }
        back(city, form);
        photos(form, R.id.ivCarRNFM);
        tap(form, R.id.tvRegisterRN);
        LoginActivity relogin = awaitNext(form);
        assertFalse(Server.lastQuery("api/enroll/index").contains("abcdef"));
        // Registration finishing leads back to a login screen, and both registration screens are
        // finishing.
        assertTrue(form.isFinishing() && reg.isFinishing());
        assertTrue(logIn(relogin, "13908000003", "abcdef") instanceof MainActivity);
        JSONObject info = get("api/driver/getMyInformation").getJSONObject("data");
        assertEquals("浙A12345", info.getString("plateNo"));
        // The number typed with a lowercase x is stored with an uppercase X.
        assertEquals("33010219900101123X", info.getString("idCardNo"));
        assertTrue(info.getString("drivePhoto").startsWith("upload/"));
    }

    @Test
    public void eachMissingRegistrationFieldShowsItsToast() throws Exception {
        grantPermissions();
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class, new Intent().putExtra("flag", 1)).setup().get();
        // Each entry is phone, code, password, confirmation and the expected toast, and each step
        // fills one more field. For example, "1,1,abc,abc" fails on length, since three characters
        // fall below the 6 to 16 range.
        String[] steps = {",,,,请输入手机号!", "1,,,,请输入验证码!", "1,1,,,请输入密码!", "1,1,abcdef,,请输入确认密码!",
                "1,1,abc,abc,请输入6~16位密码", "1,1,abcdef,abcdeg,两次密码输入不一致", "1,1,abcdef,abcdef,请勾选用户协议!"};
        int[] fields = {R.id.edRegPhone, R.id.edRegCode, R.id.edRegPwd, R.id.edRegFrmPwd};
        for (String line : steps) {
            // A limit of -1 keeps every empty field, so ",,,,请输入手机号!" splits into four empty
            // values and the toast.
            String[] step = line.split(",", -1);
            for (int i = 0; i < 4; i++) type(reg, fields[i], step[i]);
            tap(reg, R.id.tvRegSubmit);
            assertEquals(step[4], toast());
        }
        RegisterNextActivity form = Robolectric.buildActivity(RegisterNextActivity.class, new Intent().putExtra("flag", 1)).setup().get();
        // "Tom" gets the same toast as an empty name; the last line is a valid name and ID, so the
        // check moves on to the licence photos.
        String[] checks = {",,请输入正确的真实姓名!", "Tom,,请输入正确的真实姓名!", "王五,,请填写本人身份证号码", "王五,330102199001011234,请上传驾驶证照片"};
        for (String line : checks) {
            String[] step = line.split(",", -1);
            type(form, R.id.edNameRN, step[0]);
            type(form, R.id.edCardNumRN, step[1]);
            tap(form, R.id.tvRegisterRN);
            assertEquals(step[2], toast());
        }
        // With two slots filled, the next toast names the other document's photos, as none of
        // those slots has been uploaded.
        photos(form, R.id.ivJiaShiRNZM, R.id.ivJiaShiRNFM);
        tap(form, R.id.tvRegisterRN);
        assertEquals("请上传行驶证照片", toast());
    }

    @Test
    public void forgottenPasswordIsResetWithAnSmsCode() throws Exception {
        register("13908000004", "Li");
        LoginActivity login = loginScreen();
        tap(login, R.id.tvLogForPwd);
        RegisterActivity reset = next(login);
        submit(reset, "13908000004", "newpass1");
        // The reset screen finishes once the server accepts, and the success toast follows.
        waitFor(reset::isFinishing);
        assertEquals("密码重置成功！", toast());
        assertFalse(Server.lastQuery("api/member/reset/password").contains("newpass1"));
        assertTrue(logIn(login, "13908000004", "newpass1") instanceof MainActivity);
        // The remember box was left unchecked in this test, and the stored password reads as
        // empty.
        assertEquals("", Preference.getStringPreferences(app(), "pwd", ""));
    }

    @Test
    public void driverWithoutProfileCompletesItAfterLogin() throws Exception {
        // An empty real name makes login lead to RegisterNextActivity instead of the main screen.
        register("13908000006", "");
        LoginActivity login = loginScreen();
        RegisterNextActivity form = logIn(login, "13908000006", "123456");
        required(form);
        tap(form, R.id.tvRegisterRN);
        assertTrue(awaitNext(form) instanceof MainActivity);
        assertTrue(login.isFinishing() && form.isFinishing());
        assertEquals("王五", get("api/driver/getMyInformation").getJSONObject("data").getString("realName"));
    }

    @Test
    public void weChatLoginEndsWithoutSigningInWhenWeChatIsAbsent() throws Exception {
        LoginActivity login = loginScreen();
        tap(login, R.id.ivWxLogin);
        assertEquals("您还没有安装微信客户端", toast());
        // A response is fed straight to WXEntryActivity with the login state and a code the server
        // has not bound to any account.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.state = "sudacheDriver_login";
        resp.code = "unbound-code";
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(resp);
        waitFor(() -> toast().startsWith("该微信未绑定账号"));
        // The login screen stays open and no login callback is stored.
        assertFalse(login.isFinishing());
        assertTrue(AppContext.getInstance().getLoginCallback() == null);
    }
}
