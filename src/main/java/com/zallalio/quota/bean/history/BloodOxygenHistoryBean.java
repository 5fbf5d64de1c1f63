package com.zallalio.quota.bean.history;

import com.zallalio.common.base.BaseModel;
import com.zallalio.quota.bean.BloodOxygenBean;

import java.util.List;

/**
 * 血氧历史数据model
 */
public class BloodOxygenHistoryBean extends BaseModel<List<BloodOxygenBean>> {
}
