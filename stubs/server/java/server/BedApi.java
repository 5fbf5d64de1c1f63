package server;

import static server.StubServer.fail;
import static server.StubServer.find;
import static server.StubServer.ok;
import static server.StubServer.rows;
import static server.StubServer.table;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Date;

/**
 * Part of the server stand-in: short-stay beds. Bed services (table "bed_serves") carry their cost
 * items with a daily price; a booking runs three months from its start date. The cost of a
 * service for a start date is, per item, the daily price times the days of the stay's first
 * month. Bookable start dates are the next 60 days. Orders (table "bed_orders") are 0 待入住,
 * 1 已入住, 2 已取消, 3 已完成; the client may cancel one that waits.
 */
final class BedApi implements StubServer.Area {

    private static final int STAY_MONTHS = 3;

    @Override
    public void register(StubServer s) {
        s.on("bed/getServeList", c -> ok(table("bed_serves")));
        s.on("bed/getOptionalDate", c -> {
            JsonArray months = new JsonArray();
            JsonObject month = null;
            for (LocalDate d = LocalDate.now().plusDays(1); d.isBefore(LocalDate.now().plusDays(61)); d = d.plusDays(1)) {
                String ym = d.format(DateTimeFormatter.ofPattern("yyyy-MM"));
                if (month == null || !month.get("month").getAsString().equals(ym)) {
                    month = new JsonObject();
                    month.addProperty("month", ym);
                    month.add("days", new JsonArray());
                    months.add(month);
                }
                month.getAsJsonArray("days").add(String.format("%02d", d.getDayOfMonth()));
            }
            return ok(months);
        });
        s.on("bed/getServeAllCost", c -> {
            JsonObject serve = find("bed_serves", "id", c.p("serveId"));
            return serve == null ? fail(404, "床位服务不存在") : ok(cost(serve, LocalDate.parse(c.p("bookingTime"))));
        });
        s.on("bed/genOrder", c -> genOrder(c));
        s.on("bed/list", c -> {
            JsonArray newest = new JsonArray();
            for (JsonElement e : table("bed_orders")) {
                if (e.getAsJsonObject().get("clientId").getAsString().equals(c.user.get("id").getAsString())) {
                    newest.add(e);
                }
            }
            JsonArray out = new JsonArray();
            for (int i = newest.size() - 1; i >= 0; i--) {
                out.add(newest.get(i));
            }
            return rows(out, c.i("currPage", 1), c.i("pageSize", 10));
        });
        s.on("bed/details", c -> {
            JsonObject order = mine(c);
            return order == null ? fail(404, "订单不存在") : ok(order);
        });
        s.on("bed/cancel", c -> {
            JsonObject order = mine(c);
            if (order == null || order.get("orderState").getAsInt() != 0) {
                return fail(3, "该订单不能取消");
            }
            order.addProperty("orderState", 2);
            return ok();
        });
    }

    /** Per cost item: its name, its key and the amount of one month: daily price × the month's days. */
    static JsonArray cost(JsonObject serve, LocalDate start) {
        long days = ChronoUnit.DAYS.between(start, start.plusMonths(1));
        JsonArray items = new JsonArray();
        for (JsonElement e : serve.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject out = new JsonObject();
            out.addProperty("itemName", item.get("itemName").getAsString());
            out.addProperty("key", item.get("key").getAsString());
            out.addProperty("itemAmount", new BigDecimal(item.get("daily").getAsString())
                    .multiply(BigDecimal.valueOf(days)).setScale(2).toPlainString());
            items.add(out);
        }
        return items;
    }

    private static JsonObject genOrder(StubServer.Call c) {
        JsonObject serve = find("bed_serves", "id", c.p("serveId"));
        if (serve == null) {
            return fail(404, "床位服务不存在");
        }
        for (String field : new String[]{"checkInPhone", "checkInName", "checkInIdCard", "bookingTime"}) {
            if (c.p(field) == null || c.p(field).isEmpty()) {
                return fail(2, field + " 不能为空");
            }
        }
        LocalDate start = LocalDate.parse(c.p("bookingTime").substring(0, 10));
        JsonObject order = new JsonObject();
        String id = StubServer.nextId();
        order.addProperty("orderNo", "CW" + id);
        order.addProperty("clientId", c.user.get("id").getAsString());
        order.addProperty("serveId", serve.get("id").getAsString());
        order.addProperty("serveName", serve.get("name").getAsString());
        order.addProperty("serveDescribe", serve.get("serveDescribe").getAsString());
        order.addProperty("deptName", c.user.get("deptName").getAsString());
        order.addProperty("bookingTime", start + " 00:00:00");
        order.addProperty("actualLeaveTime", start.plusMonths(STAY_MONTHS) + " 00:00:00");
        order.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        order.addProperty("orderState", 0);
        for (JsonElement e : cost(serve, start)) {
            JsonObject item = e.getAsJsonObject();
            order.addProperty(item.get("key").getAsString(), new BigDecimal(item.get("itemAmount").getAsString())
                    .multiply(BigDecimal.valueOf(STAY_MONTHS)).toPlainString());
        }
        for (String field : new String[]{"checkInPhone", "checkInName", "checkInIdCard"}) {
            order.addProperty(field, c.p(field));
        }
        order.addProperty("reserveName", c.user.get("name").getAsString());
        order.addProperty("reservePhone", c.user.get("phone").getAsString());
        table("bed_orders").add(order);
        return ok();
    }

    private static JsonObject mine(StubServer.Call c) {
        JsonObject order = find("bed_orders", "orderNo", c.p("orderNo"));
        return order != null && order.get("clientId").getAsString().equals(c.user.get("id").getAsString()) ? order : null;
    }
}
