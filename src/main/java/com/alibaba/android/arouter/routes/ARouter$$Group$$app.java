/*
 * Binds three app-group paths to MainPageActivity, BuyMedicineActivity and WebActivity, so a
 * request for "/app/app_web" finds WebActivity in the map filled here.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.obrenia.jztuser.home.MainPageActivity;
import com.obrenia.jztuser.home.web.WebActivity;
import com.obrenia.jztuser.tab1.BuyMedicineActivity;

import java.util.Map;

public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/app/app_main", RouteMeta.build(RouteType.ACTIVITY, MainPageActivity.class, "/app/app_main", "app", null, -1, Integer.MIN_VALUE));
    // The path segment "app_pharmacy" shares no word with BuyMedicineActivity, so callers must
    // navigate by this path string, not by the class name.
    atlas.put("/app/app_pharmacy", RouteMeta.build(RouteType.ACTIVITY, BuyMedicineActivity.class, "/app/app_pharmacy", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/app_web", RouteMeta.build(RouteType.ACTIVITY, WebActivity.class, "/app/app_web", "app", null, -1, Integer.MIN_VALUE));
  }
}
