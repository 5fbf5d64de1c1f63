/*
 * Builds a non-empty check for one EditText. The message is stored unchanged, and validate() uses
 * the name to form a default message when that message is blank.
 */
package com.zallalio.commonui.utils.validation.validationtype;

import android.widget.EditText;

/**
 * Description: 非空校验
 */
public class EmptyValidate extends BaseValidate {

    public EmptyValidate(EditText editText, String message) {
        this.editText = editText;
        this.message = message;
        this.type = TYPE_EMPTY;
    }

    public EmptyValidate(EditText editText, String message, String name) {
        this.editText = editText;
        this.message = message;
        this.name = name;
        this.type = TYPE_EMPTY;
    }
}
