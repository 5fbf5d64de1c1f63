/*
 * Checks that CallUtil.call opens the dialer while the call permission is missing and places the
 * call directly once it is granted, passing the number as a tel: URI both times.
 */
package com.obrenia.helper.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CallUtilTest {

    @Test
    public void dialsTheNumberAndCallsItOnceCallingIsAllowed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // No CALL_PHONE grant yet, so a dial intent is expected.
        CallUtil.call(activity, "4000000000");
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // A different number shows the second tel: URI comes from this call, not from the first
        // one.
        CallUtil.call(activity, "4001234567");
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4001234567", call.getDataString());
    }
}
