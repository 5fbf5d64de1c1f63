/*
 * Binds BaseModel's type parameter to a list of WeightBean entries.
 */
package com.zallalio.quota.bean.history;

import com.zallalio.common.base.BaseModel;
import com.zallalio.quota.bean.WeightBean;

import java.util.List;

public class WeightHistoryBean extends BaseModel<List<WeightBean>> {


}
