package com.obrenia.jztuser.bean;

/**
 * The app's name for the waiter of a service order; the same bean as rxhttp's.
 */
public class WaiterBean extends com.zallalio.rxhttp.bean.myapp.WaiterBean {
}
