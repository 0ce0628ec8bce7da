/*
 * Robolectric tests of the driver's information screen, the re-review form, the three-step
 * verification screens and identity verification from the navigation drawer. Most tests use their
 * own phone number, and main() enrolls that driver through the API before opening the main screen,
 * so each test starts from its own enrollment record. The drawer entry opens AuthenAllActivity,
 * and re-review and verification both start from the main screen. Outcomes are checked in two
 * places: on the screens and toasts, and in what the API reports afterwards through get.
 */
package com.garderio.zzx.driversdc;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.garderio.zzx.driversdc.activity.Authen1Activity;
import com.garderio.zzx.driversdc.activity.Authen2Activity;
import com.garderio.zzx.driversdc.activity.Authen3Activity;
import com.garderio.zzx.driversdc.activity.AuthenAgainActivity;
import com.garderio.zzx.driversdc.activity.AuthenAllActivity;
import com.garderio.zzx.driversdc.activity.MainActivity;
import com.garderio.zzx.driversdc.model.AuthenModel;
import com.webank.facelight.contants.WbFaceError;
import com.webank.facelight.contants.WbFaceVerifyResult;
import com.webank.facelight.tools.WbCloudFaceVerifySdk;
import com.webank.mbank.ocr.WbCloudOcrSDK;
import com.webank.mbank.ocr.net.EXIDCardResult;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import iosdialog.dialog.widget.ActionSheetDialog;
import quickride.Server;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Driver information, re-review and identity verification, from the drawer. */
public class VerifyTest extends AppTestBase {

    /**
     * Enrolled as both idCard and driveNo, then expected in the re-review form and in the step-two
     * model. Passing it to verify as the scanned card number is the matching case.
     */
    private static final String ID = "330102199001011234";

    /** A registered driver whose information the platform holds, on the main screen. */
    private static MainActivity main(String phone) throws Exception {
        grantPermissions();
        signedIn(phone);
        get("api/enroll/submit?realName=%E6%9D%8E%E5%9B%9B&idCard=" + ID + "&driveNo=" + ID + "&plateNo=A12345&owner=%E6%9D%8E%E5%9B%9B"
                + "&enrollTime=2020-05-01&driverLicense=upload/d.jpg&idCardLicense=upload/i.jpg&drivingLicense=upload/v.jpg");
        // The enrollment request above stores three photo paths in the order driverLicense,
        // idCardLicense, drivingLicense. The photo pager and the re-review checks expect them in
        // that order.
        return mainScreen();
    }

    /**
     * Casts without checking, so an id that is not a TextView fails with ClassCastException.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Each call clicks the drawer entry again and returns a newly started AuthenAllActivity, so
     * the status is loaded fresh every time.
     */
    private static AuthenAllActivity info(MainActivity main) throws Exception {
        main.findViewById(R.id.nav_view).findViewById(R.id.llMainInvitate).performClick();
        AuthenAllActivity all = next(main);
        // Every expected status label starts with the five-character prefix 审核状态:. A length above
        // 5 therefore means a status value has been appended after it.
        waitFor(() -> text(all, R.id.tvStatusAll).length() > 5);
        return all;
    }

