package com.obrenia.jztuser.manage;

import static com.obrenia.jztuser.testing.AppTestRunner.click;
import static com.obrenia.jztuser.testing.AppTestRunner.await;
import static com.obrenia.jztuser.testing.AppTestRunner.next;
import static com.obrenia.jztuser.testing.AppTestRunner.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obrenia.jztuser.R;
import com.obrenia.jztuser.home.MainPageActivity;
import com.obrenia.jztuser.manage.accompany.detail.AccompanyDetailActivity;
import com.obrenia.jztuser.manage.accompany.evaluate.AccompanyEvaluateActivity;
import com.obrenia.jztuser.manage.accompany.list.AccompanyListActivity;
import com.obrenia.jztuser.manage.accompany.orderdetail.AccompanyOrderDetailActivity;
import com.obrenia.jztuser.manage.bedmanage.order.OrderSuccessAcitity;
import com.obrenia.jztuser.manage.order.list.OrderListActivity;
import com.obrenia.jztuser.testing.AppTestRunner;
import com.obrenia.jztuser.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import io.reactivex.plugins.RxJavaPlugins;
import me.zhanghai.android.materialratingbar.MaterialRatingBar;
import server.StubServer;

/**
 * Escort services from their screens against the server stand-in, as the seeded account zhangsan
 * (id 1001) with a stored session: booking one, an order's waiters, rating an order.
 */
@RunWith(AppTestRunner.class)
public class EscortJobsTest {

    /** My 半天陪护 orders, as seededOrder left them. */
    private RecyclerView halfDayOrders;

    @Before
    public void logIn() throws Exception {
        StubServer.find("accounts", "id", "1001").addProperty("token", "tk1001");
        SPUtils.getInstance("JztUser").put("token", "tk1001");
        // The permission prompt was answered on an earlier start.
        SharedPreferencesUtils.getInstance().putBoolean("permission", true);
    }

    /** Waits for the list to hold count items (its empty view is not one) and lays it out. */
    private static RecyclerView rows(RecyclerView rv, int count) throws InterruptedException {
        await(() -> rv.getAdapter() != null && ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == count);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The main screen laid out, with its 首页 and 我的 tabs. */
    private static View main() {
        View screen = Robolectric.buildActivity(MainPageActivity.class).setup().get().getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        return screen;
    }

    /** The orders on the hub's tab at index, once count of them are listed. */
    private static RecyclerView tab(OrderListActivity hub, int index, int count) throws InterruptedException {
        Fragment page = hub.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_page + ":" + index);
        return rows(page.getView().findViewById(R.id.rv_recycler_view), count);
    }

    /** 我的 → 我的订单 → the 半天陪护 tab → the seeded paid order's detail. */
    private AccompanyOrderDetailActivity seededOrder() throws Exception {
        click(main().findViewById(R.id.tv_order));
        OrderListActivity hub = (OrderListActivity) next();
        ((ViewPager) hub.findViewById(R.id.vp_page)).setCurrentItem(2);
        halfDayOrders = tab(hub, 2, 1);
        click(halfDayOrders.getChildAt(0).findViewById(R.id.tv_detail));
        return (AccompanyOrderDetailActivity) next();
    }

    /** 首页 → 午夜天使 → its detail → confirm → success → "查看我的预约" on the type's tab. */
    @Test
    public void booksAnEscortServiceAndSeesItInMyOrders() throws Exception {
        click(main().findViewById(R.id.tv_accompany_night));
        AccompanyListActivity list = (AccompanyListActivity) next();
        RecyclerView services = rows(list.findViewById(R.id.rv_recycler_view), 1);
        assertEquals("午夜天使", text(services.getChildAt(0), R.id.tv_name));
        click(services.getChildAt(0).findViewById(R.id.ll_main));

        AccompanyDetailActivity detail = (AccompanyDetailActivity) next();
        click(detail.findViewById(R.id.tv_sure));
        int before = StubServer.table("serviceOrders").size();
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        OrderSuccessAcitity success = (OrderSuccessAcitity) next();
        assertEquals("午夜天使预约成功", text(success.getWindow().getDecorView(), R.id.tv_info));
        JsonArray orders = StubServer.table("serviceOrders");
        assertEquals(before + 1, orders.size());
        assertEquals("2301", orders.get(before).getAsJsonObject().get("serviceId").getAsString());

        click(success.findViewById(R.id.tv_link));
        OrderListActivity hub = (OrderListActivity) next();
        assertEquals(3, ((ViewPager) hub.findViewById(R.id.vp_page)).getCurrentItem());
        RecyclerView mine = tab(hub, 3, 1);
        assertEquals("午夜天使", text(mine.getChildAt(0), R.id.tv_name));
        assertEquals("待分配", text(mine.getChildAt(0), R.id.tv_state));
        // Rebuilt by the system, as after the process was killed in the background: the restored
        // tab keeps its type.
        hub = Robolectric.buildActivity(OrderListActivity.class, hub.getIntent()).setup().recreate().get();
        assertEquals("午夜天使", text(tab(hub, 3, 1).getChildAt(0), R.id.tv_name));
    }

