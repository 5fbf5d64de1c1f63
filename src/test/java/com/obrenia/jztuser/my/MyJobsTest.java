package com.obrenia.jztuser.my;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import cn.jpush.android.api.JPushInterface;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obrenia.helper.activity.WebActivity;
import com.obrenia.jztuser.R;
import com.obrenia.jztuser.api.AppApi;
import com.obrenia.jztuser.bean.ClientBean;
import com.obrenia.jztuser.constant.Urls;
import com.obrenia.jztuser.home.active.detail.ActiveDetailActivity;
import com.obrenia.jztuser.my.account.MyAccountFragment;
import com.obrenia.jztuser.my.account.MyAccountTabActivity;
import com.obrenia.jztuser.my.message.MsgListActivity;
import com.obrenia.jztuser.tab3.InnerActivity;
import com.obrenia.jztuser.testing.AppTestRunner;
import com.obrenia.jztuser.utils.SharedPreferencesUtils;
import com.zallalio.rxhttp.bean.myapp.DictBean;
import com.zallalio.rxhttp.bean.myapp.MealOrderDetailBean;
import com.zallalio.rxhttp.bean.myapp.MyAccountBean;
import com.zallalio.rxhttp.http.ViseHttp;
import com.zallalio.rxhttp.utils.GsonUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/**
 * The "my" jobs from their screens against the server stand-in: the balance and its records, the
 * messages, a push notification opened.
 */
@RunWith(AppTestRunner.class)
public class MyJobsTest {

    @Before
    public void signIn() throws InterruptedException {
        ClientBean c = ViseHttp.RETROFIT().create(AppApi.class).newLogin("zhangsan", "123456", "").blockingFirst()
                .getData().getUserList().get(0);
        SPUtils sp = SPUtils.getInstance("JztUser");
        sp.put("token", c.getToken());
        sp.put("account", c.getAccount());
    }

    /**
     * Casts to BaseQuickAdapter and returns its data, so the count covers only records and never
     * the empty view.
     */
    static List<?> rows(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /** Waits for a list's first load to end (rows, or a state view that no longer says it loads). */
    static void loaded(RecyclerView list) throws InterruptedException {
        // Either condition ends the wait, so an empty reply stops it too: the empty view's state
        // text then leaves "加载中...".
        AppTestRunner.await(() -> !rows(list).isEmpty() || !"加载中...".equals(((TextView) ((BaseQuickAdapter<?, ?>) list.getAdapter())
                .getEmptyView().findViewById(R.id.tv_state)).getText().toString()));
    }

    static String text(RecyclerView list, int row, int id) {
        // Without a measure and layout pass, findViewHolderForAdapterPosition returns null; the
        // tall 1080×8000 bounds let every row expected here be bound.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(8000, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void balancePointsAndRecordsFilteredByMonthAndType() throws Exception {
        // The controller is kept so the same screen can be recreated at the end.
        ActivityController<MyAccountTabActivity> controller = Robolectric.buildActivity(MyAccountTabActivity.class).setup();
        MyAccountTabActivity screen = controller.get();
        TextView balance = screen.findViewById(R.id.tv_balance);
        AppTestRunner.await(() -> balance.length() > 0);
        assertEquals("100.00", balance.getText().toString());
        assertEquals("30", ((TextView) screen.findViewById(R.id.tv_klb)).getText().toString());

        ViewPager pager = screen.findViewById(R.id.vp_page);
        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<index>"; index 0 is
        // the balance tab and index 1 is the points tab.
        MyAccountFragment account = (MyAccountFragment) screen.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + pager.getId() + ":0");
        RecyclerView list = account.getView().findViewById(R.id.rv_recycler_view);
        // This month's records come first; what the month picker hands back on submit then.
        loaded(list);
        account.popupWindowBack(R.id.submit, "2026-11", 0, 0);
        AppTestRunner.await(() -> rows(list).size() == 2);
        assertEquals("2026年11月", ((TextView) account.getView().findViewById(R.id.tv_time)).getText().toString());
        assertEquals("支付-助餐月套餐", text(list, 0, R.id.tv_name));
        assertEquals("-360.00", text(list, 0, R.id.tv_price));
        account.popupWindowBack(R.id.submit, "2026-12", 0, 0);
        AppTestRunner.await(() -> rows(list).size() == 3);
        assertEquals("退款-全天陪护", text(list, 0, R.id.tv_name));
        // The type picker's second entry of the server's dictionary, 助洁.
        account.popupWindowBack(R.id.submit, "助洁", 1, 1);
        AppTestRunner.await(() -> rows(list).size() == 1);
        assertEquals("支付-助洁", text(list, 0, R.id.tv_name));
        // A dictionary that comes after the picker was built: the picker shows its names then.
        TextView type = account.getView().findViewById(R.id.tv_type);
        AppTestRunner.click(type);
        account.SuccessBack(0, GsonUtil.gson().fromJson("{\"success\":true,\"data\":[{\"name\":\"退款\",\"num\":7}]}", DictBean.class));
        // The second click rebuilds the picker from the dictionary just delivered; its submit
        // keeps the first entry, 退款, and refilters the list to that one refund.
        AppTestRunner.click(type);
        AppTestRunner.click(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.submit));
        assertEquals("退款", type.getText().toString());
        AppTestRunner.await(() -> rows(list).size() == 1 && "退款-全天陪护".equals(text(list, 0, R.id.tv_name)));

