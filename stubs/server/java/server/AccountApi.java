package server;

import static server.StubServer.fail;
import static server.StubServer.ok;
import static server.StubServer.table;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Part of the server stand-in: log-in and the session. Accounts (table "accounts",
 * data/accounts.json) carry their password; a login issues a new token into the account's row,
 * which ends its earlier session.
 */
final class AccountApi implements StubServer.Area {

    @Override
    public void register(StubServer s) {
        // AppApi declares "login/newLogin " with a trailing space, which OkHttp drops from the URL.
        s.open("login/newLogin", c -> login(c.p("account"), c.p("password"), false));
        // The app sends its stored account as "phone"; the reply carries the account as data.client.
        s.open("login/refreshToken", c -> login(c.p("phone"), c.p("password"), true));
    }

    /**
     * By account, or by phone: several accounts on that phone with that password come back for
     * the picker with state "2" (without tokens), and the app logs in again with the one picked.
     */
    private static Object login(String name, String password, boolean refresh) {
        List<JsonObject> found = new ArrayList<>();
        JsonObject byAccount = StubServer.find("accounts", "account", name);
        if (byAccount != null) {
            found.add(byAccount);
        } else {
            for (JsonElement row : table("accounts")) {
                if (name != null && name.equals(row.getAsJsonObject().get("phone").getAsString())) {
                    found.add(row.getAsJsonObject());
                }
            }
        }
        if (found.isEmpty()) {
            return fail(3, "账号不存在");
        }
        found.removeIf(a -> !a.get("password").getAsString().equals(password));
        if (found.isEmpty()) {
            return fail(4, "密码错误");
        }
        JsonObject data = new JsonObject();
        JsonArray users = new JsonArray();
        if (found.size() > 1 && !refresh) {
            for (JsonObject a : found) {
                JsonObject row = a.deepCopy();
                row.remove("token");
                users.add(row);
            }
        } else {
            JsonObject account = found.get(0);
            account.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
            if (refresh) {
                data.add("client", account);
                return ok(data);
            }
            users.add(account);
        }
        data.addProperty("state", found.size() > 1 ? "2" : "1");
        data.add("userList", users);
        return ok(data);
    }
}
