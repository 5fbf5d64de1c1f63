/*
 * Maps the single group name "healthrecond" to its group class, which the router loads when a path
 * in that group is first resolved.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$quota implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("healthrecond", ARouter$$Group$$healthrecond.class);
  }
}
