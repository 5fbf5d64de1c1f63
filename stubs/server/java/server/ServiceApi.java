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

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * Part of the server stand-in: booked services (data/services.json, each of a type; the legacy
 * screens book type 1 cleaning and type 2 bathing, the escort screens 1 全天陪护, 2 半天陪护 and
 * 3 午夜天使 under the same codes). The legacy screens (WebServiceApi, paging with start/size) are
 * served the services marked legacy, the escort screens (AppApi, currPage/pageSize) the others. An
 * order (table "serviceOrders") copies its service and is listed back by type, to the same screens. Status: 1 waiting for a worker, 2 assigned, 3 signed in,
 * 4 done, 5 paid, 6 rated, 7 cancelled. Only a waiting or assigned order is cancelled; a paid
 * order is rated once; a cancelled, rated or paid order can be deleted from the list.
 */
final class ServiceApi implements StubServer.Area {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    @Override
    public void register(StubServer s) {
        // WebServiceApi pages with start/size, AppApi with currPage/pageSize.
        s.on("service/list", c -> rows(ofType(table("services"), c.p("type"), null, legacy(c)),
                c.i("currPage", c.i("start", 1)), c.i("pageSize", c.i("size", 10))));
        s.on("service/{serviceId}/commitOrder", c -> {
            JsonObject service = find("services", "id", c.p("serviceId"));
            if (service == null) {
                return fail(4, "服务不存在");
            }
            String id = nextId();
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("orderNo", "SO" + id);
            o.addProperty("account", c.user.get("account").getAsString());
            o.addProperty("type", service.get("type").getAsString());
            if (service.has("legacy")) {
                o.addProperty("legacy", true);
            }
            o.addProperty("serviceId", service.get("id").getAsString());
            o.addProperty("serviceName", service.get("name").getAsString());
            o.addProperty("serviceCoverImg", service.get("coverImg").getAsString());
            o.addProperty("summary", service.get("summary").getAsString());
            o.addProperty("price", service.get("price").getAsString());
            o.addProperty("servicePrice", service.get("price").getAsString());
            o.addProperty("minute", service.get("minute").getAsString());
            o.addProperty("serviceMinute", service.get("minute").getAsString());
            o.addProperty("attention", service.has("attention") ? service.get("attention").getAsString() : "");
            o.addProperty("phone", c.user.get("phone").getAsString());
            o.addProperty("address", c.user.get("address").getAsString());
            o.addProperty("createDate", LocalDateTime.now().format(TIME));
            o.addProperty("status", "1");
            table("serviceOrders").add(o);
            return ok(o);
        });
        s.on("client/orderList", c -> rows(ofType(table("serviceOrders"), c.p("type"), c.user, legacy(c)),
                c.i("currPage", c.i("start", 1)), c.i("pageSize", c.i("size", 10))));
        s.on("client/{orderId}/orderDetails", c -> {
            JsonObject o = mine(c);
            if (o == null) {
                return fail(4, "订单不存在");
            }
            JsonObject data = new JsonObject();
            data.add("order", o);
            data.add("waiterList", o.has("waiters") ? o.get("waiters") : new JsonArray());
            return ok(data);
        });
        s.on("client/{orderId}/cancelOrder", c -> {
            JsonObject o = mine(c);
            String status = o == null ? "" : o.get("status").getAsString();
            if (!status.equals("1") && !status.equals("2")) {
                return fail(4, "该订单不能取消");
            }
            o.addProperty("status", "7");
            return ok();
        });
        s.on("client/deletOrder", c -> {
            JsonObject o = mine(c);
            String status = o == null ? "" : o.get("status").getAsString();
            if (!status.equals("5") && !status.equals("6") && !status.equals("7")) {
                return fail(4, "该订单不能删除");
            }
            o.addProperty("deleted", true);
            return ok();
        });
        s.on("client/evalute", c -> {
            JsonObject o = mine(c);
            if (o == null || !o.get("status").getAsString().equals("5")) {
                return fail(4, "该订单不能评价");
            }
            // Kept as the order's own fields, which the escort order detail reads.
            o.addProperty("score", c.p("score"));
            o.addProperty("comment", c.p("comment"));
            o.addProperty("commentTime", LocalDateTime.now().format(TIME));
            o.addProperty("status", "6");
            return ok();
        });
        s.on("client/{orderId}/evaluteById", c -> {
            JsonObject o = mine(c);
            if (o == null || !o.has("comment")) {
                return fail(4, "暂无评价");
            }
            JsonObject comment = new JsonObject();
            for (String field : new String[]{"score", "comment", "commentTime"}) {
                comment.add(field, o.get(field));
            }
            JsonObject data = new JsonObject();
            data.add("comment", comment);
            return ok(data);
        });
        // The escort detail's H5 page: the services of a type.
        s.open("frontPage/h5/detailsPage", c -> {
            StringBuilder body = new StringBuilder();
            for (JsonElement e : ofType(table("services"), c.p("pageType"), null, false)) {
                JsonObject service = e.getAsJsonObject();
                body.append("<h2>").append(service.get("name").getAsString()).append("</h2><p>")
                        .append(service.get("content").getAsString()).append("</p>");
            }
            return html("服务详情", body.toString());
        });
        s.open("orderDes/service", c -> {
            JsonObject service = find("services", "id", c.p("serviceId"));
            return service == null ? html("服务详情", "<p>暂无介绍</p>")
                    : html(service.get("name").getAsString(), "<p>" + service.get("summary").getAsString()
                    + "</p><p>" + service.get("content").getAsString() + "</p>");
        });
    }

    /** A request of the legacy screens, which page with start/size. */
    private static boolean legacy(StubServer.Call c) {
        return c.p("currPage") == null;
    }

    /**
     * The rows of the type (all with no type) of the legacy screens or of the others, and with a user
     * only theirs and not deleted.
     */
    private static JsonArray ofType(JsonArray all, String type, JsonObject user, boolean legacy) {
        JsonArray out = new JsonArray();
        for (JsonElement e : all) {
            JsonObject o = e.getAsJsonObject();
            if ((type == null || type.equals(o.get("type").getAsString())) && o.has("legacy") == legacy && (user == null
                    || o.get("account").getAsString().equals(user.get("account").getAsString()) && !o.has("deleted"))) {
                out.add(o);
            }
        }
        return out;
    }

    private static JsonObject mine(StubServer.Call c) {
        JsonObject o = find("serviceOrders", "id", c.p("orderId"));
        return o != null && o.get("account").getAsString().equals(c.user.get("account").getAsString())
                && !o.has("deleted") ? o : null;
    }
}
