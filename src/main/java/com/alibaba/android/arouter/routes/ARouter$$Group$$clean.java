/*
 * Registers a single route, "/clean/list", to CleanListActivity in the clean group; the group
 * argument matches the path's first segment.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.obrenia.jztuser.manage.clean.list.CleanListActivity;

import java.util.Map;

public class ARouter$$Group$$clean implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/clean/list", RouteMeta.build(RouteType.ACTIVITY, CleanListActivity.class, "/clean/list", "clean", null, -1, Integer.MIN_VALUE));
  }
}
