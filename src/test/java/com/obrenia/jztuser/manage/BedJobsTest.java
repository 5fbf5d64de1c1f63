/*
 * Drives the short-stay bed screens against the stub server, whose tables the tests read and
 * change directly. Before each test, account 1001 gets a token that is also stored locally, so the
 * screens run as a logged-in user without the login form. The helpers open the booking screen, tap
 * through to the second serve's cost screen and open the bed orders tab; each waits for its list
 * to load and forces a layout so children can be read by position. The tests then book a bed,
 * cancel a booking, pick a start date and send a malformed ID card.
 */
package com.obrenia.jztuser.manage;

import static com.obrenia.jztuser.testing.AppTestRunner.click;
import static com.obrenia.jztuser.testing.AppTestRunner.await;
import static com.obrenia.jztuser.testing.AppTestRunner.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.obrenia.jztuser.R;
import com.obrenia.jztuser.manage.bedmanage.book.BookBedActivity;
import com.obrenia.jztuser.manage.bedmanage.booking.BookingBedsActivity;
import com.obrenia.jztuser.manage.bedmanage.booking.BookingDateActivity;
import com.obrenia.jztuser.manage.bedmanage.order.BookOrderActivity;
import com.obrenia.jztuser.manage.bedmanage.order.OrderSuccessAcitity;
import com.obrenia.jztuser.manage.order.bed.BedOrderListFragment;
import com.obrenia.jztuser.manage.order.list.OrderListActivity;
import com.obrenia.jztuser.testing.AppTestRunner;
import com.blankj.utilcode.util.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

import server.StubServer;

/**
 * Short-stay beds from their screens against the server stand-in, as the seeded account
 * zhangsan (id 1001) with a stored session: booking a bed, and cancelling a booking that waits.
 */
@RunWith(AppTestRunner.class)
public class BedJobsTest {

    @Before
    public void logIn() throws Exception {
        // The stub account and the local store get the same token, so the screens' requests carry
        // a session the stub knows.
        StubServer.find("accounts", "id", "1001").addProperty("token", "tk1001");
        SPUtils sp = SPUtils.getInstance("JztUser");
        sp.put("token", "tk1001");
    }

