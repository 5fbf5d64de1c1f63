package server;

import static server.StubServer.fail;
import static server.StubServer.ok;
import static server.StubServer.table;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Part of the server stand-in: log-in and the session. Accounts (table "accounts",
 * data/accounts.json) carry their password; a login issues a new token into the account's row,
 * which ends its earlier session. Also the account's own pages: the password reset by SMS code
 * (table "sms"), password change, profile edit, picture upload (table "uploads", served back),
 * the QR picture, feedback (table "feedback") and the about page (data/about.json).
 */
final class AccountApi implements StubServer.Area {

    private static final SecureRandom RANDOM = new SecureRandom();

    @Override
    public void register(StubServer s) {
        // AppApi declares "login/newLogin " with a trailing space, which OkHttp drops from the URL.
        s.open("login/newLogin", c -> login(c.p("account"), c.p("password"), false));
        // The app sends its stored account as "phone"; the reply carries the account as data.client.
        s.open("login/refreshToken", c -> login(c.p("phone"), c.p("password"), true));
        s.open("common/sendCode", c -> sendCode(c.p("phone"), c.p("type")));
        s.open("common/verifyCode", c -> verifyCode(c.p("phone"), c.p("type"), c.p("code")));
        s.open("client/updatePassword", c -> updatePassword(c.p("token"), c.p("password")));
        s.on("client/restPassWord", c -> {
            if (!c.user.get("password").getAsString().equals(c.p("oldPassword"))) {
                return fail(4, "原密码错误");
            }
            c.user.addProperty("password", c.p("newPassword"));
            return ok();
        });
        s.on("client/editClent", c -> {
            c.user.addProperty("name", c.p("name"));
            c.user.addProperty("address", c.p("address"));
            c.user.addProperty("sex", c.p("sex"));
            c.user.addProperty("birthday", c.p("birth"));
            if (c.p("headImg") != null) {
                c.user.addProperty("headImg", c.p("headImg"));
            }
            return ok();
        });
        s.open("common/upload", c -> upload(c.files.get("imgFile")));
        s.open("upload/{name}", c -> {
            JsonObject file = StubServer.find("uploads", "name", c.p("name"));
            return file == null ? fail(404, "no such file")
                    : new StubServer.Raw(file.get("type").getAsString(), Base64.getDecoder().decode(file.get("bytes").getAsString()));
        });
        s.open("qrcode/{name}", c -> qrCode(StubServer.find("accounts", "qrCode", "qrcode/" + c.p("name"))));
        s.on("about/faq", c -> {
            JsonObject row = new JsonObject();
            row.addProperty("id", StubServer.nextId());
            row.addProperty("account", c.user.get("account").getAsString());
            row.addProperty("phone", c.p("phone"));
            row.addProperty("content", c.p("content"));
            table("feedback").add(row);
            return ok();
        });
        s.open("orderDes/about", c -> {
            StringBuilder body = new StringBuilder();
            for (JsonElement row : table("about")) {
                body.append("<h3>").append(row.getAsJsonObject().get("title").getAsString()).append("</h3><p>")
                        .append(row.getAsJsonObject().get("content").getAsString()).append("</p>");
            }
            return StubServer.html("关于我们", body.toString());
        });
    }

    /**
     * "Sends" a 6-digit code to a phone that has an account: it is kept in table "sms" (one code per
     * phone and type, the latest) and printed, where a run reads it as a phone would.
     */
    private static Object sendCode(String phone, String type) {
        if (StubServer.find("accounts", "phone", phone) == null) {
            return fail(3, "该手机号未注册");
        }
        table("sms").remove(sms(phone, type));
        JsonObject row = new JsonObject();
        row.addProperty("phone", phone);
        row.addProperty("type", type);
        row.addProperty("code", String.format("%06d", RANDOM.nextInt(1000000)));
        table("sms").add(row);
        System.out.println("[sms] " + phone + " " + type + ": " + row.get("code").getAsString());
        return ok();
    }

