package server;

import static server.StubServer.fail;
import static server.StubServer.ok;
import static server.StubServer.page;
import static server.StubServer.table;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

/**
 * Part of the server stand-in: the account's money. Transactions (table "account_records",
 * data/account_records.json; type "1" recharge, "2" payment, "3" refund; imgType is the
 * transaction type of the dictionary, table "transaction_types") and 康乐币 points (table
 * "klb_records"; type "1" earned, "2" spent). The balance and points are the sums of the records.
 */
final class MoneyApi implements StubServer.Area {

    @Override
    public void register(StubServer s) {
        s.open("dict/getTransactionType", c -> ok(table("transaction_types")));
        s.on("client/get/{id}", c -> {
            if (!c.user.get("account").getAsString().equals(c.p("id"))) {
                return fail(4, "无权查看");
            }
            JsonObject data = c.user.deepCopy();
            data.remove("token");
            data.addProperty("balance", sum("account_records", "money", c.user).toPlainString());
            data.addProperty("klb", sum("klb_records", "number", c.user).toPlainString());
            return ok(data);
        });
        s.on("client/myAccount", c -> {
            boolean klb = "klb".equals(c.p("queryType"));
            return ok(records(klb ? "klb_records" : "account_records", klb ? "createTime" : "createDate", c));
        });
        // The legacy account screen: pages of 10 under data.f.rows, the balance under data.blance.
        s.on("client/newMyAccount", c -> {
            JsonObject f = new JsonObject();
            f.add("rows", page(records("account_records", "createDate", c), c.i("start", 1), c.i("size", 10)));
            JsonObject data = new JsonObject();
            data.add("f", f);
            data.addProperty("blance", sum("account_records", "money", c.user).toPlainString());
            return ok(data);
        });
    }

    /** The account's records of the month ym (yyyy-MM) and, unless type is 0 or absent, of that transaction type; newest first. */
    private static JsonArray records(String table, String dateField, StubServer.Call c) {
        JsonArray out = new JsonArray();
        String ym = c.p("ym") == null ? "" : c.p("ym");
        int type = c.i("type", 0);
        for (JsonElement e : table(table)) {
            JsonObject r = e.getAsJsonObject();
            if (mine(r, c.user) && r.get(dateField).getAsString().startsWith(ym)
                    && (type == 0 || !r.has("imgType") || r.get("imgType").getAsInt() == type)) {
                out.add(r);
            }
        }
        JsonArray newest = new JsonArray();
        for (int i = out.size() - 1; i >= 0; i--) {
            newest.add(out.get(i));
        }
        return newest;
    }

    /** Type "2" takes away, any other type adds. */
    private static BigDecimal sum(String table, String field, JsonObject user) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement e : table(table)) {
            JsonObject r = e.getAsJsonObject();
            if (mine(r, user)) {
                BigDecimal v = new BigDecimal(r.get(field).getAsString());
                sum = "2".equals(r.get("type").getAsString()) ? sum.subtract(v) : sum.add(v);
            }
        }
        return sum;
    }

    private static boolean mine(JsonObject record, JsonObject user) {
        return record.get("account").getAsString().equals(user.get("account").getAsString());
    }
}
