package com.obrenia.jztuser.bean;

/**
 * The app's name for a row of the account's transactions; the same bean as rxhttp's MyAccountBean.
 */
public class AccountBean extends com.zallalio.rxhttp.bean.myapp.MyAccountBean {
}
