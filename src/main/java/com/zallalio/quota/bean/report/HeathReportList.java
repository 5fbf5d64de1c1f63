/*
 * Binds YLListModel's element type to HealthReportBean for report listings.
 */
package com.zallalio.quota.bean.report;

import com.zallalio.common.base.YLListModel;

public class HeathReportList extends YLListModel<HealthReportBean> {


}
