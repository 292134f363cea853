// Stand-in for the app's server (RequestServer's base URL): the endpoints and the state they keep in memory.
package com.alvetor.health.stub;

import com.alvetor.health.stub.StubServer.Fail;
import com.alvetor.health.stub.StubServer.Handler;
import com.alvetor.health.stub.StubServer.Page;
import com.alvetor.health.stub.StubServer.Part;
import com.alvetor.health.stub.StubServer.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static com.alvetor.health.stub.StubServer.a;
import static com.alvetor.health.stub.StubServer.d;
import static com.alvetor.health.stub.StubServer.day;
import static com.alvetor.health.stub.StubServer.fail;
import static com.alvetor.health.stub.StubServer.html;
import static com.alvetor.health.stub.StubServer.i;
import static com.alvetor.health.stub.StubServer.id;
import static com.alvetor.health.stub.StubServer.now;
import static com.alvetor.health.stub.StubServer.o;
import static com.alvetor.health.stub.StubServer.page;
import static com.alvetor.health.stub.StubServer.s;
import static com.alvetor.health.stub.StubServer.sha1;
import static com.alvetor.health.stub.StubServer.store;
import static com.alvetor.health.stub.StubServer.take;
import static com.alvetor.health.stub.StubServer.url;

/**
 * Registers a handler for each of the app's endpoints into three maps supplied by the caller. Open
 * handlers run without a session. Signed handlers receive the caller's account id, which signedBy
 * resolves from a token issued at login. Pages render HTML from query parameters. All accounts,
 * families, readings, plans, devices and warnings live in static collections of this class, so
 * they last only as long as the process, and load must run before any handler reads data. Access
 * checks go through canAct, target, owned, family, master and guard, which throw Fail with code 22
 * when the caller lacks the right. touch moves the timestamp that the reminder endpoint reports.
 */
final class StubApi {
    /** Permission kinds a user grants another (set-user-permission perType). */
    private static final int CHANGE_HEALTH = 1, VIEW_HEALTH = 2, CHANGE_DRUG = 3, MEMBER = 0;
    private static final String[] FAMILY_PERMS = {null, "healthInd", "securityInd", "drugInd", "userReceiveMessageInd", "messageGroupInd"};
    private static final String[] HOME_FIELDS = {"shuzhangya", "shousuoya", "xindian", "tiwen", "bmi", "xueyang", "xuetang"};
    private static final SecureRandom RANDOM = new SecureRandom();

    static JsonObject data;
    static final Map<String, String> lastSms = new HashMap<>();
    private static final Map<String, String> smsCodes = new HashMap<>();
    private static final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    private static final Map<Integer, String> passwords = new HashMap<>();
    private static final Map<String, String[]> sessions = new HashMap<>();
    private static final Map<Integer, Map<Integer, Set<Integer>>> grants = new HashMap<>();
    private static final Map<Integer, JsonObject> families = new LinkedHashMap<>();
    private static final Map<Integer, Map<Integer, JsonObject>> members = new HashMap<>();
    private static final List<JsonObject> measures = new ArrayList<>();
    private static final Map<String, double[]> limits = new HashMap<>();
    private static final Map<Integer, JsonObject> drugs = new LinkedHashMap<>(), drugPlans = new LinkedHashMap<>(),
            healthPlans = new LinkedHashMap<>(), reports = new LinkedHashMap<>(), devices = new LinkedHashMap<>(),
            safePlans = new LinkedHashMap<>(), albums = new LinkedHashMap<>(), photos = new LinkedHashMap<>();
    private static final Set<String> executed = new HashSet<>();
    private static final List<JsonObject> answers = new ArrayList<>(), warnings = new ArrayList<>();
    private static final Map<Integer, Integer> videoClicks = new HashMap<>();
    private static final Map<Integer, List<JsonObject>> records = new HashMap<>();
    private static long changeTs = System.currentTimeMillis();
    private static String apkUrl;

    private StubApi() {
    }

    /** Reads the dictionaries from data.json (on the classpath, else in stubs/). */
    static void load() throws java.io.IOException {
        if (data != null) {
            return;
        }
        InputStream in = StubApi.class.getResourceAsStream("data.json");
        if (in == null) {
            in = Files.newInputStream(new File("stubs/com/alvetor/health/stub/data.json").toPath());
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    static void routes(Map<String, Handler> open, Map<String, Handler> signed, Map<String, Page> pages) {
        // ---- accounts (auth/*) ----
        open.put("auth/get-auth-code", r -> sendCode(s(r.body, "phone"), i(r.body, "authCodePlace")));
        open.put("auth/register-elder", r -> {
            String phone = s(r.body, "phone");
            checkCode(phone, 1, s(r.body, "authCode"));
            if (userByPhone(phone) != null) throw fail("该手机号已注册");
            int aId = id();
            users.put(aId, o("aId", aId, "loginId", phone, "phone", phone, "name", phone, "certifiedInd", 0,
                    "totalAmt", 0, "govAmt", 0, "easemobLoginId", phone, "easemobPassword", token().substring(0, 12)));
            passwords.put(aId, s(r.body, "password"));
            return login(aId);
        });
        open.put("auth/login-elder", r -> {
            JsonObject u = userByPhone(s(r.body, "loginName"));
            if (u == null || !passwords.get(i(u, "aId")).equals(s(r.body, "password"))) throw fail("用户名或密码错误");
            return login(i(u, "aId"));
        });
        open.put("auth/reset-password-elder", r -> {
            JsonObject u = userByPhone(s(r.body, "phone"));
            checkCode(s(r.body, "phone"), 2, s(r.body, "authCode"));
            passwords.put(i(u, "aId"), s(r.body, "password"));
            sessions.values().removeIf(x -> x[0].equals(String.valueOf(i(u, "aId"))));
            return null;
        });
        signed.put("auth/logout-elder", r -> {
            sessions.values().removeIf(x -> x[0].equals(String.valueOf(r.meId)));
            return null;
        });
        open.put("auth/check-version", r -> {
            JsonObject v = data.getAsJsonObject("version").deepCopy();
            Integer mine = r.header("app-version");
            v.addProperty("hasNewVersion", mine != null && mine < i(v, "versionCode"));
            if (apkUrl == null) apkUrl = store(new Part(s(v, "file"), null, apk(s(v, "versionName"))));
            v.addProperty("url", apkUrl);
            return v;
        });
        pages.put("auth/protocol", q -> "<h3>用户协议</h3><p>" + html(s(data, "protocol")) + "</p>");
        pages.put("h5/advertise", q -> {
            for (JsonElement e : a(data, "advertises")) {
                JsonObject ad = e.getAsJsonObject();
                if (String.valueOf(i(ad, "id")).equals(q.get("id"))) return "<h3>" + html(s(ad, "title")) + "</h3><p>" + html(s(ad, "text")) + "</p>";
            }
            return "<p>页面不存在</p>";
        });

        // ---- person center (elder/common/*) ----
        signed.put("elder/common/get-user-info", r -> user(target(r, "aId", MEMBER)));
        signed.put("elder/common/modify-user-info", r -> {
            JsonObject u = users.get(r.meId);
            take(u, r.body, "name", "nickname", "sex", "birthDay", "height", "weight", "address", "emergencyContactPhone");
            for (Part p : r.files) {
                u.addProperty("avatar", store(p));
            }
            return null;
        });
        signed.put("elder/common/change-password", r -> {
            if (!passwords.get(r.meId).equals(s(r.body, "password"))) throw fail("原密码错误");
            passwords.put(r.meId, s(r.body, "newPassword"));
            return null;
        });
        signed.put("elder/common/get-user-account_record", r -> {
            Integer x = i(r.body, "haId");
            if (x != null && x != r.meId) throw new Fail(22, "没有权限");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject t : records.getOrDefault(r.meId, new ArrayList<>())) {
                if (i(t, "txnType").equals(i(r.body, "type"))) list.add(0, t);
            }
            return page(list, r.body);
        });
        signed.put("elder/common/authentication_user", r -> {
            String phone = s(users.get(r.meId), "phone");
            sendCode(phone, 3);
            JsonObject u = user(r.meId);
            u.addProperty("authCode", smsCodes.get(phone + "/" + 3));
            return u;
        });
        signed.put("elder/common/authentication_user_submit", r -> {
            checkCode(s(users.get(r.meId), "phone"), 3, s(r.body, "authCode"));
            users.get(r.meId).addProperty("idNo", s(r.body, "idNo"));
            users.get(r.meId).addProperty("certifiedInd", 1);
            return null;
        });
        signed.put("elder/common/get-index-page-info", r -> {
            Calendar c = Calendar.getInstance();
            JsonObject almanac = o("newCalendarDate", (c.get(Calendar.MONTH) + 1) + "月" + c.get(Calendar.DAY_OF_MONTH) + "日",
                    "weekDay", "星期" + "日一二三四五六".charAt(c.get(Calendar.DAY_OF_WEEK) - 1));
            Integer x = r.header("haId");
            List<JsonObject> ads = new ArrayList<>();
            for (JsonElement e : a(data, "advertises")) {
                JsonObject ad = e.getAsJsonObject();
                ads.add(o("title", s(ad, "title"), "img", url(s(ad, "img")), "refUrl", url("h5/advertise?id=" + i(ad, "id"))));
            }
            return o("almanacVO", almanac, "advertiseVOs", ads, "weatherVO", data.get("weather"), "noticeVOs", new JsonArray(), "tel", s(data, "hotline"),
                    "appRemindVoList", reminds(x != null && canAct(r.meId, x, VIEW_HEALTH) ? x : r.meId, false));
        });
        signed.put("elder/common/get-user-auth-info", r -> {
            Set<Integer> others = new TreeSet<>();
            for (Map<Integer, JsonObject> m : members.values()) {
                if (m.containsKey(r.meId)) others.addAll(m.keySet());
            }
            others.remove(r.meId);
            List<JsonObject> vos = new ArrayList<>();
            for (int x : others) vos.add(user(x));
            return o("userVOs", vos, "changeHealthAuthAids", grant(r.meId, CHANGE_HEALTH), "showHealthDataAuthAids", grant(r.meId, VIEW_HEALTH),
                    "drugAuthAids", grant(r.meId, CHANGE_DRUG), "messageAuthAids", grant(r.meId, 4));
        });
        signed.put("elder/common/set-user-permission", r -> {
            Set<Integer> set = grant(r.meId, i(r.body, "perType"));
            set.clear();
            for (JsonElement e : a(r.body, "otherAids")) set.add(e.getAsInt());
            return null;
        });

        // ---- families ----
        Handler familyList = r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject f : families.values()) {
                if (members.get(i(f, "agId")).containsKey(r.meId)) list.add(familyVO(f, r.meId));
            }
            list.sort(Comparator.comparing(f -> -i(f, "masterInd")));
            return list;
        };
        signed.put("elder/common/get-user-dropdownlist", familyList);
        signed.put("elder/common/get-user-groups-info", familyList);
        signed.put("elder/common/create-user-group", r -> {
            String name = s(r.body, "groupName");
            if (name == null || name.trim().isEmpty()) throw fail("请输入家庭名称");
            int agId = id();
            String no;
            do {
                no = String.valueOf(100000 + RANDOM.nextInt(900000));
            } while (familyByNo(no) != null);
            families.put(agId, o("agId", agId, "groupNo", no, "groupName", name, "chatGroupId", "g" + agId, "masterAid", r.meId));
            members.put(agId, new LinkedHashMap<>());
            join(agId, r.meId, true);
            return no;
        });
        signed.put("elder/common/bundle-user-group", r -> {
            JsonObject f = familyByNo(s(r.body, "groupNo"));
            if (f == null) throw fail("家庭不存在");
            if (members.get(i(f, "agId")).containsKey(r.meId)) throw fail("您已在该家庭中");
            join(i(f, "agId"), r.meId, false);
            return null;
        });
        signed.put("elder/common/modify-user-group-name", r -> {
            JsonObject f = family(r, i(r.body, "agId"));
            master(r, f);
            f.addProperty("groupName", s(r.body, "groupName"));
            return null;
        });
        signed.put("elder/common/set-user-group-permission", r -> {
            JsonObject f = family(r, i(r.body, "agId"));
            master(r, f);
            JsonObject m = members.get(i(f, "agId")).get(i(r.body, "aId"));
            Integer type = i(r.body, "perType");
            if (m == null || type == null || type < 1 || type > 5) throw fail("成员或权限不存在");
            m.addProperty(FAMILY_PERMS[type], i(r.body, "openInd"));
            return null;
        });
        signed.put("elder/common/delete-user-from-group", r -> {
            JsonObject f = family(r, i(r.body, "agId"));
            Integer x = i(r.body, "aId");
            if (x == null) x = r.meId;
            if (x != r.meId) master(r, f);
            if (x.equals(i(f, "masterAid"))) throw fail("家庭创建者不能退出家庭");
            members.get(i(f, "agId")).remove(x);
            return null;
        });