    @Test
    public void informationShowsWithPhotosAndOffersReReviewWhenRefused() throws Exception {
        MainActivity main = main("13914000001");
        AuthenAllActivity all = info(main);
        assertEquals("李四", text(all, R.id.tvNameAll));
        assertEquals("A12345", text(all, R.id.tvCarPlateAll));
        assertEquals("审核状态:未审核", text(all, R.id.tvStatusAll));
        // The re-review entry stays hidden while the information has not been refused.
        assertEquals(View.GONE, all.findViewById(R.id.toolbar_subtitle).getVisibility());
        // The second of the three photo labels opens the pager at index 1. The pager still
        // receives all three URLs.
        all.findViewById(R.id.tvPic2All).performClick();
        Intent pager = next(all).getIntent();
        assertEquals(1, pager.getIntExtra("image_index", -1));
        // The expected URLs are the relative enrollment paths prefixed with the base URL from the
        // driversdc.mainUrl system property.
        String base = System.getProperty("driversdc.mainUrl");
        assertArrayEquals(new String[]{base + "upload/d.jpg", base + "upload/i.jpg", base + "upload/v.jpg"},
                pager.getStringArrayExtra("image_urls"));

        // Review state 2 is the one the screen then shows as 未通过审核, with the 重新审核 action.
        Server.current().review("13914000001", 2);
        all = info(main);
        assertEquals("审核状态:未通过审核", text(all, R.id.tvStatusAll));
        assertEquals("重新审核", text(all, R.id.toolbar_subtitle));
        all.findViewById(R.id.toolbar_subtitle).performClick();
        // getNextStartedActivity only inspects the started intent, so the re-review screen is not
        // created here.
        assertEquals(AuthenAgainActivity.class.getName(), shadowOf(all).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Sets the refusal before opening the screen, because the first test shows the re-review entry
     * is hidden otherwise.
     */
    private static AuthenAgainActivity reReview(MainActivity main, String phone) throws Exception {
        Server.current().review(phone, 2);
        AuthenAllActivity all = info(main);
        all.findViewById(R.id.toolbar_subtitle).performClick();
        return next(all);
    }

    /** Taps a photo slot and picks "相册" (0) or "相机" (1) in its sheet; returns what TakePhoto started. */
    private static ShadowActivity.IntentForResult choose(Activity a, int slot, int item) throws Exception {
        a.findViewById(slot).performClick();
        // The sheet's options are found as a ListView inside the dialog's decor view. The position
        // and the id passed are both item.
        list(dialog(ActionSheetDialog.class).getWindow().getDecorView()).performItemClick(null, item, item);
        return shadowOf(a).getNextStartedActivityForResult();
    }

    /**
     * Searches depth-first, in child order, and returns the first ListView found. Returns null
     * when the tree has none.
     */
    private static ListView list(View v) {
        // The loop never starts for a leaf or a ListView, so a ListView given directly falls
        // through to the return below.
        for (int i = 0; v instanceof ViewGroup && !(v instanceof ListView) && i < ((ViewGroup) v).getChildCount(); i++) {
            ListView found = list(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return v instanceof ListView ? (ListView) v : null;
    }

    /**
     * The five bytes begin with the JPEG start-of-image marker 0xFF 0xD8.
     */
    private static void picture(File file) throws Exception {
        // Creates the parent folder first; without it, FileOutputStream would fail.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        }
    }

    @Test
    public void reReviewSubmitsNewInformationAndPhotos() throws Exception {
        MainActivity main = main("13914000002");
        AuthenAgainActivity again = reReview(main, "13914000002");
        // The form opens prefilled with the held ID number and enroll date.
        assertEquals(ID, ((EditText) again.findViewById(R.id.edCardNumAuthen)).getText().toString());
        assertEquals("2020-05-01", ((EditText) again.findViewById(R.id.edDateAuthen)).getText().toString());
        ((EditText) again.findViewById(R.id.edNameAuthen)).setText("王五");

        // 相机: the camera writes the picture where TakePhoto asked it to
        ShadowActivity.IntentForResult capture = choose(again, R.id.ivJiaShiAuthenZM, 1);
        // The camera intent names its output URI. The picture is written under external storage
        // with that URI's last path segment as its file name.
        Uri out = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        picture(new File(Environment.getExternalStorageDirectory(), out.getLastPathSegment()));
        // The camera answer carries no data, because the picture is already in the file.
        shadowOf(again).receiveResult(capture.intent, Activity.RESULT_OK, null);
        // The upload count is cumulative, so it is 1 after the camera photo and 2 after the
        // gallery photo.
        waitFor(() -> answered("上传图片中...") == 1);
        // 相册: the picker hands back a picture
        ShadowActivity.IntentForResult pick = choose(again, R.id.ivIDAuthenFM, 0);
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // Makes the content resolver return these bytes for the picked URI.
        shadowOf(again.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(new byte[]{(byte) 0xFF, (byte) 0xD8, 7}));
        // Unlike the camera result, the gallery result returns the picture's URI as the intent
        // data.
        shadowOf(again).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        waitFor(() -> answered("上传图片中...") == 2);

        again.findViewById(R.id.tvSubmitAuthen).performClick();
        waitFor(again::isFinishing);
        assertEquals("提交成功!", ShadowToast.getTextOfLatestToast());
        // Submission is checked against what the API now holds, not only against the screen.
        JSONObject held = get("api/driver/getMyInformation").getJSONObject("data");
        assertEquals("王五", held.getString("realName"));
        // Resubmitting resets the audit status from 2 to 0.
        assertEquals(0, held.getIntValue("zjAuditStatus"));
        // The ID-card front was not replaced, so its path is unchanged. The two replaced slots get
        // new numbered upload paths.
        assertEquals("upload/i.jpg", held.getString("idCard"));
        assertTrue(held.getString("drivePhoto").matches("upload/\\d+\\.jpg"));
        assertTrue(held.getString("idCardf").matches("upload/\\d+\\.jpg"));
        // A fresh information screen shows the new name.
        assertEquals("王五", text(info(main), R.id.tvNameAll));
    }

    @Test
    public void reReviewAsksForEachMissingField() throws Exception {
        AuthenAgainActivity again = reReview(main("13914000003"), "13914000003");
        // The messages are in the order the form checks its fields: name, ID number, date.
        String[] fields = {"请输入真实姓名!", "请输入身份证号!", "请填写行驶证注册时间!"};
        int[] ids = {R.id.edNameAuthen, R.id.edCardNumAuthen, R.id.edDateAuthen};
        // Each pass blanks one field with a single space, so whitespace-only input counts as
        // empty. After the toast it refills that field with x, so the next pass reaches the next
        // check. No submit follows the last refill.
        for (int i = 0; i < ids.length; i++) {
            ((EditText) again.findViewById(ids[i])).setText(" ");
            again.findViewById(R.id.tvSubmitAuthen).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(fields[i], ShadowToast.getTextOfLatestToast());
            ((EditText) again.findViewById(ids[i])).setText("x");
        }
        shadowOf(Looper.getMainLooper()).idle();
        // None of the refused submits finished the screen or reached the platform, so the audit
        // status stays at 2.
        assertFalse(again.isFinishing());
        assertEquals(2, get("api/driver/getMyInformation").getJSONObject("data").getIntValue("zjAuditStatus"));
    }

    @Test
    public void verificationStepsCheckAndKeepWhatIsEntered() throws Exception {
        // Step one, opened with an empty intent, refuses to advance and stays open.
        grantPermissions();
        Authen1Activity first = open(Authen1Activity.class, new Intent());
        first.findViewById(R.id.tvNextA1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("真实姓名不符规范，请重新填写！", ShadowToast.getTextOfLatestToast());
        assertFalse(first.isFinishing());
        // Step two is opened directly with an empty AuthenModel, skipping step one.
        Authen2Activity second = open(Authen2Activity.class, new Intent().putExtra("authenModel", new AuthenModel()));
        ((EditText) second.findViewById(R.id.edIDA2)).setText(ID);
        second.findViewById(R.id.tvSubmitA2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Submitting step two starts step three, which is obtained with next.
        Authen3Activity third = next(second);
        String[] car = {"A12345", "李四", "大众", "2020-05-01"};
        int[] ids = {R.id.edPlateA3, R.id.edBelongA3, R.id.edBrandA3, R.id.edDateA3};
        for (int i = 0; i < ids.length; i++) ((EditText) third.findViewById(ids[i])).setText(car[i]);
        third.findViewById(R.id.tvNextA3).performClick();
        // The model handed from step to step carries the ID from step two together with the four
        // car fields entered in step three.
        AuthenModel held = (AuthenModel) shadowOf(third).getNextStartedActivity().getSerializableExtra("authenModel");
        assertEquals(ID, held.getIdNumber());
        assertArrayEquals(car, new String[]{held.getCarPlate(), held.getCarBelong(), held.getCarBrand(), held.getCarDate()});
    }

    /** Hands the card and the face result to the stand-ins and taps 实名认证; returns the label. */
    private static String verify(MainActivity main, String name, String number, boolean face) throws Exception {
        // The OCR and face SDK classes are loaded with the results for the next check. The card
        // name and number are compared against the enrolled driver.
        EXIDCardResult card = new EXIDCardResult();
        card.name = name;
        card.cardNum = number;
        WbCloudOcrSDK.setNextResult(card);
        // A failed face result also carries a WbFaceError with a domain, code and messages.
        WbCloudFaceVerifySdk.setNextResult(face ? new WbFaceVerifyResult(true, "SIGN-7", "99", "98", "IMAGE-7", null)
                : new WbFaceVerifyResult(false, "s", "10", "5", "", new WbFaceError("WBFaceErrorDomainCompareServer", "66660011", "比对失败", "不是本人")));
        // Counts toasts before the tap, so the wait below ends on the first new one.
        int toasts = ShadowToast.shownToastCount();
        main.findViewById(R.id.nav_view).findViewById(R.id.llMainRenzheng).performClick();
        waitFor(() -> {
            // Each check advances the main looper clock by 500 ms, so delayed main-thread work
            // gets to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return ShadowToast.shownToastCount() > toasts;
        });
        // Reads the verification label in the drawer after the toast.
        return text(main, R.id.tv_renzheng);
    }

    @Test
    public void verificationMarksTheDriverVerified() throws Exception {
        MainActivity main = main("13914000004");
        // A matching card and a passing face result give 已认证 and move pass_status to 2.
        assertEquals("已认证", verify(main, "李四", ID, true));
        assertEquals("认证成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, get("api/member/index").getJSONObject("data").getIntValue("pass_status"));
        // the face image and the signature stay out of the log
        assertTrue(ShadowLog.getLogs().stream().noneMatch(l -> l.msg.contains("SIGN-7") || l.msg.contains("IMAGE-7")));
    }

    @Test
    public void refusedVerificationShowsWhyAndChangesNothing() throws Exception {
        MainActivity main = main("13914000005");
        // A card number that differs from the enrolled ID is refused even when the face passes.
        assertEquals("未认证", verify(main, "李四", "330102199001019999", true));
        assertEquals("姓名或身份证号与注册信息不一致", ShadowToast.getTextOfLatestToast());
        // A matching card with a failed face result gives 刷脅失败!.
        assertEquals("未认证", verify(main, "李四", ID, false));
        assertEquals("刷脸失败!", ShadowToast.getTextOfLatestToast());
        // Neither refusal changes pass_status, which stays at 1.
        assertEquals(1, get("api/member/index").getJSONObject("data").getIntValue("pass_status"));
    }
}
