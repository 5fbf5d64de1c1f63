package com.obrenia.jztuser.constant;

import com.obrenia.jztuser.R;

public class Constant {
    /**
     * Name of the app's preferences file.
     */
    public static final String SP_NAME = "JztUser";
    /**
     * Pictures shown where a record has none of its own.
     */
    public static final String[] IMAGES = {"res:///" + R.mipmap.ic_doctor_default};
}
