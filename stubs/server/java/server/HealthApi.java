package server;

import static server.StubServer.fail;
import static server.StubServer.find;
import static server.StubServer.html;
import static server.StubServer.nextId;
import static server.StubServer.ok;
import static server.StubServer.table;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Part of the server stand-in: health records and the health-report service.
 *
 * Readings (table "readings", seed data/readings.json) are stored by idCard and kind from the
 * manual uploads (user/manualAdd...Data, measureMethodCode 02) and the device uploads
 * (SDK/...DataSDKReceive, 01); each is judged (正常, 偏高, 偏低; 血氧 供养不足) when stored. The
 * overview, the trends and the histories read them back. Times go in as epoch milliseconds (or
 * "yyyy-MM-dd HH:mm[:ss]") and come back as "yyyy-MM-dd HH:mm:ss".
 *
 * Report service (token required): the items (data/reportItems.json) an account has paid for are
 * the rows {account, num} of table "reportPaid". The app books the service (bookReport) once the
 * payment channel has answered paid, and the booking makes every item of the service the account's;
 * nothing else adds to it. The report list of an item is read only when
 * it is paid: the analysis reports (704) come from the questionnaire page, the blood-pressure and
 * blood-sugar weekly and monthly reports are made from the stored readings.
 */
final class HealthApi implements StubServer.Area {

    /** Kinds as the paths name them, in the app's type order 1..6. */
    private static final String[] KINDS = {"BloodPressure", "BloodSugar", "BloodOxygen", "Temperature", "HeartRate", "Weight"};
    private static final String[] NAMES = {"血压", "血糖", "血氧", "体温", "心率", "体重"};
    private static final String[] UNITS = {"mmHg", "mmol/L", "%", "℃", "次/分", "KG"};
    /** The values kept of each kind; the first is the one judged, charted and required. */
    private static final String[][] FIELDS = {
            {"systolicPressure", "diastolicPressure", "meanPulsation", "pulseRate"},
            {"bloodSugar", "measureState"},
            {"bloodOxygen", "pulseRate"},
            {"temperature"},
            {"pulseRate", "measurePeriodTime", "result", "wavedata"},
            {"weight"}};
    /** The overview's list names, then the trend's list and increment names (as the beans spell them). */
    private static final String[] DETAIL_LISTS = {"BloodPressureDataList", "BloodSugarDataList", "BloodOxygenDataList",
            "TemperatureDataList", "HeartRateDataList", "weightDataList"};
    private static final String[] TREND_LISTS = {"BloodPressureList", "bloodSugarList", "bloodOxygenList",
            "temperatureList", "heartRateList", "weightList"};
    private static final String[] TREND_INCREMENTS = {"SystolicPressureIncrement", "bloodSugarIncrement",
            "bloodOxygenDataIncrement", "temperatureIncrement", null, "weightIncrement"};
    private static final int TREND_SIZE = 7;
    private static final int ANALYSIS = 704;

    @Override
    public void register(StubServer s) {
        for (int i = 0; i < KINDS.length; i++) {
            final int k = i;
            if (k != 4) {
                s.open("user/manualAdd" + KINDS[k] + "Data", c -> store(c, k, "02"));
            }
            if (k != 5) {
                s.open("SDK/" + KINDS[k] + "DataSDKReceive", c -> store(c, k, "01"));
            }
            s.open("user/getUser" + KINDS[k] + "Trend", c -> trend(c, k));
            s.open("user/getUser" + KINDS[k] + "History", c -> history(c, k));
        }
        s.open("user/getUserHealthyDetail", HealthApi::overview);
        s.on("healthReport/getReportItem", HealthApi::reportItem);
        s.on("healthReport/getReportList", HealthApi::reportList);
        s.on("healthReport/bookReport", c -> {
            c.user.addProperty("bookReport", System.currentTimeMillis());
            for (JsonElement item : table("reportItems")) {
                int num = item.getAsJsonObject().get("num").getAsInt();
                if (!paid(c.user, num)) {
                    JsonObject row = new JsonObject();
                    row.addProperty("account", c.user.get("account").getAsString());
                    row.addProperty("num", num);
                    table("reportPaid").add(row);
                }
            }
            return ok("预约成功");
        });
        s.on("healthReport/getPerfectReportUrl", c -> ok(base() + "healthReport/questionnaire?token=" + c.p("token")));
        s.on("healthReport/questionnaire", HealthApi::questionnaire);
        s.on("healthReport/submitQuestionnaire", HealthApi::submitQuestionnaire);
        s.open("healthReport/demo", c -> html("健康报告示例", demo()));
    }

