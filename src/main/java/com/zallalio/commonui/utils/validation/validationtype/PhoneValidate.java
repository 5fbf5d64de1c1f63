/*
 * Builds a check that non-empty input satisfies RegexUtils.isMobileExact; blank input passes this
 * item.
 */
package com.zallalio.commonui.utils.validation.validationtype;

import android.widget.EditText;

/**
 * Description: 手机号校验
 */
public class PhoneValidate extends BaseValidate {

    public PhoneValidate(EditText editText, String message) {
        this.editText = editText;
        this.message = message;
        this.type = TYPE_PHONE;
    }

    public PhoneValidate(EditText editText, String message, String name) {
        this.editText = editText;
        // validate() replaces this with the name plus the generic error text whenever the input is
        // non-empty.
        this.message = name + message;
        this.name = name;
        this.type = TYPE_PHONE;
    }
}
