/*
 * Builds a row of number pickers, all preset to the current time. Type 3 gets two pickers, year
 * and month; other types get five, down to the minute. The year spans ten years back and, unless
 * later times are barred, ten years ahead. Changing the year or month re-bounds the day column.
 * getCalendar turns the columns back into a Calendar, which submit formats and returns through
 * PopupWindowListen with position 0.
 */
package com.zallalio.commonui.widgets.popup;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.zallalio.commonui.R;
import com.zallalio.commonui.widgets.PickerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间选择弹窗，从现在开始选。type 3 选年月，回调 "yyyy-MM"；其余选到分钟，回调 "yyyy-MM-dd HH:mm"。
 * notAfterNow 为 true 时不能选晚于现在的时间
 */
public class DateTimePopu extends BasePopupWindow {

    /**
     * The Calendar field for each picker column, in column order; getCalendar reads only as many
     * fields as there are pickers.
     */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE};

    private final PopupWindowListen listen;
    private final int type;
    private final boolean notAfterNow;
    /**
     * Two or five pickers, filled by initView(); setRange and getCalendar index it by column.
     */
    private PickerView[] pickers;

    public DateTimePopu(Activity context, View parentView, PopupWindowListen listen, int type, boolean notAfterNow, int key) {
        super(context);
        this.parentView = parentView;
        this.listen = listen;
        this.type = type;
        this.notAfterNow = notAfterNow;
        this.tag = key;
        init();
    }

    @Override
    protected View initView() {
        View view = inflater.inflate(R.layout.common_popu_picker, null);
        initView(view);
        LinearLayout llPicker = view.findViewById(R.id.ll_picker);
        Calendar now = Calendar.getInstance();
        pickers = new PickerView[type == 3 ? 2 : 5];
        for (int i = 0; i < pickers.length; i++) {
            PickerView picker = new PickerView(mContext);
            // Values show with at least two digits, so month 3 reads 03, while years print in
            // full.
            picker.setFormatter(value -> String.format(Locale.CHINA, "%02d", value));
            llPicker.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            pickers[i] = picker;
        }
        int year = now.get(Calendar.YEAR);
        // With notAfterNow the year column stops at the current year; later months or days in that
        // year are caught on submit.
        setRange(0, year - 10, notAfterNow ? year : year + 10, year);
        setRange(1, 1, 12, now.get(Calendar.MONTH) + 1);
        // The day range and value come from today's month; the listener below re-bounds them when
        // the year or month changes.
        setRange(2, 1, now.getActualMaximum(Calendar.DAY_OF_MONTH), now.get(Calendar.DAY_OF_MONTH));
        setRange(3, 0, 23, now.get(Calendar.HOUR_OF_DAY));
        setRange(4, 0, 59, now.get(Calendar.MINUTE));
        if (pickers.length > 2) {
            // The days of the picked month.
            PickerView.OnValueChangeListener updateDays = (picker, oldVal, newVal) -> {
                Calendar month = getCalendar();
                // The day is reset to 1 before the maximum is asked, so an earlier day 31 cannot
                // roll a 30-day month over into the next.
                month.set(Calendar.DAY_OF_MONTH, 1);
                int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
                // Example: moving from month 1 to month 2 of a leap year gives 29 days, and a
                // picked 31 drops to 29.
                setRange(2, 1, days, Math.min(pickers[2].getValue(), days));
            };
            pickers[0].setOnValueChangedListener(updateDays);
            pickers[1].setOnValueChangedListener(updateDays);
        }
        return view;
    }

    private void setRange(int column, int min, int max, int value) {
        // Columns beyond the pickers made are ignored, so the same calls serve the two-column
        // year-month mode.
        if (column < pickers.length) {
            pickers[column].setMinValue(min);
            pickers[column].setMaxValue(max);
            pickers[column].setValue(value);
        }
    }

    /**
     * The picked time; columns that are not shown count from the start (day 1, 00:00).
     */
    private Calendar getCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < pickers.length; i++) {
            // Picker months run 1 to 12 but Calendar months start at 0, hence the minus one.
            calendar.set(FIELDS[i], FIELDS[i] == Calendar.MONTH ? pickers[i].getValue() - 1 : pickers[i].getValue());
        }
        return calendar;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.submit) {
            Date date = getCalendar().getTime();
            // Picks later than now, still possible within the current year, are replaced by the
            // current time.
            if (notAfterNow && date.after(new Date())) {
                date = new Date();
            }
            String pattern = type == 3 ? "yyyy-MM" : "yyyy-MM-dd HH:mm";
            // Position is always 0 here; the formatted text carries the result.
            listen.popupWindowBack(R.id.submit, new SimpleDateFormat(pattern, Locale.CHINA).format(date), 0, tag);
            hide();
        }
        // Lets the base class dismiss the popup on cancel.
        super.onClick(v);
    }
}
