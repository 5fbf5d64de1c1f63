package com.obrenia.jztuser.manage;

import static com.obrenia.jztuser.testing.AppTestRunner.await;
import static com.obrenia.jztuser.testing.AppTestRunner.next;
import static com.obrenia.jztuser.testing.AppTestRunner.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obrenia.jztuser.R;
import com.obrenia.jztuser.bean.HelpCleanBean;
import com.obrenia.jztuser.manage.bedmanage.order.OrderSuccessAcitity;
import com.obrenia.jztuser.manage.order.OrderPreviewActivity;
import com.obrenia.jztuser.tab1.BathInfoActivity;
import com.obrenia.jztuser.tab1.MealInfoActivity;
import com.obrenia.jztuser.tab1.SucActivity;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import server.StubServer;

/** The meal and cleaning jobs from their screens against the server stand-in: ordering a meal package, rating an order, booking cleaning. */
@RunWith(AppTestRunner.class)
public class MealJobsTest {

    @Before
    public void signIn() {
        StubServer.find("accounts", "account", "zhangsan").addProperty("token", "meal-test");
        SharedPreferencesUtils.getInstance().putString("token", "meal-test");
        SharedPreferencesUtils.getInstance().putString("deptId", "1");
    }

    /** A tap; the main looper then runs, as time passes after a tap. */
    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static RecyclerView laidOut(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        return list;
    }

    /** J14: a day's breakfast and lunch, ordered from the meal screen; the stored order holds their total. */
    @Test
    public void ordersADaysMeals() throws Exception {
        Activity info = Robolectric.buildActivity(MealInfoActivity.class).setup().get();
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

        JsonObject stored = StubServer.table("mealOrders").get(0).getAsJsonObject();
        assertEquals("23", stored.get("price").getAsString());
        Activity detail = Robolectric.buildActivity(InnerActivity.class,
                new Intent().putExtra("id", stored.get("id").getAsString())).setup().get();
        TextView price = detail.findViewById(R.id.tv_meal_price);
        await(() -> price.getText().length() > 0);
        assertEquals("¥23.00", price.getText().toString());
    }

    /** J16: a consumed meal order is rated from my meal orders; an empty comment is refused; the rating reads back. */
    @Test
    public void ratesAMealOrder() throws Exception {
        StubServer.table("mealOrders").add(JsonParser.parseString("{\"id\":\"9001\",\"orderNo\":\"MO9001\",\"account\":\"zhangsan\","
                + "\"type\":\"1\",\"typeStr\":\"1,2\",\"price\":\"23\",\"createDate\":\"2026-12-01 10:00:00\",\"status\":\"3\",\"meals\":[]}"));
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
        assertEquals(4f, ((RatingBar) read.findViewById(R.id.rating2)).getRating(), 0);
        assertEquals(5f, ((RatingBar) read.findViewById(R.id.rating)).getRating(), 0);
    }

    /** J20: a cleaning service is booked from its detail once the hint is confirmed; the order is stored. */
    @Test
    public void booksCleaning() throws Exception {
        HelpCleanBean service = new Gson().fromJson(StubServer.find("services", "id", "501"), HelpCleanBean.class);
        Activity info = Robolectric.buildActivity(BathInfoActivity.class,
                new Intent().putExtra("flag", 0).putExtra("data", service)).setup().get();
        click(info.findViewById(R.id.tv_sure));
        click(((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(OrderSuccessAcitity.class, next().getClass());

        JsonArray orders = StubServer.table("serviceOrders");
        JsonObject stored = orders.get(orders.size() - 1).getAsJsonObject();
        assertEquals("501", stored.get("serviceId").getAsString());
        assertEquals("zhangsan", stored.get("account").getAsString());
    }
}
