/*
 * Robolectric tests of the wallet, withdrawal and recharge screens, each driven from the drawer or
 * opened directly. richDriver gives driver 13912000001 an earned fare by running one trip through
 * the API, but only while the first listed month has no entries. Because of that check, the two
 * tests that call it share a single trip. The helpers fromDrawer, tap and row open screens, click
 * with a looper pass, and read laid-out list rows. Results are checked both on screen and against
 * the API's amount data.
 */
package com.garderio.zzx.driversdc;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.garderio.zzx.driversdc.activity.MainActivity;
import com.garderio.zzx.driversdc.activity.RechargeActivity;
import com.garderio.zzx.driversdc.activity.WalletActivity;
import com.garderio.zzx.driversdc.activity.WithdrawalsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import quickride.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WalletTest extends AppTestBase {

    /** The driver of 13912000001, once: carries the last waiting passenger, who pays; the fare is in the wallet. */
    private static JSONObject richDriver() throws Exception {
        grantPermissions();
        signedIn("13912000001");
        // The wallet answer gives the balance, the usable money and the list of months.
        JSONObject wallet = get("api/driver/amount").getJSONObject("data");
        // Relies on at least one month being listed. An empty first month means no fare has been
        // earned yet.
        if (get("api/driver/amountOfMonth?month=" + wallet.getJSONArray("months").getJSONObject(0).getString("month"))
                .getJSONArray("data").isEmpty()) {
            // Releases a four-seat trip departing now and keeps its id for the calls that follow.
            String trip = get("api/driver/driverReleaseTrip?startPlace=A&endPlace=B&startLat=30.29&startLon=120.21"
                    + "&endLat=29.87&endLon=121.55&departureTime=now&totalPersons=4").getJSONObject("data").getString("id");
            JSONArray waiting = get("api/driver/getMeetMembers?driverTripId=" + trip).getJSONArray("data");
            // Takes the id of the last passenger in the waiting list.
            int order = waiting.getJSONObject(waiting.size() - 1).getIntValue("id");
            get("api/driver/grabsingle?driverTripId=" + trip + "&orderId=" + order);
            get("api/driver/orderStart?orderId=" + order);
            // Grab, start, board, arrive and pay follow a trip's order. The boarding step goes
            // through Server rather than the app API.
            Server.current().board(order);
            get("api/driver/driverArrived?orderId=" + order);
            // Payment must succeed, or no fare reaches the wallet.
            assertTrue(Server.current().pay(order));
            // Re-reads the wallet so the returned data includes the fare.
            wallet = get("api/driver/amount").getJSONObject("data");
        }
        return wallet;
    }

    /** Taps a drawer entry of the main screen and opens the screen it starts. */
    private static <T extends Activity> T fromDrawer(int entry) throws Exception {
        // T is inferred from the assignment, so a drawer entry that starts a different screen
        // fails there with ClassCastException.
        MainActivity main = mainScreen();
        main.findViewById(entry).performClick();
        return next(main);
    }

    /** A tap, and the moment before the next one (ButterKnife takes one click per frame). */
    private static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Runs the pending main-looper work, so the next tap is accepted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String row(RecyclerView list, int position, int id) {
        // Measures and lays out at a 1080 × 1920 size so the RecyclerView creates its row views.
        // position is a child index, which matches an adapter position only for rows laid out from
        // the top.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    @Test
    public void walletShowsBalanceMonthsAndEntries() throws Exception {
        JSONObject wallet = richDriver();
        // llMainDiscount is the drawer entry that opens the wallet.
        final WalletActivity screen = fromDrawer(R.id.llMainDiscount);
        final TextView money = screen.findViewById(R.id.tvWalletMoney);
        final RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // The balance is shown as Java's double-to-string, so 12.5 shows as "12.5" and zero as
        // "0.0".
        assertEquals("" + wallet.getDoubleValue("balance"), money.getText().toString());
        JSONArray months = wallet.getJSONArray("months");
        Spinner spinner = screen.findViewById(R.id.spinner);
        // The spinner holds one item per month and starts on the first one.
        assertEquals(months.size(), spinner.getCount());
        // The list then shows the entries the API gives for that month.
        assertEquals(months.getJSONObject(0).getString("month"), spinner.getSelectedItem());
        JSONArray entries = get("api/driver/amountOfMonth?month=" + spinner.getSelectedItem()).getJSONArray("data");
        assertEquals(entries.size(), list.getAdapter().getItemCount());
        assertEquals(entries.getJSONObject(0).getString("create_time"), row(list, 0, R.id.tvAdapterWalletTime));
    }

    @Test
    public void withdrawalOfAllRefreshesTheWallet() throws Exception {
        richDriver();
        final WalletActivity wallet = fromDrawer(R.id.llMainDiscount);
        final RecyclerView list = wallet.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // Row count before the withdrawal; exactly one new row is expected after it.
        final int rows = list.getAdapter().getItemCount();
        double usable = get("api/driver/amount").getJSONObject("data").getDoubleValue("usableMoney");
        wallet.findViewById(R.id.toolbar_subtitle).performClick();
        final WithdrawalsActivity screen = next(wallet);
        // The withdrawal screen shows the usable money it was opened with.
        assertEquals("可提现金额:" + usable, ((TextView) screen.findViewById(R.id.tvWithMoney)).getText().toString());
        // Selects the first withdrawal method, then 全部 copies the whole usable amount into the
        // amount field.
        screen.findViewById(R.id.rb_01With).performClick();
        tap(screen, R.id.tvWithAll);
        assertEquals("" + usable, ((EditText) screen.findViewById(R.id.edWithMoney)).getText().toString());
        ((EditText) screen.findViewById(R.id.edWithNum)).setText("driver@example.com");
        tap(screen, R.id.tvWithSubmit);
        waitFor(screen::isFinishing);
        assertEquals("提现成功!", ShadowToast.getTextOfLatestToast());
        final TextView money = wallet.findViewById(R.id.tvWalletMoney);
        // Returning to the wallet reloads it: one more row and a balance of "0.0".
        waitFor(() -> list.getAdapter().getItemCount() == rows + 1 && "0.0".equals(money.getText().toString()));
        assertEquals("提现", row(list, 0, R.id.tvAdapterWalletRemark));
        // The new row is at the top and shows the withdrawn amount negated, so 12.5 appears as
        // "-12.5".
        assertEquals("" + -usable, row(list, 0, R.id.tvAdapterWalletMoney));
        Spinner spinner = wallet.findViewById(R.id.spinner);
        // The month spinner is reloaded from the API as well.
        assertEquals(get("api/driver/amount").getJSONObject("data").getJSONArray("months").size(), spinner.getCount());
        // Another looper pass leaves the count at rows + 1, so the reload does not add the entry
        // twice.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(rows + 1, list.getAdapter().getItemCount());
    }

    @Test
    public void rechargeEndsUnpaid() throws Exception {
        // A driver without any fare, whose balance must stay zero.
        grantPermissions();
        signedIn("13912000002");
        final RechargeActivity screen = fromDrawer(R.id.llMainCharge);
        ((EditText) screen.findViewById(R.id.edRechargeNum)).setText("50");
        // The first payment method ends in 支付失败!, and the second ends because the WeChat client is
        // not installed. Neither one finishes the screen or credits the balance.
        tap(screen, R.id.rb_01Recharge);
        tap(screen, R.id.tvRechargeSubmit);
        waitFor(() -> "支付失败!".equals(ShadowToast.getTextOfLatestToast()));
        tap(screen, R.id.rb_02Recharge);
        tap(screen, R.id.tvRechargeSubmit);
        waitFor(() -> "您还没有安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        assertEquals(0, get("api/driver/amount").getJSONObject("data").getDoubleValue("balance"), 0);
    }

    @Test
    public void emptyFieldsAndTooMuchAreRefused() throws Exception {
        grantPermissions();
        signedIn("13912000003");
        // opened directly, as the wallet opens it with its usable money
        WithdrawalsActivity withdrawal = Robolectric.buildActivity(WithdrawalsActivity.class, new Intent()
                .putExtra("money", "12.5")).setup().get();
        // The withdrawal checks run in this order: method, amount, account. Each tap stops at the
        // first missing item.
        tap(withdrawal, R.id.tvWithSubmit);
        assertEquals("请选择提现方式!", ShadowToast.getTextOfLatestToast());
        tap(withdrawal, R.id.rb_02With);
        tap(withdrawal, R.id.tvWithSubmit);
        assertEquals("请填写提现金额!", ShadowToast.getTextOfLatestToast());
        ((EditText) withdrawal.findViewById(R.id.edWithMoney)).setText("12.345");
        // The amount field keeps two decimals and drops the rest, so 12.345 becomes 12.34, not
        // 12.35.
        assertEquals("12.34", ((EditText) withdrawal.findViewById(R.id.edWithMoney)).getText().toString());
        tap(withdrawal, R.id.tvWithSubmit);
        assertEquals("请填写提现账号!", ShadowToast.getTextOfLatestToast());
        ((EditText) withdrawal.findViewById(R.id.edWithNum)).setText("driver@example.com");
        tap(withdrawal, R.id.tvWithSubmit);
        // 12.34 is within the 12.5 passed in, so the screen's own checks pass. The refusal is
        // awaited rather than read at once.
        waitFor(() -> "可提现金额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(withdrawal.isFinishing());
        // Recharge checks the amount before the payment method.
        RechargeActivity recharge = fromDrawer(R.id.llMainCharge);
        tap(recharge, R.id.tvRechargeSubmit);
        assertEquals("请输入您要充值的金额！", ShadowToast.getTextOfLatestToast());
        ((EditText) recharge.findViewById(R.id.edRechargeNum)).setText("00");
        // An input of 00 is cleared to an empty field rather than kept.
        assertEquals("", ((EditText) recharge.findViewById(R.id.edRechargeNum)).getText().toString());
        ((EditText) recharge.findViewById(R.id.edRechargeNum)).setText("8");
        tap(recharge, R.id.tvRechargeSubmit);
        assertEquals("请选择充值方式！", ShadowToast.getTextOfLatestToast());
    }
}
