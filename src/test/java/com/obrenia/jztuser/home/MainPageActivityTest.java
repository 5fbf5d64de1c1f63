/*
 * Drives the main screen after a real login and with a stored expired token, checking that the
 * hotline dials the number it shows and that an expired session sends the user to login.
 */
package com.obrenia.jztuser.home;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.obrenia.jztuser.R;
import com.obrenia.jztuser.login.LoginActivity;
import com.obrenia.jztuser.testing.AppTestRunner;
import com.obrenia.jztuser.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The hotline of the main screen; an expired session on its Home tab.
 */
@RunWith(AppTestRunner.class)
public class MainPageActivityTest {

    @Test
    public void theHotlineDialsTheNumberShown() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.ed_userId)).setText("wangwu");
        ((EditText) login.findViewById(R.id.ed_psd)).setText("654321");
        login.findViewById(R.id.tv_login).performClick();
        // The cast holds only if the login's next screen is the main screen.
        MainPageActivity main = (MainPageActivity) AppTestRunner.next();
        main.findViewById(R.id.ll_call).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's message is read before confirming, so the dialed URI can be compared with
        // the number the user saw.
        String shown = shadowOf(dialog).getMessage().toString();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dial intent is taken from the application's record of started screens.
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("tel:" + shown, call.getDataString());
        assertEquals("4001234567", shown);
    }

    @Test
    public void anExpiredSessionOnTheHomeTabLeadsToTheLogin() throws Exception {
        // The token is stored before the main screen is built, so its setup already meets the
        // expired session; the login screen must then start and the main screen finish.
        SharedPreferencesUtils.getInstance().putString("token", "expired");
        MainPageActivity main = Robolectric.buildActivity(MainPageActivity.class).setup().get();
        assertEquals(LoginActivity.class, AppTestRunner.next().getClass());
        assertTrue(main.isFinishing());
    }
}