        // ---- reminders ----
        signed.put("elder/service/get-user-group-remind", r -> o("auId", r.meId, "agId", r.header("hgId"),
                "lastRemindChangeTs", changeTs, "lastRemindChangeTsStr", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        .format(new java.util.Date(changeTs)), "searchInd", i(r.body, "isForceRemind"), "appRemindVoList", reminds(r.meId, true)));

        // ---- albums ----
        signed.put("elder/myhome/album-user-show", r -> {
            int agId = i(family(r, i(r.body, "agId")), "agId");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject al : albums.values()) {
                if (i(al, "agId") == agId) list.add(album(al));
            }
            return page(list, r.body);
        });
        signed.put("elder/myhome/album-add-sbmit", r -> {
            int agId = i(family(r, i(r.body, "agId")), "agId");
            int albumId = id();
            albums.put(albumId, o("id", albumId, "agId", agId, "aId", r.meId, "name", s(r.body, "name")));
            return String.valueOf(albumId);
        });
        signed.put("elder/myhome/album-modify-sbmit", r -> {
            albumOf(r, "id").addProperty("name", s(r.body, "name"));
            return "修改成功";
        });
        signed.put("elder/myhome/album-delete-sbmit", r -> {
            int albumId = i(albumOf(r, "id"), "id");
            albums.remove(albumId);
            photos.values().removeIf(p -> i(p, "eaId") == albumId);
            return "删除成功";
        });
        signed.put("elder/myhome/album-phone-show", r -> {
            int albumId = i(albumOf(r, "eaId"), "id");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : photos.values()) {
                if (i(p, "eaId") == albumId) list.add(0, p);
            }
            return page(list, r.body);
        });
        signed.put("elder/myhome/album-phone-add", r -> {
            int albumId = i(albumOf(r, "eaId"), "id");
            for (Part p : r.files) {
                int photoId = id();
                photos.put(photoId, o("id", photoId, "eaId", albumId, "aId", r.meId, "img", store(p), "createdDtStr", day(System.currentTimeMillis())));
            }
            return null;
        });
        signed.put("elder/myhome/album-phone-delete", r -> {
            JsonObject p = photos.get(i(r.body, "id"));
            if (p == null) throw fail("照片不存在");
            family(r, i(albums.get(i(p, "eaId")), "agId"));
            return photos.remove(i(p, "id")) == null ? null : "删除成功";
        });

        // ---- measurements ----
        signed.put("elder/health/health-user-device-type-param", r -> deviceTypes(target(r, "haId", VIEW_HEALTH)));
        signed.put("elder/health/get-device-select", r -> deviceTypes(target(r, "aId", VIEW_HEALTH)));
        signed.put("elder/health/health-udpate-user-device-type-param", r -> {
            int x = target(r, "haId", CHANGE_HEALTH);
            limits.put(x + "/" + i(r.body, "ddtId") + "/" + i(r.body, "ddtParamId"), new double[]{d(r.body, "minValue"), d(r.body, "maxValue")});
            return null;
        });
        signed.put("elder/health/health-measure", r -> measure(target(r, "aId", VIEW_HEALTH), r.body, now()));
        signed.put("elder/health/health-measures", r -> {
            JsonObject last = null;
            for (JsonElement e : a(r.body, "hmDeviceMeasureResultVoList")) {
                JsonObject m = e.getAsJsonObject();
                int x = i(m, "aId") != null ? i(m, "aId") : r.meId;
                if (!canAct(r.meId, x, VIEW_HEALTH)) throw new Fail(22, "没有权限");
                last = measure(x, m, s(m, "createdDtStr") != null ? s(m, "createdDtStr") : now());
            }
            return last;
        });
        signed.put("elder/health/health-last-measure-record", r -> {
            int x = target(r, "haId", VIEW_HEALTH);
            JsonObject last = null;
            for (JsonObject m : measures) {
                if (i(m, "aId") == x && i(m, "ddtId").equals(i(r.body, "ddtId"))) last = m;
            }
            return last;
        });
        signed.put("elder/health/health-measure-xindiantu-history", r -> {
            for (JsonObject m : measures) {
                if (i(m, "id").equals(i(r.body, "id")) && canAct(r.meId, i(m, "aId"), VIEW_HEALTH)) return m;
            }
            throw fail("没有该测量记录");
        });
        signed.put("elder/health/health-measure-history", r -> history(target(r, "aId", VIEW_HEALTH), r.body));
        signed.put("elder/health/get-health-index-page-info", r -> healthIndex(target(r, "haId", VIEW_HEALTH)));

        // ---- drugs and drug plans ----
        signed.put("elder/health/get-specify-dropdownlist", r -> {
            JsonElement list = data.getAsJsonObject("specify").get(String.valueOf(i(r.body, "type")));
            return list == null ? new JsonArray() : list;
        });
        Handler drugList = r -> {
            int x = target(r, "aId", VIEW_HEALTH);
            String name = s(r.body, "name");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject dr : drugs.values()) {
                if (i(dr, "haId") == x && (name == null || s(dr, "name").contains(name))) list.add(dr);
            }
            return page(list, r.body);
        };
        signed.put("elder/health/get-user-drugs", drugList);
        signed.put("elder/health/get-user-drugs-for-add-plan", drugList);
        signed.put("elder/health/add-user-drug", r -> saveDrug(r, r.body, firstImage(r)));
        signed.put("elder/health/modify-user-drug", r -> saveDrug(r, r.body, firstImage(r)));
        signed.put("elder/health/delete-user-drug", r -> {
            JsonObject dr = owned(r, drugs, "haId", CHANGE_DRUG);
            drugs.remove(i(dr, "id"));
            drugPlans.values().removeIf(p -> i(p, "drugId").equals(i(dr, "id")));
            touch();
            return null;
        });
        signed.put("elder/health/add-user-drug-plan", r -> saveDrugPlan(r, null));
        signed.put("elder/health/modify-user-drug-plan", r -> saveDrugPlan(r, owned(r, drugPlans, "aId", CHANGE_DRUG)));
        signed.put("elder/health/delete-user-drug-plan", r -> {
            drugPlans.remove(i(owned(r, drugPlans, "aId", CHANGE_DRUG), "id"));
            touch();
            return null;
        });
        signed.put("elder/health/get-user-drug-plans", r -> {
            int x = target(r, "aId", VIEW_HEALTH);
            String from = s(r.body, "startTime"), to = s(r.body, "endTime");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : drugPlans.values()) {
                if (i(p, "aId") != x) continue;
                JsonObject vo = drugPlan(p);
                JsonArray items = new JsonArray();
                for (JsonElement e : a(vo, "items")) {
                    String t = s(e.getAsJsonObject(), "time");
                    if ((from == null || t.compareTo(from) >= 0) && (to == null || t.compareTo(to) <= 0)) items.add(e);
                }
                vo.add("items", items);
                vo.addProperty("startTime", from);
                vo.addProperty("endTime", to);
                if (items.size() > 0) list.add(vo);
            }
            return page(list, r.body);
        });
        signed.put("elder/health/get-user-drug-detail", r -> drugPlan(owned(r, drugPlans, "aId", VIEW_HEALTH)));
        signed.put("elder/health/execute-user-drug-plan-item", r -> {
            for (JsonObject p : drugPlans.values()) {
                for (JsonElement e : a(p, "items")) {
                    if (!i(e.getAsJsonObject(), "id").equals(i(r.body, "id"))) continue;
                    if (!canAct(r.meId, i(p, "aId"), CHANGE_DRUG)) throw new Fail(22, "没有权限");
                    if (!executed.add(i(r.body, "id") + "/" + day(System.currentTimeMillis()))) throw fail("今天已服用");
                    JsonObject dr = drugs.get(i(p, "drugId"));
                    Double left = d(dr, "num"), dose = d(e.getAsJsonObject(), "dose");
                    if (left != null && dose != null) dr.addProperty("num", Math.max(0, left - dose));
                    return null;
                }
            }
            throw fail("用药项不存在");
        });

        // ---- health plans and reports ----
        signed.put("elder/health/get-health-plan-list", r -> {
            int x = target(r, "haId", VIEW_HEALTH);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : healthPlans.values()) {
                if (i(p, "haId") == x) list.add(withReport(p));
            }
            return list;
        });
        signed.put("elder/health/get-health-plan-info", r -> withReport(owned(r, healthPlans, "haId", VIEW_HEALTH)));
        signed.put("elder/health/add-health-plan-submit", r -> saveHealthPlan(r, null));
        signed.put("elder/health/modify-health-plan-submit", r -> saveHealthPlan(r, owned(r, healthPlans, "haId", CHANGE_HEALTH)));
        signed.put("elder/health/change-health-plan-open-ind", r -> {
            JsonObject p = owned(r, healthPlans, "haId", CHANGE_HEALTH);
            p.addProperty("openInd", i(p, "openInd") == 1 ? 2 : 1);
            touch();
            return null;
        });
        signed.put("elder/health/detete-health-plan-submit", r -> {
            JsonObject p = owned(r, healthPlans, "haId", CHANGE_HEALTH);
            healthPlans.remove(i(p, "id"));
            reports.remove(i(p, "reportId"));
            touch();
            return null;
        });
        signed.put("elder/health/get-user-health-reports", r -> {
            int x = target(r, "aId", VIEW_HEALTH);
            String name = s(r.body, "name");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject rep : reports.values()) {
                if (i(rep, "aId") == x && a(rep, "files").size() > 0 && (name == null || s(rep, "name").contains(name))) {
                    list.add(0, o("id", i(rep, "id"), "name", s(rep, "name"), "date", s(rep, "date"), "result", i(rep, "healthInd"), "checked", false));
                }
            }
            return page(list, r.body);
        });
        signed.put("elder/health/add-user-health-reports", r -> {
            int x = target(r, "haId", CHANGE_HEALTH);
            if (r.files.isEmpty()) throw fail("请选择报告图片");
            JsonArray files = new JsonArray();
            for (Part p : r.files) files.add(store(p));
            int reportId = id();
            reports.put(reportId, o("id", reportId, "aId", x, "name", s(r.body, "name"), "date", day(System.currentTimeMillis()), "files", files,
                    "healthInd", i(r.body, "healthInd")));
            return null;
        });
        signed.put("elder/health/del-user-health-reports", r -> {
            reports.remove(i(owned(r, reports, "aId", CHANGE_HEALTH), "id"));
            return null;
        });
        pages.put("h5/hm-report-app-show", q -> reportPage(reports.get(intOf(q.get("id")))));

        // ---- questionnaires ----
        signed.put("elder/health/get-user-evaluation-reports", r -> {
            int x = target(r, "aId", VIEW_HEALTH);
            String name = s(r.body, "name");
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : a(data, "questionnaires")) {
                JsonObject q = e.getAsJsonObject();
                if (name != null && !s(q, "name").contains(name)) continue;
                JsonObject last = null;
                for (JsonObject an : answers) {
                    if (i(an, "aId") == x && i(an, "investigateId").equals(i(q, "id"))) last = an;
                }
                list.add(o("id", i(q, "id"), "investigateId", i(q, "id"), "name", s(q, "name"), "date", s(last, "date"),
                        "result", i(last, "result"), "resultName", s(last, "resultName")));
            }
            return page(list, r.body);
        });
        signed.put("elder/health/health-sts-investigate-question-result", r -> {
            int x = target(r, "haId", VIEW_HEALTH);
            List<Integer> nums = new ArrayList<>();
            List<String> names = new ArrayList<>();
            for (JsonElement e : a(data, "results")) {
                int n = 0;
                for (JsonObject an : answers) {
                    if (i(an, "aId") == x && i(an, "result").equals(i(e.getAsJsonObject(), "result"))) n++;
                }
                nums.add(n);
                names.add(s(e.getAsJsonObject(), "name"));
            }
            return o("stsInvestigateNumList", nums, "stsInvestigateResultNameList", names);
        });
        pages.put("h5/investigate-app-show", StubApi::questionnairePage);
        pages.put("h5/investigate-app-submit", StubApi::answerPage);

        // ---- videos ----
        signed.put("elder/health/get-videos", r -> {
            Integer category = i(r.body, "type"), sort = i(r.body, "id");
            String name = s(r.body, "name");
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : a(data, "videos")) {
                JsonObject v = e.getAsJsonObject().deepCopy();
                if ((category != null && !category.equals(i(v, "categoryId"))) || (name != null && !s(v, "name").contains(name))) continue;
                v.addProperty("url", url(s(v, "url")));
                v.addProperty("img", url(s(v, "img")));
                v.addProperty("clicks", videoClicks.getOrDefault(i(v, "id"), 0));
                list.add(v);
            }
            if (sort != null && sort == -1) list.sort(Comparator.comparing(v -> -i(v, "id")));
            if (sort != null && sort == -2) list.sort(Comparator.comparing(v -> -i(v, "clicks")));
            return page(list, r.body);
        });
        signed.put("elder/health/increase-video-sort", r -> {
            videoClicks.merge(i(r.body, "id"), 1, Integer::sum);
            return null;
        });

        // ---- safety: gateway, devices, plans, warnings ----
        signed.put("elder/security/add_security-terminal", r -> {
            JsonObject f = family(r, i(r.body, "agId"));
            guard(r, f);
            String serial = s(r.body, "serialNo"), key = s(r.body, "serialId");
            if (serial == null || serial.trim().isEmpty() || key == null || key.trim().isEmpty()) throw fail("请输入网关序列号和密钥");
            for (JsonObject other : families.values()) {
                if (serial.equals(s(other, "gatewaySerialNo")) && other != f) throw fail("该网关已被其他家庭绑定");
            }
            f.addProperty("gatewaySerialNo", serial);
            f.addProperty("gatewayKey", key);
            return null;
        });
        open.put("gateway/report", StubApi::gatewayReport);
        signed.put("elder/security/get-security-index", r -> {
            JsonObject f = family(r, i(r.body, "agId"));
            if (s(f, "gatewaySerialNo") == null) throw fail("未绑定网关");
            int sum = 0, run = 0, error = 0, low = 0;
            String errorName = null, errorDes = null;
            for (JsonObject dv : familyDevices(i(f, "agId"), true)) {
                sum++;
                if (i(dv, "status") != 1) continue;
                if (i(dv, "runStatus") == 1) run++;
                else {
                    error++;
                    if (errorName == null) {
                        errorName = s(dv, "aliasName");
                        errorDes = i(dv, "runStatus") == 2 ? " 离线" : " 报警";
                    }
                }
                if (i(dv, "powerConsumption") != null && i(dv, "powerConsumption") < 20) low++;
            }
            List<JsonObject> running = new ArrayList<>();
            for (JsonObject p : safePlans.values()) {
                if (i(p, "agId").equals(i(f, "agId")) && i(p, "openInd") == 1) running.add(safePlan(p));
            }
            return o("deviceSum", sum, "runDeviceNum", run, "errorDeviceNum", error, "lowBatteryDeviceNum", low,
                    "deviceNormal", error == 0, "errorDeviceName", errorName, "errorDeviceDes", errorDes, "securityVOList", running);
        });
        Handler warnList = r -> {
            Integer agId = i(r.body, "agId");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject w : warnings) {
                JsonObject f = families.get(i(w, "agId"));
                boolean mine = r.meId == i(f, "masterAid") || members.get(i(f, "agId")).containsKey(r.meId);
                if (mine && (agId == null || !families.containsKey(agId) || agId.equals(i(w, "agId")))) list.add(0, w);
            }
            return page(list, r.body);
        };
        signed.put("elder/security/get-security-index-device-warn", r -> {
            family(r, i(r.body, "agId"));
            return warnList.handle(r);
        });
        signed.put("elder/common/get-user-create-group-security_wran", warnList);
        signed.put("elder/security/get-security-device-type-list", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : a(data, "securityDeviceTypes")) {
                JsonObject t = e.getAsJsonObject();
                list.add(o("id", i(t, "id"), "name", s(t, "name"), "img", url(s(t, "img"))));
            }
            return list;
        });
        signed.put("elder/security/get-security-device-list", r -> {
            JsonObject f = family(r, i(r.body, "agId"));
            Integer type = i(r.body, "id");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject dv : familyDevices(i(f, "agId"), true)) {
                if (type == null || type.equals(i(dv, "ddtId"))) list.add(dv);
            }
            return page(list, r.body);
        });
        signed.put("elder/security/get-security-plan-device-list", r -> {
            JsonObject f = family(r, i(r.body, "agId"));
            Integer type = i(r.body, "type");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject dv : familyDevices(i(f, "agId"), true)) {
                if (type == null || type.equals(i(dv, "ddtId"))) {
                    list.add(o("id", i(dv, "id"), "name", s(dv, "aliasName"), "logo", s(dv, "ddLogo")));
                }
            }
            return list;
        });
        signed.put("elder/security/get-ecurity-device-reload", r -> {
            JsonObject f = family(r, i(r.body, "agId"));
            guard(r, f);
            if (s(f, "gatewaySerialNo") == null) throw fail("未绑定网关");
            JsonArray found = new JsonArray();
            for (JsonObject dv : familyDevices(i(f, "agId"), false)) {
                if (!dv.get("added").getAsBoolean()) {
                    dv.addProperty("added", true);
                    found.add(i(dv, "id"));
                }
            }
            f.add("lastScan", found);
            return found.size();
        });
        signed.put("elder/security/get-security-device-add-list", r -> {
            JsonObject f = family(r, i(r.body, "agId"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : a(f, "lastScan")) {
                if (devices.containsKey(e.getAsInt())) list.add(devices.get(e.getAsInt()));
            }
            return page(list, r.body);
        });
        signed.put("elder/security/update-security-device-submit", r -> {
            JsonObject dv = device(r, i(r.body, "id"));
            take(dv, r.body, "aliasName", "status");
            return null;
        });
        signed.put("elder/security/delete-security-device-submit", r -> {
            JsonObject dv = device(r, i(r.body, "id"));
            devices.remove(i(dv, "id"));
            return "删除成功";
        });
        signed.put("elder/security/add-security-plan", r -> {
            JsonObject f = family(r, i(r.body, "agId"));
            guard(r, f);
            int planId = id();
            JsonObject p = o("id", planId, "aId", r.meId, "agId", i(f, "agId"), "openInd", 1);
            safePlans.put(planId, take(p, r.body, "name", "startDtStr", "endDtStr", "repeatType", "repeatDays", "dmDeviceVOList",
                    "smPlanSecurityTimeVOs", "warnTime", "warnLowerLimit"));
            return null;
        });
        signed.put("elder/security/udpate-security-plan", r -> {
            take(safePlanOf(r, true), r.body, "name", "startDtStr", "endDtStr", "repeatType", "repeatDays", "dmDeviceVOList",
                    "smPlanSecurityTimeVOs", "warnTime", "warnLowerLimit");
            return null;
        });
        signed.put("elder/security/delete-security-plan", r -> {
            safePlans.remove(i(safePlanOf(r, true), "id"));
            return null;
        });
        signed.put("elder/security/get-security-plan-change-open-ind", r -> {
            JsonObject p = safePlanOf(r, true);
            p.addProperty("openInd", i(p, "openInd") == 1 ? 2 : 1);
            return null;
        });
        signed.put("elder/security/get-security-plan-info", r -> safePlan(safePlanOf(r, false)));
        signed.put("elder/security/get-security-plan-list", r -> {
            int agId = i(family(r, i(r.body, "agId")), "agId");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : safePlans.values()) {
                if (i(p, "agId") == agId) list.add(safePlan(p));
            }
            return list;
        });
        signed.put("elder/security/security-sys-device_picker", r -> {
            Integer parent = i(r.body, "parentId");
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : a(data, "places")) {
                if (i(e.getAsJsonObject(), "parentId").equals(parent == null ? 0 : parent)) list.add(e.getAsJsonObject());
            }
            return list;
        });
    }

    // ---- accounts ----------------------------------------------------------------------------

    private static String sendCode(String phone, Integer place) {
        if (phone == null || !phone.matches("1\\d{10}")) throw fail("请输入正确的手机号");
        boolean known = userByPhone(phone) != null;
        if (place != null && place == 1 && known) throw fail("该手机号已注册");
        if (place != null && place != 1 && !known) throw fail("该手机号未注册");
        String code = String.valueOf(100000 + RANDOM.nextInt(900000));
        smsCodes.put(phone + "/" + place, code);
        lastSms.put(phone, code);
        // No message leaves the process. The code is only printed to standard output and kept in
        // lastSms and smsCodes, whereas a real SMS service would deliver it to the phone.
        System.out.println("[SMS to " + phone + "] 您的验证码是 " + code);
        return "验证码已发送";
    }

    private static void checkCode(String phone, int place, String code) {
        if (code == null || !code.equals(smsCodes.get(phone + "/" + place))) throw fail("验证码错误");
        smsCodes.remove(phone + "/" + place);
    }

    /** A new session (the account's older token becomes stale): token, key and chat credentials. */
    private static JsonObject login(int aId) {
        sessions.values().removeIf(x -> x[0].equals(String.valueOf(aId)));
        String token = token(), key = token();
        sessions.put(token, new String[]{String.valueOf(aId), key});
        JsonObject u = users.get(aId);
        return o("aId", aId, "token", token, "key", key, "avatarUrl", s(u, "avatar"),
                "easemobLoginId", s(u, "easemobLoginId"), "easemobPassword", s(u, "easemobPassword"));
    }

    /** The caller of a signed request: tkn must be a live token and au = sha1(tm.nonce.tkn.key). */
    static int signedBy(String tkn, String tm, String nonce, String au) {
        String[] session = tkn == null ? null : sessions.get(tkn);
        if (session == null || !sha1(tm + "." + nonce + "." + tkn + "." + session[1]).equals(au)) {
            throw new Fail(1004, "登录已过期，请重新登录");
        }
        return Integer.parseInt(session[0]);
    }

    /** Credits an account as the back office does: a record of the type (1 government, 2 own) and the balance. */
    static void credit(String phone, int type, String amount, String content) {
        JsonObject u = userByPhone(phone);
        String balance = type == 1 ? "govAmt" : "totalAmt";
        u.addProperty(balance, new java.math.BigDecimal(s(u, balance)).add(new java.math.BigDecimal(amount)));
        records.computeIfAbsent(i(u, "aId"), k -> new ArrayList<>()).add(o("id", id(), "txnType", type,
                "txnAmt", new java.math.BigDecimal(amount), "content", content, "txnDtStr", now()));
    }

    private static String token() {
        return sha1(RANDOM.nextLong() + "/" + System.nanoTime());
    }

    private static JsonObject userByPhone(String phone) {
        for (JsonObject u : users.values()) {
            if (s(u, "phone").equals(phone)) return u;
        }
        return null;
    }

    private static JsonObject user(int aId) {
        JsonObject u = users.get(aId).deepCopy();
        u.remove("easemobPassword");
        return u;
    }

    // ---- families and permissions --------------------------------------------------------------

    private static Set<Integer> grant(int owner, int type) {
        return grants.computeIfAbsent(owner, k -> new HashMap<>()).computeIfAbsent(type, k -> new TreeSet<>());
    }

    private static boolean coMembers(int a, int b) {
        for (Map<Integer, JsonObject> m : members.values()) {
            if (m.containsKey(a) && m.containsKey(b)) return true;
        }
        return false;
    }

    /** Whether me may act on x's data: always for oneself, else a family member x has granted the kind to. */
    private static boolean canAct(int me, int x, int kind) {
        return me == x || (coMembers(me, x) && (kind == MEMBER || grant(x, kind).contains(me)));
    }

    /** The user a request is about (body key, else the haId header, else the caller), checked for the kind. */
    private static int target(Req r, String key, int kind) {
        Integer x = i(r.body, key);
        if (x == null) x = r.header("haId");
        if (x == null) x = r.meId;
        if (!users.containsKey(x)) throw fail("用户不存在");
        if (!canAct(r.meId, x, kind)) throw new Fail(22, "没有权限");
        return x;
    }

    /** The record with the body's id in the table, its owner (ownerKey) checked for the kind. */
    private static JsonObject owned(Req r, Map<Integer, JsonObject> table, String ownerKey, int kind) {
        JsonObject rec = table.get(i(r.body, "id"));
        if (rec == null) throw fail("记录不存在");
        if (!canAct(r.meId, i(rec, ownerKey), kind)) throw new Fail(22, "没有权限");
        return rec;
    }

    private static void join(int agId, int aId, boolean master) {
        for (int other : members.get(agId).keySet()) {
            grant(other, VIEW_HEALTH).add(aId);
            grant(aId, VIEW_HEALTH).add(other);
        }
        members.get(agId).put(aId, o("healthInd", 1, "securityInd", master ? 1 : 2, "drugInd", 1, "userReceiveMessageInd", 1, "messageGroupInd", 1));
    }

    private static JsonObject familyByNo(String no) {
        for (JsonObject f : families.values()) {
            if (s(f, "groupNo").equals(no)) return f;
        }
        return null;
    }

    /** The family (body agId, else the hgId header) the caller belongs to. */
    private static JsonObject family(Req r, Integer agId) {
        JsonObject f = families.get(agId != null ? agId : r.header("hgId"));
        if (f == null) throw fail("家庭不存在");
        if (!members.get(i(f, "agId")).containsKey(r.meId)) throw new Fail(22, "没有权限");
        return f;
    }

    private static void master(Req r, JsonObject f) {
        if (r.meId != i(f, "masterAid")) throw new Fail(22, "没有权限");
    }

    /** Safety changes need the family's safety permission (the creator always has it). */
    private static void guard(Req r, JsonObject f) {
        if (i(members.get(i(f, "agId")).get(r.meId), "securityInd") != 1) throw new Fail(22, "没有权限");
    }

    private static JsonObject familyVO(JsonObject f, int me) {
        int agId = i(f, "agId");
        List<JsonObject> vos = new ArrayList<>();
        for (Map.Entry<Integer, JsonObject> m : members.get(agId).entrySet()) {
            JsonObject u = user(m.getKey());
            for (Map.Entry<String, JsonElement> p : m.getValue().entrySet()) u.add(p.getKey(), p.getValue());
            u.addProperty("agId", agId);
            u.addProperty("familyId", agId);
            vos.add(u);
        }
        return o("agId", agId, "groupNo", s(f, "groupNo"), "groupName", s(f, "groupName"), "chatGroupId", s(f, "chatGroupId"),
                "masterInd", me == i(f, "masterAid") ? 1 : 0, "securityInd", i(members.get(agId).get(me), "securityInd"), "userVOs", vos);
    }

    // ---- measurements -------------------------------------------------------------------------

    private static JsonObject deviceType(Integer ddtId) {
        for (JsonElement e : a(data, "deviceTypes")) {
            if (i(e.getAsJsonObject(), "id").equals(ddtId)) return e.getAsJsonObject();
        }
        throw fail("设备类型不存在");
    }

    /** The type's parameters with x's own warning ranges. */
    private static JsonArray params(int x, JsonObject type) {
        JsonArray list = new JsonArray();
        for (JsonElement e : a(type, "dmDeviceParamVoList")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            double[] range = limits.get(x + "/" + i(type, "id") + "/" + i(p, "paramId"));
            if (range != null) {
                p.addProperty("minValue", range[0]);
                p.addProperty("maxValue", range[1]);
            }
            list.add(p);
        }
        return list;
    }

    private static List<JsonObject> deviceTypes(int x) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : a(data, "deviceTypes")) {
            JsonObject t = e.getAsJsonObject();
            list.add(o("id", i(t, "id"), "name", s(t, "name"), "img", url(s(t, "img")), "dmDeviceParamVoList", params(x, t)));
        }
        return list;
    }

    /** 1 inside the range, 2 a little outside (within a tenth of its width), 3 further out. */
    private static int flag(double v, JsonObject param) {
        double min = d(param, "minValue"), max = d(param, "maxValue");
        double off = v < min ? min - v : v > max ? v - max : 0;
        return off == 0 ? 1 : off <= (max - min) * 0.1 ? 2 : 3;
    }

    /** Stores one reading (MeasureData: ddtId, measureValues1, resultValues) and returns it judged. */
    private static JsonObject measure(int x, JsonObject in, String when) {
        JsonObject type = deviceType(i(in, "ddtId"));
        String kind = s(type, "kind");
        JsonArray raw = a(in, "measureValues1");
        Double[] v = new Double[8];
        for (int k = 0; k < raw.size() && k < 8; k++) {
            try {
                v[k] = raw.get(k).getAsDouble();
            } catch (RuntimeException e) {
                v[k] = null;
            }
        }
        if (v[0] == null) throw fail("测量值不能为空");
        if ("bmi".equals(kind)) {
            Double height = d(users.get(x), "height");
            if (height != null && height > 0) v[1] = Math.round(v[0] / Math.pow(height / 100, 2) * 10) / 10.0;
        }
        JsonObject m = o("id", id(), "aId", x, "ddtId", i(type, "id"), "createdDtStr", when, "measureDt", when.substring(0, 16));
        int worst = 1;
        JsonArray params = params(x, type);
        for (JsonElement e : params) {
            JsonObject p = e.getAsJsonObject();
            int k = i(p, "value");
            if (v[k - 1] == null) continue;
            int f = flag(v[k - 1], p);
            m.addProperty("health" + k + "Idn", f);
            worst = Math.max(worst, f);
        }
        if ("sugar".equals(kind)) {
            for (JsonObject prev : measures) {
                if (i(prev, "aId") == x && i(prev, "ddtId").equals(i(type, "id"))) v[2] = d(prev, "value1");
            }
            JsonObject p = params.get(0).getAsJsonObject();
            double min = d(p, "minValue"), max = d(p, "maxValue");
            double at = v[0] < min ? 33 * v[0] / min : v[0] <= max ? 33 + 33 * (v[0] - min) / (max - min) : Math.min(100, 67 + 33 * (v[0] - max) / max);
            v[3] = (double) Math.round(at);
        }
        m.addProperty("healthIdn", worst);
        for (int k = 0; k < 8; k++) {
            if (v[k] != null) m.addProperty("value" + (k + 1), v[k]);
        }
        if ("ecg".equals(kind)) m.addProperty("xindianStr", "心率 " + fmt(v[0]) + " 次/分");
        m.add("resultValues", in.has("resultValues") ? in.get("resultValues") : new JsonArray());
        measures.add(m);
        return m;
    }

    /** Readings of one device type as chart lists (xxxList, named by the type's history keys). */
    private static JsonObject history(int x, JsonObject body) {
        JsonObject type = deviceType(i(body, "ddtId"));
        String from = s(body, "startDtStr"), to = s(body, "endDtStr");
        Integer days = i(body, "timeInd"), state = "sugar".equals(s(type, "kind")) ? i(body, "stateInd") : null;
        if (from == null || from.isEmpty()) from = day(System.currentTimeMillis() - (days == null ? 7 : days) * 86400000L);
        JsonObject h = new JsonObject();
        JsonArray keys = a(type, "history");
        for (JsonElement key : keys) h.add(key.getAsString() + "List", new JsonArray());
        for (JsonObject m : measures) {
            String date = s(m, "createdDtStr").substring(0, 10);
            if (i(m, "aId") != x || !i(m, "ddtId").equals(i(type, "id")) || date.compareTo(from) < 0
                    || (to != null && !to.isEmpty() && date.compareTo(to) > 0) || (state != null && !state.equals(i(m, "value2")))) continue;
            for (int k = 0; k < keys.size(); k++) {
                Double v = d(m, "value" + (k + 1));
                if (v == null) continue;
                Integer f = i(m, "health" + (k + 1) + "Idn");
                h.getAsJsonArray(keys.get(k).getAsString() + "List").add(o("id", i(m, "id"), "measureDt", s(m, "measureDt"),
                        "measureValue", v, "healthInd", f == null ? 1 : f, "xindianStr", s(m, "xindianStr")));
            }
        }
        return h;
    }

    /** The latest reading of each kind for the health tab (value text and 1/2/3 flag per field). */
    private static JsonObject healthIndex(int x) {
        JsonObject h = new JsonObject();
        for (String field : HOME_FIELDS) h.addProperty(field + "Ind", 1);
        int worst = 1;
        for (JsonElement e : a(data, "deviceTypes")) {
            JsonObject type = e.getAsJsonObject(), last = null;
            for (JsonObject m : measures) {
                if (i(m, "aId") == x && i(m, "ddtId").equals(i(type, "id"))) last = m;
            }
            JsonArray keys = a(type, "history");
            for (int k = 0; last != null && k < keys.size(); k++) {
                String key = keys.get(k).getAsString();
                Double v = d(last, "value" + (k + 1));
                if (v == null || !java.util.Arrays.asList(HOME_FIELDS).contains(key)) continue;
                int f = i(last, "health" + (k + 1) + "Idn") == null ? 1 : i(last, "health" + (k + 1) + "Idn");
                h.addProperty(key, fmt(v));
                h.addProperty(key + "Ind", f);
                worst = Math.max(worst, f);
                if ("bmi".equals(key)) h.addProperty("bmiDesc", v < 18.5 ? "偏瘦" : v < 24 ? "正常" : v < 28 ? "偏胖" : "肥胖");
            }
        }
        h.addProperty("healthInd", worst);
        h.addProperty("healthSuggest", worst == 1 ? "各项指标正常，请保持" : "有指标超出范围，请注意复查");
        h.addProperty("hotline", s(data, "hotline"));
        return h;
    }

    private static String fmt(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(Math.round(v * 10) / 10.0);
    }

    // ---- drugs, plans, reminders --------------------------------------------------------------

    private static Part firstImage(Req r) {
        for (Part p : r.files) {
            if (StubServer.isImage(p)) return p;
        }
        return null;
    }

    /** Adds or updates a drug of the box from a UserDrug object (id set = update). */
    private static JsonObject saveDrug(Req r, JsonObject in, Part avatar) {
        Integer x = i(in, "haId") != null ? i(in, "haId") : i(in, "aId") != null ? i(in, "aId") : r.meId;
        if (!users.containsKey(x) || !canAct(r.meId, x, CHANGE_DRUG)) throw new Fail(22, "没有权限");
        if (s(in, "name") == null || s(in, "name").trim().isEmpty()) throw fail("请输入药品名称");
        JsonObject dr = in.has("id") && drugs.containsKey(i(in, "id")) ? drugs.get(i(in, "id")) : null;
        if (dr != null && !i(dr, "haId").equals(x)) throw new Fail(22, "没有权限");
        if (dr == null) {
            int drugId = id();
            dr = o("id", drugId, "aId", r.meId, "haId", x);
            drugs.put(drugId, dr);
        }
        take(dr, in, "name", "num", "unit", "hptId", "remindInd", "effect", "attention", "courseOfTreatment", "vendor");
        for (JsonElement e : data.getAsJsonObject("specify").getAsJsonArray("3")) {
            if (i(e.getAsJsonObject(), "id").equals(i(dr, "hptId"))) dr.addProperty("hptName", s(e.getAsJsonObject(), "label"));
        }
        if (avatar != null) dr.addProperty("avatar", store(avatar));
        return dr;
    }

    /** Adds (plan null) or updates a drug plan from json-data (UserDrugPlan with its userDrugVO); files: drug photo, voice. */
    private static Object saveDrugPlan(Req r, JsonObject plan) {
        JsonObject in = r.body;
        JsonArray items = a(in, "items");
        if (items.size() == 0) throw fail("请设置用药时间");
        JsonObject drugIn = in.has("userDrugVO") ? in.getAsJsonObject("userDrugVO") : new JsonObject();
        if (!drugIn.has("haId")) drugIn.addProperty("haId", i(in, "aId") != null ? i(in, "aId") : r.meId);
        JsonObject dr = saveDrug(r, drugIn, firstImage(r));
        if (plan == null) {
            int planId = id();
            plan = o("id", planId, "aId", i(dr, "haId"));
            drugPlans.put(planId, plan);
        }
        String oldContent = s(plan, "remindContent");
        take(plan, in, "remindContent", "remindInd", "dayTimes");
        plan.addProperty("drugId", i(dr, "id"));
        JsonArray stored = new JsonArray();
        for (JsonElement e : items) {
            JsonObject it = e.getAsJsonObject();
            stored.add(o("id", i(it, "id") != null ? i(it, "id") : id(), "time", s(it, "time"), "dose", d(it, "dose")));
        }
        plan.add("items", stored);
        Part voice = null;
        for (Part p : r.files) {
            if (!StubServer.isImage(p)) voice = p;
        }
        if (voice != null) plan.addProperty("remindAudioUrl", store(voice));
        else if (s(plan, "remindContent") != null && !s(plan, "remindContent").equals(oldContent)) plan.remove("remindAudioUrl");
        touch();
        return null;
    }

    private static JsonObject drugPlan(JsonObject p) {
        JsonObject vo = p.deepCopy();
        vo.add("userDrugVO", drugs.get(i(p, "drugId")));
        String today = day(System.currentTimeMillis());
        for (JsonElement e : a(vo, "items")) {
            JsonObject it = e.getAsJsonObject();
            it.addProperty("executeInd", executed.contains(i(it, "id") + "/" + today) ? 1 : 0);
        }
        return vo;
    }

    /** Adds (plan null) or updates a health plan from json-data (Health); a voice file becomes its reminder audio. */
    private static Object saveHealthPlan(Req r, JsonObject plan) {
        JsonObject in = r.body;
        int x = plan != null ? i(plan, "haId") : target(r, "haId", CHANGE_HEALTH);
        if (s(in, "name") == null || s(in, "name").trim().isEmpty()) throw fail("请输入方案名称");
        String oldContent = null;
        if (plan == null) {
            int planId = id();
            plan = o("id", planId, "haId", x, "aId", r.meId, "auId", x, "openInd", 1, "creator", r.meId,
                    "creatorName", s(users.get(r.meId), "name"), "canChangeInd", 1, "source", 1);
            healthPlans.put(planId, plan);
        } else {
            oldContent = s(plan, "remindContent");
        }
        take(plan, in, "name", "startDtStr", "endDtStr", "repeatType", "repeatDays", "measureType", "remindContent", "dmDeviceTypeVOList");
        JsonArray times = new JsonArray();
        for (JsonElement e : a(in, "healthTimeVOList")) {
            String t = s(e.getAsJsonObject(), "remindTimeStr");
            if (t != null) times.add(o("remindInd", i(e.getAsJsonObject(), "remindInd"), "remindTimeStr", t.length() > 5 ? t.substring(0, 5) : t));
        }
        plan.add("healthTimeVOList", times);
        if (!r.files.isEmpty()) {
            plan.addProperty("remindAudioUrl", store(r.files.get(0)));
            plan.addProperty("remindAudio", r.files.get(0).fileName);
        } else if (s(plan, "remindContent") != null && !s(plan, "remindContent").equals(oldContent)) {
            plan.remove("remindAudioUrl");
            plan.remove("remindAudio");
        }
        touch();
        return null;
    }

    /** The plan with its report, made once a reading of its devices falls inside its dates. */
    private static JsonObject withReport(JsonObject plan) {
        if (i(plan, "reportId") == null) {
            for (JsonObject m : measures) {
                if (inPlan(plan, m)) {
                    int reportId = id();
                    reports.put(reportId, o("id", reportId, "aId", i(plan, "haId"), "planId", i(plan, "id"), "date", day(System.currentTimeMillis())));
                    plan.addProperty("reportId", reportId);
                    break;
                }
            }
        }
        return plan;
    }

    /** Whether the reading is the plan user's, of one of its devices, on a day inside its dates ("yyyy-MM-dd HH:mm"). */
    private static boolean inPlan(JsonObject plan, JsonObject m) {
        Set<Integer> types = new HashSet<>();
        for (JsonElement e : a(plan, "dmDeviceTypeVOList")) types.add(i(e.getAsJsonObject(), "id"));
        String date = s(m, "createdDtStr").substring(0, 10), from = s(plan, "startDtStr"), to = s(plan, "endDtStr");
        return i(m, "aId").equals(i(plan, "haId")) && (types.isEmpty() || types.contains(i(m, "ddtId")))
                && (from == null || date.compareTo(dayPart(from)) >= 0)
                && (to == null || date.compareTo(dayPart(to)) <= 0);
    }

    /** The day of a "yyyy-MM-dd HH:mm" time. */
    private static String dayPart(String time) {
        return time.substring(0, Math.min(10, time.length()));
    }

    /** The install package the server offers for download: a zip holding the version name. */
    private static byte[] apk(String versionName) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("version.txt"));
            zip.write(versionName.getBytes(StandardCharsets.UTF_8));
        }
        return bytes.toByteArray();
    }

    private static void touch() {
        changeTs = System.currentTimeMillis();
    }

    private static boolean repeatsOn(JsonObject plan, Calendar c) {
        String days = s(plan, "repeatDays");
        return days == null || days.trim().isEmpty() || ("," + days.replace(" ", "") + ",").contains("," + c.get(Calendar.DAY_OF_WEEK) + ",");
    }

    /** Today's and tomorrow's reminders of x's drug and health plans (tag 1), with warnings of x's families (tag 2). */
    private static List<JsonObject> reminds(int x, boolean withWarnings) {
        List<JsonObject> list = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        for (int n = 0; n < 2; n++, c.add(Calendar.DAY_OF_MONTH, 1)) {
            String date = day(c.getTimeInMillis());
            for (JsonObject p : drugPlans.values()) {
                if (i(p, "aId") != x || !Integer.valueOf(1).equals(i(p, "remindInd"))) continue;
                String content = s(p, "remindContent");
                if (content == null || content.trim().isEmpty()) content = "请按时服用" + s(drugs.get(i(p, "drugId")), "name");
                for (JsonElement e : a(p, "items")) {
                    list.add(o("content", content, "audio", s(p, "remindAudioUrl"), "remindTag", 1,
                            "remindDtStr", date + " " + s(e.getAsJsonObject(), "time") + ":00"));
                }
            }
            for (JsonObject p : healthPlans.values()) {
                if (i(p, "haId") != x || i(p, "openInd") != 1 || !repeatsOn(p, c)
                        || (s(p, "startDtStr") != null && date.compareTo(dayPart(s(p, "startDtStr"))) < 0)
                        || (s(p, "endDtStr") != null && date.compareTo(dayPart(s(p, "endDtStr"))) > 0)) continue;
                for (JsonElement e : a(p, "healthTimeVOList")) {
                    if (Integer.valueOf(2).equals(i(e.getAsJsonObject(), "remindInd"))) continue;
                    list.add(o("content", s(p, "remindContent") != null ? s(p, "remindContent") : s(p, "name"), "audio", s(p, "remindAudioUrl"),
                            "remindTag", 1, "remindDtStr", date + " " + s(e.getAsJsonObject(), "remindTimeStr") + ":00"));
                }
            }
        }
        if (withWarnings) {
            String today = day(System.currentTimeMillis());
            for (JsonObject w : warnings) {
                JsonObject m = members.get(i(w, "agId")).get(x);
                if (m != null && i(m, "securityInd") == 1 && s(w, "createdDtStr").startsWith(today)) {
                    list.add(o("content", s(w, "ddName") + s(w, "msg"), "remindTag", 2, "remindDtStr", s(w, "createdDtStr").substring(0, 16) + ":00"));
                }
            }
        }
        list.sort(Comparator.comparing(o -> s(o, "remindDtStr")));
        return list;
    }

    // ---- reports and questionnaires (h5 pages) -------------------------------------------------

    private static Integer intOf(String text) {
        try {
            return text == null ? null : Integer.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** An imported report shows its photos; a health plan's report lists the plan's readings. */
    private static String reportPage(JsonObject rep) {
        if (rep == null) return "<p>报告不存在</p>";
        StringBuilder sb = new StringBuilder();
        JsonObject plan = healthPlans.get(i(rep, "planId"));
        if (plan == null) {
            sb.append("<h3>").append(html(s(rep, "name"))).append("</h3><p>").append(s(rep, "date")).append("</p>");
            for (JsonElement e : a(rep, "files")) sb.append("<img style=\"width:100%\" src=\"").append(html(e.getAsString())).append("\">");
            return sb.toString();
        }
        sb.append("<h3>").append(html(s(plan, "name"))).append(" 方案报告</h3><p>").append(s(plan, "startDtStr")).append(" ~ ")
                .append(s(plan, "endDtStr")).append("</p><table border=\"1\"><tr><th>时间</th><th>项目</th><th>数值</th><th>状态</th></tr>");
        for (JsonObject m : measures) {
            if (inPlan(plan, m)) {
                JsonObject type = deviceType(i(m, "ddtId"));
                StringBuilder values = new StringBuilder();
                for (JsonElement p : a(type, "dmDeviceParamVoList")) {
                    Double v = d(m, "value" + i(p.getAsJsonObject(), "value"));
                    if (v != null) values.append(s(p.getAsJsonObject(), "paramName")).append(' ').append(fmt(v)).append(' ');
                }
                sb.append("<tr><td>").append(s(m, "measureDt")).append("</td><td>").append(s(type, "name")).append("</td><td>")
                        .append(html(values.toString())).append("</td><td>").append(i(m, "healthIdn") == 1 ? "正常" : "异常").append("</td></tr>");
            }
        }
        return sb.append("</table>").toString();
    }

    private static JsonObject questionnaire(Integer id) {
        for (JsonElement e : a(data, "questionnaires")) {
            if (i(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /** h5/investigate-app-show?id=investigateId&aId=user: the questionnaire as a form. */
    private static String questionnairePage(Map<String, String> q) {
        JsonObject qn = questionnaire(intOf(q.get("id")));
        if (qn == null) return "<p>问卷不存在</p>";
        StringBuilder sb = new StringBuilder("<h3>" + html(s(qn, "name")) + "</h3><form method=\"post\" action=\"investigate-app-submit\">"
                + "<input type=\"hidden\" name=\"id\" value=\"" + i(qn, "id") + "\"><input type=\"hidden\" name=\"aId\" value=\""
                + html(q.get("aId")) + "\">");
        JsonArray questions = a(qn, "questions");
        for (int k = 0; k < questions.size(); k++) {
            JsonObject question = questions.get(k).getAsJsonObject();
            sb.append("<p>").append(k + 1).append(". ").append(html(s(question, "q"))).append("</p>");
            JsonArray options = a(question, "options");
            for (int n = 0; n < options.size(); n++) {
                sb.append("<label><input type=\"radio\" name=\"q").append(k).append("\" value=\"").append(n).append("\"")
                        .append(n == 0 ? " checked" : "").append(">").append(html(s(options.get(n).getAsJsonObject(), "label"))).append("</label><br>");
            }
        }
        return sb.append("<p><button type=\"submit\">提交</button></p></form>").toString();
    }

    /** h5/investigate-app-submit: scores the answers and records the result for the user. */
    private static String answerPage(Map<String, String> q) {
        JsonObject qn = questionnaire(intOf(q.get("id")));
        Integer x = intOf(q.get("aId"));
        if (qn == null || x == null || !users.containsKey(x)) return "<p>提交失败</p>";
        int score = 0;
        JsonArray questions = a(qn, "questions");
        for (int k = 0; k < questions.size(); k++) {
            Integer n = intOf(q.get("q" + k));
            JsonArray options = a(questions.get(k).getAsJsonObject(), "options");
            if (n == null || n < 0 || n >= options.size()) return "<p>请回答全部问题</p>";
            score += i(options.get(n).getAsJsonObject(), "score");
        }
        JsonObject level = null;
        for (JsonElement e : a(data, "results")) {
            if (level == null && score <= i(e.getAsJsonObject(), "maxScore")) level = e.getAsJsonObject();
        }
        answers.add(o("aId", x, "investigateId", i(qn, "id"), "date", day(System.currentTimeMillis()), "score", score,
                "result", i(level, "result"), "resultName", s(level, "name")));
        return "<h3>" + html(s(qn, "name")) + "</h3><p>得分 " + score + "，结果：" + html(s(level, "name")) + "</p>";
    }

    // ---- albums ---------------------------------------------------------------------------------

    private static JsonObject albumOf(Req r, String key) {
        JsonObject al = albums.get(i(r.body, key));
        if (al == null) throw fail("相册不存在");
        family(r, i(al, "agId"));
        return al;
    }

    private static JsonObject album(JsonObject al) {
        // The app takes an album without a cover for its new-album tile: an empty one gets the default cover.
        JsonObject vo = al.deepCopy();
        vo.addProperty("cover", url("img/album.png"));
        for (JsonObject p : photos.values()) {
            if (i(p, "eaId").equals(i(al, "id"))) vo.addProperty("cover", s(p, "img"));
        }
        return vo;
    }

    // ---- safety -----------------------------------------------------------------------------------

    private static List<JsonObject> familyDevices(int agId, boolean addedOnly) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject dv : devices.values()) {
            if (i(dv, "agId") == agId && (!addedOnly || dv.get("added").getAsBoolean())) list.add(dv);
        }
        return list;
    }

    private static JsonObject device(Req r, Integer deviceId) {
        JsonObject dv = devices.get(deviceId);
        if (dv == null) throw fail("设备不存在");
        guard(r, family(r, i(dv, "agId")));
        return dv;
    }

    private static JsonObject safePlanOf(Req r, boolean change) {
        JsonObject p = safePlans.get(i(r.body, "id"));
        if (p == null) throw fail("安防方案不存在");
        JsonObject f = family(r, i(p, "agId"));
        if (change) guard(r, f);
        return p;
    }

    /** A safety plan with its devices' names and logos, its run days, total days and the warnings its devices raised since it started. */
    private static JsonObject safePlan(JsonObject p) {
        JsonObject vo = p.deepCopy();
        long dayMs = 86400000L, today = parseDay(day(System.currentTimeMillis()));
        Long start = parseDay(s(p, "startDtStr")), end = parseDay(s(p, "endDtStr"));
        if (start != null && end != null) vo.addProperty("totalDays", (end - start) / dayMs + 1);
        if (start != null) vo.addProperty("runDays", Math.max(0, (Math.min(today, end == null ? today : end) - start) / dayMs + 1));
        Set<Integer> ids = new HashSet<>();
        for (JsonElement e : a(vo, "dmDeviceVOList")) {
            JsonObject d = e.getAsJsonObject(), dv = devices.get(i(d, "id"));
            ids.add(i(d, "id"));
            if (dv != null) {
                d.addProperty("name", s(dv, "aliasName"));
                d.addProperty("logo", s(dv, "ddLogo"));
            }
        }
        int n = 0;
        for (JsonObject w : warnings) {
            if (ids.contains(i(w, "deviceId")) && (s(p, "startDtStr") == null || s(w, "createdDtStr").compareTo(s(p, "startDtStr")) >= 0)) n++;
        }
        vo.addProperty("warnTimes", n);
        return vo;
    }

    private static Long parseDay(String text) {
        try {
            return text == null ? null : new java.text.SimpleDateFormat("yyyy-MM-dd").parse(text.substring(0, 10)).getTime();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * What a gateway sends (unsigned, identified by its serial and key): {serialNo, serialId, device: {serialNo, serialId, ddtId,
     * runStatus (1 normal, 2 offline, 5 alarm), powerConsumption, trigger, msg}}. An unknown device joins the gateway and is
     * listed by the next scan; an alarm, or a trigger inside an open safety plan's time window, raises a warning.
     */
    private static Object gatewayReport(Req r) {
        JsonObject f = null;
        for (JsonObject fam : families.values()) {
            if (s(r.body, "serialNo") != null && s(r.body, "serialNo").equals(s(fam, "gatewaySerialNo"))
                    && s(fam, "gatewayKey").equals(s(r.body, "serialId"))) f = fam;
        }
        if (f == null) throw fail("网关未绑定");
        JsonObject in = r.body.has("device") ? r.body.getAsJsonObject("device") : new JsonObject();
        JsonObject dv = null;
        for (JsonObject known : familyDevices(i(f, "agId"), false)) {
            if (s(known, "serialId") != null && s(known, "serialId").equals(s(in, "serialId"))) dv = known;
        }
        if (dv == null) {
            JsonObject type = null;
            for (JsonElement e : a(data, "securityDeviceTypes")) {
                if (i(e.getAsJsonObject(), "id").equals(i(in, "ddtId"))) type = e.getAsJsonObject();
            }
            if (type == null || s(in, "serialId") == null) throw fail("设备类型不存在");
            int deviceId = id();
            dv = o("id", deviceId, "agId", i(f, "agId"), "ddtId", i(type, "id"), "serialNo", s(in, "serialNo"), "serialId", s(in, "serialId"),
                    "aliasName", s(type, "name"), "ddName", s(type, "name"), "ddDesc", s(type, "desc"), "ddLogo", url(s(type, "img")),
                    "status", 1, "runStatus", 1, "added", false);
            devices.put(deviceId, dv);
        }
        take(dv, in, "runStatus", "powerConsumption");
        boolean alarm = Integer.valueOf(5).equals(i(in, "runStatus"));
        boolean armed = false;
        if (in.has("trigger") && in.get("trigger").getAsBoolean()) {
            Calendar c = Calendar.getInstance();
            String today = day(c.getTimeInMillis()), time = String.format("%02d:%02d:%02d", c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND));
            for (JsonObject p : safePlans.values()) {
                if (!i(p, "agId").equals(i(f, "agId")) || i(p, "openInd") != 1 || !repeatsOn(p, c)
                        || (s(p, "startDtStr") != null && today.compareTo(s(p, "startDtStr")) < 0)
                        || (s(p, "endDtStr") != null && today.compareTo(s(p, "endDtStr")) > 0)) continue;
                boolean hasDevice = false;
                for (JsonElement e : a(p, "dmDeviceVOList")) hasDevice |= i(e.getAsJsonObject(), "id").equals(i(dv, "id"));
                for (JsonElement e : a(p, "smPlanSecurityTimeVOs")) {
                    String from = s(e.getAsJsonObject(), "startDtStr"), to = s(e.getAsJsonObject(), "endDtStr");
                    armed |= hasDevice && from != null && to != null && (from.compareTo(to) <= 0
                            ? time.compareTo(from) >= 0 && time.compareTo(to) <= 0 : time.compareTo(from) >= 0 || time.compareTo(to) <= 0);
                }
            }
        }
        if (dv.get("added").getAsBoolean() && i(dv, "status") == 1 && (alarm || armed)) {
            String at = now(), msg = s(in, "msg") != null ? s(in, "msg") : alarm ? " 报警" : " 在布防时段被触发";
            warnings.add(o("id", id(), "agId", i(f, "agId"), "deviceId", i(dv, "id"), "ddName", s(dv, "aliasName"), "msg", msg,
                    "latelyDt", at, "createdDtStr", at, "status", 1));
            touch();
        }
        return i(dv, "id");
    }
}
