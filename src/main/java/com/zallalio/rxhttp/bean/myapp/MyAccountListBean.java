/*
 * Makes the YLModel payload a List of MyAccountBean ledger entries.
 */
package com.zallalio.rxhttp.bean.myapp;

import com.zallalio.common.base.YLModel;

import java.util.List;

public class MyAccountListBean extends YLModel<List<MyAccountBean>> {


}
