/*
 * Exercises the doctor list and profile, video consultation requests, consultation orders, medical
 * records and drug-use advice under Robolectric, with a valid session seeded on the StubServer
 * account and in JztUser before each test. Screens open through ARouter, optionally with string
 * extras, or by clicking a row, and AppTestRunner.next supplies each activity the app starts.
 * Tests use await to poll until server replies reach the views. They assert on the screens and
 * also on StubServer tables such as inquiries, whose size shows whether a request was actually
 * sent.
 */
package com.zallalio.wys;

import static com.obrenia.jztuser.testing.AppTestRunner.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.obrenia.jztuser.bean.ClientBean;
import com.obrenia.jztuser.testing.AppTestRunner;
import com.obrenia.jztuser.utils.UserUtils;
import com.zallalio.wys.doctor.doctordetail.DoctorDetailActivity;
import com.zallalio.wys.doctor.doctorlist.DoctorListActivity;
import com.zallalio.wys.druguse.detail.DrugUseDetailActivity;
import com.zallalio.wys.druguse.list.DruguseListActivity;
import com.zallalio.wys.mycase.detail.CaseDetailActivity;
import com.zallalio.wys.mycase.list.CaseListMainActivity;
import com.zallalio.wys.video.detail.VideoOrderDetailActivity;
import com.zallalio.wys.video.list.VideoOrderListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import server.StubServer;

/**
 * Doctors, video consultations, medical records and drug-use advice, driven from their screens
 * against the server stand-in, as the seeded account zhangsan (id 1001) with a stored session.
 */
@RunWith(AppTestRunner.class)
public class WysJobsTest {

    /**
     * Runs before every test and seeds the session token on both the server account and JztUser,
     * along with the name and age preferences.
     */
    @Before
    public void logIn() throws Exception {
        StubServer.find("accounts", "id", "1001").addProperty("token", "tk1001");
        SPUtils sp = SPUtils.getInstance("JztUser");
        sp.put("token", "tk1001");
        sp.put("id", "1001");
        sp.put("name", "张三");
        sp.put("age", "82");
    }

    /** Navigates to path with the string extras (name, value, ...) and builds the screen the app starts. */
    private static <T extends Activity> T go(String path, Class<T> screen, String... extras) throws Exception {
        Postcard postcard = ARouter.getInstance().build(path);
        // Extras are read in name/value pairs, so their count must be even, because an odd count
        // reads past the array's end. For example, go(path, cls, "doctorId", "d2") adds the single
        // extra doctorId=d2.
        for (int i = 0; i < extras.length; i += 2) {
            postcard.withString(extras[i], extras[i + 1]);
        }
        postcard.navigation();
        return opened(screen);
    }

    /**
     * Used for screens reached by a click rather than by navigation. It casts the next started
     * activity to the expected class.
     */
    private static <T extends Activity> T opened(Class<T> screen) throws Exception {
        return screen.cast(AppTestRunner.next());
    }

