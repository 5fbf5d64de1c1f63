/*
 * Binds BaseModel's type parameter to a list of BloodSugarBean history entries.
 */
package com.zallalio.quota.bean.history;

import com.zallalio.common.base.BaseModel;
import com.zallalio.quota.bean.BloodSugarBean;

import java.util.List;

public class BloodSugarHistoryBean extends BaseModel<List<BloodSugarBean>>{
}
