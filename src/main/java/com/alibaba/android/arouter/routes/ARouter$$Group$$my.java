/*
 * Registers two my-group activity routes, "/my/my_account" and "/my/my_msg", reached through the
 * "my" entry in ARouter$$Root$$app. Each RouteMeta repeats the path and the group "my", which must
 * match the key and the path's first segment.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.obrenia.jztuser.my.account.MyAccountTabActivity;
import com.obrenia.jztuser.my.message.MsgListActivity;

import java.util.Map;

public class ARouter$$Group$$my implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/my/my_account", RouteMeta.build(RouteType.ACTIVITY, MyAccountTabActivity.class, "/my/my_account", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/my_msg", RouteMeta.build(RouteType.ACTIVITY, MsgListActivity.class, "/my/my_msg", "my", null, -1, Integer.MIN_VALUE));
  }
}
