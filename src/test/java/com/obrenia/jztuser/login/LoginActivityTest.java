/*
 * Drives the login screen with real input against the stub server and checks where each attempt
 * ends: the main screen with its two tabs, the account picker for a phone with several accounts,
 * the server's error toast, a refusal before any request, and skipping the form when a login is
 * stored. The login helper types the account and password and taps login; assertMainWithBothTabs
 * takes the next started screen as the main screen and checks it.
 */
package com.obrenia.jztuser.login;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.obrenia.jztuser.R;
import com.obrenia.jztuser.home.HomePageFragment;
import com.obrenia.jztuser.home.MainPageActivity;
import com.obrenia.jztuser.my.MyFragment;
import com.obrenia.jztuser.testing.AppTestRunner;
import com.obrenia.jztuser.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Logging in from the login screen.
 */
@RunWith(AppTestRunner.class)
public class LoginActivityTest {

    private LoginActivity login(String account, String password) {
        // Each call builds a new login screen, so no two attempts share one.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.ed_userId)).setText(account);
        ((EditText) activity.findViewById(R.id.ed_psd)).setText(password);
        activity.findViewById(R.id.tv_login).performClick();
        return activity;
    }

    private static void assertMainWithBothTabs() throws Exception {
        // The cast fails unless the login's next screen is the main screen.
        MainPageActivity main = (MainPageActivity) AppTestRunner.next();
        CommonTabLayout tabs = main.findViewById(R.id.tl_tab);
        assertEquals(2, tabs.getTabCount());
        assertEquals("首页", tabs.getTitleView(0).getText().toString());
        assertEquals("我的", tabs.getTitleView(1).getText().toString());
        // The home fragment must already be attached, and the login must have set the isLogin
        // flag.
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof HomePageFragment));
        assertTrue(SharedPreferencesUtils.getInstance().getBoolean("isLogin"));
    }

    @Test
    public void rightPasswordOpensTheMainScreen() throws Exception {
        LoginActivity activity = login("wangwu", "654321");
        assertMainWithBothTabs();
        assertTrue(activity.isFinishing());
        // The stored name comes from the account the server returned for wangwu.
        assertEquals("王五", SharedPreferencesUtils.getInstance().getString("name"));
    }

    @Test
    public void severalAccountsOfOnePhoneShowThePicker() throws Exception {
        LoginActivity activity = login("13800000001", "123456");
        RecyclerView rows = activity.findViewById(R.id.rv_recycler_view);
        // The picker appears only after the server answers, so its visibility is awaited.
        AppTestRunner.await(() -> activity.findViewById(R.id.ll_select).getVisibility() == View.VISIBLE);
        assertEquals(2, rows.getAdapter().getItemCount());
        // Row 1 gets a view holder only once the list is laid out, so the test waits for it before
        // tapping.
        AppTestRunner.await(() -> rows.findViewHolderForAdapterPosition(1) != null);
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_content).performClick();
        assertMainWithBothTabs();
        // Picking the second row stores that account, lisi, and goes on to the main screen.
        assertEquals("lisi", SharedPreferencesUtils.getInstance().getString("account"));
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() throws Exception {
        LoginActivity activity = login("wangwu", "000000");
        // The toast carries the server's message, which arrives asynchronously.
        AppTestRunner.await(() -> "密码错误".equals(AppTestRunner.toast()));
        assertFalse(activity.isFinishing());
        // No screen was started, and the login flag stays false.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(SharedPreferencesUtils.getInstance().getBoolean("isLogin"));
    }

    @Test
    public void emptyAccountIsRefusedBeforeAnyRequest() {
        LoginActivity activity = login("", "654321");
        // There is no wait here: the empty account is refused as soon as the button is tapped, and
        // the toast shows at once.
        assertEquals("请输入手机号/账号", AppTestRunner.toast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_login).getVisibility());
    }

    @Test
    public void aStoredLoginOpensTheMainScreenDirectly() throws Exception {
        login("wangwu", "654321");
        assertMainWithBothTabs();
        // After a successful login, a new login screen finishes itself at once and opens the main
        // screen again.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(again.isFinishing());
        assertEquals(MainPageActivity.class, AppTestRunner.next().getClass());
    }
}
