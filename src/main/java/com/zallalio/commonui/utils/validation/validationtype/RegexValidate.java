/*
 * Builds a check that non-empty input matches a caller-given pattern through RegexUtils.isMatch.
 * Its type code makes validate() cast the item to this class to read the pattern.
 */
package com.zallalio.commonui.utils.validation.validationtype;

import android.widget.EditText;

/**
 * Description: 正则校验
 */
public class RegexValidate extends BaseValidate {

    /**
     * Read on every run of validate(), so a call to setRegex changes the next check.
     */
    private String regex;

    public RegexValidate(EditText editText, String message, String regex) {
        this.editText = editText;
        this.message = message;
        this.regex = regex;
        this.type = TYPE_REGEX;
    }

    public RegexValidate(EditText editText, String message, String name, String regex) {
        this.editText = editText;
        // validate() replaces this with the name plus the generic error text whenever the input is
        // non-empty.
        this.message = name + message;
        this.name = name;
        this.regex = regex;
        this.type = TYPE_REGEX;
    }

    public String getRegex() {
        return regex;
    }

    public void setRegex(String regex) {
        this.regex = regex;
    }
}
