/*
 * Exercises the pharmacy finder, the e-pharmacy web page and the drug order screens under
 * Robolectric, with a valid session seeded on both the StubServer account and the JztUser
 * preferences before each test. Screens are reached by ARouter navigation or by a click, and
 * AppTestRunner.next hands back the activity the app started. Tests use await to poll until server
 * replies have reached the views. Helpers find the nested WebView and fetch the URL it last
 * loaded, and they force a fixed layout on RecyclerViews so their rows exist as child views before
 * assertions read them.
 */
package com.zallalio.user;

import static com.obrenia.jztuser.testing.AppTestRunner.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obrenia.jztuser.home.MainPageActivity;
import com.obrenia.jztuser.tab1.BuyMedicineActivity;
import com.obrenia.jztuser.testing.AppTestRunner;
import com.zallalio.common.helper.LocationHelper;
import com.zallalio.user.buydrug.BuyDrugH5Activity;
import com.zallalio.user.order.detail.OrderDetailActivity;
import com.zallalio.user.order.list.DrugOrderListAcitivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import server.StubServer;

/**
 * The partner e-pharmacy page and its orders, driven from their screens against the server
 * stand-in, as the seeded account zhangsan (id 1001) with a stored session.
 */
@RunWith(AppTestRunner.class)
public class PharmacyJobsTest {

    /**
     * Runs before every test and writes the same token to the server's account record and to
     * JztUser, so requests carrying the stored session are accepted. Tests that need an expired or
     * unrenewable session overwrite these preference entries after this runs.
     */
    @Before
    public void logIn() throws Exception {
        StubServer.find("accounts", "id", "1001").addProperty("token", "tk1001");
        SPUtils sp = SPUtils.getInstance("JztUser");
        sp.put("token", "tk1001");
        sp.put("id", "1001");
        sp.put("account", "zhangsan");
        sp.put("password", "123456");
    }

    /**
     * Casts whatever activity AppTestRunner.next returns, so a ClassCastException here means the
     * route opened a different screen than the caller named.
     */
    private static <T extends Activity> T go(String path, Class<T> screen) throws Exception {
        ARouter.getInstance().build(path).navigation();
        return screen.cast(AppTestRunner.next());
    }

