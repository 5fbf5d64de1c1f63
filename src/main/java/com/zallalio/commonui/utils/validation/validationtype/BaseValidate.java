/*
 * Holds the settings of one check: the EditText to read, the message shown on failure, an optional
 * name used to build messages, and a type code that ValidationHelper.validate() switches on.
 * Subclasses fill these protected fields in their constructors and fix the type there.
 */
package com.zallalio.commonui.utils.validation.validationtype;

import android.widget.EditText;

/**
 * Description: 基本校验类
 */
public class BaseValidate {

    //类型初始化0
    public final static int TYPE_BASE = 0;
    //类型1：非空校验
    public final static int TYPE_EMPTY = 1;
    //类型2：数字校验
    public final static int TYPE_NUMBER = 2;
    //类型3：手机号校验
    public final static int TYPE_PHONE = 3;
    //类型4：身份证校验
    public final static int TYPE_ID_NUMBER = 4;
    //类型5：字符串长度块校验
    public final static int TYPE_RANGE = 5;
    //类型6：正则表达式客制化校验
    public final static int TYPE_REGEX = 6;

    //校验不通过时的提示语：请输入
    public final static String EMPTY_MSG = "请输入";
    //校验不通过时的提示语：输入错误，请重新输入
    public final static String ERROR_MSG = "输入错误，请重新输入";

    /**
     * Must be set before validation, because its text is read for every item.
     */
    protected EditText editText;
    protected String message;
    protected String name;
    /**
     * Left at 0 (TYPE_BASE), an item matches no check in validate() and passes.
     */
    protected int type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMessage() {
        return message;
    }

    public BaseValidate setMessage(String message) {
        this.message = message;
        return this;
    }

    public EditText getEditText() {
        return editText;
    }

    public BaseValidate setEditText(EditText editText) {
        this.editText = editText;
        return this;
    }

    public int getType() {
        return type;
    }

    /**
     * Setting the range or regex type on an object of another class makes validate() fail its
     * cast.
     */
    public BaseValidate setType(int type) {
        this.type = type;
        return this;
    }
}