        pager.setCurrentItem(1);
        MyAccountFragment points = (MyAccountFragment) screen.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + pager.getId() + ":1");
        RecyclerView pointList = points.getView().findViewById(R.id.rv_recycler_view);
        loaded(pointList);
        points.popupWindowBack(R.id.submit, "2026-11", 0, 0);
        // The reason is checked as well as the size, so the wait only ends on the November points
        // record, not on any one-row list.
        AppTestRunner.await(() -> rows(pointList).size() == 1
                && "参加重阳游园会".equals(((MyAccountBean) rows(pointList).get(0)).getRechargeReason()));
        assertEquals("参加重阳游园会", text(pointList, 0, R.id.tv_name));
        assertEquals("+50", text(pointList, 0, R.id.tv_price));
        // Rebuilt by the system, as after the process was killed in the background: the restored
        // points tab still offers no type filter.
        screen = controller.recreate().get();
        // pager.getId() is the layout's R.id.vp_page, which the rebuilt screen shares, so the old
        // tag still finds the restored points page.
        Fragment restored = screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":1");
        assertEquals(View.GONE, restored.getView().findViewById(R.id.tv_type).getVisibility());
    }

    @Test
    public void aMessageWithItsCodeOpensTheActivityItNames() throws Exception {
        MsgListActivity screen = Robolectric.setupActivity(MsgListActivity.class);
        RecyclerView list = screen.findViewById(R.id.rv_recycler_view);
        AppTestRunner.await(() -> rows(list).size() == 3);
        assertEquals("重阳登高游园会开始报名，欢迎参加。", text(list, 0, R.id.tv_msg_content));
        // A click on the row's item view goes through the adapter's item click, which routes by
        // the message's code.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        ActiveDetailActivity detail = (ActiveDetailActivity) AppTestRunner.next();
        TextView title = detail.findViewById(R.id.tv_active_title);
        AppTestRunner.await(() -> title.length() > 0);
        assertEquals("重阳登高游园会", title.getText().toString());
    }

    @Test
    public void aMessageWithoutCodeOpensItsPageAndARechargeOpensTheAccount() throws Exception {
        MsgListActivity screen = Robolectric.setupActivity(MsgListActivity.class);
        RecyclerView list = screen.findViewById(R.id.rv_recycler_view);
        AppTestRunner.await(() -> rows(list).size() == 3);
        assertEquals("自12月1日起午休时间调整为12:30至14:30。", text(list, 2, R.id.tv_msg_content));
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Activity page = AppTestRunner.next();
        assertEquals(WebActivity.class, page.getClass());
        // A message without a code opens the web page built from Urls.BASE_URL and the message's
        // id, here 1.
        assertEquals(Urls.BASE_URL + "orderDes/message?id=1", page.getIntent().getStringExtra("url"));
        // Row 1 is a recharge message, which opens the account tabs.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(MyAccountTabActivity.class, AppTestRunner.next().getClass());
    }

    @Test
    public void anOpenedPushWithCode10003OpensTheMealOrder() throws Exception {
        AppApi api = ViseHttp.RETROFIT().create(AppApi.class);
        String token = SPUtils.getInstance("JztUser").getString("token");
        // A meal package order for 2026-12-21 to 2026-12-27 is placed through the API; page 1 of
        // my meal orders, 10 per page, then gives the order whose id goes into the push.
        api.newCommitPackage("0", "2", "", "{\"start\":\"2026-12-21\",\"end\":\"2026-12-27\"}", "", token).blockingFirst();
        MealOrderDetailBean order = api.newMyMealOrder(1, 10, token).blockingFirst().getData().getRows().get(0);
        SharedPreferencesUtils.getInstance().putBoolean("isLogin", true);

        // The extras JSON is what the notification-opened receiver reads: code 10003 with the
        // order id.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"code\":\"10003\",\"id\":\"" + order.getId() + "\"}"));
        // Runs the receiver's queued work on the main looper, so the detail screen has been
        // started before next() asks for it.
        ShadowLooper.idleMainLooper();
        InnerActivity detail = (InnerActivity) AppTestRunner.next();
        TextView number = detail.findViewById(R.id.tv_order_number);
        // Waits for the detail request to fill the number label with the "订单号:" prefix and the
        // order's number.
        AppTestRunner.await(() -> number.getText().toString().startsWith("订单号:" + order.getOrderNo()));
    }
}
