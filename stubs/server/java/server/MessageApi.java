package server;

import static server.StubServer.fail;
import static server.StubServer.html;
import static server.StubServer.rows;
import static server.StubServer.table;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Part of the server stand-in: the account's messages (table "messages", data/messages.json).
 * extras is the JSON of the push's code and id, which tells the app which screen a message opens;
 * a message without extras opens its own page, orderDes/message?id=.
 */
final class MessageApi implements StubServer.Area {

    @Override
    public void register(StubServer s) {
        s.on("client/message", c -> {
            JsonArray mine = new JsonArray();
            JsonArray all = table("messages");
            for (int i = all.size() - 1; i >= 0; i--) {
                if (all.get(i).getAsJsonObject().get("account").getAsString().equals(c.user.get("account").getAsString())) {
                    mine.add(all.get(i));
                }
            }
            return rows(mine, c.i("start", 1), c.i("size", 20));
        });
        s.open("orderDes/message", c -> {
            for (JsonElement e : table("messages")) {
                JsonObject m = e.getAsJsonObject();
                if (m.get("id").getAsString().equals(c.p("id"))) {
                    return html(m.get("title").getAsString(), "<p>" + m.get("createDate").getAsString() + "</p><p>"
                            + m.get("content").getAsString() + "</p>");
                }
            }
            return fail(4, "消息不存在");
        });
    }

    /** Adds a message for the account; code and id say which screen it opens. */
    static void send(JsonObject user, String title, String content, int code, String id) {
        JsonObject m = new JsonObject();
        m.addProperty("id", Integer.parseInt(StubServer.nextId()));
        m.addProperty("account", user.get("account").getAsString());
        m.addProperty("code", 2);
        m.addProperty("type", 1);
        m.addProperty("title", title);
        m.addProperty("summary", content);
        m.addProperty("content", content);
        m.addProperty("createDate", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        JsonObject ext = new JsonObject();
        ext.addProperty("code", code);
        ext.addProperty("id", id);
        m.addProperty("extras", ext.toString());
        table("messages").add(m);
    }
}
