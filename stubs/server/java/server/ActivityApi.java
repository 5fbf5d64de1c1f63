package server;

import static server.StubServer.fail;
import static server.StubServer.ok;
import static server.StubServer.rows;
import static server.StubServer.table;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the server stand-in: the community activities of the account's home (table "activities",
 * data/activities.json; status 1 open for sign-up, 2 ended) and the account's sign-ups (table
 * "signups"). Each activity row tells the account whether it has signed up: isFinsh "1" yes, "2" no.
 */
final class ActivityApi implements StubServer.Area {

    @Override
    public void register(StubServer s) {
        s.on("activity/list", c -> {
            JsonArray list = new JsonArray();
            for (JsonObject a : activities(c.user)) {
                if (c.p("status") == null || c.p("status").isEmpty() || c.p("status").equals(a.get("status").getAsString())) {
                    list.add(row(a, c.user));
                }
            }
            return listPage(list, c);
        });
        s.on("activity/myList", c -> {
            JsonArray list = new JsonArray();
            for (JsonObject a : activities(c.user)) {
                if (signup(a, c.user) != null) {
                    list.add(row(a, c.user));
                }
            }
            return listPage(list, c);
        });
        s.on("activity/desc", c -> {
            JsonObject a = activity(c);
            if (a == null) {
                return fail(4, "活动不存在");
            }
            JsonObject data = new JsonObject();
            data.add("activity", row(a, c.user));
            return ok(data);
        });
        s.on("activity/apply", c -> {
            JsonObject a = activity(c);
            if (a == null || a.get("status").getAsInt() != 1) {
                return fail(4, "活动不在报名中");
            }
            if (signup(a, c.user) != null) {
                return fail(4, "已报名");
            }
            JsonObject signup = new JsonObject();
            signup.addProperty("activityId", a.get("id").getAsString());
            signup.addProperty("account", c.user.get("account").getAsString());
            signup.addProperty("name", c.p("name"));
            signup.addProperty("phone", c.p("phone"));
            table("signups").add(signup);
            MessageApi.send(c.user, "报名成功", "您已报名" + a.get("name").getAsString() + "。", 10004, a.get("id").getAsString());
            return ok();
        });
        s.on("activity/cancel", c -> {
            JsonObject a = activity(c);
            JsonObject signup = a == null ? null : signup(a, c.user);
            if (signup == null) {
                return fail(4, "未报名该活动");
            }
            table("signups").remove(signup);
            return ok();
        });
    }

    private static Object listPage(JsonArray list, StubServer.Call c) {
        return rows(list, c.i("start", 1), c.i("size", 20));
    }

    /** The activities of the account's home, newest first. */
    private static List<JsonObject> activities(JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table("activities")) {
            if (e.getAsJsonObject().get("deptId").getAsString().equals(user.get("deptId").getAsString())) {
                out.add(0, e.getAsJsonObject());
            }
        }
        return out;
    }

    private static JsonObject activity(StubServer.Call c) {
        for (JsonObject a : activities(c.user)) {
            if (a.get("id").getAsString().equals(c.p("activityId"))) {
                return a;
            }
        }
        return null;
    }

    private static JsonObject signup(JsonObject activity, JsonObject user) {
        for (JsonElement e : table("signups")) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("activityId").getAsString().equals(activity.get("id").getAsString())
                    && s.get("account").getAsString().equals(user.get("account").getAsString())) {
                return s;
            }
        }
        return null;
    }

    private static JsonObject row(JsonObject activity, JsonObject user) {
        JsonObject row = activity.deepCopy();
        row.addProperty("isFinsh", signup(activity, user) != null ? "1" : "2");
        return row;
    }
}