    /** Waits for the list to hold count items and lays it out. */
    private static RecyclerView rows(View root, int count) throws InterruptedException {
        RecyclerView rv = root.findViewById(R.id.rv_recycler_view);
        // The adapter's data count is awaited first; the measure and layout that follow create the
        // children that getChildAt returns.
        await(() -> ((BaseQuickAdapter) rv.getAdapter()).getData().size() == count);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** 预约床位, once its start date shows. */
    private static BookingBedsActivity booking() throws Exception {
        // The route opens the booking screen, whose start date shows only once it has loaded, so
        // the helper waits for it.
        ARouter.getInstance().build("/bed/bed_booking").navigation();
        BookingBedsActivity booking = (BookingBedsActivity) AppTestRunner.next();
        await(() -> !text(booking.getWindow().getDecorView(), R.id.tv_start_time).isEmpty());
        return booking;
    }

    /** The second serve, 失能专护床位, tapped on 预约床位: its screen with the four cost rows. */
    private static BookBedActivity bed(BookingBedsActivity booking) throws Exception {
        RecyclerView serves = rows(booking.getWindow().getDecorView(), 2);
        assertEquals("失能专护床位", text(serves.getChildAt(2), R.id.tv_name));
        click(serves.getChildAt(2).findViewById(R.id.ll_booking));
        BookBedActivity bed = (BookBedActivity) AppTestRunner.next();
        // The cost screen counts as ready once its four cost rows have loaded.
        rows(bed.getWindow().getDecorView(), 4);
        return bed;
    }

    /** The bed tab of the "my orders" hub, its list loaded with count orders. */
    private static RecyclerView bedOrders(int count) throws InterruptedException {
        FragmentActivity hub = Robolectric.buildActivity(OrderListActivity.class,
                new Intent().putExtra("index", 4)).setup().get();
        for (Fragment f : hub.getSupportFragmentManager().getFragments()) {
            if (f instanceof BedOrderListFragment) {
                return rows(f.getView(), count);
            }
        }
        throw new AssertionError("no bed tab");
    }

    /** Serve → bed with its costs → order form → success; the order is stored and listed. */
    @Test
    public void booksABedAndSeesItInTheOrders() throws Exception {
        BookingBedsActivity booking = booking();
        // The start date shown now is kept so the stored booking time can be checked against it.
        String start = text(booking.getWindow().getDecorView(), R.id.tv_start_time);
        click(bed(booking).findViewById(R.id.tv_submit));

        BookOrderActivity order = (BookOrderActivity) AppTestRunner.next();
        ((EditText) order.findViewById(R.id.et_phone)).setText("13900000009");
        ((EditText) order.findViewById(R.id.et_patient)).setText("王五");
        ((EditText) order.findViewById(R.id.et_idcard)).setText("11010519491231002X");
        // The test takes the new order to be appended to the table, so it reads it at index
        // before.
        int before = StubServer.table("bed_orders").size();
        click(order.findViewById(R.id.tv_submit));
        await(() -> StubServer.table("bed_orders").size() == before + 1);
        JsonObject stored = StubServer.table("bed_orders").get(before).getAsJsonObject();
        assertEquals("5002", stored.get("serveId").getAsString());
        assertEquals("王五", stored.get("checkInName").getAsString());
        assertEquals("11010519491231002X", stored.get("checkInIdCard").getAsString());
        // The booking time is the shown start date with 00:00:00 appended.
        assertEquals(start + " 00:00:00", stored.get("bookingTime").getAsString());
        assertEquals(OrderSuccessAcitity.class, AppTestRunner.next().getClass());

        // The list must hold as many orders as the table, with the new one in the first row, shown
        // as 待入住.
        RecyclerView list = bedOrders(StubServer.table("bed_orders").size());
        assertEquals("失能专护床位", text(list.getChildAt(0), R.id.tv_name));
        assertEquals("待入住", text(list.getChildAt(0), R.id.tv_state));
    }

    /** A waiting booking is cancelled from the list once the user confirms. */
    @Test
    public void cancelsAWaitingBooking() throws Exception {
        // A waiting order with orderState 0, for account 1001, is put straight into the stub
        // table, so no booking has to be made first.
        JsonObject o = new JsonObject();
        o.addProperty("orderNo", "CW1");
        o.addProperty("clientId", "1001");
        o.addProperty("serveName", "标准照护床位");
        o.addProperty("bookingTime", "2027-01-05 00:00:00");
        o.addProperty("actualLeaveTime", "2027-04-05 00:00:00");
        o.addProperty("createTime", "2026-12-01 10:00:00");
        o.addProperty("orderState", 0);
        StubServer.table("bed_orders").add(o);

        RecyclerView list = bedOrders(StubServer.table("bed_orders").size());
        click(list.getChildAt(0).findViewById(R.id.tv_cancel));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The cancel goes ahead only once the dialog is confirmed.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // The stub updates this same object, so the test sees orderState turn to 2 on it; the row
        // must then show 已取消.
        await(() -> o.get("orderState").getAsInt() == 2);
        await(() -> "已取消".equals(text(list.getChildAt(0), R.id.tv_state)));
        // Bound again, as when it scrolls back into view, the row still shows the cancel.
        list.getAdapter().notifyItemChanged(0);
        // Laid out again, so the text is read from the rebound row.
        rows(list, StubServer.table("bed_orders").size());
        assertEquals("已取消", text(list.getChildAt(0), R.id.tv_state));
    }

    /** A day picked in the calendar comes back as the start date; the bed's costs are the server's for that day's month. */
    @Test
    public void aPickedStartDateSetsTheCosts() throws Exception {
        BookingBedsActivity booking = booking();
        click(booking.getWindow().getDecorView().findViewById(R.id.rl_time));
        BookingDateActivity picker = (BookingDateActivity) AppTestRunner.next();
        RecyclerView months = picker.findViewById(R.id.rv_recycler_view);
        // The count awaited is the size the adapter already has, so this call just lays out the
        // months list so that its children exist.
        rows(picker.getWindow().getDecorView(), ((BaseQuickAdapter) months.getAdapter()).getData().size());
        // The last laid-out month and the last laid-out day cell in it are picked.
        View month = months.getChildAt(months.getChildCount() - 1);
        RecyclerView days = month.findViewById(R.id.rv_recycler_view);
        View day = days.getChildAt(days.getChildCount() - 1);
        // The month and day texts are joined into an ISO date, so the month text must read yyyy-MM
        // and the day dd, together giving yyyy-MM-dd.
        LocalDate last = LocalDate.parse(text(month, R.id.tv_mouth) + "-" + text(day, R.id.tv_day));
        click(day.findViewById(R.id.tv_day));
        click(picker.findViewById(R.id.tv_sure));
        // Robolectric does not pass the picker's result to the booking screen by itself, so the
        // picker's result code and intent are handed over here.
        shadowOf(booking).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals(last.toString(), text(booking.getWindow().getDecorView(), R.id.tv_start_time));

        // 失能专护床位 costs 110 + 60 + 35 + 5 a day, for a month from the start, three months.
        long daysOfMonth = ChronoUnit.DAYS.between(last, last.plusMonths(1));
        // daysOfMonth counts the real days from the picked date to the same date a month later;
        // for a 30-day span this is 3 × 210 × 30 = 18900, shown as 18900.00元.
        assertEquals(String.format("%.2f元", 3 * 210f * daysOfMonth),
                text(bed(booking).getWindow().getDecorView(), R.id.tv_all_price));
    }

    /** The order form refuses a malformed ID card with its own message, and nothing is booked. */
    @Test
    public void aBadIdCardIsRefused() throws Exception {
        // The order form is reached the same way as in the booking test.
        click(bed(booking()).findViewById(R.id.tv_submit));
        BookOrderActivity order = (BookOrderActivity) AppTestRunner.next();
        ((EditText) order.findViewById(R.id.et_phone)).setText("13900000009");
        ((EditText) order.findViewById(R.id.et_patient)).setText("王五");
        ((EditText) order.findViewById(R.id.et_idcard)).setText("1101051949123100");
        int before = StubServer.table("bed_orders").size();
        click(order.findViewById(R.id.tv_submit));
        // The 16-character ID is refused on the form at once, so the toast is read without
        // waiting.
        assertEquals("身份证输入错误，请重新输入", toast());
        // No order was added to the table, and the form stays open.
        assertEquals(before, StubServer.table("bed_orders").size());
        assertFalse(order.isFinishing());
    }
}
