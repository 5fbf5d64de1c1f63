package com.obrenia.jztuser.bean;

/**
 * The app's name for a message; the same bean as rxhttp's MyMsgBean.
 */
public class NewsBean extends com.zallalio.rxhttp.bean.myapp.MyMsgBean {
}