    // ---- readings

    private static Object store(StubServer.Call c, int k, String method) {
        if (find("accounts", "idCard", c.p("idCard")) == null) {
            return fail(1, "用户不存在");
        }
        // The ECG device names its period "measureperiodTime".
        if (c.p("measurePeriodTime") == null && c.p("measureperiodTime") != null) {
            c.params.put("measurePeriodTime", c.p("measureperiodTime"));
        }
        JsonObject r = new JsonObject();
        for (String f : FIELDS[k]) {
            String v = c.p(f);
            if (v != null && !v.isEmpty()) {
                r.addProperty(f, v);
            }
        }
        if (Double.isNaN(number(r, FIELDS[k][0]))) {
            return fail(2, NAMES[k] + "数据有误");
        }
        long time = millis(c.p("measureTime"));
        r.addProperty("id", nextId());
        r.addProperty("idCard", c.p("idCard"));
        r.addProperty("kind", k);
        r.addProperty("measureTime", time < 0 ? System.currentTimeMillis() : time);
        r.addProperty("measureMethodCode", method);
        if (!r.has("result")) {
            r.addProperty("result", judge(k, r));
        }
        table("readings").add(r);
        return ok();
    }

    /** The judgement the app colours by: it looks for 正常, 高, 低 and (blood oxygen) 不足. */
    private static String judge(int k, JsonObject r) {
        double v = number(r, FIELDS[k][0]);
        switch (k) {
            case 0:
                double dia = number(r, "diastolicPressure");
                return v >= 140 || dia >= 90 ? "偏高" : v < 90 || dia < 60 ? "偏低" : "正常";
            case 1:
                boolean fasting = !r.has("measureState") || "空腹".equals(r.get("measureState").getAsString());
                return v >= (fasting ? 7.0 : 11.1) ? "偏高" : v < 3.9 ? "偏低" : "正常";
            case 2:
                return v < 90 ? "供养不足" : v < 95 ? "偏低" : "正常";
            case 3:
                return v > 37.3 ? "偏高" : v < 36.0 ? "偏低" : "正常";
            case 4:
                return v > 100 ? "偏高" : v < 60 ? "偏低" : "正常";
            default:
                return "";
        }
    }

