package com.zallalio.quota.bean.history;

import com.zallalio.common.base.BaseModel;
import com.zallalio.quota.bean.BloodPressureBean;

import java.util.List;

/**
 * 血压历史列表model
 **/
public class BloodPressureHistoryBean  extends BaseModel<List<BloodPressureBean>> {
}
