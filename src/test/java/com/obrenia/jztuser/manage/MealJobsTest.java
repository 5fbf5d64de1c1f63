package com.obrenia.jztuser.manage;

import static com.obrenia.jztuser.testing.AppTestRunner.click;
import static com.obrenia.jztuser.testing.AppTestRunner.await;
import static com.obrenia.jztuser.testing.AppTestRunner.next;
import static com.obrenia.jztuser.testing.AppTestRunner.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obrenia.jztuser.R;
import com.obrenia.jztuser.home.MainPageActivity;
import com.obrenia.jztuser.manage.bedmanage.order.OrderSuccessAcitity;
import com.obrenia.jztuser.manage.order.OrderPreviewActivity;
import com.obrenia.jztuser.tab1.BathInfoActivity;
import com.obrenia.jztuser.tab1.MealInfoActivity;
import com.obrenia.jztuser.tab1.SucActivity;
import com.obrenia.jztuser.tab3.BathActivity;
import com.obrenia.jztuser.tab3.BathDetailsActivity;
import com.obrenia.jztuser.tab3.CleanActivity;
import com.obrenia.jztuser.tab3.CleanEvaluationActivity;
import com.obrenia.jztuser.tab3.CleandetailsActivity;
import com.obrenia.jztuser.tab3.DetailsEvaluationActivity;
import com.obrenia.jztuser.tab3.InnerActivity;
import com.obrenia.jztuser.tab3.MealActivity;
import com.obrenia.jztuser.tab3.MealEvaluationActivity;
import com.obrenia.jztuser.testing.AppTestRunner;
import com.obrenia.jztuser.utils.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import server.StubServer;

/**
 * The meal and cleaning jobs from their screens against the server stand-in: ordering a meal package, my meal
 * orders, rating an order, booking cleaning, my cleaning and bathing orders and rating them.
 */
@RunWith(AppTestRunner.class)
public class MealJobsTest {

    @Before
    public void signIn() {
        StubServer.find("accounts", "account", "zhangsan").addProperty("token", "meal-test");
        SharedPreferencesUtils.getInstance().putString("token", "meal-test");
        SharedPreferencesUtils.getInstance().putString("deptId", "1");
        // The main screen's permission prompt was answered on an earlier start.
        SharedPreferencesUtils.getInstance().putBoolean("permission", true);
    }

    private static RecyclerView laidOut(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        return list;
    }

    /** The first row of the list once it holds count rows. */
    private static View firstRow(Activity activity, int id, int count) throws InterruptedException {
        await(() -> ((RecyclerView) activity.findViewById(id)).getAdapter().getItemCount() == count);
        return laidOut(activity, id).findViewHolderForAdapterPosition(0).itemView;
    }

