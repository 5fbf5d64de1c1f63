/*
 * Registers three order-group routes in the map the router passes in. The classes come from
 * different packages: bedmanage.order for OrderSuccessAcitity and manage.order for the other two.
 * All three still share the group "order", because the group follows the path prefix and not the
 * package of the class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.obrenia.jztuser.manage.bedmanage.order.OrderSuccessAcitity;
import com.obrenia.jztuser.manage.order.bed.BedOrderDetailActivity;
import com.obrenia.jztuser.manage.order.list.OrderListActivity;

import java.util.Map;

public class ARouter$$Group$$order implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/order/bed_detail", RouteMeta.build(RouteType.ACTIVITY, BedOrderDetailActivity.class, "/order/bed_detail", "order", null, -1, Integer.MIN_VALUE));
    atlas.put("/order/list", RouteMeta.build(RouteType.ACTIVITY, OrderListActivity.class, "/order/list", "order", null, -1, Integer.MIN_VALUE));
    atlas.put("/order/order_submit_success", RouteMeta.build(RouteType.ACTIVITY, OrderSuccessAcitity.class, "/order/order_submit_success", "order", null, -1, Integer.MIN_VALUE));
  }
}
