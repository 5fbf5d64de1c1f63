/*
 * Binds BaseModel's type parameter to a list of HeartRateBean history entries.
 */
package com.zallalio.quota.bean.history;

import com.zallalio.common.base.BaseModel;
import com.zallalio.quota.bean.HeartRateBean;

import java.util.List;

public class HeartRateHistoryBean extends BaseModel<List<HeartRateBean>> {

}
