package com.obrenia.jztuser.manage;

import static com.obrenia.jztuser.testing.AppTestRunner.await;
import static org.junit.Assert.assertEquals;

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
import org.robolectric.shadows.ShadowLooper;

import server.StubServer;

/**
 * Short-stay beds from their screens against the server stand-in, as the seeded account
 * zhangsan (id 1001) with a stored session: booking a bed, and cancelling a booking that waits.
 */
@RunWith(AppTestRunner.class)
public class BedJobsTest {

    @Before
    public void logIn() throws Exception {
        StubServer.find("accounts", "id", "1001").addProperty("token", "tk1001");
        SPUtils sp = SPUtils.getInstance("JztUser");
        sp.put("token", "tk1001");
        await(() -> {
            try {
                return ARouter.getInstance() != null;
            } catch (RuntimeException e) {
                return false;
            }
        });
    }

    /** Waits for the list to hold count items and lays it out. */
    private static RecyclerView rows(View root, int count) throws InterruptedException {
        RecyclerView rv = root.findViewById(R.id.rv_recycler_view);
        await(() -> ((BaseQuickAdapter) rv.getAdapter()).getData().size() == count);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    /** A tap; the main looper then runs, as time passes after a tap. */
    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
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

    /** J23 and J24: serve → bed with its costs → order form → success; the order is stored and listed. */
    @Test
    public void booksABedAndSeesItInTheOrders() throws Exception {
        ARouter.getInstance().build("/bed/bed_booking").navigation();
        BookingBedsActivity booking = (BookingBedsActivity) AppTestRunner.next();
        RecyclerView serves = rows(booking.getWindow().getDecorView(), 2);
        await(() -> !text(booking.getWindow().getDecorView(), R.id.tv_start_time).isEmpty());
        String start = text(booking.getWindow().getDecorView(), R.id.tv_start_time);
        assertEquals("失能专护床位", text(serves.getChildAt(2), R.id.tv_name));
        click(serves.getChildAt(2).findViewById(R.id.ll_booking));

        BookBedActivity bed = (BookBedActivity) AppTestRunner.next();
        rows(bed.getWindow().getDecorView(), 4);
        click(bed.findViewById(R.id.tv_submit));

        BookOrderActivity order = (BookOrderActivity) AppTestRunner.next();
        ((EditText) order.findViewById(R.id.et_phone)).setText("13900000009");
        ((EditText) order.findViewById(R.id.et_patient)).setText("王五");
        ((EditText) order.findViewById(R.id.et_idcard)).setText("11010519491231002X");
        int before = StubServer.table("bed_orders").size();
        click(order.findViewById(R.id.tv_submit));
        await(() -> StubServer.table("bed_orders").size() == before + 1);
        JsonObject stored = StubServer.table("bed_orders").get(before).getAsJsonObject();
        assertEquals("5002", stored.get("serveId").getAsString());
        assertEquals("王五", stored.get("checkInName").getAsString());
        assertEquals("11010519491231002X", stored.get("checkInIdCard").getAsString());
        assertEquals(start + " 00:00:00", stored.get("bookingTime").getAsString());
        assertEquals(OrderSuccessAcitity.class, AppTestRunner.next().getClass());

        RecyclerView list = bedOrders(StubServer.table("bed_orders").size());
        assertEquals("失能专护床位", text(list.getChildAt(0), R.id.tv_name));
        assertEquals("待入住", text(list.getChildAt(0), R.id.tv_state));
    }

    /** J24: a waiting booking is cancelled from the list once the user confirms. */
    @Test
    public void cancelsAWaitingBooking() throws Exception {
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
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        await(() -> o.get("orderState").getAsInt() == 2);
        await(() -> "已取消".equals(text(list.getChildAt(0), R.id.tv_state)));
    }
}
