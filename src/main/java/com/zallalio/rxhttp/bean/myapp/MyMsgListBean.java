/*
 * Binds YLListModel to MyMsgBean so that a response carries a list of messages.
 */
package com.zallalio.rxhttp.bean.myapp;

import com.zallalio.common.base.YLListModel;

public class MyMsgListBean extends YLListModel<MyMsgBean>{


}
