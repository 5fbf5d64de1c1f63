/*
 * Maps the group names "video" and "wys" to their group classes, so paths starting with either
 * prefix resolve through these two groups.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$wys implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("video", ARouter$$Group$$video.class);
    routes.put("wys", ARouter$$Group$$wys.class);
  }
}
