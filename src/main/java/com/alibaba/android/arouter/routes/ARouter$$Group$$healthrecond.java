/*
 * Supplies the healthrecond group: twelve activity routes whose classes come from the
 * com.zallalio.quota packages. ARouter$$Root$$quota maps the group name "healthrecond" to this
 * class, and the router calls loadInto with the map it keeps for that group. Each put stores a
 * RouteMeta built from route type, target class, path and group. The group is spelled
 * "healthrecond" in the key prefix, in the group argument and in the root entry, and all three
 * must stay identical for lookups to succeed.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zallalio.quota.detail.HealthDetailActivity;
import com.zallalio.quota.history.HealthHistoryActivity;
import com.zallalio.quota.input.BluetoochInputActivity;
import com.zallalio.quota.input.HealthInputActivity;
import com.zallalio.quota.list.LookActivity;
import com.zallalio.quota.presentation.analysisreport.AnalysisReportListActivity;
import com.zallalio.quota.presentation.introduce.PresentationIntroduceActivity;
import com.zallalio.quota.presentation.list.PreSentationListActivity;
import com.zallalio.quota.presentation.pay.PaySuccessAcitity;
import com.zallalio.quota.presentation.pay.PresentationPayActivity;
import com.zallalio.quota.presentation.report.ReportListActivity;
import com.zallalio.quota.presentation.web.PresentationWebActivity;

import java.util.Map;

public class ARouter$$Group$$healthrecond implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The puts appear in alphabetical order of key, which has no effect on lookup. Order matters
    // only if two puts share a key, and then the later one wins.
    atlas.put("/healthrecond/health_analysis_list", RouteMeta.build(RouteType.ACTIVITY, AnalysisReportListActivity.class, "/healthrecond/health_analysis_list", "healthrecond", null, -1, Integer.MIN_VALUE));
    atlas.put("/healthrecond/health_bluetooch_input", RouteMeta.build(RouteType.ACTIVITY, BluetoochInputActivity.class, "/healthrecond/health_bluetooch_input", "healthrecond", null, -1, Integer.MIN_VALUE));
    atlas.put("/healthrecond/health_detail", RouteMeta.build(RouteType.ACTIVITY, HealthDetailActivity.class, "/healthrecond/health_detail", "healthrecond", null, -1, Integer.MIN_VALUE));
    atlas.put("/healthrecond/health_history", RouteMeta.build(RouteType.ACTIVITY, HealthHistoryActivity.class, "/healthrecond/health_history", "healthrecond", null, -1, Integer.MIN_VALUE));
    atlas.put("/healthrecond/health_input", RouteMeta.build(RouteType.ACTIVITY, HealthInputActivity.class, "/healthrecond/health_input", "healthrecond", null, -1, Integer.MIN_VALUE));
    // "/healthrecond/health_list" resolves to LookActivity, so the path does not show the class
    // name, and searching for this path is the way to find which class it opens.
    atlas.put("/healthrecond/health_list", RouteMeta.build(RouteType.ACTIVITY, LookActivity.class, "/healthrecond/health_list", "healthrecond", null, -1, Integer.MIN_VALUE));
    atlas.put("/healthrecond/health_pay_success", RouteMeta.build(RouteType.ACTIVITY, PaySuccessAcitity.class, "/healthrecond/health_pay_success", "healthrecond", null, -1, Integer.MIN_VALUE));
    atlas.put("/healthrecond/health_presentation_introduce", RouteMeta.build(RouteType.ACTIVITY, PresentationIntroduceActivity.class, "/healthrecond/health_presentation_introduce", "healthrecond", null, -1, Integer.MIN_VALUE));
    atlas.put("/healthrecond/health_presentation_list", RouteMeta.build(RouteType.ACTIVITY, PreSentationListActivity.class, "/healthrecond/health_presentation_list", "healthrecond", null, -1, Integer.MIN_VALUE));
    atlas.put("/healthrecond/health_presentation_pay", RouteMeta.build(RouteType.ACTIVITY, PresentationPayActivity.class, "/healthrecond/health_presentation_pay", "healthrecond", null, -1, Integer.MIN_VALUE));
    // Like every entry here, this passes null for the parameter map, -1 for priority and
    // Integer.MIN_VALUE as extra, so no route in this group differs from another in those fields.
    atlas.put("/healthrecond/health_presentation_web", RouteMeta.build(RouteType.ACTIVITY, PresentationWebActivity.class, "/healthrecond/health_presentation_web", "healthrecond", null, -1, Integer.MIN_VALUE));
    atlas.put("/healthrecond/health_report_list", RouteMeta.build(RouteType.ACTIVITY, ReportListActivity.class, "/healthrecond/health_report_list", "healthrecond", null, -1, Integer.MIN_VALUE));
  }
}