    /** With more services than a page (20), pulling up at the list's end brings the next page. */
    @Test
    public void theServiceListLoadsItsNextPageOnAPullUp() throws Exception {
        JsonArray services = StubServer.table("services");
        for (int id = 2302; id < 2322; id++) {
            JsonObject more = services.get(services.size() - 1).getAsJsonObject().deepCopy();
            more.addProperty("id", String.valueOf(id));
            services.add(more);
        }
        click(main().findViewById(R.id.tv_accompany_night));
        AccompanyListActivity list = (AccompanyListActivity) next();
        RecyclerView rv = rows(list.findViewById(R.id.rv_recycler_view), 20);
        rv.scrollToPosition(19);
        rows(rv, 20);
        View pull = list.findViewById(R.id.refreshLayout);
        pull.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 500, 1500, 0));
        pull.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 500, 500, 0));
        rows(rv, 21);
    }

    /** An order's detail, opened from my orders, lists the waiters the server assigned. */
    @Test
    public void anOrdersDetailShowsItsWaiters() throws Exception {
        AccompanyOrderDetailActivity detail = seededOrder();
        RecyclerView waiters = rows(detail.findViewById(R.id.rv_waiter), 2);
        assertEquals("SO4001", text(detail.getWindow().getDecorView(), R.id.tv_order_no));
        assertEquals("王护理", text(waiters.getChildAt(0), R.id.tv_waiter_name));
        assertEquals("13900000012", text(waiters.getChildAt(1), R.id.tv_waiter_call));
        assertEquals(4.5f, ((MaterialRatingBar) waiters.getChildAt(0).findViewById(R.id.mrb_waiter)).getRating(), 0);
    }

    /** A paid order is rated from its detail: no stars is refused; stars×10 and the comment are stored and shown. */
    @Test
    public void ratesAnEscortOrder() throws Exception {
        // What would stop the app on a device.
        List<Throwable> crashes = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add);
        AccompanyOrderDetailActivity detail = seededOrder();
        await(() -> detail.findViewById(R.id.tv_evaluate).getVisibility() == View.VISIBLE);
        click(detail.findViewById(R.id.tv_evaluate));
        AccompanyEvaluateActivity rate = (AccompanyEvaluateActivity) next();
        ((EditText) rate.findViewById(R.id.et_evaluate)).setText("护理员很耐心");
        click(rate.findViewById(R.id.tv_evaluate));
        assertEquals("请为服务打分!", toast());
        JsonObject order = StubServer.find("serviceOrders", "id", "4001");
        assertFalse(order.has("comment"));

        ((MaterialRatingBar) rate.findViewById(R.id.mrb_waiter)).setRating(4);
        click(rate.findViewById(R.id.tv_evaluate));
        await(() -> "6".equals(order.get("status").getAsString()));
        assertEquals("40", order.get("score").getAsString());
        assertEquals("护理员很耐心", order.get("comment").getAsString());

        await(() -> "护理员很耐心".equals(text(detail.getWindow().getDecorView(), R.id.tv_evaluate_info)));
        assertEquals(4f, ((MaterialRatingBar) detail.findViewById(R.id.mrb_evaluate)).getRating(), 0);
        assertEquals("已评价", text(halfDayOrders.getChildAt(0), R.id.tv_state));
        assertEquals(List.of(), crashes);
        RxJavaPlugins.reset();
    }
}
