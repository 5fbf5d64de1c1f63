package server;

import static server.StubServer.fail;
import static server.StubServer.find;
import static server.StubServer.html;
import static server.StubServer.nextId;
import static server.StubServer.ok;
import static server.StubServer.rows;
import static server.StubServer.table;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.List;

/**
 * Part of the server stand-in: meals. Each department's package (data/meals.json: prices of
 * breakfast, lunch and dinner, pictures, serving times, this and next week's menu) is offered by
 * the day (the next seven days), for next week or for next month. An order (table "mealOrders")
 * holds one meal a day for each chosen meal type over its dates (its sub-orders), and its total
 * is the sum of their prices. Orders are cancelled while none of their meals is eaten, else
 * deleted; a consumed order is rated once.
 */
final class MealApi implements StubServer.Area {

    private static final String[] WEEKDAYS = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    @Override
    public void register(StubServer s) {
        s.on("service/newListPackage", c -> {
            JsonObject pack = pack(c.user);
            JsonObject data = new JsonObject();
            JsonObject images = new JsonObject();
            images.addProperty("images", pack.get("images").getAsString());
            data.add("weekPackage", images);
            JsonObject p = new JsonObject();
            JsonArray prices = new JsonArray();
            for (String meal : new String[]{"breakfastPrice", "lunchPrice", "dinnerPrice"}) {
                p.add(meal, pack.get(meal));
                prices.add(price(pack, meal));
            }
            data.add("p", p);
            data.add("priceList", prices);
            JsonArray days = new JsonArray();
            for (LocalDate d : offeredDays()) {
                JsonObject day = new JsonObject();
                day.addProperty("day", WEEKDAYS[d.getDayOfWeek().getValue() - 1]);
                day.addProperty("time", d.atStartOfDay().format(TIME));
                days.add(day);
            }
            data.add("toDay", days);
            LocalDate monday = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.MONDAY));
            data.add("week", range(monday, monday.plusDays(6)));
            LocalDate first = LocalDate.now().plusMonths(1).withDayOfMonth(1);
            data.add("month", range(first, first.with(TemporalAdjusters.lastDayOfMonth())));
            return ok(data);
        });
        // MealInfoActivity checks the choice before it shows the preview; nothing is stored.
        s.on("service/newBookOrder", c -> {
            Object dates = dates(c);
            return dates instanceof String ? fail(3, (String) dates) : ok();
        });
        s.on("service/newCommitPackage", c -> {
            Object dates = dates(c);
            if (dates instanceof String) {
                return fail(3, (String) dates);
            }
            return ok(order(c, pack(c.user), (List<LocalDate>) dates));
        });
        s.on("service/getDeptInfo", c -> ok(pack(c.user)));
        s.on("client/newMyMealOrder", c -> {
            JsonArray mine = new JsonArray();
            for (JsonElement e : table("mealOrders")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("account").getAsString().equals(c.user.get("account").getAsString())
                        && !o.has("deleted")) {
                    mine.add(o);
                }
            }
            return rows(mine, c.i("start", 1), c.i("size", 10));
        });
        s.on("client/{orderId}/newMealOrderById", c -> {
            JsonObject o = mine(c);
            if (o == null) {
                return fail(4, "订单不存在");
            }
            JsonObject data = new JsonObject();
            data.add("order", o);
            // One group a day, holding that day's meals.
            JsonArray groups = new JsonArray();
            JsonArray day = null;
            String date = "";
            for (JsonElement meal : o.getAsJsonArray("meals")) {
                String d = meal.getAsJsonObject().get("createTime").getAsString().substring(0, 10);
                if (!d.equals(date)) {
                    date = d;
                    groups.add(day = new JsonArray());
                }
                day.add(meal);
            }
            data.add("subOrderList", groups);
            return ok(data);
        });
        // type as the app sends it: "1" asks to cancel, "2" to delete (InnerActivity sends its
        // package kind instead); an order whose meals have begun can only be deleted.
        s.on("client/{orderId}/cancelMealOrder", c -> {
            JsonObject o = mine(c);
            if (o == null) {
                return fail(4, "订单不存在");
            }
            if ("1".equals(c.p("type")) && "1".equals(o.get("status").getAsString())) {
                o.addProperty("status", "5");
                for (JsonElement meal : o.getAsJsonArray("meals")) {
                    meal.getAsJsonObject().addProperty("status", "3");
                }
            } else if ("2".equals(o.get("status").getAsString())) {
                return fail(5, "订单消费中，不能删除");
            } else {
                o.addProperty("deleted", true);
            }
            return ok();
        });
        s.on("client/commentMeal", c -> {
            JsonObject o = mine(c);
            if (o == null || !"3".equals(o.get("status").getAsString())) {
                return fail(4, "该订单不能评价");
            }
            JsonObject comment = new JsonObject();
            comment.addProperty("score", c.p("score"));
            comment.addProperty("score1", c.p("score1"));
            comment.addProperty("comment", c.p("comment"));
            comment.addProperty("commentTime", LocalDateTime.now().format(TIME));
            o.add("comment", comment);
            o.addProperty("status", "4");
            return ok();
        });
        s.on("client/commentDesc", c -> {
            JsonObject o = mine(c);
            if (o == null || !o.has("comment")) {
                return fail(4, "暂无评价");
            }
            JsonObject data = new JsonObject();
            data.add("comment", o.get("comment"));
            return ok(data);
        });
        s.open("orderDes/mealService", c -> {
            JsonObject pack = find("meals", "deptId", c.p("deptId"));
            if (pack == null) {
                return html("本周菜单", "<p>暂无菜单</p>");
            }
            boolean next = "nextWeek".equals(c.p("week"));
            JsonArray menu = pack.getAsJsonArray(next ? "nextMenu" : "menu");
            StringBuilder body = new StringBuilder("<table>");
            String[] meals = {"早餐", "中餐", "晚餐"};
            for (int i = 0; i < meals.length; i++) {
                if (!menu.get(i).getAsString().isEmpty()) {
                    body.append("<tr><th>").append(meals[i]).append("</th><td>")
                            .append(menu.get(i).getAsString()).append("</td></tr>");
                }
            }
            return html(pack.get("deptName").getAsString() + (next ? " 下周菜单" : " 本周菜单"), body + "</table>");
        });
    }

    private static JsonObject pack(JsonObject user) {
        JsonObject pack = find("meals", "deptId", user.get("deptId").getAsString());
        return pack != null ? pack : table("meals").get(0).getAsJsonObject();
    }

    private static int price(JsonObject pack, String meal) {
        String p = pack.get(meal).getAsString();
        return p.isEmpty() ? 0 : Integer.parseInt(p);
    }

    private static List<LocalDate> offeredDays() {
        List<LocalDate> days = new ArrayList<>();
        for (int i = 1; i <= 7; i++) {
            days.add(LocalDate.now().plusDays(i));
        }
        return days;
    }

    private static JsonObject range(LocalDate start, LocalDate end) {
        JsonObject r = new JsonObject();
        r.addProperty("start", start.atStartOfDay().format(TIME));
        r.addProperty("end", end.atStartOfDay().format(TIME));
        return r;
    }

    /**
     * The dates of the chosen period (exactly one of toDayList, weekJson and monthJson, and one
     * offered by newListPackage), or the reason the choice is refused.
     */
    private static Object dates(StubServer.Call c) {
        String days = nonEmpty(c.p("toDayList"));
        String week = nonEmpty(c.p("weekJson"));
        String month = nonEmpty(c.p("monthJson"));
        if (nonEmpty(c.p("mealsType")) == null) {
            return "请选择套餐类型";
        }
        if ((days != null ? 1 : 0) + (week != null ? 1 : 0) + (month != null ? 1 : 0) != 1) {
            return "请选择套餐";
        }
        List<LocalDate> dates = new ArrayList<>();
        if (days != null) {
            for (String d : days.split(",")) {
                LocalDate date = LocalDate.parse(d.trim());
                if (!offeredDays().contains(date)) {
                    return "日期不可预订: " + d;
                }
                dates.add(date);
            }
            return dates;
        }
        JsonObject r = JsonParser.parseString(week != null ? week : month).getAsJsonObject();
        LocalDate start = LocalDate.parse(r.get("start").getAsString().substring(0, 10));
        LocalDate end = LocalDate.parse(r.get("end").getAsString().substring(0, 10));
        for (LocalDate d = start; !d.isAfter(end); d = d.plusDays(1)) {
            dates.add(d);
        }
        return dates;
    }

    private static String nonEmpty(String s) {
        return s == null || s.trim().isEmpty() ? null : s;
    }

    private static JsonObject order(StubServer.Call c, JsonObject pack, List<LocalDate> dates) {
        String[] prices = {"breakfastPrice", "lunchPrice", "dinnerPrice"};
        JsonArray meals = new JsonArray();
        int total = 0;
        for (LocalDate d : dates) {
            for (String m : c.p("mealsType").split(",")) {
                int i = Integer.parseInt(m.trim()) - 1;
                JsonObject meal = new JsonObject();
                meal.addProperty("type", m.trim());
                meal.addProperty("createTime", d.atStartOfDay().format(TIME));
                meal.addProperty("times", pack.getAsJsonArray("times").get(i).getAsString());
                meal.addProperty("status", "1");
                meals.add(meal);
                total += price(pack, prices[i]);
            }
        }
        String id = nextId();
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("orderNo", "MO" + id);
        o.addProperty("account", c.user.get("account").getAsString());
        // 1 day, 2 week, 3 month package.
        o.addProperty("type", nonEmpty(c.p("toDayList")) != null ? "1" : nonEmpty(c.p("weekJson")) != null ? "2" : "3");
        o.addProperty("typeStr", c.p("mealsType"));
        o.addProperty("diningMode", c.p("diningMode"));
        o.addProperty("cycle", dates.get(0) + (dates.size() > 1 ? " 至 " + dates.get(dates.size() - 1) : "") + " 共" + dates.size() + "天");
        o.addProperty("img", pack.get("images").getAsString().split(",")[0]);
        o.addProperty("price", String.valueOf(total));
        o.addProperty("createDate", LocalDateTime.now().format(TIME));
        o.addProperty("status", "1");
        o.add("meals", meals);
        table("mealOrders").add(o);
        return o;
    }

    private static JsonObject mine(StubServer.Call c) {
        JsonObject o = find("mealOrders", "id", c.p("orderId"));
        return o != null && o.get("account").getAsString().equals(c.user.get("account").getAsString())
                && !o.has("deleted") ? o : null;
    }
}
