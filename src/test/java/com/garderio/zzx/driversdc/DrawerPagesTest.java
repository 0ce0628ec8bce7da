/*
 * Robolectric tests that drive the invitation, common-address, trip-list, nearby-passenger,
 * message and customer-service screens against the backend that AppTestBase starts. Each test
 * first signs in a driver with its own phone number through plain backend calls and sets up any
 * trips or orders the same way. It then opens screens, clicks views and waits for lists to fill.
 * The helpers flatten a view tree's texts into one "|"-separated string for matching, lay out
 * RecyclerViews so their rows exist, and answer the place search with a chosen name.
 */
package com.garderio.zzx.driversdc;

import android.app.*;
import android.content.*;
import android.location.*;
import android.os.*;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.webkit.WebView;
import android.widget.*;

import com.alibaba.fastjson.*;
import com.garderio.zzx.driversdc.activity.*;
import com.garderio.zzx.driversdc.app.AppContext;
import com.garderio.zzx.driversdc.http.Urls;
import com.lzy.okgo.OkGo;
import com.meiqia.meiqiasdk.activity.MQConversationActivity;
import com.zaaach.citypicker.CityPickerActivity;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.*;

import quickride.Server;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class DrawerPagesTest extends AppTestBase {

    /**
     * Depth-first concatenation of every TextView's text, each followed by "|". TextView
     * subclasses such as buttons count as text and are not descended into.
     */
    static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static RecyclerView list(Activity a) {
        return laidOut(a.findViewById(R.id.mRecyclerView));
    }

    /**
     * A RecyclerView binds only the rows that fit its laid-out size, so a 1080x4000 layout makes
     * the rows reachable by position.
     */
    static RecyclerView laidOut(RecyclerView rv) {
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    /** Taps a place row; the place search answers the name. */
    static void place(Activity add, int row, String name) {
        add.findViewById(row).performClick();
        // The search screen is never built; its result is fed back under request code 12, with the
        // name in "searchName".
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), 12, new Intent().putExtra("searchName", name));
    }

    static View row(RecyclerView rv, int i) {
        // The holder is null for an unbound row, which is why callers lay the list out first.
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    static void signIn(String phone) throws Exception {
        grantPermissions();
        signedIn(phone);
    }

    /** Publishes a trip Hangzhou -> Ningbo, as the publishing screen does. */
    static int publish() throws Exception {
        // Departure is two hours ahead. The pattern already writes the space as %20 because the
        // string goes straight into a query.
        String time = new SimpleDateFormat("yyyy-MM-dd%20HH:mm:ss").format(new Date(System.currentTimeMillis() + 7200000));
        return get("api/driver/driverReleaseTrip?startPlace=A&endPlace=B&startLat=30.2&startLon=120.2&endLat=29.8&endLon=121.5"
                + "&startCode=330102&endCode=330203&totalPersons=4&departureTime=" + time).getJSONObject("data").getIntValue("id");
    }

    @Test
    public void inviteCodeCopyCountAndPoster() throws Exception {
        signIn("13915000001");
        String code = AppContext.getInstance().getUserInfo().getInvitationCode();
        get("api/smscode?type=1&phone=13915000002");
        get("api/enroll/index?password=1&realName=a&city=330100&phone=13915000002&referralCode=" + code
                + "&smsCode=" + Server.lastCode("13915000002"));
        // The second driver has registered with the first driver's code, so the invite screen must
        // count one invitee.
        InviteActivity invite = Robolectric.buildActivity(InviteActivity.class).setup().get();
        assertEquals(code, text(invite, R.id.tvInviteCode));
        invite.findViewById(R.id.tvCopyCode).performClick();
        assertEquals(code, ((ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        // Waits because the right-hand button becomes visible after start-up rather than at once.
        waitFor(() -> invite.findViewById(R.id.rlRight).getVisibility() == View.VISIBLE);
        waitFor(() -> text(invite, R.id.tvInviteNum).equals("已邀请  1 人"));
        invite.findViewById(R.id.rlRight).performClick();
        Activity poster = next(invite);
        WebView web = poster.findViewById(R.id.webView);
        assertEquals(Urls.mainUrl + "upload/invite.png", shadowOf(web).getLastLoadedUrl());
        // Simulates the page reporting a title; the toolbar must keep its own fixed title.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "invite.png");
        assertEquals("邀请好友", text(poster, R.id.toolbar_title));
    }

    @Test
    public void commonAddressAddListDeleteAndMainFollows() throws Exception {
        signIn("13915000011");
        MainActivity main = mainScreen();
        main.findViewById(R.id.llMainBotAddress).performClick();
        CommonAddressActivity com = next(main);
        com.findViewById(R.id.tvComAdd).performClick();
        AddComAddressActivity add = next(com);
        // Both ends come from the faked place search, and the time from a TimePickerDialog set to
        // 10:00 and confirmed.
        place(add, R.id.llLocAddress, "杭州东站");
        place(add, R.id.llDestinationAddress, "宁波站");
        add.findViewById(R.id.llTimeAddress).performClick();
        TimePickerDialog time = dialog(TimePickerDialog.class);
        time.updateTime(10, 0);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        add.findViewById(R.id.tvSubmitAddress).performClick();
        // Submitting closes the form. The address list and the main screen's list each then show
        // one row: the time, followed by both place names.
        waitFor(add::isFinishing);
        waitFor(() -> list(com).getAdapter().getItemCount() == 1);
        assertTrue(texts(row(list(com), 0)).matches("10:00\\|.*杭州东站\\|.*宁波站\\|.*"));
        RecyclerView onMain = main.findViewById(R.id.addressRecyclerView);
        waitFor(() -> onMain.getAdapter().getItemCount() == 1);
        assertTrue(texts(row(laidOut(onMain), 0)).contains("10:00|"));
        // Deleting on the list page must also empty the main screen's list.
        row(list(com), 0).findViewById(R.id.tvAdapterAddDelete).performClick();
        waitFor(() -> list(com).getAdapter().getItemCount() == 0 && onMain.getAdapter().getItemCount() == 0);
    }

    @Test
    public void myTripsPageAndShowPassengerAndParcelOrders() throws Exception {
        signIn("13915000021");
        // Eleven cancelled trips plus one live trip give 12 entries, which the list shows as a
        // first page of 10 and a second page of 2.
        for (int i = 0; i < 11; i++) get("api/driver/driverCancelRoute?driverTripId=" + publish());
        int trip = publish();
        // The trip takes the first matching passenger order and the first parcel order found
        // between the two codes, so it has one of each.
        JSONObject order = get("api/driver/getMeetMembers?driverTripId=" + trip).getJSONArray("data").getJSONObject(0);
        get("api/driver/grabsingle?driverTripId=" + trip + "&orderId=" + order.getString("id"));
        JSONObject parcel = get("api/suyun/driver/searchExpressOrder?startCode=3301&endCode=3302").getJSONArray("data").getJSONObject(0);
        get("api/suyun/order/receiveOrder?driverTripId=" + trip + "&expressOrderId=" + parcel.getString("id"));

        OrderListActivity trips = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        waitFor(() -> list(trips).getAdapter().getItemCount() == 10);
        BGARefreshLayout pages = trips.findViewById(R.id.mRefreshLayout);
        synchronized (Server.current()) { // page 2's connection drops before it is answered
            // Page 2 is requested and its call cancelled inside the same block, so the screen sees
            // a failed load.
            pages.beginLoadingMore();
            OkGo.getInstance().cancelAll();
        }
        waitFor(() -> {
            // Advances the main looper's clock 300 ms per check, so delayed posts get to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            return !pages.isLoadingMore();
        });
        // Retried after the failure, the second page arrives and the list reaches all 12.
        pages.beginLoadingMore();
        waitFor(() -> list(trips).getAdapter().getItemCount() == 12);
        // the list scrolls while a refresh is answered
        RecyclerView rows = trips.findViewById(R.id.mRecyclerView);
        // A 600px-tall list can scroll; scrolling 1000px during the refresh checks that the reply
        // still resets the list to the first 10.
        rows.layout(0, 0, 1080, 600);
        pages.beginRefreshing();
        rows.scrollBy(0, 1000);
        waitFor(() -> list(trips).getAdapter().getItemCount() == 10);
        row(list(trips), 0).performClick();
        // The trip's pager must name both the passenger (nick_name) and the parcel sender
        // (nickName).
        ViewGroup pager = ((Activity) next(trips)).findViewById(R.id.viewPager);
        waitFor(() -> texts(pager).contains(order.getString("nick_name")) && texts(pager).contains(parcel.getString("nickName")));

        // Opened directly by trip id, the order detail screen must list the passenger too.
        Activity detail = Robolectric.buildActivity(OrderDetialActivity.class, new Intent().putExtra("driverTripId", trip)).setup().get();
        waitFor(() -> texts(list(detail)).contains(order.getString("nick_name")));
    }

    @Test
    public void nearbyPassengersByCityAreaAndChat() throws Exception {
        signIn("13915000031");
        // The published trip is what makes the main screen's order card appear, which is waited
        // for below.
        publish();
        MainActivity main = mainScreen();
        waitFor(() -> main.findViewById(R.id.cvMainOrder).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.llMainCity).performClick();
        // The picker intent is taken from the main screen and run in its own built activity. The
        // item click on the city sets the picker's result, which is handed back to the main screen
        // as RESULT_OK.
        Intent pick = shadowOf(main).getNextStartedActivity();
        Activity picker = Robolectric.buildActivity(CityPickerActivity.class, pick).setup().get();
        ListView cities = (ListView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < cities.getCount(); i++)
            if (cities.getItemAtPosition(i).equals("杭州市")) cities.performItemClick(null, i, i);
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertTrue(main.findViewById(R.id.tv_see_nearby_passengers).isShown());
        main.findViewById(R.id.tv_see_nearby_passengers).performClick();
        PassengersNearbyActivity nearby = next(main);
        // Expected counts come from the backend for start code 330106: the area count here, and
        // the first area's endCodeNum for the next screen.
        JSONArray areas = get("api/order/searchAllWithOrder?startCode=330106").getJSONArray("data");
        waitFor(() -> list(nearby).getAdapter().getItemCount() == areas.size());
        row(list(nearby), 0).findViewById(R.id.tv_content).performClick();
        AllPassengersActivity all = next(nearby);
        waitFor(() -> list(all).getAdapter().getItemCount() == areas.getJSONObject(0).getIntValue("endCodeNum"));
        all.findViewById(R.id.tv_sure).performClick();
        // Confirming on the passenger list opens the chat library's conversation screen.
        assertTrue(next(all) instanceof MQConversationActivity);
        // 城市名查不到编码时提示
        Activity unknown = Robolectric.buildActivity(PassengersNearbyActivity.class, new Intent().putExtra("city", "")).setup().get();
        // An empty city name must give the toast and leave the refresh layout at IDLE, not stuck
        // refreshing.
        waitFor(() -> "获取地理编码失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(BGARefreshLayout.RefreshStatus.IDLE, unknown.<BGARefreshLayout>findViewById(R.id.mRefreshLayout).getCurrentRefreshStatus());
    }

    @Test
    public void messagesList() throws Exception {
        signIn("13915000041");
        // The expected count comes from the backend; the list must show a registration notice
        // before a platform notice.
        int n = get("api/notices/myMessage").getJSONArray("data").size();
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        waitFor(() -> list(messages).getAdapter().getItemCount() == n);
        assertTrue(texts(list(messages)).matches(".*注册成功\\|.*平台公告\\|.*"));
    }

    @Test
    public void customerServiceCallsAndChats() throws Exception {
        signIn("13915000051");
        MainActivity main = mainScreen();
        main.findViewById(R.id.llMainFQA).performClick();
        // The llMainFQA row dials, via ACTION_DIAL with a tel: URI, the number that
        // getParamValueDriver returns.
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + get("api/getParamValueDriver").getJSONObject("data").getString("value"), dial.getDataString());
        // Given a content extra, the chat screen must show that text within two seconds of looper
        // time.
        Activity chat = Robolectric.buildActivity(MeiChatActivity.class, new Intent().putExtra("content", "乘客联系不上")).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(texts(chat.getWindow().getDecorView()).contains("乘客联系不上"));
    }

    @Test
    public void addressFormRefusesMissingPartsAndSwapsPickedEnd() throws Exception {
        signIn("13915000061");
        Activity add = Robolectric.buildActivity(AddComAddressActivity.class).setup().get();
        place(add, R.id.llLocAddress, "杭州东站");
        // Swapping when only a start is picked moves it to the destination and empties the start.
        add.findViewById(R.id.rlExchangeAddress).performClick();
        assertEquals("", text(add, R.id.tvLocAddress));
        assertEquals("杭州东站", text(add, R.id.tvDestinationAddress));
        // Submission reports a missing start first; once a start is set, it reports the missing
        // time.
        add.findViewById(R.id.tvSubmitAddress).performClick();
        assertEquals("请选择出发地", ShadowToast.getTextOfLatestToast());
        place(add, R.id.llLocAddress, "宁波站");
        add.findViewById(R.id.tvSubmitAddress).performClick();
        assertEquals("请选择出发时间", ShadowToast.getTextOfLatestToast());
    }
}
