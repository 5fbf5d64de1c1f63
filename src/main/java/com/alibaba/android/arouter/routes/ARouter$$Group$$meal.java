/*
 * Registers one route of the meal group, "/meal/meal_order_preview", pointing at
 * OrderPreviewActivity from the manage.order package; ARouter$$Root$$app lists "meal" so the
 * router can find this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.obrenia.jztuser.manage.order.OrderPreviewActivity;

import java.util.Map;

public class ARouter$$Group$$meal implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/meal/meal_order_preview", RouteMeta.build(RouteType.ACTIVITY, OrderPreviewActivity.class, "/meal/meal_order_preview", "meal", null, -1, Integer.MIN_VALUE));
  }
}