    /** Waits for the screen's list to fill and lays it out; returns its rows. */
    private static RecyclerView rows(Activity a, int count) throws InterruptedException {
        RecyclerView rv = a.findViewById(R.id.rv_recycler_view);
        // Waits on the BaseQuickAdapter's data size, not getItemCount. It then lays the list out
        // at 1080×1920 so the rows exist as children before getChildAt is used.
        await(() -> ((BaseQuickAdapter) rv.getAdapter()).getData().size() == count);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void loginWithoutAnImTokenFetchesOne() throws Exception {
        JsonObject account = StubServer.find("accounts", "id", "1001");
        // saveLoginInfo receives the server's account record converted to a ClientBean, and no IM
        // token is stored yet. The test expects the app to request one by itself, and it waits
        // until the preference is non-empty before comparing it with the server's value.
        UserUtils.saveLoginInfo(Collections.singletonList(StubServer.GSON.fromJson(account, ClientBean.class)), "123456", "zhangsan");
        await(() -> !SPUtils.getInstance("JztUser").getString("hospitalImToken").isEmpty());
        assertEquals(account.get("hospitalImToken").getAsString(), SPUtils.getInstance("JztUser").getString("hospitalImToken"));
    }

    @Test
    public void findADoctorAndReadTheProfile() throws Exception {
        DoctorListActivity list = go("/wys/wys_doctor_list", DoctorListActivity.class);
        // The server holds three doctors. After the first row is checked, the second row's
        // cl_detail opens its profile, whose name is awaited because it loads after the screen
        // starts.
        RecyclerView rv = rows(list, 3);
        assertEquals("王建国", text(rv.getChildAt(0), R.id.tv_name));
        assertEquals("心内科", text(rv.getChildAt(0), R.id.tv_department));

        rv.getChildAt(1).findViewById(R.id.cl_detail).performClick();
        DoctorDetailActivity detail = opened(DoctorDetailActivity.class);
        await(() -> "刘淑芬".equals(text(detail, R.id.tv_name)));
        assertEquals("副主任医师", text(detail, R.id.tv_skill));
        assertEquals("松鹤互联网医院  内分泌科", text(detail, R.id.tv_hospital));
    }

    @Test
    public void requestAVideoConsultationAndASecondOneIsRefused() throws Exception {
        DoctorListActivity list = go("/wys/wys_doctor_list", DoctorListActivity.class);
        RecyclerView rv = rows(list, 3);
        // The inquiries table starts with one record, as the offline-doctor test confirms. Tapping
        // the first doctor's video button should add a second record, so the wait for size 2 comes
        // before looking for the result dialog.
        rv.getChildAt(0).findViewById(R.id.tv_video).performClick();
        await(() -> StubServer.table("inquiries").size() == 2);
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("发起成功", ((TextView) done.findViewById(R.id.tv_title)).getText().toString());
        // Confirming the dialog should open the video order list, which then holds the new pending
        // request and the existing one.
        done.findViewById(R.id.tv_sure).performClick();
        VideoOrderListActivity orders = opened(VideoOrderListActivity.class);
        RecyclerView orderRows = rows(orders, 2);
        assertEquals("王建国", text(orderRows.getChildAt(0), R.id.tv_name));
        assertEquals("待接诊", text(orderRows.getChildAt(0), R.id.tv_state));

        // The profile's button applies too; one consultation is open, so the app waits and shows the list.
        DoctorDetailActivity detail = go("/wys/wys_doctor_detail", DoctorDetailActivity.class, "doctorId", "d2");
        await(() -> "刘淑芬".equals(text(detail, R.id.tv_name)));
        detail.findViewById(R.id.bt_video).performClick();
        // Comparing with the earlier dialog makes the wait end only when a new dialog appears. The
        // inquiries count staying at 2 shows that no second request was created.
        await(() -> ShadowDialog.getLatestDialog() != done);
        assertEquals("请耐心等待", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
        opened(VideoOrderListActivity.class);
        assertEquals(2, StubServer.table("inquiries").size());
    }

    @Test
    public void consultationDetailOpensItsRecordAndDrugAdvice() throws Exception {
        VideoOrderListActivity orders = go("/video/order_list", VideoOrderListActivity.class);
        rows(orders, 1).getChildAt(0).findViewById(R.id.ll_main).performClick();
        VideoOrderDetailActivity detail = opened(VideoOrderDetailActivity.class);
        // The order number confirms that the detail has loaded before ll_state_yes, the expected
        // state block for this order, is checked.
        await(() -> "DD20240510501".equals(text(detail, R.id.tv_order_no)));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_state_yes).getVisibility());

        // The record link and then the drug-advice link are clicked on the same detail activity
        // without going back. Each click opens a new screen, taken from AppTestRunner.next in
        // turn.
        detail.findViewById(R.id.tv_case).performClick();
        CaseDetailActivity record = opened(CaseDetailActivity.class);
        await(() -> "原发性高血压2级".equals(text(record, R.id.tv_diagnosis)));
        assertEquals("青霉素过敏", text(record, R.id.tv_allergy_history));

        detail.findViewById(R.id.tv_drug).performClick();
        DruguseListActivity advice = opened(DruguseListActivity.class);
        RecyclerView rv = rows(advice, 1);
        assertEquals("已通过", text(rv.getChildAt(0), R.id.tv_state));
        rv.getChildAt(0).findViewById(R.id.ll_main).performClick();
        DrugUseDetailActivity drugs = opened(DrugUseDetailActivity.class);
        RecyclerView drugRows = rows(drugs, 2);
        // The prescription number comes from the screen header and drug names come from the list
        // rows. Only the start of the first drug's name is compared.
        assertEquals("No. CF20240510501", text(drugs, R.id.tv_prescription_number));
        assertTrue(text(drugRows.getChildAt(0), R.id.tv_drug_name).startsWith("苯磺酸氨氯地平片"));
    }

    @Test
    public void caseListOpensARecord() throws Exception {
        CaseListMainActivity list = go("/wys/wys_case_list", CaseListMainActivity.class);
        // The case list holds one record, and that row's ll_main opens it. The chief complaint is
        // awaited because the record loads after the screen starts.
        rows(list, 1).getChildAt(0).findViewById(R.id.ll_main).performClick();
        CaseDetailActivity record = opened(CaseDetailActivity.class);
        await(() -> "头晕三天，晨起明显".equals(text(record, R.id.tv_chief_complaint)));
    }

    @Test
    public void anOfflineDoctorCannotBeCalled() throws Exception {
        // Doctor d3 is offline, so pressing the video button should add no inquiry, leaving the
        // single seeded one, and show no dialog.
        DoctorDetailActivity detail = go("/wys/wys_doctor_detail", DoctorDetailActivity.class, "doctorId", "d3");
        await(() -> "陈志明".equals(text(detail, R.id.tv_name)));
        detail.findViewById(R.id.bt_video).performClick();
        assertEquals(1, StubServer.table("inquiries").size());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aRecordNotYetWrittenShowsANotice() throws Exception {
        // Removing the first cases row leaves consultation 501 with no record. The detail opens
        // directly with its inquiry id and number as extras, and clicking the record link should
        // show a dialog instead of starting any activity.
        StubServer.table("cases").remove(0);
        VideoOrderDetailActivity detail = go("/video/order_detail", VideoOrderDetailActivity.class,
                "inquiryId", "501", "inquiryNo", "WZ20240510501");
        await(() -> "DD20240510501".equals(text(detail, R.id.tv_order_no)));
        detail.findViewById(R.id.tv_case).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
