/*
 * Follows a driver from publishing a trip to working it. published() signs a new phone number in
 * and fills the add-trip screen: start and end place through the place search, the time dialog's
 * preset and seats from the sheet. It then waits until the main screen's order card shows the
 * trip. The tests then search for passengers or parcels, grab, invite, call, open customer
 * service, cancel or filter by seats. Each checks both the screens and the server's records
 * through get, and some use get to act for another party first. Lists are found by row text after
 * row() lays them out.
 */
package com.garderio.zzx.driversdc;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.garderio.zzx.driversdc.activity.DriverAddOrderActivity;
import com.garderio.zzx.driversdc.activity.InputSearchActivity;
import com.garderio.zzx.driversdc.activity.MainActivity;
import com.garderio.zzx.driversdc.activity.MeiChatActivity;
import com.garderio.zzx.driversdc.activity.OrderTripActivity;
import com.garderio.zzx.driversdc.activity.SearchCustomActivity;
import com.garderio.zzx.driversdc.activity.SearchShipmentActivity;
import com.garderio.zzx.driversdc.activity.WaitCustomActivity;
import com.garderio.zzx.driversdc.dialog.StartTimeDialog;
import com.garderio.zzx.driversdc.fragment.SearchCustomFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.net.URLEncoder;

import iosdialog.dialog.widget.ActionSheetDialog;
import iosdialog.dialog.widget.NormalDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TripPublishTest extends AppTestBase {

    /** Types a place into InputSearchActivity, taps the first answer and hands the result back. */
    private static void place(Activity screen, int row, String name) throws Exception {
        screen.findViewById(row).performClick();
        // getNextStartedActivity consumes the intent, so a later next on this screen won't find
        // it; the search screen is built by hand from it.
        Intent intent = shadowOf(screen).getNextStartedActivity();
        InputSearchActivity search = Robolectric.buildActivity(InputSearchActivity.class, intent).setup().get();
        ((EditText) search.findViewById(R.id.edSearch)).setText(name);
        ListView answers = (ListView) search.findViewById(R.id.lvSearch);
        // Typing the name starts the search; the list fills only once the answer is handled.
        waitFor(() -> answers.getCount() > 0);
        answers.performItemClick(null, 0, 0);
        // Tapping item 0 sets the search screen's result, which is handed back to the caller as
        // Android would, filling the start or end row.
        shadowOf(screen).receiveResult(intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
    }

    private static <T extends View> T find(View v, Class<T> type, String text) {
        // First match, depth first. A null text matches any view of the type; a text compare casts
        // to TextView, so a text must only be given with TextView types.
        if (type.isInstance(v) && (text == null || text.equals(((TextView) v).getText().toString()))) return type.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type, text);
            if (found != null) return found;
        }
        return null;
    }

    private static void pickSeats(Activity screen, int row, int seats) throws Exception {
        screen.findViewById(row).performClick();
        // Seat count n is list position n - 1: three seats tap item 2.
        find(dialog(ActionSheetDialog.class).getWindow().getDecorView(), ListView.class, null).performItemClick(null, seats - 1, seats - 1);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The row of the screen's list (laid out) that shows the given text, or null. */
    private static View row(Activity screen, String text) {
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.mRecyclerView);
        // Idling first lets pending adapter updates land. Measuring at exactly 1080 px wide with
        // an unspecified height, then laying out at the measured height, creates the rows as
        // children to search.
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        for (int i = 0; i < list.getChildCount(); i++)
            if (find(list.getChildAt(i), TextView.class, text) != null) return list.getChildAt(i);
        return null;
    }

    private static View awaitRow(Activity screen, String text) throws Exception {
        // A fresh row() call after the wait returns the row from a new layout.
        waitFor(() -> row(screen, text) != null);
        return row(screen, text);
    }

    /** Publishes Shanghai -> Wuxi with the given seats from the main screen's start row. */
    private static MainActivity published(String phone, int seats) throws Exception {
        grantPermissions();
        signedIn(phone);
        MainActivity main = mainScreen();
        main.findViewById(R.id.llMainStart).performClick();
        DriverAddOrderActivity add = next(main);
        place(add, R.id.llAddStart, "上海虹桥站");
        place(add, R.id.llAddEnd, "无锡站");
        add.findViewById(R.id.llAddTime).performClick();
        // Accepts the time the dialog starts with.
        dialog(StartTimeDialog.class).findViewById(R.id.tvStartOk).performClick();
        pickSeats(add, R.id.llAddNum, seats);
        add.findViewById(R.id.tvAddSubmit).performClick();
        // The card must show the chosen start and be visible, which means the main screen has
        // loaded the new trip.
        waitFor(() -> "上海虹桥站".equals(text(main, R.id.tvMainOrderLoc)) && main.findViewById(R.id.cvMainOrder).isShown());
        return main;
    }

    private static SearchShipmentActivity search(MainActivity main) throws Exception {
        main.findViewById(R.id.tv_find_passenger).performClick();
        return next(main);
    }

    @Test
    public void publishATripFromTheStartRow() throws Exception {
        assertEquals("无锡站", text(published("13910000001", 3), R.id.tvMainOrderDes));
        // The server's waiting trip counts the three seats picked.
        assertEquals(3, get("api/driver/waitHandle").getJSONObject("data").getIntValue("total_persons"));
    }

    @Test
    public void publishATripFromACommonAddress() throws Exception {
        grantPermissions();
        signedIn("13910000002");
        get("api/member/addCommonAddress?setOutTime=08:30&startAddress=" + URLEncoder.encode("上海虹桥站", "UTF-8")
                + "&endAddress=" + URLEncoder.encode("苏州站", "UTF-8"));
        MainActivity main = mainScreen();
        RecyclerView addresses = (RecyclerView) main.findViewById(R.id.addressRecyclerView);
        waitFor(() -> addresses.getAdapter().getItemCount() == 1);
        // The list is laid out by hand so child 0 exists. Tapping it fills the add screen's places
        // and time, leaving only the seats to pick.
        addresses.measure(0, 0);
        addresses.layout(0, 0, 1080, 2000);
        addresses.getChildAt(0).performClick();
        DriverAddOrderActivity add = next(main);
        pickSeats(add, R.id.llAddNum, 2);
        add.findViewById(R.id.tvAddSubmit).performClick();
        waitFor(() -> "苏州站".equals(text(main, R.id.tvMainOrderDes)));
        assertEquals("320508", get("api/driver/waitHandle").getJSONObject("data").getString("endCode"));
        // The address's set-out time reaches the trip.
        assertTrue(text(main, R.id.tvMainOrderTime).endsWith("08:30"));
    }

    @Test
    public void grabAPassengerOpensTheTripScreen() throws Exception {
        MainActivity main = published("13910000003", 2);
        // the passenger who asked for this driver, invited by him as well, is still confirmed
        get("api/driver/invitePassager?orderId=2201&driverTripId=" + get("api/driver/waitHandle").getJSONObject("data").getString("id"));
        SearchShipmentActivity ssa = search(main);
        awaitRow(ssa, "确认同行").findViewById(R.id.llGrabOrder).performClick();
        // The trip screen is started from the main screen, not from the search screen, which
        // finishes.
        OrderTripActivity trip = awaitNext(main);
        assertEquals("上海虹桥站", text(trip, R.id.tvOrderStart));
        assertTrue(ssa.isFinishing());
    }

    @Test
    public void inviteCallAndCustomerService() throws Exception {
        SearchShipmentActivity ssa = search(published("13910000004", 3));
        awaitRow(ssa, "人民广场").findViewById(R.id.llGrabOrder).performClick();
        // Tapping grab on this row sends an invitation; the row then shows the invited state.
        waitFor(() -> find(row(ssa, "人民广场"), TextView.class, "已邀请") != null);
        row(ssa, "人民广场").findViewById(R.id.ivCall).performClick();
        // The dial intent has no component, so it is read and consumed here. Otherwise next would
        // skip it and the chat screen below would be the first found.
        waitFor(() -> shadowOf(ssa).peekNextStartedActivity() != null);
        assertEquals(Intent.ACTION_DIAL, shadowOf(ssa).peekNextStartedActivity().getAction());
        assertTrue(shadowOf(ssa).getNextStartedActivity().getDataString().startsWith("tel:170"));
        ssa.findViewById(R.id.tv_sure).performClick();
        MeiChatActivity chat = next(ssa);
        // The chat is opened with the trip's start place in its content text.
        assertTrue(chat.getIntent().getStringExtra("content").contains("起点：上海虹桥站"));
    }

    @Test
    public void grabAParcelOnceTheCarIsFull() throws Exception {
        published("13910000005", 1);
        int tripId = get("api/driver/waitHandle").getJSONObject("data").getIntValue("id");
        get("api/driver/grabsingle?orderId=2203&driverTripId=" + tripId);
        // A new main screen loads the trip with the car now full.
        MainActivity main = mainScreen();
        waitFor(() -> main.findViewById(R.id.cvMainOrder).isShown());
        main.findViewById(R.id.tvMainSearchGood).performClick();
        WaitCustomActivity wait = next(main);
        assertEquals("寻找快件", ((TabLayout) wait.findViewById(R.id.tabLayout)).getTabAt(0).getText().toString());
        awaitRow(wait, "上海虹桥站").findViewById(R.id.llGrabOrder).performClick();
        // A grabbed parcel leaves the list, and the server links it to the trip with the status
        // checked below.
        waitFor(() -> row(wait, "上海虹桥站") == null);
        assertEquals(2, get("api/suyun/driver/findExpressByTripId?driverTripId=" + tripId)
                .getJSONArray("data").getJSONObject(0).getIntValue("status"));
    }

    @Test
    public void cancelTheTripFromTheSearchScreen() throws Exception {
        MainActivity main = published("13910000006", 2);
        SearchShipmentActivity ssa = search(main);
        ssa.findViewById(R.id.toolbar_subtitle).performClick();
        find(dialog(NormalDialog.class).getWindow().getDecorView(), TextView.class, "确认").performClick();
        // Cancelling brings back the main screen's top card, finishes the search screen and leaves
        // no waiting trip on the server.
        waitFor(() -> main.findViewById(R.id.cvMainTop).isShown());
        assertTrue(ssa.isFinishing());
        assertEquals(null, get("api/driver/waitHandle").get("data"));
    }

    /** The seats chosen on both search screens reach the server's search. */
    @Test
    public void seatsFilterTheSearch() throws Exception {
        MainActivity main = published("13910000007", 3);
        main.findViewById(R.id.tvMainSearch).performClick();
        SearchCustomActivity sca = next(main);
        awaitRow(sca, "静安寺");
        // One seat is item 0. The 静安寺 row goes and the 人民广场 row stays, so the search asks the
        // server with the seat count.
        pickSeats(sca, R.id.llSearchNum, 1);
        waitFor(() -> row(sca, "静安寺") == null);
        assertTrue(row(sca, "人民广场") != null);

        SearchShipmentActivity ssa = search(main);
        awaitRow(ssa, "静安寺");
        pickSeats(ssa, R.id.llSearchNum, 1);
        waitFor(() -> row(ssa, "静安寺") == null);

        // the passengers' page, its view taken down and made again as a pager does, loads again
        FragmentManager pages = ssa.getSupportFragmentManager();
        Fragment passengers = pages.getFragments().stream().filter(f -> f instanceof SearchCustomFragment).findFirst().get();
        // commitNow applies the change at once. Detaching destroys the page's view and attaching
        // makes it again, which must reload the passengers for the row to come back.
        pages.beginTransaction().detach(passengers).commitNow();
        pages.beginTransaction().attach(passengers).commitNow();
        awaitRow(ssa, "人民广场");
    }
}