    private static String text(Object screenOrRow, int id) {
        View view = screenOrRow instanceof Activity ? ((Activity) screenOrRow).findViewById(id) : ((View) screenOrRow).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    /** The screen that an entry of the main screen's 我的 tab opens. */
    private static Activity fromMy(int entry) throws Exception {
        click(Robolectric.buildActivity(MainPageActivity.class).setup().get().findViewById(entry));
        return next();
    }

    /** Confirms the dialog shown last; with a call dialog, the number then dialled. */
    private static String confirm() {
        click(((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return call == null ? null : call.getDataString();
    }

    /** The label beside a rating bar. */
    private static String label(Activity screen, int rating) {
        return ((TextView) ((ViewGroup) screen.findViewById(rating).getParent()).getChildAt(0)).getText().toString();
    }

    private static void store(String table, String json) {
        StubServer.table(table).add(JsonParser.parseString(json));
    }

    private static void mealOrder(String id, String status) {
        store("mealOrders", "{\"id\":\"" + id + "\",\"orderNo\":\"MO" + id + "\",\"account\":\"zhangsan\",\"type\":\"1\","
                + "\"typeStr\":\"1,2\",\"price\":\"23\",\"createDate\":\"2026-12-01 10:00:00\",\"status\":\"" + status + "\",\"meals\":[]}");
    }

    /** A day's breakfast and lunch, ordered from the meal screen; the stored order holds their total. */
    @Test
    public void ordersADaysMeals() throws Exception {
        ActivityController<MealInfoActivity> controller = Robolectric.buildActivity(MealInfoActivity.class).setup();
        Activity info = controller.get();
        await(() -> ((RecyclerView) info.findViewById(R.id.rv_day)).getAdapter().getItemCount() == 7);
        click(laidOut(info, R.id.rv_day).findViewHolderForAdapterPosition(0).itemView);
        View meals = info.findViewById(R.id.mcv_am);
        click(meals.findViewById(R.id.ll_am));
        click(meals.findViewById(R.id.ll_pm));
        click(info.findViewById(R.id.tv_sure));
        Activity preview = next();
        assertEquals(OrderPreviewActivity.class, preview.getClass());

        await(() -> ((TextView) preview.findViewById(R.id.tv_dept_name)).getText().length() > 0);
        click(preview.findViewById(R.id.tv_submit));
        assertEquals(SucActivity.class, next().getClass());

        JsonArray orders = StubServer.table("mealOrders");
        JsonObject stored = orders.get(orders.size() - 1).getAsJsonObject();
        assertEquals("23", stored.get("price").getAsString());
        Activity detail = Robolectric.buildActivity(InnerActivity.class,
                new Intent().putExtra("id", stored.get("id").getAsString())).setup().get();
        TextView price = detail.findViewById(R.id.tv_meal_price);
        await(() -> price.getText().length() > 0);
        assertEquals("¥23.00", price.getText().toString());
        // The meal screen rebuilt by the system, as after the process was killed in the background.
        Activity rebuilt = controller.recreate().get();
        await(() -> ((RecyclerView) rebuilt.findViewById(R.id.rv_day)).getAdapter().getItemCount() == 7);
    }

    /** A consumed meal order is rated from my meal orders; an empty comment is refused; the rating reads back. */
    @Test
    public void ratesAMealOrder() throws Exception {
        mealOrder("9001", "3");
        Activity list = Robolectric.buildActivity(MealActivity.class).setup().get();
        await(() -> ((RecyclerView) list.findViewById(R.id.ry_meal)).getAdapter().getItemCount() == 1);
        click(laidOut(list, R.id.ry_meal).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_details));
        Activity rate = next();
        assertEquals(MealEvaluationActivity.class, rate.getClass());

        ((RatingBar) rate.findViewById(R.id.rating1)).setRating(4);
        ((RatingBar) rate.findViewById(R.id.rating2)).setRating(5);
        click(rate.findViewById(R.id.tv_meal_evaluation));
        assertEquals("请填写评价描述", toast());
        JsonObject order = StubServer.find("mealOrders", "id", "9001");
        assertFalse(order.has("comment"));

        ((EditText) rate.findViewById(R.id.ed_evaluation_description)).setText("味道不错");
        click(rate.findViewById(R.id.tv_meal_evaluation));
        await(() -> "评价成功".equals(toast()));
        assertEquals("4", order.get("status").getAsString());

        Activity read = Robolectric.buildActivity(DetailsEvaluationActivity.class,
                new Intent().putExtra("data", "9001").putExtra("data2", 1)).setup().get();
        TextView comment = read.findViewById(R.id.tv_evaluate);
        await(() -> comment.getText().length() > 0);
        assertEquals("味道不错", comment.getText().toString());
        // each score reads back under the label it was given under
        assertEquals(label(rate, R.id.rating1), label(read, R.id.rating2));
        assertEquals(4f, ((RatingBar) read.findViewById(R.id.rating2)).getRating(), 0);
        assertEquals(label(rate, R.id.rating2), label(read, R.id.rating));
        assertEquals(5f, ((RatingBar) read.findViewById(R.id.rating)).getRating(), 0);
    }

    /**
     * The Home tab lists the cleaning services with their time per person and the bathing ones with their
     * time; a cleaning row opens its booking screen, and the booking is stored once the hint is confirmed and
     * listed in 我的 → 助洁订单.
     */
    @Test
    public void booksCleaning() throws Exception {
        Activity main = Robolectric.buildActivity(MainPageActivity.class).setup().get();
        assertEquals(" 60分钟", text(firstRow(main, R.id.rv_bath, 1), R.id.tv_time));
        View row = firstRow(main, R.id.rv_clean, 2);
        assertEquals(" 120分钟 / 人", text(row, R.id.tv_time));
        click(row);
        Activity info = next();
        assertEquals(BathInfoActivity.class, info.getClass());
        assertEquals("居家保洁", text(info, R.id.tv_bath_title));
        click(info.findViewById(R.id.tv_sure));
        click(((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(OrderSuccessAcitity.class, next().getClass());

        JsonArray orders = StubServer.table("serviceOrders");
        JsonObject stored = orders.get(orders.size() - 1).getAsJsonObject();
        assertEquals("501", stored.get("serviceId").getAsString());
        assertEquals("zhangsan", stored.get("account").getAsString());
        assertEquals("居家保洁", text(firstRow(fromMy(R.id.tv_clean_order), R.id.ry_clean, 1), R.id.tv_service));
    }

    /**
     * From 我的, my pending meal order is listed with its status and its detail opens; cancelling it, in
     * the list as in the detail, only offers the hotline, and the order stays.
     */
    @Test
    public void listsMyMealOrders() throws Exception {
        mealOrder("9002", "1");
        Activity list = fromMy(R.id.tv_meal_order);
        assertEquals(MealActivity.class, list.getClass());
        View row = firstRow(list, R.id.ry_meal, 1);
        assertEquals("订单号:MO9002", text(row, R.id.tv_ordernumber));
        assertEquals("待消费", text(row, R.id.tv_state));
        click(row.findViewById(R.id.tv_cancel));
        assertEquals("tel:4000000000", confirm());

        click(row);
        Activity detail = next();
        assertEquals(InnerActivity.class, detail.getClass());
        await(() -> text(detail, R.id.tv_cancel).equals("取消订单"));
        assertEquals("¥23.00", text(detail, R.id.tv_meal_price));
        click(detail.findViewById(R.id.tv_cancel));
        assertEquals("tel:4000000000", confirm());
        assertEquals("1", StubServer.find("mealOrders", "id", "9002").get("status").getAsString());
    }

    /** A rated meal order's detail offers delete instead; once confirmed the order is gone from the list. */
    @Test
    public void deletesARatedMealOrderFromItsDetail() throws Exception {
        mealOrder("9003", "4");
        Activity list = fromMy(R.id.tv_meal_order);
        click(firstRow(list, R.id.ry_meal, 1));
        Activity detail = next();
        await(() -> text(detail, R.id.tv_cancel).equals("删除订单"));
        click(detail.findViewById(R.id.tv_cancel));
        assertNull(confirm());
        await(detail::isFinishing);
        assertEquals("订单删除成功", toast());
        assertTrue(StubServer.find("mealOrders", "id", "9003").has("deleted"));

        shadowOf(list).receiveResult(detail.getIntent(), shadowOf(detail).getResultCode(), null);
        await(() -> list.findViewById(R.id.iv_no_data).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.ry_meal)).getAdapter().getItemCount());
    }

    /**
     * From 我的, cleaning and bathing orders each in their own list with their status, and each detail
     * opens; cancelling a waiting order only offers the hotline.
     */
    @Test
    public void listsCleaningAndBathingOrders() throws Exception {
        store("serviceOrders", "{\"id\":\"5001\",\"legacy\":true,\"orderNo\":\"SO5001\",\"account\":\"zhangsan\",\"type\":\"1\",\"status\":\"1\","
                + "\"serviceName\":\"日常保洁\",\"price\":\"60\",\"minute\":\"120\",\"createDate\":\"2026-12-01 10:00:00\"}");
        Activity clean = fromMy(R.id.tv_clean_order);
        assertEquals(CleanActivity.class, clean.getClass());
        View row = firstRow(clean, R.id.ry_clean, 1);
        assertEquals("日常保洁", text(row, R.id.tv_service));
        assertEquals("待分配", text(row, R.id.tv_state));
        click(row.findViewById(R.id.tv_cancel));
        assertEquals("tel:4000000000", confirm());
        assertEquals("1", StubServer.find("serviceOrders", "id", "5001").get("status").getAsString());
        click(row.findViewById(R.id.tv_details));
        Activity detail = next();
        assertEquals(CleandetailsActivity.class, detail.getClass());
        await(() -> text(detail, R.id.tv_state).equals("待分配"));
        assertEquals("日常保洁", text(detail, R.id.tv_service));
        // a waiting order has no worker, sign-in, completion or rating yet
        for (int part : new int[]{R.id.rl_service_personal, R.id.rl_signin, R.id.rl_complete, R.id.tv_evaluate}) {
            assertEquals(View.GONE, detail.findViewById(part).getVisibility());
        }

        Activity bath = fromMy(R.id.tv_bath_order);
        assertEquals(BathActivity.class, bath.getClass());
        click(firstRow(bath, R.id.ry_bath, 1));
        Activity bathDetail = next();
        assertEquals(BathDetailsActivity.class, bathDetail.getClass());
        await(() -> text(bathDetail, R.id.tv_order_number).startsWith("订单号:SO4003"));
    }

    /**
     * A paid bathing order is rated from its list (stars and a comment are both required), and the list
     * then shows it rated and opens the rating.
     */
    @Test
    public void ratesABathingOrder() throws Exception {
        Activity list = fromMy(R.id.tv_bath_order);
        View row = firstRow(list, R.id.ry_bath, 1);
        assertEquals("已付款", text(row, R.id.tv_state));
        click(row.findViewById(R.id.tv_cancel));
        Activity rate = next();
        assertEquals(CleanEvaluationActivity.class, rate.getClass());

        click(rate.findViewById(R.id.tv_clean_evaluation));
        assertEquals("请为服务质量打分", toast());
        ((RatingBar) rate.findViewById(R.id.rating)).setRating(4);
        click(rate.findViewById(R.id.tv_clean_evaluation));
        assertEquals("请填写评价描述", toast());
        JsonObject order = StubServer.find("serviceOrders", "id", "4003");
        assertFalse(order.has("comment"));
        ((EditText) rate.findViewById(R.id.ed_evaluation_description)).setText("擦洗仔细");
        click(rate.findViewById(R.id.tv_clean_evaluation));
        await(() -> "评价成功".equals(toast()));
        assertEquals("40", order.get("score").getAsString());

        // Back on the list, as after the rating screen closes.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(list);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(list);
        await(() -> text(laidOut(list, R.id.ry_bath).findViewHolderForAdapterPosition(0).itemView, R.id.tv_state).equals("已评价"));
        click(firstRow(list, R.id.ry_bath, 1).findViewById(R.id.tv_cancel));
        Activity read = next();
        assertEquals(DetailsEvaluationActivity.class, read.getClass());
        await(() -> text(read, R.id.tv_evaluate).equals("擦洗仔细"));
        assertEquals(4f, ((RatingBar) read.findViewById(R.id.rating)).getRating(), 0);
        assertEquals(View.GONE, read.findViewById(R.id.ll_score2).getVisibility());
    }
}