    /**
     * Searches the view tree depth-first and returns the first WebView, or null if there is none.
     * The loop condition also ends at once for leaf views that are not ViewGroups.
     */
    private static WebView webView(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WebView w = webView(((ViewGroup) v).getChildAt(i));
            if (w != null) {
                return w;
            }
        }
        return null;
    }

    /** Waits until the screen's web view loads a page, then fetches that page as the web view would. */
    private static String page(Activity a) throws Exception {
        WebView web = webView(a.findViewById(R.id.ll_container));
        // The wait requires a URL containing token=, so any earlier load without the session
        // parameter is skipped. The shadow only records URLs, so the page body is then read from
        // the server by opening that same URL here.
        await(() -> shadowOf(web).getLastLoadedUrl() != null && shadowOf(web).getLastLoadedUrl().contains("token="));
        try (InputStream in = new URL(shadowOf(web).getLastLoadedUrl()).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Rows of the list, laid out, once count of them have come. */
    private static RecyclerView rows(Activity a, int id, int count) throws InterruptedException {
        RecyclerView rv = a.findViewById(id);
        await(() -> rv.getAdapter().getItemCount() == count);
        // RecyclerView creates child views only during layout. Once the adapter reaches the
        // expected count, the list is measured and laid out at 1080×1920, and getChildAt then
        // returns the visible rows in adapter order.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void nearbyPharmaciesByDistanceAndCallingOneDials() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The fine-location permission and a simulated GPS fix are set before the main screen
        // starts. Clearing the cached LocationHelper bean means the distance is worked out from
        // this fix and not from an earlier cached location.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.9930);
        here.setLongitude(116.2715);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        LocationHelper.getInstance().locationBean = null;

        // The main screen takes the location; its Home tab opens the pharmacies.
        MainPageActivity main = Robolectric.buildActivity(MainPageActivity.class).setup().get();
        main.findViewById(R.id.tv_pharmacy).performClick();
        BuyMedicineActivity screen = (BuyMedicineActivity) AppTestRunner.next();
        // With a fix, the three rows are expected nearest first. The nearer distance is shown in
        // metres and the farthest in kilometres with one decimal.
        RecyclerView rv = rows(screen, R.id.rv_medicine, 3);
        assertEquals("康宁社区药房", text(rv.getChildAt(0), R.id.tv_name));
        assertEquals("同仁堂颐和园店", text(rv.getChildAt(1), R.id.tv_name));
        assertEquals("731 米", text(rv.getChildAt(1), R.id.tv_distance));
        assertEquals("7.1 公里", text(rv.getChildAt(2), R.id.tv_distance));

        // The nearest has no phone: the app says so and offers no call.
        rv.getChildAt(0).performClick();
        assertEquals("暂无电话信息", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        // The second row has a phone number, so a click opens a confirmation dialog. Pressing its
        // positive button should start an intent whose data is a tel: URI, which is read from the
        // activity's queue of started activities.
        rv.getChildAt(1).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent call = shadowOf(screen).getNextStartedActivity();
        assertEquals("tel:01062880001", call.getDataString());
    }

    @Test
    public void withoutALocationPharmaciesComeAsListedAndShowNoDistance() throws Exception {
        // No fix is simulated and the cache is cleared, so the screen has no position. The rows
        // keep the server's order, and the distance view is GONE.
        LocationHelper.getInstance().locationBean = null;
        BuyMedicineActivity screen = Robolectric.buildActivity(BuyMedicineActivity.class).setup().get();
        RecyclerView rv = rows(screen, R.id.rv_medicine, 3);
        assertEquals("同仁堂颐和园店", text(rv.getChildAt(0), R.id.tv_name));
        assertEquals(View.GONE, rv.getChildAt(0).findViewById(R.id.tv_distance).getVisibility());
    }

    @Test
    public void ePharmacyPageOpensWithThePartnerToken() throws Exception {
        String html = page(go("/user/user_buy_drug_h5", BuyDrugH5Activity.class));
        // The page body reflects the URL the app built. The test looks up the partner token the
        // server stored under union id 1001 and checks that it appears in the page next to the
        // account's display name.
        String token = StubServer.find("ehaoyaoTokens", "unionId", "1001").get("token").getAsString();
        assertTrue(html, html.contains("张三（1001）") && html.contains(token));
    }

    @Test
    public void expiredSessionIsRenewedBeforeThePageOpens() throws Exception {
        // Replacing the stored token after logIn makes the first request fail its session check.
        // The test expects the app to log in again with the stored account and password, save the
        // server's current token, and only then load the page.
        SPUtils.getInstance("JztUser").put("token", "expired");
        String html = page(go("/user/user_buy_drug_h5", BuyDrugH5Activity.class));
        assertTrue(html, html.contains("张三（1001）"));
        assertEquals(StubServer.find("accounts", "id", "1001").get("token").getAsString(), SPUtils.getInstance("JztUser").getString("token"));
    }

    @Test
    public void expiredSessionThatCannotBeRenewedClosesTheScreen() throws Exception {
        SPUtils.getInstance("JztUser").put("token", "expired");
        // Changing the password as well means re-login cannot succeed, so the only expected
        // outcome is that the activity finishes, which await polls through isFinishing.
        SPUtils.getInstance("JztUser").put("password", "changed");
        BuyDrugH5Activity screen = go("/user/user_buy_drug_h5", BuyDrugH5Activity.class);
        await(screen::isFinishing);
    }

    @Test
    public void drugOrdersListedAndADetailOpened() throws Exception {
        DrugOrderListAcitivity list = go("/user/user_order_list", DrugOrderListAcitivity.class);
        RecyclerView rv = list.findViewById(R.id.rv_recycler_view);
        // The wait counts the BaseQuickAdapter's data list rather than getItemCount, which for
        // this adapter type can also include header, footer or load-more views. The layout that
        // follows mirrors the rows helper.
        await(() -> ((BaseQuickAdapter) rv.getAdapter()).getData().size() == 2);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        // Each drug appears as its name, ×, and its quantity, and drugs are separated by 、.
        assertEquals("阿莫西林胶囊×2、板蓝根颗粒×1", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_drugs)).getText().toString());

        // The click goes to the inner ll_main view, not to the row itself, and opens the second
        // order's detail. The price is awaited because the detail fills in after the activity has
        // started.
        rv.getChildAt(1).findViewById(R.id.ll_main).performClick();
        OrderDetailActivity detail = (OrderDetailActivity) AppTestRunner.next();
        TextView price = detail.findViewById(R.id.tv_total_price);
        await(() -> "¥32.50".equals(price.getText().toString()));
        assertEquals("康宁社区药房", ((TextView) detail.findViewById(R.id.tv_pharmacy_name)).getText().toString());
        // Only the prefix of the process text is compared, so any further content in that view
        // does not affect the test.
        assertTrue(((TextView) detail.findViewById(R.id.tv_order_process)).getText().toString().startsWith("支付方式: 现金支付"));
    }
}
