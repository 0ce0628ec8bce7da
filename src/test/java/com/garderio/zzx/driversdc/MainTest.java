/*
 * Exercises a signed-in driver's main screen under Robolectric: the drawer entries, the city and
 * common addresses shown without a trip, a waiting trip's card and orders, stale-session handling,
 * the update offer and the periodic position report. Each test signs in a phone number and seeds
 * Server through get calls. Except for the one that uses mainScreen, it then builds MainActivity
 * from the intent the launch screen started. Helpers consume started intents one at a time, and
 * clicks idle the looper after every tap. The update test restores the served version in a finally
 * block, so a newer version cannot reach later tests.
 */
package com.garderio.zzx.driversdc;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.zzx.driversdc.activity.MainActivity;
import com.garderio.zzx.driversdc.adapter.MainOrderAdapter;
import com.garderio.zzx.driversdc.app.AppContext;
import com.garderio.zzx.driversdc.app.UserModel;
import com.garderio.zzx.driversdc.model.AddressModel;
import com.garderio.zzx.driversdc.recriver.MyLocationService;
import com.zaaach.citypicker.CityPickerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import iosdialog.dialog.widget.NormalDialog;
import quickride.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainTest extends AppTestBase {

    private static ActivityController<MainActivity> main() throws Exception {
        grantPermissions();
        // The main screen is built from the very intent the launch screen started, so it gets that
        // intent's extras. The controller is returned so the alarm test can drive the lifecycle
        // down.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, shadowOf(StartTest.launch()).getNextStartedActivity()).setup();
        settled();
        return main;
    }

    private static void locate(double lat, double lng) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        // Sets only the last known GPS fix. With the Places geocoder, a latitude of 30.27 resolves
        // to 杭州市 and 29.87 to 宁波市.
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(fix.getProvider(), fix);
    }

    private static String started(Activity from) {
        Intent i = shadowOf(from).getNextStartedActivity();
        // Consumes the next started intent and returns one of three things. An explicit one gives
        // its short class name with ".activity." removed, so ".activity.OrderListActivity" becomes
        // "OrderListActivity". An implicit one gives its action, such as ACTION_DIAL, and none
        // gives null.
        return i == null ? null : i.getComponent() == null ? i.getAction() : i.getComponent().getShortClassName().replace(".activity.", "");
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** A tap, then the frame ends (ButterKnife takes one tap per frame). */
    private static void click(View v) {
        // performClick returns false when no listener ran, so a view with no click handler fails
        // here.
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean tap(View root, String label) {
        // A view is checked before its children and must match the label exactly; false means no
        // matching TextView was found or its click ran no listener.
        if (root instanceof TextView && label.equals(((TextView) root).getText().toString())) return root.performClick();
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++)
            if (tap(((ViewGroup) root).getChildAt(i), label)) return true;
        return false;
    }

    private static View row(MainActivity main, int list) throws Exception {
        // Returns the first laid-out child view, not adapter data, once the list has drawn at
        // least one row.
        waitFor(() -> ((ViewGroup) main.findViewById(list)).getChildCount() > 0);
        return ((ViewGroup) main.findViewById(list)).getChildAt(0);
    }

    /** The update offer (loading dialogs are AlertDialogs too). */
    private static AlertDialog update() {
        // Returns the first dialog that is still showing, an AlertDialog and not a ProgressDialog,
        // or null; assertNull(update()) depends on that null.
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d instanceof AlertDialog && !(d instanceof ProgressDialog) && d.isShowing()) return (AlertDialog) d;
        return null;
    }

    @Test
    public void drawerShowsTheDriverAndEveryEntryOpensItsScreen() throws Exception {
        signedIn("13909000001");
        get("api/member/update?nickName=Wang&headPortrait=upload/p1.png");
        // User info is fetched again after the nickname and portrait change, so the drawer reads
        // the new values.
        AppContext.getInstance().saveUserInfo(JSON.parseObject(get("api/member/index").getString("data"), UserModel.class));
        MainActivity main = main().get();
        // both avatars load from Urls.mainUrl + head_portrait (not the placeholder)
        ImageView head = (ImageView) main.findViewById(R.id.civMainHead), top = (ImageView) main.findViewById(R.id.img_head);
        waitFor(() -> head.getDrawable() instanceof GlideDrawable && top.getDrawable() instanceof GlideDrawable);
        assertEquals("Wang", text(main, R.id.tvMainName));
        assertEquals("版本信息：" + BuildConfig.VERSION_NAME, text(main, R.id.tvVersion));
        assertEquals("未认证", text(main, R.id.tv_renzheng));
        assertNull(update()); // the server's version is this build's
        // ids and screens are parallel arrays; the null for llMainRenzheng means that tap starts
        // no activity, and its result shows as a toast instead.
        int[] ids = {R.id.civMainHead, R.id.llMainSet, R.id.llMainTrip, R.id.llMainCharge, R.id.llMainDiscount,
                R.id.llMainRoute, R.id.llMainFQA, R.id.llMainInvite, R.id.llMainInvitate, R.id.llMainRenzheng};
        String[] screens = {"UserinfoActivity", "UserinfoActivity", "OrderListActivity", "RechargeActivity", "WalletActivity",
                "CommonAddressActivity", Intent.ACTION_DIAL, "InviteActivity", "AuthenAllActivity", null};
        for (int i = 0; i < ids.length; i++) {
            // started() consumes each intent, so every check sees only the start caused by its own
            // tap.
            click(main.findViewById(ids[i]));
            assertEquals(screens[i], started(main));
        }
        // verification: server signature, then the OCR stand-in answers
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("身份证识别服务在此不可用"));
    }

    @Test
    public void withoutATripTheCityAndCommonAddressesShow() throws Exception {
        // A fix in Hangzhou makes the city label settle on 杭州市 before the picker changes it.
        locate(30.27, 120.15);
        signedIn("13909000002");
        get("api/member/addCommonAddress?startAddress=Hangzhou&endAddress=Ningbo&startLat=30.2&startLon=120.1&endLat=29.8&endLon=121.5");
        MainActivity main = main().get();
        View address = row(main, R.id.addressRecyclerView);
        waitFor(() -> "杭州市".equals(text(main, R.id.tvMainCity)));
        click(main.findViewById(R.id.llMainCity));
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        Activity picker = Robolectric.buildActivity(CityPickerActivity.class, pick).setup().get();
        // The picker's list is the first child of its content view; row 1 is clicked, and its item
        // is what the city label must then show.
        ListView cities = (ListView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        cities.performItemClick(null, 1, 1);
        // The picker's result is handed back by hand under the original request intent.
        shadowOf(main).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals(cities.getItemAtPosition(1), text(main, R.id.tvMainCity));
        assertTrue(main.findViewById(R.id.tv_see_nearby_passengers).isShown());
        click(main.findViewById(R.id.tv_see_nearby_passengers));
        // The popup sets the window alpha to 0.7, compared within 0.01.
        assertEquals(0.7f, main.getWindow().getAttributes().alpha, 0.01); // the popup dims the screen
        click(address);
        // peek leaves the intent in place, so started() below still sees DriverAddOrderActivity.
        assertEquals("Ningbo", ((AddressModel) shadowOf(main).peekNextStartedActivity().getSerializableExtra("addressModel")).getEndAddress());
        assertEquals("DriverAddOrderActivity", started(main));
    }

    @Test
    public void aWaitingTripShowsItsCardAndOrdersAndCanBeCancelled() throws Exception {
        signedIn("13909000003");
        String trip = get("api/driver/driverReleaseTrip?startPlace=East&endPlace=West&startCode=330102&endCode=330203&startLat=30.29"
                + "&startLon=120.21&endLat=29.86&endLon=121.55&departureTime=2030-01-01%2008:00:00&totalPersons=4").getJSONObject("data").getString("id");
        // Order ids are tried in turn until one grab reports OK; the same holds for the two
        // express orders below, so the trip ends with one of each.
        for (int id : new int[]{2001, 2002, 2003, 2004, 2101, 2102, 2103, 2201, 2202, 2203})
            if ("OK".equals(get("api/driver/grabsingle?driverTripId=" + trip + "&orderId=" + id).getString("status"))) break;
        for (int id : new int[]{3001, 3002})
            if ("OK".equals(get("api/suyun/order/receiveOrder?driverTripId=" + trip + "&expressOrderId=" + id).getString("status"))) break;
        MainActivity main = main().get();
        View order = row(main, R.id.orderRecyclerView);
        // a row that showed the parcel, bound again to the passenger's trip, loses the parcel label
        RecyclerView orders = main.findViewById(R.id.orderRecyclerView);
        waitFor(() -> orders.getAdapter().getItemCount() == 2);
        MainOrderAdapter adapter = (MainOrderAdapter) orders.getAdapter();
        // Classification 2 marks the parcel order, so parcel is its index and 1 - parcel is the
        // passenger order's.
        int parcel = adapter.getData().get(0).getClassification() == 2 ? 0 : 1;
        // Binding one holder first to the parcel and then to the passenger row checks that the
        // order-type label is cleared on rebinding.
        BaseViewHolder recycled = adapter.createViewHolder(orders, 0);
        adapter.bindViewHolder(recycled, parcel);
        adapter.bindViewHolder(recycled, 1 - parcel);
        assertEquals("", recycled.<TextView>getView(R.id.tvAdapterOrderType).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.cvMainOrder).getVisibility());
        assertEquals("East", text(main, R.id.tvMainOrderLoc));
        click(order);
        assertEquals("OrderTripActivity", started(main));
        assertTrue(main.findViewById(R.id.tv_see_nearby_passengers).isShown());
        click(main.findViewById(R.id.tv_see_nearby_passengers));
        // The nearby-passengers screen gets the city label's current text as its "city" extra.
        assertEquals(text(main, R.id.tvMainCity), shadowOf(main).peekNextStartedActivity().getStringExtra("city"));
        assertEquals("PassengersNearbyActivity", started(main));
        click(main.findViewById(R.id.rlMainRight));
        assertEquals("MessageActivity", started(main));
        click(main.findViewById(R.id.tv_cancel_stroke));
        assertTrue(tap(dialog(NormalDialog.class).getWindow().getDecorView(), "确认"));
        // After cancelling, the top card shows again and the server has no waiting trip left.
        waitFor(() -> main.findViewById(R.id.cvMainTop).getVisibility() == View.VISIBLE);
        assertNull(get("api/driver/waitHandle").get("data"));
    }

    @Test
    public void withoutStoredUserInfoTheDrawerShowsNoName() throws Exception {
        signedIn("13909000007");
        AppContext.getInstance().saveUserInfo(null); // as a login whose user info came back empty leaves it
        MainActivity main = mainScreen();
        assertEquals("", text(main, R.id.tvMainName));
        assertEquals("未认证", text(main, R.id.tv_renzheng));
    }

    @Test
    public void aStaleSessionSendsTheDriverBackToLogin() throws Exception {
        signedIn("13909000004");
        get("api/login?password=123456&username=13909000004");
        MainActivity main = main().get();
        waitFor(main::isFinishing);
        assertEquals("LoginActivity", started(main));
        assertNull(AppContext.getInstance().getLoginCallback());
    }

    @Test
    public void anUpdateIsOfferedOnlyWhenTheServerVersionIsNewer() throws Exception {
        signedIn("13909000005");
        // versionCode is one above this build's, which is what triggers the offer; served holds
        // the previous value for the finally block.
        Object served = Server.current().publishVersion(JSON.parseObject("{appType:1,versionCode:"
                + (BuildConfig.VERSION_CODE + 1) + ",versionName:'9.9.9',url:'http://example.com/app.apk'}"));
        try {
            MainActivity main = main().get();
            waitFor(() -> update() != null);
            assertEquals("最新版本：9.9.9，是否更新？", shadowOf(update()).getMessage().toString());
            // The positive button starts ACTION_VIEW on the apk url, checked with peek before
            // started() consumes it.
            click(update().getButton(AlertDialog.BUTTON_POSITIVE));
            assertEquals("http://example.com/app.apk", shadowOf(main).peekNextStartedActivity().getDataString());
            assertEquals(Intent.ACTION_VIEW, started(main));
        } finally {
            Server.current().publishVersion((JSONObject) served);
        }
    }

    @Test
    public void theAlarmReportsThePositionAndLeavingTheScreenStopsIt() throws Exception {
        signedIn("13909000006");
        locate(29.87, 121.55);
        ActivityController<MainActivity> main = main();
        AlarmManager alarms = (AlarmManager) app().getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
        // 60000 ms, so the alarm repeats every minute.
        assertEquals(60000, alarm.getIntervalMs());
        shadowOf(alarms).fireAlarm(alarm);
        shadowOf(Looper.getMainLooper()).idle();
        Intent service = shadowOf(app()).getNextStartedService();
        assertEquals(MyLocationService.class.getName(), service.getComponent().getClassName());
        // Robolectric does not run a started service, so MyLocationService is built from the
        // started intent and given one start command.
        Robolectric.buildService(MyLocationService.class, service).create().startCommand(0, 1);
        waitFor(() -> Server.current().positionOf("13909000006") != null);
        JSONObject held = Server.current().positionOf("13909000006");
        // Latitude 29.87 is below 30, so the reverse lookup names 宁波市.
        assertEquals("29.87 宁波市", held.getString("lat") + " " + held.getString("name"));
        // Taking the screen down cancels the alarm and stops the location service.
        main.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
        assertEquals(MyLocationService.class.getName(), shadowOf(app()).getNextStoppedService().getComponent().getClassName());
    }
}
