/*
 * Drives the community-activity screens against the stub server after a real API login: the tab
 * screen's three status pages, the detail screen, the sign-up form and the user's sign-up list.
 * The helpers switch ViewPager pages, wait for the lists that load asynchronously and force a
 * layout so rows can be read and clicked. signUp is shared by the sign-up tests and returns
 * whichever screen the submit leaves in front.
 */
package com.obrenia.jztuser.home.active;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.blankj.utilcode.util.SPUtils;
import com.obrenia.jztuser.R;
import com.obrenia.jztuser.api.AppApi;
import com.obrenia.jztuser.bean.ClientBean;
import com.obrenia.jztuser.home.active.detail.ActiveDetailActivity;
import com.obrenia.jztuser.home.active.list.ActiveTabActivity;
import com.obrenia.jztuser.home.active.signin.SignInDetailActivity;
import com.obrenia.jztuser.home.active.signin.SignInListActivity;
import com.obrenia.jztuser.manage.bedmanage.order.OrderSuccessAcitity;
import com.obrenia.jztuser.testing.AppTestRunner;
import com.zallalio.rxhttp.http.ViseHttp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Community activities from their screens against the server stand-in: browsing by status,
 * signing up, the user's sign-ups and cancelling one.
 */
@RunWith(AppTestRunner.class)
public class ActiveJobsTest {

    @Before
    public void signIn() throws InterruptedException {
        // Logs in through the API itself, blocking, and keeps the first account the reply lists.
        ClientBean c = ViseHttp.RETROFIT().create(AppApi.class).newLogin("zhangsan", "123456", "").blockingFirst()
                .getData().getUserList().get(0);
        SPUtils sp = SPUtils.getInstance("JztUser");
        // Token, name and phone go into the JztUser store the screens read; the sign-up form is
        // expected to open prefilled with the name stored here.
        sp.put("token", c.getToken());
        sp.put("name", c.getName());
        sp.put("phone", c.getPhone());
    }

    /** The row's view with the id, once the list is laid out. */
    static View row(RecyclerView list, int row, int id) {
        // Until the RecyclerView is measured and laid out it has bound no rows and
        // findViewHolderForAdapterPosition returns null; the 8000-pixel height lets rows further
        // down be bound as well.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list.findViewHolderForAdapterPosition(row).itemView.findViewById(id);
    }

    static String text(RecyclerView list, int row, int id) {
        return ((TextView) row(list, row, id)).getText().toString();
    }