    /** The right code gives a one-time token that lets updatePassword set the phone's password. */
    private static Object verifyCode(String phone, String type, String code) {
        JsonObject row = sms(phone, type);
        if (row == null || code == null || !code.equals(row.get("code").getAsString())) {
            return fail(5, "验证码错误");
        }
        row.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        JsonObject data = new JsonObject();
        data.add("token", row.get("token"));
        return ok(data);
    }

    /** Every account on the phone gets the new password, as they log in together by phone. */
    private static Object updatePassword(String token, String password) {
        JsonObject row = StubServer.find("sms", "token", token);
        if (row == null) {
            return fail(8, "8");
        }
        table("sms").remove(row);
        for (JsonElement account : table("accounts")) {
            if (account.getAsJsonObject().get("phone").equals(row.get("phone"))) {
                account.getAsJsonObject().addProperty("password", password);
            }
        }
        return ok();
    }

    private static JsonObject sms(String phone, String type) {
        for (JsonElement row : table("sms")) {
            JsonObject o = row.getAsJsonObject();
            if (o.get("phone").getAsString().equals(phone) && o.get("type").getAsString().equals(type)) {
                return o;
            }
        }
        return null;
    }

    /** Keeps the uploaded picture, served back at the whole URL that data.path gives. */
    private static Object upload(StubServer.File file) {
        if (file == null) {
            return fail(1, "没有图片");
        }
        String name = StubServer.nextId() + "_" + file.filename.replaceAll("[^A-Za-z0-9._-]", "");
        JsonObject row = new JsonObject();
        row.addProperty("name", name);
        row.addProperty("type", name.endsWith(".png") ? "image/png" : "image/jpeg");
        row.addProperty("bytes", Base64.getEncoder().encodeToString(file.bytes));
        table("uploads").add(row);
        JsonObject data = new JsonObject();
        data.addProperty("path", System.getProperty("jzt.server", "") + "upload/" + name);
        return ok(data);
    }

    /**
     * The account's QR picture: a 25 x 25 grid of modules with the three corner marks, drawn from
     * the bits of the account id's hash (a pattern, not a decodable QR code).
     */
    private static Object qrCode(JsonObject account) throws IOException {
        if (account == null) {
            return fail(404, "no such picture");
        }
        byte[] bits;
        try {
            bits = MessageDigest.getInstance("SHA-256").digest(account.get("id").getAsString().getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        int n = 25, scale = 8;
        BufferedImage image = new BufferedImage((n + 2) * scale, (n + 2) * scale, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int mx = x / scale - 1, my = y / scale - 1, i = my * n + mx;
                boolean dark = mx >= 0 && my >= 0 && mx < n && my < n
                        && (corner(mx, my) || corner(n - 1 - mx, my) || corner(mx, n - 1 - my)
                        || ((bits[(i / 8) % bits.length] >> (i % 8)) & 1) == 1 && !nearCorner(mx, my, n));
                image.setRGB(x, y, dark ? 0x000000 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return new StubServer.Raw("image/png", out.toByteArray());
    }

    /** A corner mark: a dark 7 x 7 ring around a dark 3 x 3 centre. */
    private static boolean corner(int x, int y) {
        return x < 7 && y < 7 && (x == 0 || y == 0 || x == 6 || y == 6 || (x >= 2 && x <= 4 && y >= 2 && y <= 4));
    }

    private static boolean nearCorner(int x, int y, int n) {
        return (x < 8 || x >= n - 8) && y < 8 || x < 8 && y >= n - 8;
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
            // The phone's other accounts follow, without their secrets: the app offers to switch to them.
            for (JsonElement row : table("accounts")) {
                if (row != account && row.getAsJsonObject().get("phone").equals(account.get("phone"))) {
                    JsonObject other = row.getAsJsonObject().deepCopy();
                    other.remove("token");
                    other.remove("password");
                    users.add(other);
                }
            }
        }
        data.addProperty("state", found.size() > 1 ? "2" : "1");
        data.add("userList", users);
        return ok(data);
    }
}
