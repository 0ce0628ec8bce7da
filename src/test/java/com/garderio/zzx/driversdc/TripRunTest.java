/*
 * Robolectric tests that run the driver app's trip screens against a local test server, one per
 * flow: a passenger trip to its rating; the fix check, call, navigation and cancel on passenger
 * and parcel orders; a parcel photographed, started, delivered and rated; and push codes reaching
 * open screens and playing sounds. The helpers build state through the server's HTTP API with
 * get(), open OrderTripActivity with the extras the main list gives it, feed GPS fixes through the
 * shadow LocationManager and send pushes as broadcasts. Each helper that acts idles the main
 * looper afterwards, so work the app posted has run before the next assert.
 */
package com.garderio.zzx.driversdc;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.*;
import android.net.Uri;
import android.os.*;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.*;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.*;
import com.garderio.zzx.driversdc.activity.*;
import com.garderio.zzx.driversdc.dialog.CommentDialog;
import com.garderio.zzx.driversdc.model.*;
import com.garderio.zzx.driversdc.recriver.SoundService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.*;

import java.io.*;
import java.time.Duration;
import java.util.*;

import iosdialog.dialog.widget.NormalDialog;
import quickride.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TripRunTest extends AppTestBase {

    /** A trip with the order grabbed, as the search screens leave it */
    private static int grabbed(String phone, int orderId, boolean parcel) throws Exception {
        grantPermissions();
        signedIn(phone);
        // Releases a trip from 南京站 to 苏州站 with four seats and keeps its id from data.id. The grab
        // call then ties the order to that trip: the express endpoint when parcel is true,
        // grabsingle otherwise.
        int trip = get("api/driver/driverReleaseTrip?startPlace=" + Uri.encode("南京站") + "&endPlace=" + Uri.encode("苏州站")
                + "&startLat=32.09&startLon=118.8&endLat=31.33&endLon=120.61&departureTime=2030-01-01+08:00:00&totalPersons=4")
                .getJSONObject("data").getIntValue("id");
        get((parcel ? "api/suyun/order/receiveOrder?expressOrderId=" : "api/driver/grabsingle?orderId=") + orderId + "&driverTripId=" + trip);
        return trip;
    }

    /** The trip screen as the main screen's order list opens it */
    private static OrderTripActivity openTrip(int orderId) throws Exception {
        // The orderModel extra is the whole waitHandle data, and orderId is that model's own id as
        // a string, not the orderId argument.
        OrderModel trip = JSON.parseObject(get("api/driver/waitHandle").getString("data"), OrderModel.class);
        Intent intent = new Intent(app(), OrderTripActivity.class).putExtra("orderModel", trip).putExtra("orderId", trip.getId() + "");
        // Only an unfinished order whose id equals orderId becomes the tripModel extra. With no
        // match the intent has no tripModel, and with several matches the last one wins.
        for (TripModel t : JSON.parseArray(get("api/order/findDriverUnfinishOrder").getString("data"), TripModel.class))
            if (t.getId() == orderId) intent.putExtra("tripModel", t);
        return open(OrderTripActivity.class, intent);
    }

    /** A GPS fix, the client's 5 s after the last */
    private static void fix(double lat, double lon) {
        // Advancing the clock 5 s first makes each fix newer than the one before, so a second fix
        // at the same spot is still a fresh update.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lon);
        // The timestamp comes from the shadow clock that idleFor just moved.
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(app().getSystemService(LocationManager.class)).simulateLocation(l);
        // Location callbacks are posted to the main looper, so they run only once it idles.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int status(int orderId) throws Exception {
        return get("api/driver/tripAndOrder?orderId=" + orderId).getJSONObject("data").getJSONObject("order").getIntValue("status");
    }

    private static JSONObject parcel(int trip, int id) throws Exception {
        // findFirst().get() throws NoSuchElementException when the trip lists no parcel with that
        // id.
        return get("api/suyun/driver/findExpressByTripId?driverTripId=" + trip).getJSONArray("data").toJavaList(JSONObject.class)
                .stream().filter(p -> p.getIntValue("id") == id).findFirst().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void cancel(OrderTripActivity screen) throws Exception {
        screen.findViewById(R.id.toolbar_subtitle).performClick();
        ArrayList<View> ok = new ArrayList<>();
        // Finds the dialog's 确认 button by its text and clicks the first match.
        dialog(NormalDialog.class).getWindow().getDecorView().findViewsWithText(ok, "确认", View.FIND_VIEWS_WITH_TEXT);
        ok.get(0).performClick();
        closed(screen);
        assertEquals("取消成功!", ShadowToast.getTextOfLatestToast());
    }

    /** A notification XG push showed, handed to the app's receiver */
    private static void push(String title, String content) {
        // setPackage limits delivery to this app's receivers. The tests put the push code in title
        // (such as "14") and the order id, or a JSON body, in content.
        app().sendBroadcast(new Intent("com.tencent.android.tpush.action.FEEDBACK").setPackage(app().getPackageName())
                .putExtra("type", "show").putExtra("custom_content", new JSONObject().fluentPut("title", title).fluentPut("content", content).toJSONString()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Rates in the dialog shown (stale screens may show dialogs after it) */
    private static void rate(Activity screen) throws Exception {
        // Waits until a CommentDialog is up, then submits every one, because stale screens may
        // show their own dialogs too.
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof CommentDialog));
        // Iterates over a copy, so dialogs that close or open on submit don't change the list
        // during the loop.
        for (Dialog d : new ArrayList<>(ShadowDialog.getShownDialogs()))
            if (d instanceof CommentDialog) d.findViewById(R.id.tvCommentSubmit).performClick();
        closed(screen);
        assertEquals("评价成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void passengerTripRunsThroughToRating() throws Exception {
        grabbed("13911000001", 2101, false);
        OrderTripActivity screen = openTrip(2101);
        fix(32.00, 118.80);
        List<Marker> m = ((MapView) screen.findViewById(R.id.map)).getMap().getMapScreenMarkers();
        // Checks the first two map markers after the first fix.
        assertEquals(31.9688, m.get(0).getPosition().latitude, 0);
        assertEquals(120.6108, m.get(1).getPosition().longitude, 0);
        tap(screen, R.id.tvOrderSubmit);
        settled();
        // Status 3 is the order's state after the first submit on the trip screen.
        assertEquals(3, status(2101));
        assertEquals("行程中", text(screen, R.id.toolbar_title));
        assertEquals("接人中", text(screen, R.id.tvOrderSubmit));
        fix(31.97, 118.79);
        // Waits until the server holds the driver's new latitude, which shows the screen reports
        // each fix.
        waitFor(() -> "31.97".equals(Server.current().positionOf("13911000001").getString("lat")));
        // aboard: the push reaches the trip screen
        Server.current().board(2101);
        push("14", "2101");
        assertEquals("到达目的地", text(screen, R.id.tvOrderSubmit));
        // the route to the destination replaces the route to the pickup
        List<Marker> route = ((MapView) screen.findViewById(R.id.map)).getMap().getMapScreenMarkers();
        // The third marker sits at 31.97, the last fix, and four markers remain after the pickup
        // route is replaced.
        assertEquals(31.97, route.get(2).getPosition().latitude, 0);
        assertEquals(4, route.size());
        tap(screen, R.id.tvOrderSubmit);
        rate(screen);
        // the closed screen no longer follows the position
        assertTrue(shadowOf(app().getSystemService(LocationManager.class)).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void tripScreenNeedsAFixCallsNavigatesAndCancels() throws Exception {
        int trip = grabbed("13911000002", 2102, false);
        get("api/suyun/order/receiveOrder?expressOrderId=3102&driverTripId=" + trip);
        OrderTripActivity screen = openTrip(2102);
        tap(screen, R.id.tvOrderSubmit);
        // With no fix yet, submit refuses with a toast and opens nothing.
        assertEquals("当前位置为空，请开启定位权限!", ShadowToast.getTextOfLatestToast());
        tap(screen, R.id.ivCall);
        assertEquals(Uri.parse("tel:13900000022"), shadowOf(screen).getNextStartedActivity().getData());
        fix(32.00, 118.80);
        tap(screen, R.id.ivNav);
        // peekNextStartedActivity leaves the intent in the queue, so next(screen) still finds
        // NavActivity.
        assertEquals(32.0415, ((LatLng) shadowOf(screen).peekNextStartedActivity().getParcelableExtra("point_end")).latitude, 0);
        assertTrue(next(screen) instanceof NavActivity);
        cancel(screen);
        // Status 7 is the order's state after a cancel; the parcel below ends in the same status.
        assertEquals(7, status(2102));
        OrderTripActivity parcel = openTrip(3102); // a large parcel's: its pickup screen says so
        tap(parcel, R.id.tvOrderSubmit);
        assertEquals("大件(收件人付钱)", text(next(parcel), R.id.tvOrderNum));
        cancel(parcel);
        assertEquals(7, parcel(trip, 3102).getIntValue("status"));
    }

    @Test
    public void parcelIsPhotographedStartedDeliveredAndRated() throws Exception {
        int trip = grabbed("13911000003", 3101, true);
        // the parcel as its trip's list gives it: the estimate only in yg_amount
        TripModel listed = JSON.parseObject(parcel(trip, 3101).toJSONString(), TripModel.class);
        Activity pickup = open(ShipmentOrderActivity.class, new Intent(app(), ShipmentOrderActivity.class).putExtra("tripModel", listed));
        assertEquals("约" + listed.getYg_amount() + "元", text(pickup, R.id.tvOrderMoney));
        // The pickup screen is closed before the trip screen opens, so later next() calls don't
        // see it.
        pickup.finish();
        closed(pickup);
        OrderTripActivity screen = openTrip(3101);
        tap(screen, R.id.tvOrderSubmit);
        Activity shipment = next(screen);
        tap(shipment, R.id.tvOrderSubmit);
        // Submitting before a photo is taken is refused with a toast.
        assertEquals("请确认无违禁品!", ShadowToast.getTextOfLatestToast());
        tap(shipment, R.id.rlPhoto);
        // the camera saves its picture at the uri and answers OK
        Intent capture = shadowOf(shipment).getNextStartedActivityForResult().intent;
        // The camera is faked: a 64×48 JPEG is written under external storage with the file name
        // taken from the EXTRA_OUTPUT uri, then an OK result is delivered.
        String name = ((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getLastPathSegment();
        try (FileOutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), name))) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(shipment).receiveResult(capture, Activity.RESULT_OK, null);
        waitFor(() -> answered("上传图片中...") == 1);
        shipment.findViewById(R.id.checkBox).performClick();
        // Flips the pay switch to 到付 before the final submit.
        shipment.findViewById(R.id.sbTypePay).performClick(); // 到付
        tap(shipment, R.id.tvOrderSubmit);
        closed(shipment);
        closed(screen);
        JSONObject started = parcel(trip, 3101);
        // After the start: status 4, an uploaded photo path and on_or_off_line 0.
        assertEquals(4, started.getIntValue("status"));
        assertTrue(started.getString("confirm_photo").startsWith("upload/"));
        assertEquals(0, started.getIntValue("on_or_off_line"));
        // reopened from the main list: delivered to the station, rated
        OrderTripActivity delivering = openTrip(3101);
        assertEquals("确定送达", text(delivering, R.id.tvOrderSubmit));
        tap(delivering, R.id.tvOrderSubmit);
        dialog(AlertDialog.class).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        rate(delivering);
    }

    /**
     * Static, so it keeps every player created in this JVM. sound() reads only the newest one, so
     * older entries don't matter.
     */
    private static final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Test
    public void pushCodesReachTheOpenScreensAndPlayTheirSounds() throws Exception {
        // Gives every source empty media info, so any clip the service loads can be prepared and
        // started.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        grabbed("13911000004", 2103, false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // 123 (the passenger rides along): the main screen opens the trip
        push("123", "");
        OrderTripActivity screen = awaitNext(main);
        // Each push that plays a sound starts SoundService, and sound() takes that start from the
        // queue.
        assertEquals(R.raw.chekequerentongxing, sound());
        // 110 (take my order): the search
        push("110", "{\"masterId\":7}");
        assertEquals(SearchShipmentActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(R.raw.chengkeqingninjiedan, sound());
        push("99", ""); // other codes refresh lists, silently
        // Code 99 starts no service, so it plays no sound.
        assertNull(shadowOf(app()).getNextStartedService());
        // 14 (aboard): the main screen opens the trip from its details; it ends there
        get("api/driver/orderStart?orderId=2103");
        Server.current().board(2103);
        push("14", "2103");
        OrderTripActivity details = awaitNext(main);
        fix(31.32, 120.67);
        tap(details, R.id.tvOrderSubmit);
        settled();
        // Submitting near the destination fix moves the order to status 5.
        assertEquals(5, status(2103));
        // 19 (paid): the trip screen closes
        Server.current().pay(2103);
        push("19", "2103");
        closed(screen);
        assertEquals("用户已支付完成!", ShadowToast.getTextOfLatestToast());
        assertEquals(R.raw.ckyfk, sound());
        // 16 (the passenger cancelled): the main screen says so, silently
        push("16", "2103");
        assertEquals("用户已取消订单！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app()).getNextStartedService());
    }

    /** The clip SoundService plays for the start the push asked for */
    private static int sound() {
        // Runs SoundService on the intent that was queued most recently and returns the raw
        // resource of the player it created. getNextStartedService removes the intent, so each
        // call reads a fresh start.
        Robolectric.buildService(SoundService.class, shadowOf(app()).getNextStartedService()).create().startCommand(0, 1);
        ShadowMediaPlayer player = players.get(players.size() - 1);
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        return player.getSourceResId();
    }
}
