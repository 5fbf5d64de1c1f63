/*
 * Walks the health record through its screens against StubServer: the overview list, manual entry,
 * detail and history, paid reports and their web pages, payment, and Bluetooth readings from
 * devices listed in an input file. Before each test, session puts one token both on the account's
 * row on the server and in the "JztUser" preferences, so requests are accepted as that account.
 * Helpers open screens from intents, follow the next started activity with next, lay out list rows
 * so their views can be read or clicked, and let rulers and the main looper settle. The Bluetooth
 * tests go through measure, connect, shown, then saveAndReadBack.
 */
package com.zallalio.quota;

import static com.obrenia.jztuser.testing.AppTestRunner.click;
import static com.obrenia.jztuser.testing.AppTestRunner.await;
import static com.obrenia.jztuser.testing.AppTestRunner.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.obrenia.jztuser.testing.AppTestRunner;
import com.zallalio.commonui.widgets.ruler.JZTRulerView;
import com.zallalio.quota.detail.HealthDetailActivity;
import com.zallalio.quota.history.HealthHistoryActivity;
import com.zallalio.quota.input.BluetoochInputActivity;
import com.zallalio.quota.input.HealthInputActivity;
import com.zallalio.quota.list.LookActivity;
import com.zallalio.quota.presentation.analysisreport.AnalysisReportListActivity;
import com.zallalio.quota.presentation.introduce.PresentationIntroduceActivity;
import com.zallalio.quota.presentation.list.PreSentationListActivity;
import com.zallalio.quota.presentation.pay.PaySuccessAcitity;
import com.zallalio.quota.presentation.pay.PresentationPayActivity;
import com.zallalio.quota.presentation.report.ReportListActivity;
import com.zallalio.quota.presentation.web.PresentationWebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import android.view.ViewGroup;
import android.webkit.WebView;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import billing.Billing;

import server.StubServer;

/**
 * The health record's jobs, each from its screen, against the server stand-in, logged in as the
 * seeded resident zhangsan (the session stored as the login stores it).
 */
@RunWith(AppTestRunner.class)
public class HealthRecordTest {

    /**
     * Passed as the idCard extra by open and stored in the session.
     */
    static final String ID_CARD = "110101194305120011";

    @Before
    public void session() throws Exception {
        // The server row and the stored preference carry the same token, so the server accepts the
        // requests the screens make.
        StubServer.find("accounts", "account", "zhangsan").addProperty("token", "t-health");
        SPUtils sp = SPUtils.getInstance("JztUser");
        sp.put("token", "t-health");
        sp.put("idCard", ID_CARD);
        sp.put("name", "张三");
        sp.put("phone", "13800000001");
    }

    @After
    public void noDevicesInRange() {
        // Clearing the input file after each test leaves the next one with no devices from it.
        System.clearProperty("fastble.input");
    }

