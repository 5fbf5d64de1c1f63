/*
 * Registers the video group's two routes and is listed in ARouter$$Root$$wys next to the wys
 * group. VideoOrderListActivity can also be reached as "/wys/wys_video", so either path opens the
 * same class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zallalio.wys.video.detail.VideoOrderDetailActivity;
import com.zallalio.wys.video.list.VideoOrderListActivity;

import java.util.Map;

public class ARouter$$Group$$video implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/video/order_detail", RouteMeta.build(RouteType.ACTIVITY, VideoOrderDetailActivity.class, "/video/order_detail", "video", null, -1, Integer.MIN_VALUE));
    atlas.put("/video/order_list", RouteMeta.build(RouteType.ACTIVITY, VideoOrderListActivity.class, "/video/order_list", "video", null, -1, Integer.MIN_VALUE));
  }
}
