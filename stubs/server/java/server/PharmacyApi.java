package server;

import static server.StubServer.fail;
import static server.StubServer.ok;
import static server.StubServer.table;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

/**
 * Part of the server stand-in: pharmacies (table "pharmacies", each with its lat/lng) listed by
 * their distance from where the app is, the partner e-pharmacy's token (table "ehaoyaoTokens", one
 * per account) and its H5 page, and the user's e-pharmacy orders (table "drugOrders", by the user
 * id the app sends as unionId).
 */
final class PharmacyApi implements StubServer.Area {

    @Override
    public void register(StubServer s) {
        // "lnt" is the app's name for the longitude; without a location the seeded order stays.
        s.on("medicine/list", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement row : table("pharmacies")) {
                JsonObject p = row.getAsJsonObject().deepCopy();
                boolean located = !isEmpty(c.p("lat")) && !isEmpty(c.p("lnt"));
                p.addProperty("juli", located ? String.valueOf(Math.round(metres(Double.parseDouble(c.p("lat")),
                        Double.parseDouble(c.p("lnt")), p.get("lat").getAsDouble(), p.get("lng").getAsDouble()))) : "");
                list.add(p);
            }
            list.sort(Comparator.comparingLong(p -> isEmpty(p.get("juli").getAsString()) ? 0 : Long.parseLong(p.get("juli").getAsString())));
            JsonArray rows = new JsonArray();
            list.forEach(rows::add);
            return StubServer.rows(rows, c.i("start", 1), c.i("size", 1000));
        });
        s.open("orderDes/medicine", c -> {
            StringBuilder body = new StringBuilder("<p>点击药店可拨打电话咨询购药。</p>");
            for (JsonElement row : table("pharmacies")) {
                JsonObject p = row.getAsJsonObject();
                body.append("<p>").append(p.get("title").getAsString()).append("：").append(p.get("content").getAsString()).append("</p>");
            }
            return StubServer.html("购药须知", body.toString());
        });
        s.on("login/getEhaoyaoToken", c -> {
            String id = c.user.get("id").getAsString();
            JsonObject row = StubServer.find("ehaoyaoTokens", "unionId", id);
            if (row == null) {
                row = new JsonObject();
                row.addProperty("unionId", id);
                row.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
                table("ehaoyaoTokens").add(row);
            }
            return ok(row.get("token").getAsString());
        });
        // The app sends "?token=T%26unionId=ID", so the user's id arrives inside the token param.
        s.open("ehaoyao", c -> {
            String[] parts = String.valueOf(c.p("token")).split("&unionId=", 2);
            String unionId = parts.length > 1 ? parts[1] : c.p("unionId");
            JsonObject row = StubServer.find("ehaoyaoTokens", "token", parts[0]);
            if (row == null || !row.get("unionId").getAsString().equals(unionId)) {
                return StubServer.html("网上药店", "<p>令牌无效，请重新进入</p>");
            }
            JsonObject user = StubServer.find("accounts", "id", unionId);
            return StubServer.html("网上药店", "<p class=\"user\">" + user.get("name").getAsString() + "（" + unionId
                    + "）</p><p class=\"token\">" + parts[0] + "</p>");
        });
        s.open("hysOrder/list", c -> {
            JsonArray rows = new JsonArray();
            for (JsonElement row : table("drugOrders")) {
                if (row.getAsJsonObject().get("unionId").getAsString().equals(c.p("unionId"))) {
                    rows.add(row);
                }
            }
            return StubServer.rows(rows);
        });
        s.open("hysOrder/details", c -> {
            JsonObject order = StubServer.find("drugOrders", "orderId", c.p("orderId"));
            return order == null ? fail(404, "订单不存在") : ok(order);
        });
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    /** Great-circle distance in metres. */
    private static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
