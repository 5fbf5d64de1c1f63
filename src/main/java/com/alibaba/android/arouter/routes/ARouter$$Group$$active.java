/*
 * Adds the four activity routes of the active group to the router's path map when loadInto is
 * called. Map.put replaces any earlier entry with the same key, so a repeated path here would
 * quietly keep only the last class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.obrenia.jztuser.home.active.detail.ActiveDetailActivity;
import com.obrenia.jztuser.home.active.list.ActiveTabActivity;
import com.obrenia.jztuser.home.active.signin.SignInDetailActivity;
import com.obrenia.jztuser.home.active.signin.SignInListActivity;

import java.util.Map;

public class ARouter$$Group$$active implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each path is written twice, as map key and as path argument. Changing one without the other
    // leaves the path stored in RouteMeta out of step with the key used for lookup.
    atlas.put("/active/detail", RouteMeta.build(RouteType.ACTIVITY, ActiveDetailActivity.class, "/active/detail", "active", null, -1, Integer.MIN_VALUE));
    atlas.put("/active/sign_detail", RouteMeta.build(RouteType.ACTIVITY, SignInDetailActivity.class, "/active/sign_detail", "active", null, -1, Integer.MIN_VALUE));
    atlas.put("/active/sign_in", RouteMeta.build(RouteType.ACTIVITY, SignInListActivity.class, "/active/sign_in", "active", null, -1, Integer.MIN_VALUE));
    atlas.put("/active/tab", RouteMeta.build(RouteType.ACTIVITY, ActiveTabActivity.class, "/active/tab", "active", null, -1, Integer.MIN_VALUE));
  }
}
