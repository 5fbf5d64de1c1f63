/*
 * Builds a check that non-empty input is a positive integer with no leading zero; blank input
 * passes this item.
 */
package com.zallalio.commonui.utils.validation.validationtype;

import android.widget.EditText;

/**
 * Description: 数字校验
 */
public class NumberValidate extends BaseValidate {

    public NumberValidate(EditText editText, String message) {
        this.editText = editText;
        this.message = message;
        this.type = TYPE_NUMBER;
    }

    public NumberValidate(EditText editText, String message, String name) {
        this.editText = editText;
        // validate() replaces this with the name plus the generic error text whenever the input is
        // non-empty.
        this.message = name + message;
        this.name = name;
        this.type = TYPE_NUMBER;
    }
}
