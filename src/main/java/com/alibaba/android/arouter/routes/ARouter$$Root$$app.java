/*
 * Maps eight group names to their group classes, so the router knows which class to load for a
 * path's first segment. Only class objects are stored here; each group is created later, when a
 * path in it is first used.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("accompany", ARouter$$Group$$accompany.class);
    routes.put("active", ARouter$$Group$$active.class);
    routes.put("app", ARouter$$Group$$app.class);
    routes.put("bed", ARouter$$Group$$bed.class);
    routes.put("clean", ARouter$$Group$$clean.class);
    routes.put("meal", ARouter$$Group$$meal.class);
    routes.put("my", ARouter$$Group$$my.class);
    routes.put("order", ARouter$$Group$$order.class);
  }
}
