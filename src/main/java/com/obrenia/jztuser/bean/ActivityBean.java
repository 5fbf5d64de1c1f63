package com.obrenia.jztuser.bean;

/**
 * The app's name for a community activity; the same bean as rxhttp's ActiveDetailBean.
 */
public class ActivityBean extends com.zallalio.rxhttp.bean.myapp.ActiveDetailBean {
}
