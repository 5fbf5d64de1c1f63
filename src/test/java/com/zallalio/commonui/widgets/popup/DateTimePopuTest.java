/*
 * Opens DateTimePopu in a freshly built Activity, presses its submit button and checks the value
 * handed to the listener. Type 3 picks a month and gives the current one by default; type 0 has
 * five columns for a full time and turns a choice later than now into the current time. Each
 * result is recorded as the value, a bar, then the key passed in, so the key can be checked as
 * well.
 */
package com.zallalio.commonui.widgets.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.zallalio.commonui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** The month of the account screens and the reading time of the health input screens are picked here. */
@RunWith(RobolectricTestRunner.class)
public class DateTimePopuTest {

    private final List<String> results = new ArrayList<>();
    /**
     * Every callback must come from the submit button; the value and key are joined with "|" for
     * the assertions to split.
     */
    private final PopupWindowListen listen = (id, value, position, key) -> {
        assertEquals(R.id.submit, id);
        results.add(value + "|" + key);
    };

    private DateTimePopu popu(int type, int key) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The popup shows on construction, anchored to the activity's content view.
        return new DateTimePopu(activity, activity.findViewById(android.R.id.content), listen, type, true, key);
    }

    private static void submit(DateTimePopu popu) {
        View submit = popu.getContentView().findViewById(R.id.submit);
        submit.performClick();
    }

    @Test
    public void monthPickerGivesTheMonthShownAndItsKey() {
        DateTimePopu popu = popu(3, 0);
        assertTrue(popu.isShowing());
        submit(popu);
        // Without any change the month picker returns the current month, and submitting dismisses
        // it.
        assertEquals(new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(new Date()) + "|0", results.get(0));
        assertFalse(popu.isShowing());
    }

    @Test
    public void aTimeLaterThanNowIsTakenAsNow() throws Exception {
        DateTimePopu popu = popu(0, 1);
        LinearLayout columns = popu.getContentView().findViewById(R.id.ll_picker);
        // Five columns give the time down to the minute.
        assertEquals(5, columns.getChildCount());
        // The last minute of the year, as far as the columns go.
        for (int i = 0; i < 5; i++) {
            NumberPicker column = (NumberPicker) columns.getChildAt(i);
            // Each column at its maximum gives a time far ahead of now.
            column.setValue(column.getMaxValue());
        }
        submit(popu);
        String[] result = results.get(0).split("\\|");
        // The key passed in comes back unchanged.
        assertEquals("1", result[1]);
        long picked = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(result[0]).getTime();
        // The result lies within two minutes of now, which covers the seconds the minute format
        // drops and the test's own running time.
        assertTrue(Math.abs(System.currentTimeMillis() - picked) < 2 * 60 * 1000);
    }
}