    static RecyclerView tab(ActiveTabActivity screen, int index) throws InterruptedException {
        ViewPager pager = screen.findViewById(R.id.vp_page);
        pager.setCurrentItem(index);
        // The page fragment is found by the android:switcher tag built from the pager id and the
        // index, after the pager has moved to that page.
        Fragment page = screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + index);
        RecyclerView list = page.getView().findViewById(R.id.rv_recycler_view);
        // Lists load asynchronously, so this waits for the first rows; a page that stays empty
        // never passes the wait.
        AppTestRunner.await(() -> !rows(list).isEmpty());
        return list;
    }

    static List<?> rows(RecyclerView list) {
        // The list's adapter must be a BaseQuickAdapter; its data list, not the laid-out children,
        // gives the row count.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    static void awaitRows(RecyclerView list, int count) throws InterruptedException {
        // Waits for an exact count, so it also serves to wait for a list to become empty.
        AppTestRunner.await(() -> rows(list).size() == count);
    }

    @Test
    public void tabsFilterByStatusAndARowOpensItsDetail() throws Exception {
        ActivityController<ActiveTabActivity> controller = Robolectric.buildActivity(ActiveTabActivity.class).setup();
        ActiveTabActivity screen = controller.get();
        // Page 0 shows all three activities, page 1 the two open for sign-up and page 2 the one
        // that has ended.
        assertEquals(3, rows(tab(screen, 0)).size());
        RecyclerView open = tab(screen, 1);
        assertEquals(2, rows(open).size());
        assertEquals("立即报名", text(open, 0, R.id.tv_sign_up));
        RecyclerView ended = tab(screen, 2);
        assertEquals(1, rows(ended).size());
        assertEquals("中秋联欢晚会", text(ended, 0, R.id.tv_title));
        assertEquals(View.VISIBLE, row(ended, 0, R.id.tv_over).getVisibility());
        // Rebuilt by the system, as after the process was killed in the background: the restored
        // pages keep their status.
        screen = controller.recreate().get();
        ended = tab(screen, 2);
        assertEquals(1, rows(ended).size());

        // Tapping the row's detail link opens the detail screen.
        row(ended, 0, R.id.tv_detail).performClick();
        ActiveDetailActivity detail = (ActiveDetailActivity) AppTestRunner.next();
        TextView title = detail.findViewById(R.id.tv_active_title);
        // The detail loads after the screen opens, so the title is awaited before it is read.
        AppTestRunner.await(() -> title.length() > 0);
        assertEquals("中秋联欢晚会", title.getText().toString());
        assertEquals("一楼大厅", ((TextView) detail.findViewById(R.id.tv_active_address)).getText().toString());
        // An ended activity offers no sign-up.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_sure).getVisibility());
    }

    /**
     * Signs up for the first open activity from the list, the form prefilled with the user's name;
     * the screen shown then.
     */
    static Activity signUp(String name) throws Exception {
        // Each call opens a fresh tab screen, whose page 1 holds the activities open for sign-up.
        RecyclerView open = tab(Robolectric.setupActivity(ActiveTabActivity.class), 1);
        row(open, 0, R.id.tv_sign_up).performClick();
        SignInDetailActivity form = (SignInDetailActivity) AppTestRunner.next();
        assertEquals("张三", ((EditText) form.findViewById(R.id.et_name)).getText().toString());
        ((EditText) form.findViewById(R.id.et_name)).setText(name);
        form.findViewById(R.id.tv_sure).performClick();
        // An empty name is refused on the form itself: the main looper is run so the refusal toast
        // gets posted, and the form, still in front, is returned.
        if (name.isEmpty()) {
            ShadowLooper.idleMainLooper();
            return form;
        }
        // Otherwise the form finishes once the sign-up succeeds, and the screen it started is
        // returned.
        AppTestRunner.await(form::isFinishing);
        return AppTestRunner.next();
    }

    @Test
    public void signingUpPutsTheActivityInMySignUps() throws Exception {
        OrderSuccessAcitity success = (OrderSuccessAcitity) signUp("张三");
        assertEquals("报名成功", ((TextView) success.findViewById(R.id.tv_info)).getText().toString());
        // The success screen's link leads to the user's own sign-up list.
        success.findViewById(R.id.tv_link).performClick();
        SignInListActivity mine = (SignInListActivity) AppTestRunner.next();
        RecyclerView list = mine.findViewById(R.id.rv_recycler_view);
        awaitRows(list, 1);
        assertEquals("书法兴趣班", text(list, 0, R.id.tv_title));
        assertEquals("已报名", text(list, 0, R.id.tv_sign_up));
        // An activity already signed up shows 已报名 and its button is disabled.
        assertFalse(row(list, 0, R.id.tv_sign_up).isEnabled());
    }

    @Test
    public void anEmptyNameIsRefusedBeforeSending() throws Exception {
        signUp("");
        // The toast's text is read from the standard message field of its view.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("请输入姓名", toast.getText().toString());
        // Nothing was sent: the server holds no sign-up.
        assertEquals(0, (int) ViseHttp.RETROFIT().create(AppApi.class).activityMyList(1, 20, SPUtils.getInstance("JztUser").getString("token"))
                .blockingFirst().getTotal());
    }

    @Test
    public void cancellingASignUpTakesItOffMyList() throws Exception {
        signUp("张三");
        // A fresh list screen is opened here, not reached from the success screen, and must show
        // the one sign-up.
        SignInListActivity mine = Robolectric.setupActivity(SignInListActivity.class);
        RecyclerView list = mine.findViewById(R.id.rv_recycler_view);
        awaitRows(list, 1);
        row(list, 0, R.id.ll_main).performClick();
        ActiveDetailActivity detail = (ActiveDetailActivity) AppTestRunner.next();
        TextView sure = detail.findViewById(R.id.tv_sure);
        // The detail loads the sign-up state first and only then turns its button to 取消报名, so the
        // test waits for that text before tapping.
        AppTestRunner.await(() -> "取消报名".equals(sure.getText().toString()));
        sure.performClick();
        AppTestRunner.await(detail::isFinishing);
        // The list opened earlier must drop the cancelled row without being reopened.
        awaitRows(list, 0);
    }
}
