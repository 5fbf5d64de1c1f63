/*
 * Binds BaseModel's type parameter to a list of TemperatureBean history entries.
 */
package com.zallalio.quota.bean.history;

import com.zallalio.common.base.BaseModel;
import com.zallalio.quota.bean.TemperatureBean;

import java.util.List;

public class TemperatureHistoryBean extends BaseModel<List<TemperatureBean>> {

}
