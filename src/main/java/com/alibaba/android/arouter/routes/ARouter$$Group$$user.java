/*
 * Adds three user-group routes whose classes come from the com.zallalio.user packages, mapping
 * paths to BuyDrugH5Activity, OrderDetailActivity and DrugOrderListAcitivity. Each key equals the
 * path argument, and the group argument equals the path's first segment "user", which the router
 * uses to pick this group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zallalio.user.buydrug.BuyDrugH5Activity;
import com.zallalio.user.order.detail.OrderDetailActivity;
import com.zallalio.user.order.list.DrugOrderListAcitivity;

import java.util.Map;

public class ARouter$$Group$$user implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/user/user_buy_drug_h5", RouteMeta.build(RouteType.ACTIVITY, BuyDrugH5Activity.class, "/user/user_buy_drug_h5", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/user_order_detail", RouteMeta.build(RouteType.ACTIVITY, OrderDetailActivity.class, "/user/user_order_detail", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/user_order_list", RouteMeta.build(RouteType.ACTIVITY, DrugOrderListAcitivity.class, "/user/user_order_list", "user", null, -1, Integer.MIN_VALUE));
  }
}
