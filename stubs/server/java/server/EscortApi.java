package server;

import static server.StubServer.fail;
import static server.StubServer.find;
import static server.StubServer.ok;
import static server.StubServer.page;
import static server.StubServer.rows;
import static server.StubServer.table;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Part of the server stand-in: services by type code (1 全天陪护, 2 半天陪护, 3 午夜天使; table
 * "services") and their orders (table "service_orders"). A committed order starts as 1 (待分配);
 * the home assigns its waiters (table "waiters", ids in the order's "waiterIds") and moves it on;
 * the client may cancel it while it waits (7) and rate it once served (5 → 6). Lists page by
 * currPage/pageSize or start/size. The service's H5 detail page lists the type's services.
 */
final class EscortApi implements StubServer.Area {

    @Override
    public void register(StubServer s) {
        s.on("service/list", c -> rows(page(byField(table("services"), "type", c.p("type")), pageNo(c), pageSize(c))));
        s.on("service/{id}/commitOrder", c -> commit(c, find("services", "id", c.p("serviceId"))));
        s.on("client/orderList", c -> {
            JsonArray mine = byField(byField(table("service_orders"), "clientId", id(c.user)), "type", c.p("type"));
            JsonArray newest = new JsonArray();
            for (int i = mine.size() - 1; i >= 0; i--) {
                newest.add(mine.get(i));
            }
            return rows(page(newest, pageNo(c), pageSize(c)));
        });
        s.on("client/{id}/orderDetails", c -> {
            JsonObject order = mine(c);
            if (order == null) {
                return fail(404, "订单不存在");
            }
            JsonArray waiters = new JsonArray();
            for (String w : order.has("waiterIds") ? order.get("waiterIds").getAsString().split(",") : new String[0]) {
                JsonObject waiter = find("waiters", "id", w);
                if (waiter != null) {
                    waiters.add(waiter);
                }
            }
            JsonObject data = new JsonObject();
            data.add("order", order);
            data.add("waiterList", waiters);
            return ok(data);
        });
        s.on("client/{id}/cancelOrder", c -> {
            JsonObject order = mine(c);
            if (order == null || order.get("status").getAsInt() != 1) {
                return fail(3, "订单已分配，无法取消");
            }
            order.addProperty("status", 7);
            return ok();
        });
        s.on("client/evalute", c -> {
            JsonObject order = mine(c);
            if (order == null || order.get("status").getAsInt() != 5) {
                return fail(3, "该订单不能评价");
            }
            order.addProperty("score", c.p("score"));
            order.addProperty("comment", c.p("comment"));
            order.addProperty("commentTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            order.addProperty("status", 6);
            return ok();
        });
        s.open("frontPage/h5/detailsPage", c -> {
            StringBuilder body = new StringBuilder();
            for (JsonElement e : byField(table("services"), "type", c.p("pageType"))) {
                JsonObject service = e.getAsJsonObject();
                body.append("<h2>").append(service.get("name").getAsString()).append("</h2><p>")
                        .append(service.get("content").getAsString()).append("</p>");
            }
            return StubServer.html("服务详情", body.toString());
        });
    }

    private static JsonObject commit(StubServer.Call c, JsonObject service) {
        if (service == null) {
            return fail(404, "服务不存在");
        }
        JsonObject order = new JsonObject();
        String id = StubServer.nextId();
        order.addProperty("id", id);
        order.addProperty("orderNo", "PH" + id);
        order.addProperty("clientId", id(c.user));
        order.addProperty("serviceId", service.get("id").getAsString());
        order.addProperty("type", service.get("type").getAsString());
        order.addProperty("status", 1);
        order.addProperty("serviceName", service.get("name").getAsString());
        order.addProperty("serviceCoverImg", service.get("coverImg").getAsString());
        order.addProperty("summary", service.get("summary").getAsString());
        order.addProperty("servicePrice", service.get("price").getAsString());
        order.addProperty("serviceMinute", service.get("minute").getAsString());
        order.addProperty("price", service.get("price").getAsString());
        order.addProperty("minute", service.get("minute").getAsString());
        order.addProperty("bugdetMoney", service.get("price").getAsString());
        order.addProperty("phone", c.user.get("phone").getAsString());
        order.addProperty("address", c.user.get("address").getAsString());
        order.addProperty("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        table("service_orders").add(order);
        return ok();
    }

    /** The caller's order named by "orderId" (or the path's id); null if none. */
    private static JsonObject mine(StubServer.Call c) {
        JsonObject order = find("service_orders", "id", c.p("orderId") != null ? c.p("orderId") : c.p("id"));
        return order != null && order.get("clientId").getAsString().equals(id(c.user)) ? order : null;
    }

    private static String id(JsonObject user) {
        return user.get("id").getAsString();
    }

    private static JsonArray byField(JsonArray list, String field, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list) {
            JsonElement v = e.getAsJsonObject().get(field);
            if (value == null || (v != null && value.equals(v.getAsString()))) {
                out.add(e);
            }
        }
        return out;
    }

    /** currPage counts from 1; the legacy start is a row offset. */
    private static int pageNo(StubServer.Call c) {
        return c.p("start") != null ? c.i("start", 0) / pageSize(c) + 1 : c.i("currPage", 1);
    }

    private static int pageSize(StubServer.Call c) {
        return c.i("pageSize", c.i("size", 10));
    }
}
