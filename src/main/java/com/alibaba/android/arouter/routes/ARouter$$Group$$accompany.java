/*
 * Registers four activity destinations in the accompany group by filling the map the router passes
 * to loadInto, keyed by full path. The router finds a path by its group first and then by the
 * whole path. For that to work, each path's first segment, the group argument and the map key have
 * to agree.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.obrenia.jztuser.manage.accompany.detail.AccompanyDetailActivity;
import com.obrenia.jztuser.manage.accompany.evaluate.AccompanyEvaluateActivity;
import com.obrenia.jztuser.manage.accompany.list.AccompanyListActivity;
import com.obrenia.jztuser.manage.accompany.orderdetail.AccompanyOrderDetailActivity;

import java.util.Map;

public class ARouter$$Group$$accompany implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each entry passes no parameter-type map, a priority of -1 and Integer.MIN_VALUE as extra,
    // the same values as every other entry in this method.
    atlas.put("/accompany/detail", RouteMeta.build(RouteType.ACTIVITY, AccompanyDetailActivity.class, "/accompany/detail", "accompany", null, -1, Integer.MIN_VALUE));
    atlas.put("/accompany/evaluate", RouteMeta.build(RouteType.ACTIVITY, AccompanyEvaluateActivity.class, "/accompany/evaluate", "accompany", null, -1, Integer.MIN_VALUE));
    atlas.put("/accompany/list", RouteMeta.build(RouteType.ACTIVITY, AccompanyListActivity.class, "/accompany/list", "accompany", null, -1, Integer.MIN_VALUE));
    atlas.put("/accompany/order_detail", RouteMeta.build(RouteType.ACTIVITY, AccompanyOrderDetailActivity.class, "/accompany/order_detail", "accompany", null, -1, Integer.MIN_VALUE));
  }
}