    /** The readings of one person and kind, newest first. */
    private static List<JsonObject> readings(String idCard, int k) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : table("readings")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("kind").getAsInt() == k && r.get("idCard").getAsString().equals(idCard)) {
                list.add(r);
            }
        }
        list.sort((a, b) -> Long.compare(b.get("measureTime").getAsLong(), a.get("measureTime").getAsLong()));
        return list;
    }

    /** A reading as the beans read it. */
    private static JsonObject out(JsonObject r) {
        JsonObject o = r.deepCopy();
        o.remove("idCard");
        o.remove("kind");
        o.addProperty("measureTime", format(r.get("measureTime").getAsLong()));
        o.addProperty("measureMethod", "02".equals(r.get("measureMethodCode").getAsString()) ? "手动录入" : "设备采集");
        if (r.has("meanPulsation")) {
            // the overview's bean spells it in lower case
            o.add("meanpulsation", r.get("meanPulsation"));
        }
        return o;
    }

    private static Object overview(StubServer.Call c) {
        JsonObject data = new JsonObject();
        for (int k = 0; k < KINDS.length; k++) {
            JsonArray latest = new JsonArray();
            List<JsonObject> list = readings(c.p("idCard"), k);
            if (!list.isEmpty()) {
                latest.add(out(list.get(0)));
            }
            data.add(DETAIL_LISTS[k], latest);
        }
        return ok(data);
    }

    /** The latest readings, oldest first unless order is "desc", the change from the one before, and a reading of it. */
    private static Object trend(StubServer.Call c, int k) {
        List<JsonObject> list = readings(c.p("idCard"), k);
        List<JsonObject> recent = new ArrayList<>(list.subList(0, Math.min(TREND_SIZE, list.size())));
        JsonObject data = new JsonObject();
        StringBuilder text = new StringBuilder();
        if (!recent.isEmpty()) {
            JsonObject last = recent.get(0);
            text.append("最近一次").append(NAMES[k]).append(' ').append(value(k, last)).append(' ').append(UNITS[k]);
            if (!last.get("result").getAsString().isEmpty()) {
                text.append("，").append(last.get("result").getAsString());
            }
            if (recent.size() > 1 && TREND_INCREMENTS[k] != null) {
                double change = number(last, FIELDS[k][0]) - number(recent.get(1), FIELDS[k][0]);
                text.append("；较上次").append(change > 0 ? "升高 " : change < 0 ? "降低 " : "持平").append(change == 0 ? "" : trim(Math.abs(change)));
                if (k == 0) {
                    data.addProperty(TREND_INCREMENTS[0], (int) change);
                    data.addProperty("DiastolicPressureIncrement",
                            (int) (number(last, "diastolicPressure") - number(recent.get(1), "diastolicPressure")));
                } else {
                    data.addProperty(TREND_INCREMENTS[k], trim(change));
                }
            }
            text.append("。");
        }
        if (!"desc".equals(c.p("order"))) {
            java.util.Collections.reverse(recent);
        }
        JsonArray rows = new JsonArray();
        recent.forEach(r -> rows.add(out(r)));
        data.add(TREND_LISTS[k], rows);
        data.addProperty("dataUnscramble", text.toString());
        return ok(data);
    }

    /** One page (index from 0) of the readings between measureTime_S and measureTime_E, newest first. */
    private static Object history(StubServer.Call c, int k) {
        long from = millis(c.p("measureTime_S"));
        long to = millis(c.p("measureTime_E"));
        JsonArray all = new JsonArray();
        for (JsonObject r : readings(c.p("idCard"), k)) {
            long t = r.get("measureTime").getAsLong();
            if ((from < 0 || t >= from) && (to < 0 || t <= to)) {
                all.add(out(r));
            }
        }
        JsonObject reply = ok(StubServer.page(all, c.i("index", 0) + 1, c.i("limit", 20)));
        reply.addProperty("total", all.size());
        return reply;
    }

    // ---- report service

    private static boolean paid(JsonObject user, int num) {
        for (JsonElement e : table("reportPaid")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("account").getAsString().equals(user.get("account").getAsString()) && p.get("num").getAsInt() == num) {
                return true;
            }
        }
        return false;
    }

    private static Object reportItem(StubServer.Call c) {
        JsonArray payResult = new JsonArray();
        for (JsonElement item : table("reportItems")) {
            if (paid(c.user, item.getAsJsonObject().get("num").getAsInt())) {
                payResult.add(item);
            }
        }
        JsonObject unpaid = new JsonObject();
        unpaid.addProperty("demoUrl", base() + "healthReport/demo");
        unpaid.addProperty("reportPrice", table("reportService").get(0).getAsJsonObject().get("reportPrice").getAsString());
        JsonObject data = new JsonObject();
        data.addProperty("isBookReport", c.user.has("bookReport") ? 1 : 0);
        data.add("payResult", payResult);
        data.add("unpaidResult", unpaid);
        return ok(data);
    }

    /** One page (currPage from 0) of an item's reports, newest first; only for a paid item. */
    private static Object reportList(StubServer.Call c) {
        int num = c.i("itemId", 0);
        if (!paid(c.user, num)) {
            return fail(6, "未开通该报告服务");
        }
        JsonArray reports = new JsonArray();
        if (num == ANALYSIS) {
            for (int i = table("analysisReports").size() - 1; i >= 0; i--) {
                JsonObject r = table("analysisReports").get(i).getAsJsonObject();
                if (r.get("account").getAsString().equals(c.user.get("account").getAsString())) {
                    reports.add(r);
                }
            }
        } else {
            // 308 血糖周报, 302 血糖月报, 304 血压周报, 301 血压月报
            reports = periodReports(c.user.get("idCard").getAsString(), num == 308 || num == 302 ? 1 : 0, num == 308 || num == 304);
        }
        JsonObject data = new JsonObject();
        data.add("rows", StubServer.page(reports, c.i("currPage", 0) + 1, c.i("pageSize", 20)));
        data.addProperty("total", reports.size());
        return ok(data);
    }

    /** One report per week (from Monday) or calendar month that holds readings of the kind, newest first. */
    private static JsonArray periodReports(String idCard, int k, boolean weekly) {
        Map<String, List<JsonObject>> periods = new LinkedHashMap<>();
        Calendar cal = Calendar.getInstance(Locale.CHINA);
        for (JsonObject r : readings(idCard, k)) {
            cal.setTimeInMillis(r.get("measureTime").getAsLong());
            if (weekly) {
                cal.setFirstDayOfWeek(Calendar.MONDAY);
                cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            } else {
                cal.set(Calendar.DAY_OF_MONTH, 1);
            }
            String key = new SimpleDateFormat(weekly ? "yyyy-MM-dd" : "yyyy-MM", Locale.CHINA).format(cal.getTime());
            periods.computeIfAbsent(key, x -> new ArrayList<>()).add(r);
        }
        JsonArray reports = new JsonArray();
        periods.forEach((key, list) -> {
            StringBuilder b = new StringBuilder("<h2>" + NAMES[k] + (weekly ? "周报（" + key + " 起）" : "月报（" + key + "）") + "</h2>");
            b.append("<p>测量 ").append(list.size()).append(" 次");
            for (String f : k == 0 ? new String[]{"systolicPressure", "diastolicPressure"} : new String[]{FIELDS[k][0]}) {
                double sum = 0, max = -Double.MAX_VALUE, min = Double.MAX_VALUE;
                for (JsonObject r : list) {
                    double v = number(r, f);
                    sum += v;
                    max = Math.max(max, v);
                    min = Math.min(min, v);
                }
                b.append("；").append(k == 0 ? (f.startsWith("s") ? "收缩压" : "舒张压") : NAMES[k]).append(" 平均 ")
                        .append(trim(sum / list.size())).append("，最高 ").append(trim(max)).append("，最低 ").append(trim(min));
            }
            int abnormal = 0;
            StringBuilder rows = new StringBuilder("<table border=\"1\"><tr><th>时间</th><th>" + NAMES[k] + " (" + UNITS[k] + ")</th><th>结果</th></tr>");
            for (JsonObject r : list) {
                String result = r.get("result").getAsString();
                abnormal += "正常".equals(result) ? 0 : 1;
                rows.append("<tr><td>").append(format(r.get("measureTime").getAsLong())).append("</td><td>").append(value(k, r))
                        .append("</td><td>").append(escape(result)).append("</td></tr>");
            }
            b.append("；异常 ").append(abnormal).append(" 次。</p>").append(rows).append("</table>");
            reports.add(report(nextId(), list.get(0).get("measureTime").getAsLong(), b.toString()));
        });
        return reports;
    }

    private static JsonObject report(String id, long createAt, String message) {
        JsonObject r = new JsonObject();
        r.addProperty("id", id);
        r.addProperty("create_at", String.valueOf(createAt));
        r.addProperty("message", message);
        return r;
    }

    private static final String[][] QUESTIONS = {
            {"height", "身高 (cm)"}, {"weight", "体重 (kg)"}, {"smoke", "是否吸烟 (是/否)"},
            {"exercise", "每周运动次数"}, {"sleep", "每晚睡眠 (小时)"}, {"illness", "既往病史"}};

    /** The questionnaire; it posts to submitQuestionnaire, which stores the analysis and ends at callbackUrl. */
    private static Object questionnaire(StubServer.Call c) {
        StringBuilder b = new StringBuilder("<form method=\"post\" action=\"submitQuestionnaire\">");
        b.append("<input type=\"hidden\" name=\"token\" value=\"").append(escape(c.p("token"))).append("\">");
        b.append("<input type=\"hidden\" name=\"callbackUrl\" value=\"").append(escape(c.p("callbackUrl"))).append("\">");
        for (String[] q : QUESTIONS) {
            b.append("<p><label>").append(q[1]).append(" <input name=\"").append(q[0]).append("\"></label></p>");
        }
        return html("健康问卷", b.append("<button type=\"submit\">提交</button></form>").toString());
    }

    private static Object submitQuestionnaire(StubServer.Call c) {
        StringBuilder b = new StringBuilder("<h2>健康分析报告</h2><ul>");
        for (String[] q : QUESTIONS) {
            b.append("<li>").append(q[1]).append("：").append(escape(c.p(q[0]))).append("</li>");
        }
        double h = parse(c.p("height")) / 100, w = parse(c.p("weight"));
        if (h > 0 && w > 0) {
            double bmi = w / (h * h);
            b.append("<li>BMI：").append(trim(bmi)).append(bmi >= 24 ? "，偏高" : bmi < 18.5 ? "，偏低" : "，正常").append("</li>");
        }
        b.append("</ul><h3>最近测量</h3><ul>");
        for (int k = 0; k < KINDS.length; k++) {
            List<JsonObject> list = readings(c.user.get("idCard").getAsString(), k);
            if (!list.isEmpty()) {
                b.append("<li>").append(NAMES[k]).append(' ').append(value(k, list.get(0))).append(' ').append(UNITS[k])
                        .append(' ').append(escape(list.get(0).get("result").getAsString())).append("</li>");
            }
        }
        JsonObject report = report(nextId(), System.currentTimeMillis(), b.append("</ul>").toString());
        report.addProperty("account", c.user.get("account").getAsString());
        table("analysisReports").add(report);
        String next = c.p("callbackUrl") == null || c.p("callbackUrl").isEmpty() ? "" :
                "<a id=\"next\" href=\"" + escape(c.p("callbackUrl")) + "\">返回</a>"
                        + "<script>location.href = document.getElementById('next').href;</script>";
        return html("提交成功", "<p>信息已经成功提交</p>" + next);
    }

    private static String demo() {
        StringBuilder b = new StringBuilder("<p>开通后可查看以下报告：</p><ul>");
        for (JsonElement e : table("reportItems")) {
            JsonObject item = e.getAsJsonObject();
            b.append("<li>").append(item.get("name").getAsString()).append("：").append(item.get("tips").getAsString()).append("</li>");
        }
        return b.append("</ul>").toString();
    }

    // ---- helpers

    private static String base() {
        return System.getProperty("jzt.server", "http://127.0.0.1:8080/");
    }

    private static String value(int k, JsonObject r) {
        return k == 0 ? r.get("systolicPressure").getAsString() + "/" + (r.has("diastolicPressure") ? r.get("diastolicPressure").getAsString() : "")
                : r.get(FIELDS[k][0]).getAsString();
    }

    private static double number(JsonObject r, String field) {
        return r.has(field) ? parse(r.get(field).getAsString()) : Double.NaN;
    }

    private static double parse(String text) {
        try {
            return Double.parseDouble(text);
        } catch (RuntimeException e) {
            return Double.NaN;
        }
    }

    private static String trim(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.format(Locale.ROOT, "%.1f", v);
    }

    /** Epoch milliseconds, or a "yyyy-MM-dd[ HH:mm[:ss]]" text; -1 for none. */
    private static long millis(String text) {
        if (text == null || text.isEmpty()) {
            return -1;
        }
        if (text.matches("\\d{9,}")) {
            return Long.parseLong(text);
        }
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(text).getTime();
            } catch (ParseException e) {
                // next pattern
            }
        }
        return -1;
    }

    private static String format(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(millis);
    }

    private static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
