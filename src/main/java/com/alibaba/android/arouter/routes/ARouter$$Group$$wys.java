/*
 * Registers seven wys-group activity routes for the case, doctor, drug-use and video activities,
 * each keyed by its full path and tagged with the group "wys". ARouter$$Root$$wys maps "wys" to
 * this class, so the router runs this loadInto when a "/wys/" path is first resolved.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zallalio.wys.doctor.doctordetail.DoctorDetailActivity;
import com.zallalio.wys.doctor.doctorlist.DoctorListActivity;
import com.zallalio.wys.druguse.detail.DrugUseDetailActivity;
import com.zallalio.wys.druguse.list.DruguseListActivity;
import com.zallalio.wys.mycase.detail.CaseDetailActivity;
import com.zallalio.wys.mycase.list.CaseListMainActivity;
import com.zallalio.wys.video.list.VideoOrderListActivity;

import java.util.Map;

public class ARouter$$Group$$wys implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/wys/wys_case_detail", RouteMeta.build(RouteType.ACTIVITY, CaseDetailActivity.class, "/wys/wys_case_detail", "wys", null, -1, Integer.MIN_VALUE));
    atlas.put("/wys/wys_case_list", RouteMeta.build(RouteType.ACTIVITY, CaseListMainActivity.class, "/wys/wys_case_list", "wys", null, -1, Integer.MIN_VALUE));
    atlas.put("/wys/wys_doctor_detail", RouteMeta.build(RouteType.ACTIVITY, DoctorDetailActivity.class, "/wys/wys_doctor_detail", "wys", null, -1, Integer.MIN_VALUE));
    atlas.put("/wys/wys_doctor_list", RouteMeta.build(RouteType.ACTIVITY, DoctorListActivity.class, "/wys/wys_doctor_list", "wys", null, -1, Integer.MIN_VALUE));
    atlas.put("/wys/wys_drug_use_detail", RouteMeta.build(RouteType.ACTIVITY, DrugUseDetailActivity.class, "/wys/wys_drug_use_detail", "wys", null, -1, Integer.MIN_VALUE));
    atlas.put("/wys/wys_drug_use_list", RouteMeta.build(RouteType.ACTIVITY, DruguseListActivity.class, "/wys/wys_drug_use_list", "wys", null, -1, Integer.MIN_VALUE));
    // This targets the same VideoOrderListActivity as "/video/order_list" in the video group. The
    // two entries live in different group maps, so neither put overwrites the other, and changing
    // one path leaves the other working.
    atlas.put("/wys/wys_video", RouteMeta.build(RouteType.ACTIVITY, VideoOrderListActivity.class, "/wys/wys_video", "wys", null, -1, Integer.MIN_VALUE));
  }
}
