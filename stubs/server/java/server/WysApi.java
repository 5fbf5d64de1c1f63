package server;

import static server.StubServer.fail;
import static server.StubServer.find;
import static server.StubServer.ok;
import static server.StubServer.table;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

/**
 * Part of the server stand-in: the internet hospital. Doctors (data/doctors.json) with their
 * online state and weekly hours; consultations (table "inquiries"): applying creates one in state
 * 1 (待接诊), a second open one is refused with code 201, the call moves it to 3 (已接诊) and 5
 * (已完成) through hospital/inquiryAction; the medical records (cases) and prescriptions that the
 * doctors wrote belong to a consultation. The IM token is issued into the account's row.
 */
final class WysApi implements StubServer.Area {

    /** Video consultations a user may apply for each day. */
    private static final int MAX_PER_DAY = 3;

    @Override
    public void register(StubServer s) {
        s.open("hospital/doctorList", c -> {
            JsonArray list = new JsonArray();
            for (JsonElement d : table("doctors")) {
                for (JsonElement set : d.getAsJsonObject().getAsJsonArray("doctor_consultation_setting")) {
                    if (set.getAsJsonObject().get("tag").getAsString().equals(c.p("inquiryType"))) {
                        list.add(d);
                        break;
                    }
                }
            }
            JsonObject data = counts(c.p("userId"));
            data.add("doctorList", list);
            return ok(data);
        });
        s.open("hospital/doctorInfo", c -> {
            JsonObject d = find("doctors", "id", c.p("doctorId"));
            if (d == null) {
                return fail(1, "医生不存在");
            }
            JsonObject data = counts(c.p("userId"));
            d.entrySet().forEach(e -> data.add(e.getKey(), e.getValue()));
            data.add("imStatus", d.get("im_status"));
            return ok(data);
        });
        s.on("hospital/applyHospitalOrder", WysApi::apply);
        s.on("hospital/internetInquiryList", c -> {
            JsonArray mine = new JsonArray();
            JsonArray all = table("inquiries");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject q = all.get(i).getAsJsonObject();
                if (q.get("userId").getAsString().equals(c.user.get("id").getAsString())) {
                    JsonObject row = new JsonObject();
                    row.add("inquiryInfo", inquiryInfo(q));
                    row.add("doctorInfo", doctorInfo(q));
                    mine.add(row);
                }
            }
            JsonObject data = new JsonObject();
            data.add("rows", StubServer.page(mine, c.i("page", 1), 20));
            data.addProperty("total", mine.size());
            return ok(data);
        });
        s.open("hospital/internetInquiryDetail", c -> {
            JsonObject q = find("inquiries", "inquiryId", c.p("inquiryId"));
            if (q == null || c.p("inquiryNo") != null && !c.p("inquiryNo").equals(q.get("inquiryNo").getAsString())) {
                return fail(1, "问诊不存在");
            }
            JsonObject user = find("accounts", "id", q.get("userId").getAsString());
            JsonObject family = new JsonObject();
            family.add("familyId", user.get("id"));
            family.add("familyName", user.get("name"));
            family.add("familySex", user.get("sex"));
            family.add("familyAge", user.get("age"));
            JsonObject info = inquiryInfo(q);
            info.add("inquiryDescribe", q.get("describe"));
            JsonObject order = new JsonObject();
            order.add("orderId", q.get("orderId"));
            order.add("orderNo", q.get("orderNo"));
            order.add("orderTime", q.get("inquiryTime"));
            order.add("orderMoney", q.get("orderMoney"));
            order.add("payMoney", q.get("orderMoney"));
            JsonObject detail = new JsonObject();
            detail.add("familyInfo", family);
            detail.add("inquiryInfo", info);
            detail.add("orderInfo", order);
            detail.add("doctorInfo", doctorInfo(q));
            JsonObject record = find("cases", "inquiryId", q.get("inquiryId").getAsString());
            JsonObject data = new JsonObject();
            data.addProperty("caseNo", record == null ? "" : record.get("caseId").getAsString());
            data.addProperty("caseState", record == null ? 0 : 1);
            data.addProperty("prescriptionState", find("prescriptions", "inquiryId", q.get("inquiryId").getAsString()) == null ? 0 : 1);
            data.add("inquiryDetail", detail);
            return ok(data);
        });
        s.open("hospital/inquiryAction", c -> {
            JsonObject q = find("inquiries", "inquiryId", c.p("inquiryId"));
            if (q == null) {
                return fail(1, "问诊不存在");
            }
            int from = q.get("inquiryStatus").getAsInt();
            int to = c.i("action", 0);
            if (!(to == 3 && (from == 1 || from == 2) || to == 5 && from == 3)) {
                return fail(2, "问诊状态不允许此操作");
            }
            q.addProperty("inquiryStatus", to);
            return ok();
        });
        s.open("hospital/prescripList", c -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : table("prescriptions")) {
                JsonObject p = e.getAsJsonObject();
                JsonObject q = find("inquiries", "inquiryId", p.get("inquiryId").getAsString());
                if (q.get("userId").getAsString().equals(c.p("userId"))) {
                    JsonObject row = withDoctor(q);
                    row.add("prescriptionNo", p.get("prescriptionNo"));
                    row.add("state", p.get("state"));
                    list.add(row);
                }
            }
            return ok(list);
        });
        s.open("hospital/prescripDetails", c -> {
            JsonObject p = find("prescriptions", "prescriptionNo", c.p("prescriptionNo"));
            if (p == null) {
                return fail(1, "用药建议不存在");
            }
            JsonObject q = find("inquiries", "inquiryId", p.get("inquiryId").getAsString());
            JsonObject user = find("accounts", "id", q.get("userId").getAsString());
            JsonObject data = withDoctor(q);
            data.add("prescriptionNo", p.get("prescriptionNo"));
            data.add("diagnosis", p.get("diagnosis"));
            data.add("pPrescripDrugList", p.get("drugs"));
            data.add("userName", user.get("name"));
            data.addProperty("userSex", "1".equals(user.get("sex").getAsString()) ? "男" : "女");
            data.addProperty("userAge", user.get("age").getAsString() + "岁");
            return ok(data);
        });
        s.open("hospital/caseList", c -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : table("cases")) {
                if (e.getAsJsonObject().get("userId").getAsString().equals(c.p("userId"))) {
                    list.add(caseRow(e.getAsJsonObject()));
                }
            }
            return ok(list);
        });
        s.open("hospital/caseDetail", c -> {
            JsonObject record = find("cases", "caseId", c.p("caseNo"));
            return record == null ? fail(1, "病历不存在") : ok(caseRow(record));
        });
        s.on("hospital/getIMToken", c -> {
            String token = UUID.randomUUID().toString().replace("-", "");
            c.user.addProperty("hospitalImToken", token);
            return ok(token);
        });
    }

    private static Object apply(StubServer.Call c) {
        JsonObject doctor = find("doctors", "id", c.p("doctorId"));
        if (doctor == null) {
            return fail(1, "医生不存在");
        }
        if (!"1".equals(doctor.get("im_status").getAsString())) {
            return fail(2, "医生不在线");
        }
        String userId = c.user.get("id").getAsString();
        for (JsonElement e : table("inquiries")) {
            JsonObject q = e.getAsJsonObject();
            int state = q.get("inquiryStatus").getAsInt();
            if (q.get("userId").getAsString().equals(userId) && state >= 1 && state <= 3) {
                return fail(201, "您已提交过问诊申请");
            }
        }
        if (counts(userId).get("inquiryNum").getAsInt() >= MAX_PER_DAY) {
            return fail(3, "今日问诊次数已达上限");
        }
        String id = StubServer.nextId();
        String day = new SimpleDateFormat("yyyyMMdd").format(new Date());
        JsonObject q = new JsonObject();
        q.addProperty("inquiryId", id);
        q.addProperty("inquiryNo", "WZ" + day + id);
        q.addProperty("userId", userId);
        q.add("doctorId", doctor.get("id"));
        q.addProperty("inquiryType", "3");
        q.addProperty("inquiryStatus", 1);
        q.addProperty("inquiryTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        q.addProperty("orderId", id);
        q.addProperty("orderNo", "DD" + day + id);
        q.add("orderMoney", doctor.get("money"));
        q.addProperty("describe", "");
        table("inquiries").add(q);
        return ok();
    }

    /** The day's limit and how many consultations the user applied for today. */
    private static JsonObject counts(String userId) {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        int n = 0;
        for (JsonElement e : table("inquiries")) {
            JsonObject q = e.getAsJsonObject();
            if (q.get("userId").getAsString().equals(userId) && q.get("inquiryTime").getAsString().startsWith(today)) {
                n++;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("maxInquiryNum", String.valueOf(MAX_PER_DAY));
        o.addProperty("inquiryNum", String.valueOf(n));
        return o;
    }

    private static JsonObject inquiryInfo(JsonObject q) {
        String id = q.get("inquiryId").getAsString();
        JsonObject o = new JsonObject();
        for (String f : new String[]{"inquiryId", "inquiryNo", "inquiryType", "inquiryStatus", "orderId", "orderNo",
                "orderMoney", "inquiryTime", "describe"}) {
            o.add(f, q.get(f));
        }
        o.add("familyId", q.get("userId"));
        o.add("patientId", q.get("userId"));
        o.addProperty("isCase", find("cases", "inquiryId", id) == null ? 0 : 1);
        o.addProperty("isPrescrip", find("prescriptions", "inquiryId", id) == null ? 0 : 1);
        return o;
    }

    private static JsonObject doctorInfo(JsonObject q) {
        JsonObject d = find("doctors", "id", q.get("doctorId").getAsString());
        JsonObject o = new JsonObject();
        o.add("doctorId", d.get("id"));
        o.add("avartor", d.get("avartor"));
        o.add("nethospitalId", d.get("netHospital_id"));
        o.add("name", d.get("name"));
        o.add("specialSkill", d.get("special_skill"));
        o.add("hospitalName", d.get("netHospital_name"));
        o.add("doctorTitle", d.get("doctor_title"));
        o.add("deptName", d.get("netdept_child"));
        o.add("netdept_name", d.get("netdept_name"));
        o.add("summary", d.get("summary"));
        return o;
    }

    /** The consultation's number and date with its doctor, as records and prescriptions show them. */
    private static JsonObject withDoctor(JsonObject q) {
        JsonObject d = find("doctors", "id", q.get("doctorId").getAsString());
        JsonObject o = new JsonObject();
        o.add("inquiryNo", q.get("inquiryNo"));
        o.addProperty("inquiryDate", q.get("inquiryTime").getAsString().substring(0, 16));
        o.add("doctorName", d.get("name"));
        o.add("doctorTitle", d.get("doctor_title"));
        o.add("doctorDept", d.get("netdept_child"));
        o.add("hospitalName", d.get("netHospital_name"));
        return o;
    }

    private static JsonObject caseRow(JsonObject record) {
        JsonObject o = withDoctor(find("inquiries", "inquiryId", record.get("inquiryId").getAsString()));
        record.entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        return o;
    }
}