    /** The screen the activity started next (ARouter starts it from a thread of its own), built from its intent. */
    static <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        Intent[] intent = new Intent[1];
        // Polls because the start may come from another thread; the array lets the lambda hand the
        // intent out.
        await(() -> (intent[0] = started(from)) != null);
        // Fails at once if the screen started is not the one expected.
        assertEquals(type.getName(), intent[0].getComponent().getClassName());
        // Builds the screen through its lifecycle from the intent actually sent, so its extras
        // arrive.
        return Robolectric.buildActivity(type, intent[0]).setup().get();
    }

    static Intent started(Activity from) {
        // A start from the activity is looked for first, then one from the application context.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent != null ? intent : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static <T extends Activity> T open(Class<T> type, int healthType) {
        // Screens read the health type and the ID number from these extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("type", healthType).putExtra("idCard", ID_CARD);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The text of a view in a row of the list, once the list is laid out. */
    static String text(RecyclerView list, int row, int id) {
        return ((TextView) row(list, row, id)).getText().toString();
    }

    static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.rv_recycler_view);
    }

    /** Moves a ruler to a value as the app moves it, and lets it settle. */
    static void move(JZTRulerView ruler, float value) {
        ruler.ByChange(value, true);
        // Two seconds of looper time let the ruler finish moving and hand its value on before the
        // next step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void overviewShowsTheLatestStoredValues() throws Exception {
        RecyclerView list = list(Robolectric.setupActivity(LookActivity.class));
        // Six rows, one per health type; the row index is the type minus one, as measure relies
        // on.
        await(() -> list.getAdapter().getItemCount() == 6);
        // Row 0 holds the newest blood-pressure value.
        assertEquals("145/92", text(list, 0, R.id.tv_type_value));
        assertEquals("6.1", text(list, 1, R.id.tv_type_value));
        // Row 1 also shows the state stored with the glucose value.
        assertEquals("空腹", text(list, 1, R.id.tv_type_state));
        // With no stored value, row 4 shows "--".
        assertEquals("--", text(list, 4, R.id.tv_type_value));
    }

    @Test
    public void manualBloodPressureIsCheckedUploadedAndShown() throws Exception {
        HealthInputActivity input = open(HealthInputActivity.class, 1);
        EditText pulse = input.findViewById(R.id.et_other_value);
        // Systolic on the first ruler, diastolic on the second; 70 below 80 must be refused.
        move(input.findViewById(R.id.rv_ruler), 70);
        move(input.findViewById(R.id.rv_two_ruler), 80);
        click(input.findViewById(R.id.tv_save));
        assertEquals("收缩压不能小于舒张压.", toast());

        move(input.findViewById(R.id.rv_ruler), 135);
        pulse.setText("250");
        click(input.findViewById(R.id.tv_save));
        // A pulse of 250 is refused and the field is cleared.
        assertEquals("脉搏输入超出范围.", toast());
        assertEquals("", pulse.getText().toString());

        pulse.setText("75");
        click(input.findViewById(R.id.tv_save));
        // A valid save uploads and finishes the screen with result code 101.
        await(input::isFinishing);
        assertEquals(101, shadowOf(input).getResultCode());

        RecyclerView list = list(Robolectric.setupActivity(LookActivity.class));
        await(() -> list.getAdapter().getItemCount() == 6);
        // A new overview reads the saved 135/80 back from the server as the newest value.
        assertEquals("135/80", text(list, 0, R.id.tv_type_value));
    }

    /** The row's view with the id, as a user taps it. */
    static View row(RecyclerView list, int row, int id) {
        // A RecyclerView in a test has no size until measured; laying it out at 1080 by 8000 px
        // creates view holders for the rows that fit, and findViewHolderForAdapterPosition returns
        // null for any that do not.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list.findViewHolderForAdapterPosition(row).itemView.findViewById(id);
    }

    static WebView web(View view) {
        // Depth-first search of the view tree; the first WebView found wins, and null means there
        // is none.
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = web(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static void paid(int num) {
        // A reportPaid row marks service num as paid for the session's account.
        JsonObject row = new JsonObject();
        row.addProperty("account", "zhangsan");
        row.addProperty("num", num);
        StubServer.table("reportPaid").add(row);
    }

    @Test
    public void trendAndHistoryListTheStoredReadingsInOrder() throws Exception {
        LookActivity look = Robolectric.setupActivity(LookActivity.class);
        RecyclerView rows = list(look);
        await(() -> rows.getAdapter().getItemCount() == 6);
        // Tapping the middle of row 0 opens the blood-pressure detail.
        click(row(rows, 0, R.id.sl_middle));
        HealthDetailActivity detail = next(look, HealthDetailActivity.class);
        TextView unscramble = detail.findViewById(R.id.tv_unscramble);
        // The interpretation text comes from the server, so the test waits for it.
        await(() -> unscramble.getText().length() > 0);
        assertEquals("最近一次血压 145/92 mmHg，偏高；较上次升高 17。", unscramble.getText().toString());

        click(detail.findViewById(R.id.tv_history));
        RecyclerView history = list(next(detail, HealthHistoryActivity.class));
        // The history lists the two stored readings newest first, each with how it was collected.
        await(() -> history.getAdapter().getItemCount() == 2);
        assertEquals("145/92mmHg", text(history, 0, R.id.tv_type_value));
        assertEquals("设备采集", text(history, 0, R.id.tv_type_collect));
        assertEquals("128/82mmHg", text(history, 1, R.id.tv_type_value));
        assertEquals("手动录入", text(history, 1, R.id.tv_type_collect));
    }

    @Test
    public void paidReportListOpensAReport() throws Exception {
        PreSentationListActivity unpaid = Robolectric.setupActivity(PreSentationListActivity.class);
        // Waiting for the title and an idle main looper makes sure the empty list is the final
        // answer and not one still loading.
        await(() -> ((TextView) unpaid.findViewById(R.id.tv_title)).getText().length() > 0 && shadowOf(Looper.getMainLooper()).isIdle());
        assertEquals(0, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list(unpaid).getAdapter()).getData().size());

        // Marking service 304 paid makes the next list show one report.
        paid(304);
        PreSentationListActivity reports = Robolectric.setupActivity(PreSentationListActivity.class);
        RecyclerView items = list(reports);
        await(() -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) items.getAdapter()).getData().size() == 1);
        assertEquals("血压周报", text(items, 0, R.id.tv_name));
        click(row(items, 0, R.id.ll_main));
        RecyclerView weekly = list(next(reports, ReportListActivity.class));
        await(() -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) weekly.getAdapter()).getData().size() == 1);
        click(row(weekly, 0, R.id.ll_content));
        // The page is looked for from the list screen or the application, since next checks both.
        PresentationWebActivity page = next(reports, PresentationWebActivity.class);
        String html = page.getIntent().getStringExtra("html");
        // The summary covers the two readings of the history: (145 + 128) / 2 = 136.5 average,
        // with 145 highest and 128 lowest.
        assertTrue(html, html.contains("测量 2 次；收缩压 平均 136.5，最高 145，最低 128") && html.contains("异常 1 次"));
    }

    @Test
    public void analysisPageClosesOnItsEndSignal() throws Exception {
        paid(704);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnalysisReportListActivity.class).putExtra("num", 704);
        AnalysisReportListActivity analyses = Robolectric.buildActivity(AnalysisReportListActivity.class, intent).setup().get();
        Intent[] started = new Intent[1];
        // tv_add opens the questionnaire once its address has come.
        await(() -> {
            // Clicks again until a start carries a url, since tv_add opens the page only once the
            // address has arrived.
            if (started[0] == null) {
                click(analyses.findViewById(R.id.tv_add));
            }
            Intent next = started(analyses);
            // A start without a url is ignored and the wait goes on; one found earlier is kept.
            started[0] = next == null ? started[0] : next.getStringExtra("url") == null ? null : next;
            return started[0] != null;
        });
        PresentationWebActivity page = Robolectric.buildActivity(PresentationWebActivity.class, started[0]).setup().get();
        String url = page.getIntent().getStringExtra("url");
        // The page is told to treat jzt_over as its end signal.
        assertTrue(url, url.endsWith("&callbackUrl=jzt_over"));

        // What the questionnaire's form sends; its reply leads to the callback URL.
        HttpURLConnection post = (HttpURLConnection) new URL(url.replace("questionnaire?", "submitQuestionnaire?")).openConnection();
        post.setDoOutput(true);
        try (OutputStream out = post.getOutputStream()) {
            out.write("height=170&weight=80&smoke=否".getBytes(StandardCharsets.UTF_8));
        }
        String reply = new String(post.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // The reply links to the callback address.
        assertTrue(reply, reply.contains("href=\"jzt_over\""));
        WebView view = web(page.getWindow().getDecorView());
        // The page's client takes over the jzt_over URL instead of loading it.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, url.replaceAll("questionnaire.*", "jzt_over")));
        shadowOf(Looper.getMainLooper()).idle();
        // Handling it closes both the web page and the list screen that opened it.
        assertTrue(page.isFinishing() && analyses.isFinishing());
        // One analysis report was stored for the answers.
        assertEquals(1, StubServer.table("analysisReports").size());
    }

    /** The channel's unpaid answer books nothing; a paid one books the service, whose items 查看报告 lists. */
    @Test
    public void payScreenShowsUnpaid() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PresentationIntroduceActivity.class).putExtra("price", "199");
        PresentationIntroduceActivity introduce = Robolectric.buildActivity(PresentationIntroduceActivity.class, intent).setup().get();
        click(introduce.findViewById(R.id.tv_add));
        PresentationPayActivity pay = next(introduce, PresentationPayActivity.class);
        // The price extra shows with the currency sign and the per-year unit.
        assertEquals("¥199元 / 年", ((TextView) pay.findViewById(R.id.tv_price)).getText().toString());
        click(pay.findViewById(R.id.tv_pay));
        // With the default channel the payment stays unpaid, the screen stays open and nothing is
        // booked.
        assertEquals("未支付", ((TextView) pay.findViewById(R.id.tv_state)).getText().toString());
        assertTrue(!pay.isFinishing() && StubServer.table("reportPaid").size() == 0);

        // A channel that reports success lets the next payment book the service.
        Billing.setChannel((order, price) -> true);
        try {
            click(pay.findViewById(R.id.tv_pay));
            await(pay::isFinishing);
        } finally {
            // Restored in finally, so later tests see unpaid payments again even if this one
            // fails.
            Billing.setChannel((order, price) -> false);
        }
        assertEquals(101, shadowOf(pay).getResultCode());
        PaySuccessAcitity success = next(pay, PaySuccessAcitity.class);
        click(success.findViewById(R.id.tv_look));
        // the booking made the service's items the account's
        RecyclerView items = list(next(success, PreSentationListActivity.class));
        // The booked service's five items now list for the account.
        await(() -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) items.getAdapter()).getData().size() == 5);
    }

    /**
     * Opens the device screen of the type from its row of the overview (+, then 设备采集 where it asks), with
     * Bluetooth and location on and the five devices of the README's example input in range, and connects to
     * the type's device, which plays its session as the runner plays it.
     */
    static BluetoochInputActivity connect(int healthType) throws Exception {
        // The device list file these Bluetooth tests share.
        BluetoochInputActivity measure = measure(healthType, "stubs/lib/com/clj/fastble/devices.txt");
        View connect = measure.findViewById(R.id.tv_bluetooth);
        // tv_bluetooth shows once the type's device is found.
        await(() -> connect.getVisibility() == View.VISIBLE);
        click(connect);
        return measure;
    }

    /** The device screen of the type, opened as connect opens it, with the devices of the input in range. */
    static BluetoochInputActivity measure(int healthType, String input) throws Exception {
        System.setProperty("fastble.input", input);
        // Bluetooth on, fine location granted and GPS enabled, so the screen can search.
        BluetoothAdapter.getDefaultAdapter().enable();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        LookActivity look = Robolectric.setupActivity(LookActivity.class);
        RecyclerView rows = list(look);
        await(() -> rows.getAdapter().getItemCount() == 6);
        // The + of the type's row, which is row healthType - 1.
        click(row(rows, healthType - 1, R.id.iv_add));
        // Types other than 5 first offer a choice in a popup; its first row is taken.
        if (healthType != 5) {
            click(row(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                    .findViewById(R.id.rv_recycler_view), 0, R.id.tv_title));
        }
        return next(look, BluetoochInputActivity.class);
    }

    /** The shown reading's value in the view, once the reading has come and the rulers have moved to it. */
    static String shown(BluetoochInputActivity measure, int id) throws InterruptedException {
        TextView state = measure.findViewById(R.id.tv_state_info);
        // The state text turns to the success message once the reading has arrived.
        await(() -> "获取成功".equals(state.getText().toString()));
        // Then two more seconds for the rulers to reach the reading.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return ((TextView) measure.findViewById(id)).getText().toString();
    }

    /** Saves the shown reading and reads the overview back from the server. */
    static RecyclerView saveAndReadBack(BluetoochInputActivity measure) throws Exception {
        click(measure.findViewById(R.id.tv_save));
        await(measure::isFinishing);
        // 101 is the result code of a saved reading.
        assertEquals(101, shadowOf(measure).getResultCode());
        RecyclerView list = list(Robolectric.setupActivity(LookActivity.class));
        await(() -> list.getAdapter().getItemCount() == 6);
        return list;
    }

    @Test
    public void bloodPressureDeviceReadingIsShownAndUploaded() throws Exception {
        BluetoochInputActivity measure = connect(1);
        assertEquals("133", shown(measure, R.id.tv_type_value));
        // Each call waits again, which returns at once because the state already shows success.
        assertEquals("85", shown(measure, R.id.tv_type_two_value));
        assertEquals("72", shown(measure, R.id.et_other_value));
        // The saved reading is now the newest, in row 0.
        assertEquals("133/85", text(saveAndReadBack(measure), 0, R.id.tv_type_value));
    }

    @Test
    public void oximeterReadingIsShownAndUploaded() throws Exception {
        BluetoochInputActivity measure = connect(3);
        assertEquals("98", shown(measure, R.id.tv_type_value));
        assertEquals("72", shown(measure, R.id.et_other_value));
        assertEquals("98", text(saveAndReadBack(measure), 2, R.id.tv_type_value));
    }

    @Test
    public void thermometerReadingIsShownAndUploaded() throws Exception {
        BluetoochInputActivity measure = connect(4);
        assertEquals("37.8", shown(measure, R.id.tv_type_value));
        assertEquals("37.8", text(saveAndReadBack(measure), 3, R.id.tv_type_value));
    }

    @Test
    public void ecgReadingIsShownAndUploadedWithItsWave() throws Exception {
        BluetoochInputActivity measure = connect(5);
        // The screen shows the heart rate with one decimal, the overview as a whole number.
        assertEquals("75.0", shown(measure, R.id.tv_type_value));
        assertEquals("75", text(saveAndReadBack(measure), 4, R.id.tv_type_value));
        JsonObject stored = StubServer.table("readings").get(StubServer.table("readings").size() - 1).getAsJsonObject();
        // The wave is stored in the same bracketed list form the decoder gives.
        assertEquals("[513,1027]", stored.get("wavedata").getAsString());
        assertEquals("未见异常", stored.get("result").getAsString());
    }

    @Test
    public void classicDevicesAreReadOneAfterAnotherInOneRun() throws Exception {
        // Counted first, since other tests of the run may have stored readings.
        int readings = StubServer.table("readings").size();
        BluetoochInputActivity oximeter = connect(3);
        assertEquals("98", shown(oximeter, R.id.tv_type_value));
        saveAndReadBack(oximeter);
        BluetoochInputActivity thermometer = connect(4);
        assertEquals("37.8", shown(thermometer, R.id.tv_type_value));
        saveAndReadBack(thermometer);
        BluetoochInputActivity ecg = connect(5);
        assertEquals("75.0", shown(ecg, R.id.tv_type_value));
        saveAndReadBack(ecg);
        // The oximeter again after the others, so a device can be read a second time in one run.
        BluetoochInputActivity again = connect(3);
        assertEquals("98", shown(again, R.id.tv_type_value));
        RecyclerView overview = saveAndReadBack(again);
        // Each of the four saves added exactly one row.
        assertEquals(readings + 4, StubServer.table("readings").size());
        assertEquals("98", text(overview, 2, R.id.tv_type_value));
        assertEquals("37.8", text(overview, 3, R.id.tv_type_value));
        assertEquals("75", text(overview, 4, R.id.tv_type_value));
    }

    @Test
    public void searchWithNoDeviceOfItsKindFailsAfterTenSecondsAndSearchesAgain() throws Exception {
        File input = File.createTempFile("glucose", ".txt");
        input.deleteOnExit();
        // The file lists one device only, one not of the thermometer's kind.
        Files.write(input.toPath(), "device BDE_WEIXIN_TTM AA:BB:CC:DD:EE:05\n".getBytes(StandardCharsets.UTF_8));
        BluetoochInputActivity measure = measure(4, input.getPath());
        TextView state = measure.findViewById(R.id.tv_state_info);
        List<String> shown = new ArrayList<>();
        state.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            public void afterTextChanged(Editable text) {
                shown.add(text.toString());
            }
        });
        // Just short of ten seconds the search is still running and the state text has not
        // changed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(9900));
        assertTrue(shown.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // At ten seconds the search fails and a new search starts at once.
        assertEquals(Arrays.asList("搜索失败", "开始搜索"), shown);
        // No device was found, so the connect button stays hidden.
        assertEquals(View.GONE, measure.findViewById(R.id.tv_bluetooth).getVisibility());
        measure.onBackPressed();
        assertTrue(measure.isFinishing());
    }

    @Test
    public void glucoseReadingIsShownAndUploadedWithItsMealTime() throws Exception {
        BluetoochInputActivity measure = connect(2);
        assertEquals("6.2", shown(measure, R.id.tv_type_value));
        click(measure.findViewById(R.id.tv_save));
        // Saving a glucose reading without a meal period is refused with a toast, and the screen
        // stays open.
        assertEquals("请选择测量时段.", toast());
        assertFalse(measure.isFinishing());
        // The third row of the period list chooses the period the overview shows below.
        click(row(list(measure), 2, R.id.rb_name));
        RecyclerView overview = saveAndReadBack(measure);
        assertEquals("6.2", text(overview, 1, R.id.tv_type_value));
        assertEquals("早餐后", text(overview, 1, R.id.tv_type_state));
    }
}
