/*
 * Registers the four bed-group activity routes. In ARouter a group class is created, and its
 * loadInto run, when a path in that group is first resolved, so this code does not run at startup.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.obrenia.jztuser.manage.bedmanage.book.BookBedActivity;
import com.obrenia.jztuser.manage.bedmanage.booking.BookingBedsActivity;
import com.obrenia.jztuser.manage.bedmanage.booking.BookingDateActivity;
import com.obrenia.jztuser.manage.bedmanage.order.BookOrderActivity;

import java.util.Map;

public class ARouter$$Group$$bed implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/bed/bed_book_bed", RouteMeta.build(RouteType.ACTIVITY, BookBedActivity.class, "/bed/bed_book_bed", "bed", null, -1, Integer.MIN_VALUE));
    atlas.put("/bed/bed_book_order", RouteMeta.build(RouteType.ACTIVITY, BookOrderActivity.class, "/bed/bed_book_order", "bed", null, -1, Integer.MIN_VALUE));
    // "/bed/bed_booking" and "/bed/bed_booking_date" are separate keys even though one starts with
    // the other, because lookup compares whole strings and does no prefix matching.
    atlas.put("/bed/bed_booking", RouteMeta.build(RouteType.ACTIVITY, BookingBedsActivity.class, "/bed/bed_booking", "bed", null, -1, Integer.MIN_VALUE));
    atlas.put("/bed/bed_booking_date", RouteMeta.build(RouteType.ACTIVITY, BookingDateActivity.class, "/bed/bed_booking_date", "bed", null, -1, Integer.MIN_VALUE));
  }
}
