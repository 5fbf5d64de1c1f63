package com.obrenia.helper.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public class StringUtil {

    /**
     * Colours the characters start (inclusive) to end (exclusive) of the view's text.
     */
    public static void changeTextColor(TextView textView, int start, int end, int color) {
        SpannableStringBuilder text = new SpannableStringBuilder(textView.getText());
        text.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(text);
    }
}
