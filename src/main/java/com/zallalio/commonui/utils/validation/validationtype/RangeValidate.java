/*
 * Describes a length-range check on an EditText's text, storing its bounds and message and tagging
 * itself with TYPE_RANGE.
 */
package com.zallalio.commonui.utils.validation.validationtype;

import android.widget.EditText;

/**
 * Description: 字符串长度范围校验
 */
public class RangeValidate extends BaseValidate {

    private int min;
    private int max;

    /**
     * Whether the bounds are inclusive is left to the code that reads getMin and getMax.
     */
    public RangeValidate(EditText editText, int min, int max, String message) {
        this.editText = editText;
        this.message = message;
        this.min = min;
        this.max = max;
        this.type = TYPE_RANGE;
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }
}
