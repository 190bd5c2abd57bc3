// Stand-in for the app's API server (not the real one): the answers of /api/<path> and the
// in-memory state (users, tokens, bound phones, invites, collections, reports, unpaid orders, gold
// ledger, tasks). Nothing here marks an order paid or a user VIP.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Api {
    static final Gson GSON = new Gson();

    /** A non-1 status answer: status 0 (error), 10001 (login expired / short of gold), 404 (no such path). */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        Fail(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    static final class User {
        int id, sex, currency, loginType, loginTime, invitedBy;
        String phone, pwd, nickname, inviteCode;
        final Map<Integer, Set<Integer>> collects = new HashMap<>();
        final Map<Integer, String[]> remarks = new HashMap<>();
        final List<JsonObject> ledger = new ArrayList<>();
        final List<JsonObject> invitees = new ArrayList<>();
    }

    static final class Task {
        String id, pTaskId, title, icon, oaid, fileUrl;
        int seq, uid, type, sub, status = 1, share, serveType, created, expire, cost, refundType;
        double pitch = 1;
        JsonObject req = new JsonObject();
        JsonArray medias;
    }

    private final ApiServer s;
    private final JsonObject cat;
    private final SecureRandom rnd = new SecureRandom();
    private final Map<Integer, User> users = new HashMap<>();
    private final Map<String, User> byPhone = new HashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, String> sms = new HashMap<>();
    private final Map<String, Task> tasks = new LinkedHashMap<>();
    private final Map<String, JsonObject> lastCalls = new HashMap<>();
    private final Map<String, Integer> used = new HashMap<>();
    private final List<JsonObject> reports = new ArrayList<>();
    private final List<JsonObject> orders = new ArrayList<>();
    private int seq = 10000;

    Api(ApiServer s) {
        this.s = s;
        this.cat = s.catalog;
    }

    // ---- helpers for tests ----

    synchronized String smsCode(String phone) {
        return sms.get(phone);
    }

    synchronized JsonObject userInfo(String phone) {
        User u = byPhone.get(phone);
        return u == null ? null : info(u);
    }

    /** Copies of a user's tasks (samples too), oldest first: as listed, plus p_task_id and the request's fields. */
    synchronized List<JsonObject> tasks(String phone) {
        User u = byPhone.get(phone);
        List<JsonObject> copy = new ArrayList<>();
        tasks.values().stream().filter(t -> u != null && t.uid == u.id).forEach(t -> {
            JsonObject o = out(t);
            o.addProperty("p_task_id", t.pTaskId);
            o.add("request", t.req.deepCopy());
            copy.add(o);
        });
        return copy;
    }

    synchronized List<JsonObject> orders(String phone) {
        User u = byPhone.get(phone);
        List<JsonObject> copy = new ArrayList<>();
        orders.stream().filter(o -> u != null && i(o, 0, "user_id") == u.id).forEach(o -> copy.add(o.deepCopy()));
        return copy;
    }

    /** Moves a user's tasks back in time by days, as if they had been made that long ago. */
    synchronized void age(String phone, int days) {
        User u = byPhone.get(phone);
        tasks.values().stream().filter(t -> u != null && t.uid == u.id).forEach(t -> {
            t.created -= days * 86400;
            t.expire = t.expire > 0 ? t.expire - days * 86400 : 0;
        });
    }

    synchronized List<JsonObject> reports() {
        List<JsonObject> copy = new ArrayList<>();
        reports.forEach(r -> copy.add(r.deepCopy()));
        return copy;
    }

    synchronized JsonObject lastCall(String path) {
        JsonObject p = lastCalls.get(path);
        return p == null ? null : p.deepCopy();
    }

    // ---- dispatch ----

    /** The JSON envelope for one call, or null when the path is unknown. */
    synchronized String call(String path, JsonObject p) {
        lastCalls.put(path, p.deepCopy());
        User u = tokens.get(String.valueOf(s(p, "token")));
        try {
            return envelope(200, 1, "", route(path, p, u));
        } catch (Fail f) {
            return f.status == 404 ? null : envelope(200, f.status, f.getMessage(), null);
        }
    }

    static String envelope(int code, int status, String msg, Object data) {
        return GSON.toJson(obj("code", code, "status", status, "msg", msg, "data", data));
    }

    private Object route(String path, JsonObject p, User u) {
        switch (path) {
            case "common/config": return cat.get("config");
            case "common/IpQuery": return obj("addr", "local", "city_ids", "0");
            case "common/publicity": return cat.get("publicity");
            case "common/tencentCloudSts": return cat.get("tencent_sts");
            case "common/smsCodeSend": {
                String phone = required(s(p, "phone", "unionid"), "phone");
                String code = String.format("%06d", rnd.nextInt(1000000));
                sms.put(phone, code);
                System.out.println("[standin server] SMS code for " + phone + ": " + code);
                return true;
            }
            case "common/smsCodeVerify":
                checkSms(s(p, "phone", "unionid"), s(p, "sms_code", "code"));
                return true;
            case "common/report":
                reports.add(obj("type", i(p, 1, "type"), "obj_id", i(p, 0, "obj_id"), "reason", s(p, "reason"), "imgs", s(p, "imgs"),
                        "user_id", u == null ? 0 : u.id, "create_time", now()));
                return "ok";
            case "uploads/auth":
                return obj("endpoint", s.base.substring(0, s.base.length() - 1), "bucket_name", ApiServer.BUCKET,
                        "file_path", "uploads/" + i(p, 0, "path_type", "type") + "/", "credentials",
                        obj("AccessKeyId", "STANDIN", "AccessKeySecret", "STANDIN", "SecurityToken", "STANDIN",
                                "Expiration", java.time.Instant.now().plusSeconds(3600).toString()));
            case "user/login": return login(p);
            case "user/logout": {
                User me = need(u);
                users.remove(me.id);
                byPhone.values().remove(me);
                tokens.values().removeIf(x -> x == me);
                return true;
            }
            case "user/info": return obj("user_info", info(need(u)));
            case "user/infoSet": {
                User me = need(u);
                if (s(p, "nickname") != null) {
                    me.nickname = s(p, "nickname");
                }
                if (i(p, 0, "sex") > 0) {
                    me.sex = i(p, 0, "sex");
                }
                return obj("user_info", info(me));
            }
            case "user/bindList": {
                User me = need(u);
                JsonArray list = new JsonArray();
                if (me.phone != null) {
                    list.add(obj("id", me.id, "nickname", me.nickname, "type", 3, "unionid", me.phone, "is_pwd", me.pwd == null ? 0 : 1));
                }
                return obj("list", list);
            }
            case "user/bind": {
                User me = need(u);
                String phone = required(s(p, "unionid", "phone"), "phone");
                checkSms(phone, s(p, "sms_code", "code"));
                if (byPhone.containsKey(phone) && byPhone.get(phone) != me) {
                    throw new Fail(0, "this phone is bound to another account");
                }
                byPhone.values().remove(me);
                me.phone = phone;
                byPhone.put(phone, me);
                return true;
            }
            case "user/unbind": {
                User me = need(u);
                if (me.phone == null || !me.phone.equals(s(p, "unionid", "phone"))) {
                    throw new Fail(0, "this phone is not bound");
                }
                byPhone.remove(me.phone);
                me.phone = null;
                return true;
            }
            case "user/bindPwd": {
                User me = need(u);
                String pwd = required(s(p, "pwd"), "pwd");
                if (me.pwd != null && s(p, "org_pwd") != null && !me.pwd.equals(s(p, "org_pwd"))) {
                    throw new Fail(0, "wrong original password");
                }
                me.pwd = pwd;
                return obj("user_info", info(me));
            }
            case "user/collect": {
                User me = need(u);
                Set<Integer> set = me.collects.computeIfAbsent(i(p, 1, "type"), k -> new HashSet<>());
                for (String id : String.valueOf(s(p, "obj_ids")).split(",")) {
                    if (id.trim().matches("\\d+")) {
                        if (i(p, 1, "status") == 2) {
                            set.remove(Integer.parseInt(id.trim()));
                        } else {
                            set.add(Integer.parseInt(id.trim()));
                        }
                    }
                }
                return true;
            }
            case "user/invite/bind": bindInvite(need(u), s(p, "invite_code"), s(p, "oaid")); return true;
            case "user/invite/node": return page(need(u).invitees, p);
            case "user/currencyNodeList": return page(need(u).ledger, p);
            case "order/create": return order(u, p);
            case "order/meal": {
                int id = i(p, 1, "status", "meal_id");
                for (JsonElement m : cat.getAsJsonArray("meals")) {
                    if (i(m.getAsJsonObject(), 0, "id") == id) {
                        return m;
                    }
                }
                throw new Fail(0, "no such meal");
            }
            case "order/showList": return obj("list", cat.get("show_list"));
            case "order/subscribeDetail":
                need(u);
                return obj("detail", obj("id", 0));
            case "order/subscribeClose":
                need(u);
                throw new Fail(0, "no active subscription");
            case "ai/pay":
                need(u);
                throw new Fail(0, "unpaid");
            case "ai/use": return use(u, p);
            case "ai/aiVoiceType": return voiceTypes(p);
            case "ai/aiVoiceTmp": return templates(p, u);
            case "ai/aiVoiceTmpRemark": {
                User me = need(u);
                me.remarks.put(i(p, 0, "tmp_id", "id"), new String[]{s(p, "remark"), s(p, "icon")});
                return true;
            }
            case "ai/aiVoiceReprintWriter": return obj("list", cat.get("reprint_writers"));
            case "ai/aiVoiceWriterType": return obj("list", cat.get("writer_types"));
            case "ai/aiVoiceWriter": {
                List<JsonObject> list = new ArrayList<>();
                int type = i(p, 0, "type");
                for (JsonElement w : cat.getAsJsonArray("writers")) {
                    if (type == 0 || i(w.getAsJsonObject(), 0, "type") == type) {
                        list.add(w.getAsJsonObject());
                    }
                }
                return page(list, p);
            }
            case "ai/getVoiceMaterialList": return obj("list", cat.get("materials"));
            case "ai/voicePlantType": return obj("list", cat.get("plant_types"));
            case "ai/voicePlant": return plants(p, u);
            case "ai/task": return createTask(need(u), p);
            case "ai/taskQuery": return out(own(need(u), s(p, "task_id", "id")));
            case "ai/taskQueryAll": return queryAll(need(u), p);
            case "ai/taskCancel": {
                User me = need(u);
                int n = 0;
                for (String id : String.valueOf(s(p, "task_ids", "task_id", "ids", "id")).split(",")) {
                    Task t = tasks.get(id.trim());
                    if (t != null && t.uid == me.id && t.status == 1 && t.type != 1009) {
                        t.status = 5;
                        refund(t);
                        n++;
                    }
                }
                if (n == 0) {
                    throw new Fail(0, "no task in progress to cancel");
                }
                return true;
            }
            case "ai/taskDels": {
                User me = need(u);
                if (i(p, 0, "type") == 1) {
                    tasks.values().removeIf(t -> t.uid == me.id && status(t) == 999);
                } else {
                    for (String id : String.valueOf(s(p, "task_ids", "ids", "task_id", "id")).split(",")) {
                        Task t = tasks.get(id.trim());
                        if (t != null && t.uid == me.id) {
                            tasks.remove(t.id);
                            tasks.values().removeIf(c -> t.id.equals(c.pTaskId));
                        }
                    }
                }
                return true;
            }
            case "ai/taskTitleSet": {
                Task t = own(need(u), s(p, "task_id", "id"));
                if (s(p, "title") != null) {
                    t.title = s(p, "title");
                }
                if (s(p, "icon") != null) {
                    t.icon = s(p, "icon");
                }
                return true;
            }
            case "ai/taskShare": {
                Task t = own(need(u), s(p, "task_id", "id"));
                t.share = 1;
                tasks.values().stream().filter(c -> t.id.equals(c.pTaskId)).forEach(c -> c.share = 1);
                return true;
            }
            default:
                throw new Fail(404, "not found");
        }
    }

    // ---- users ----

    private JsonObject login(JsonObject p) {
        int type = i(p, 10, "type");
        User u;
        if (type == 10 || type == 4) {
            String phone = required(s(p, "phone", "unionid"), "phone");
            checkSms(phone, s(p, "sms_code", "code"));
            u = byPhone.get(phone);
            if (u == null) {
                u = new User();
                u.id = ++seq;
                u.phone = phone;
                u.nickname = "用户" + phone.substring(Math.max(0, phone.length() - 4));
                do {
                    StringBuilder b = new StringBuilder();
                    for (int k = 0; k < 6; k++) {
                        b.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(rnd.nextInt(32)));
                    }
                    u.inviteCode = b.toString();
                } while (byInvite(u.inviteCode) != null);
                users.put(u.id, u);
                byPhone.put(phone, u);
                gold(u, 6, "新用户奖励", i(cat, 0, "new_user_currency"));
                if (s(p, "invite_code") != null) {
                    try {
                        bindInvite(u, s(p, "invite_code"), s(p, "oaid"));
                    } catch (Fail ignored) {
                    }
                }
            }
        } else if (type == 8) {
            u = byPhone.get(s(p, "unionid", "phone"));
            if (u == null || u.pwd == null || !u.pwd.equals(s(p, "pwd"))) {
                throw new Fail(0, "wrong phone or password");
            }
        } else {
            throw new Fail(0, "login type " + type + " is not available on the stand-in server");
        }
        u.loginType = type;
        u.loginTime = now();
        String token = Long.toHexString(rnd.nextLong()) + Long.toHexString(rnd.nextLong());
        tokens.put(token, u);
        return obj("token", token, "user_info", info(u));
    }

    private User need(User u) {
        if (u == null) {
            throw new Fail(10001, "login expired");
        }
        return u;
    }

    private void checkSms(String phone, String code) {
        if (phone == null || code == null || !code.equals(sms.get(phone))) {
            throw new Fail(0, "wrong SMS code");
        }
    }

    private User byInvite(String code) {
        return users.values().stream().filter(x -> x.inviteCode.equalsIgnoreCase(String.valueOf(code))).findFirst().orElse(null);
    }

    private void bindInvite(User me, String code, String oaid) {
        User inviter = byInvite(code);
        if (inviter == null || inviter == me) {
            throw new Fail(0, "invalid invite code");
        }
        if (me.invitedBy != 0) {
            throw new Fail(0, "an invite code was already filled in");
        }
        me.invitedBy = inviter.id;
        int reward = i(cat, 0, "invite_currency");
        gold(inviter, 6, "邀请奖励", reward);
        gold(me, 6, "填写邀请码奖励", i(cat, 0, "invited_currency"));
        inviter.invitees.add(0, obj("id", ++seq, "user_id", inviter.id, "to_user_id", me.id, "to_nickname", me.nickname,
                "number", inviter.invitees.size() + 1, "currency_pro", reward, "vip_day", 0, "status", 1, "oaid", oaid, "create_time", now()));
    }

    private JsonObject info(User u) {
        int works = (int) tasks.values().stream().filter(t -> t.uid == u.id).count();
        int collected = u.collects.values().stream().mapToInt(Set::size).sum();
        return obj("user_id", u.id, "nickname", u.nickname, "avatar", s.base + "icon/avatar.png", "vip_status", 0, "vip_end_time", 0,
                "login_time", u.loginTime, "login_type", u.loginType, "tmp_avatar_num", 0, "tmp_collect_num", collected,
                "tmp_works_num", works, "is_screen_shot_white", 0, "sex", u.sex, "currency", u.currency, "invite_code", u.inviteCode);
    }

    private void gold(User u, int type, String title, int amount) {
        if (amount != 0) {
            u.currency += amount;
            u.ledger.add(0, obj("id", ++seq, "title", title, "type", type, "status", 1, "currency", amount, "create_time", now()));
        }
    }

    private JsonObject order(User u, JsonObject p) {
        int dataId = i(p, 0, "data_id");
        boolean found = false;
        for (JsonElement m : cat.getAsJsonArray("meals")) {
            for (JsonElement it : m.getAsJsonObject().getAsJsonArray("item")) {
                found |= i(it.getAsJsonObject(), 0, "id") == dataId;
            }
        }
        if (!found) {
            throw new Fail(0, "no such package");
        }
        int id = ++seq;
        orders.add(obj("order_id", id, "user_id", u == null ? 0 : u.id, "oaid", s(p, "oaid"), "type", i(p, 0, "type"), "pay_type", i(p, 1, "pay_type"), "data_id", dataId,
                "paid", 0, "create_time", now()));
        return obj("order_id", id, "pay_data", obj("ali_pay", obj("body", "standin_unpaid_order_" + id),
                "wx_pay", obj("appid", "standin", "partnerid", "standin", "noncestr", Long.toHexString(rnd.nextLong()),
                        "prepayid", "standin_unpaid_" + id, "packageX", "Sign=WXPay", "package", "Sign=WXPay",
                        "timestamp", String.valueOf(now()), "sign", "unsigned")));
    }

    // ---- catalogue lists ----

    private JsonObject voiceTypes(JsonObject p) {
        List<JsonObject> tmps = filterTemplates(p, null, 0);
        JsonArray list = new JsonArray();
        for (JsonElement t : cat.getAsJsonArray("voice_types")) {
            int id = i(t.getAsJsonObject(), 0, "id");
            if (tmps.stream().anyMatch(x -> i(x, 0, "type") == id)) {
                list.add(t);
            }
        }
        return obj("list", list);
    }

    private JsonObject templates(JsonObject p, User u) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : filterTemplates(p, u, i(p, 0, "type", "type_id"))) {
            JsonObject o = t.deepCopy();
            int id = i(t, 0, "id");
            String sample = s.base + Work.templateSample(t);
            o.addProperty("sample", sample);
            o.getAsJsonArray("emo_list").forEach(e -> e.getAsJsonObject().addProperty("sample", sample));
            o.addProperty("is_collect", u != null && collected(u, t) ? 1 : 0);
            String[] remark = u == null ? null : u.remarks.get(id);
            if (remark != null && remark[0] != null) {
                o.addProperty("title", remark[0]);
            }
            if (remark != null && remark[1] != null) {
                o.addProperty("icon", remark[1]);
            }
            list.add(o);
        }
        return page(list, p);
    }

    /** Scene flags is_text / is_audio / is_song (aliases category_tab / voice_tab / tag_tab), type, keyword, is_collect. */
    private List<JsonObject> filterTemplates(JsonObject p, User u, int type) {
        String kw = s(p, "keyword");
        boolean col = i(p, 0, "is_collect", "collect") == 1;
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : cat.getAsJsonArray("templates")) {
            JsonObject t = e.getAsJsonObject();
            if ((i(p, 0, "is_text", "category_tab") == 1 && i(t, 0, "is_text") != 1)
                    || (i(p, 0, "is_audio", "voice_tab") == 1 && i(t, 0, "is_audio") != 1)
                    || (i(p, 0, "is_song", "tag_tab") == 1 && i(t, 0, "is_song") != 1)
                    || (type > 0 && i(t, 0, "type") != type)
                    || (kw != null && !s(t, "title").contains(kw))
                    || (col && (u == null || !collected(u, t)))) {
                continue;
            }
            list.add(t);
        }
        return list;
    }

    private boolean collected(User u, JsonObject t) {
        return u.collects.getOrDefault(i(t, 0, "is_song") == 1 ? 3 : 1, Collections.emptySet()).contains(i(t, 0, "id"));
    }

    /** Workshop clips of a type, or the user's collected ones (is_collect / collect / share_type = 1). */
    private JsonObject plants(JsonObject p, User u) {
        boolean col = i(p, 0, "is_collect", "collect", "share_type") == 1;
        int type = i(p, 1, "type_id", "type");
        Set<Integer> mine = u == null ? Collections.emptySet() : u.collects.getOrDefault(2, Collections.emptySet());
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : cat.getAsJsonArray("plants")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            boolean c = mine.contains(i(o, 0, "id"));
            if (col ? c : i(o, 0, "type") == type) {
                o.addProperty("spk_video", s.base + Work.plantClip(o));
                o.addProperty("is_collect", c ? 1 : 0);
                list.add(o);
            }
        }
        return page(list, p);
    }

    private JsonObject use(User u, JsonObject p) {
        String me = u == null ? "-" : "u" + u.id;
        String dev = "o" + (s(p, "oaid") == null ? me : s(p, "oaid"));
        JsonObject q = cat.getAsJsonObject("ai_use");
        return obj("yet_num", used.getOrDefault(me, 0), "max_num", i(q, 0, "max_num"), "oaid_yet_num", used.getOrDefault(dev, 0),
                "kovely_yet_num", used.getOrDefault("k" + me, 0), "kovely_max_num", i(q, 0, "kovely_max_num"),
                "kovely_oaid_yet_num", used.getOrDefault("k" + dev, 0));
    }

    // ---- tasks ----

    private JsonObject createTask(User u, JsonObject p) {
        Task t = new Task();
        t.type = i(p, 8, "type");
        t.sub = i(p, 0, "sub_type");
        t.uid = u.id;
        t.oaid = s(p, "oaid");
        t.share = i(p, 0, "share");
        t.serveType = i(p, 0, "serve_type");
        t.title = s(p, "title");
        t.icon = s(p, "icon");
        t.created = now();
        for (String k : new String[]{"tmp_id", "text", "icon", "title", "sub_type", "size", "file_url", "emo", "spk_language", "speed", "task_id", "ref_text", "url"}) {
            if (p.has(k)) {
                t.req.add(k, p.get(k));
            }
        }
        JsonObject song = cat.getAsJsonObject("config").getAsJsonObject("common").getAsJsonObject("spk_reprint_song_info");
        String text = s(p, "text");
        String fileUrl = s(p, "file_url");
        JsonObject tmp = null;
        Task voice = null;
        int cost = 0;
        int chargeType = 0;
        String dev = "o" + (t.oaid == null ? "u" + u.id : t.oaid);
        switch (t.type * 10 + (t.type == 8 || t.type == 57 ? t.sub : 0)) {
            case 80:
            case 81:
                tmp = template(i(p, 0, "tmp_id"));
                required(t.sub == 0 ? text : fileUrl, t.sub == 0 ? "text" : "file_url");
                if (i(tmp, 0, "is_vip") == 1) {
                    throw new Fail(0, "this voice needs VIP");
                }
                if (i(tmp, 0, "is_free") != 1) {
                    if (used.getOrDefault(dev, 0) >= i(cat.getAsJsonObject("ai_use"), 0, "max_num")) {
                        throw new Fail(0, "the free uses are used up");
                    }
                    used.merge(dev, 1, Integer::sum);
                    used.merge("u" + u.id, 1, Integer::sum);
                }
                t.title = t.sub == 0 ? cut(text) : s(tmp, "title");
                break;
            case 82:
                voice = voice(u, s(p, "task_id"), 9);
                required(text, "text");
                // by length: one gold per spk_currency characters of the channel (rounded up)
                cost = (text.length() + Math.max(1, i(channel(voice.serveType), 0, "spk_currency")) - 1) / Math.max(1, i(channel(voice.serveType), 0, "spk_currency"));
                chargeType = 4;
                t.refundType = 5;
                t.title = cut(text);
                break;
            case 570:
                tmp = template(i(p, 0, "tmp_id"));
                required(fileUrl, "file_url");
                // a free template takes one of the free covers while they last; any other cover costs the song price
                if (i(tmp, 0, "is_free") == 1 && used.getOrDefault("k" + dev, 0) < i(cat.getAsJsonObject("ai_use"), 0, "kovely_max_num")) {
                    used.merge("k" + dev, 1, Integer::sum);
                    used.merge("ku" + u.id, 1, Integer::sum);
                } else {
                    cost = i(song, 0, "reprint_org_currency");
                }
                chargeType = 7;
                t.refundType = 8;
                t.title = s(tmp, "title");
                break;
            case 571:
                voice = voice(u, s(p, "task_id"), 58);
                required(fileUrl, "file_url");
                cost = i(song, 0, "reprint_org_currency");
                chargeType = 7;
                t.refundType = 8;
                t.title = voice.title;
                break;
            case 580:
                required(fileUrl, "file_url");
                // as the app prices it: the share percent of the price when shared, nothing otherwise
                cost = t.share == 1 ? i(song, 0, "reprint_currency") * i(cat.getAsJsonObject("config").getAsJsonObject("common"), 0, "spk_reprint_share_discount") / 100 : 0;
                chargeType = 2;
                t.refundType = 3;
                t.title = t.title == null ? "我的歌声" : t.title;
                break;
            case 90:
                required(fileUrl, "file_url");
                t.pTaskId = s(p, "p_task_id");
                if (t.pTaskId != null) {
                    Task group = own(u, t.pTaskId);
                    if (group.type != 1009) {
                        throw new Fail(0, "p_task_id is not a voice group");
                    }
                    t.icon = t.icon == null ? group.icon : t.icon;
                }
                cost = i(channel(t.serveType), 0, "reprint_currency");
                // a shared sample costs the share discount less (common.spk_reprint_share_discount, percent off)
                cost = t.share == 1 ? cost * (100 - i(cat.getAsJsonObject("config").getAsJsonObject("common"), 0, "spk_reprint_share_discount")) / 100 : cost;
                chargeType = 2;
                t.refundType = 3;
                break;
            case 10090:
                required(t.title, "title");
                break;
            case 560:
                required(s(p, "url"), "url");
                t.title = "链接提取";
                break;
            default:
                throw new Fail(0, "task type " + t.type + "/" + t.sub + " is not supported");
        }
        if (cost > u.currency) {
            throw new Fail(10001, "not enough gold");
        }
        t.cost = cost;
        gold(u, chargeType, t.title == null ? "AI" : t.title, -cost);
        if (t.type == 8 || t.type == 57 || t.type == 56) {
            t.expire = t.created + 86400 * i(cat, 7, "task_lifecycle_days");
        }
        t.seq = ++seq;
        t.id = String.valueOf(t.seq);
        t.icon = t.icon != null ? t.icon : tmp != null ? s(tmp, "icon") : s.base + "icon/voice.png";
        tasks.put(t.id, t);
        if (t.type == 56) {
            // link extraction answers at once: the app asks ai/taskQuery for the medias right after creating it
            finish(t, perform(t, p, null, null));
        } else if (t.type != 1009) {
            JsonObject tmpl = tmp;
            Task v = voice;
            s.pool.submit(() -> {
                if (s.awaitRelease() && pending(t)) {
                    finish(t, perform(t, p, tmpl, v));
                }
            });
        }
        return obj("task_id", t.id, "max_time", 60);
    }

    /** Still to be made: in progress and neither cancelled nor deleted. */
    private synchronized boolean pending(Task t) {
        return t.status == 1 && tasks.get(t.id) == t;
    }

    /** The background work of a task (runs outside the lock). */
    private boolean perform(Task t, JsonObject p, JsonObject tmp, Task voice) {
        Path out = s.root.resolve("works/" + t.id + ".mp3");
        Work w = s.work;
        String lang = "en".equals(s(p, "spk_language")) ? "en-us" : "cmn";
        switch (t.type) {
            case 8:
                if (t.sub == 0) {
                    int espPitch = 50;
                    for (JsonElement e : tmp.getAsJsonArray("emo_list")) {
                        if (e.getAsJsonObject().get("emo").getAsString().equals(s(p, "emo"))) {
                            espPitch = i(e.getAsJsonObject(), 50, "esp_pitch");
                        }
                    }
                    return w.speak(s(p, "text"), s(tmp, "voice"), (float) d(p, "speed", 1), espPitch, d(tmp, "pitch", 1), d(tmp, "tempo", 1), out);
                }
                return t.sub == 1 ? w.change(w.local(s(p, "file_url")), d(tmp, "pitch", 1), d(tmp, "tempo", 1), out)
                        : w.speak(s(p, "text"), lang, 1f, 50, voice.pitch, 1, out);
            case 57:
                return t.sub == 0 ? w.change(w.local(s(p, "file_url")), d(tmp, "pitch", 1), d(tmp, "tempo", 1), out)
                        : w.change(w.local(s(p, "file_url")), voice.pitch, 1, out);
            case 9:
            case 58:
                if (!w.change(w.local(s(p, "file_url")), 1, 1, out)) {
                    return false;
                }
                t.pitch = Work.voicePitch(out);
                return true;
            case 56:
                t.medias = w.extract(s(p, "url"));
                return t.medias.size() > 0;
            default:
                return false;
        }
    }

    private synchronized void finish(Task t, boolean ok) {
        if (t.status != 1) {
            return;
        }
        t.status = ok ? 2 : 3;
        if (ok && t.type != 56) {
            t.fileUrl = s.base + "works/" + t.id + ".mp3";
        } else if (!ok) {
            refund(t);
        }
    }

    private void refund(Task t) {
        User u = users.get(t.uid);
        if (u != null && t.cost > 0) {
            gold(u, t.refundType, "退回: " + t.title, t.cost);
            t.cost = 0;
        }
    }

    private Task own(User u, String id) {
        Task t = id == null ? null : tasks.get(id);
        if (t == null || t.uid != u.id) {
            throw new Fail(0, "no such task");
        }
        return t;
    }

    /** A finished voice of the user: type 9 (clone sample) or 58 (singing voice). */
    private Task voice(User u, String id, int type) {
        Task t = own(u, required(id, "task_id"));
        if (t.type != type || t.status != 2) {
            throw new Fail(0, "this voice is not ready");
        }
        return t;
    }

    private JsonObject template(int id) {
        for (JsonElement e : cat.getAsJsonArray("templates")) {
            if (i(e.getAsJsonObject(), 0, "id") == id) {
                return e.getAsJsonObject();
            }
        }
        throw new Fail(0, "no such voice template");
    }

    private JsonObject channel(int key) {
        JsonArray all = cat.getAsJsonObject("config").getAsJsonObject("common").getAsJsonArray("spk_reprint_select");
        for (JsonElement e : all) {
            if (i(e.getAsJsonObject(), 0, "key") == key) {
                return e.getAsJsonObject();
            }
        }
        return all.get(0).getAsJsonObject();
    }

    /** Task status as listed: 999 once a finished work is past expire_time; a group's from its samples. */
    private int status(Task t) {
        if (t.type == 1009) {
            List<Task> kids = children(t);
            return kids.isEmpty() || kids.stream().anyMatch(c -> c.status == 1) ? 1 : kids.stream().allMatch(c -> c.status == 2) ? 2 : 3;
        }
        return t.status == 2 && t.expire > 0 && now() > t.expire ? 999 : t.status;
    }

    private List<Task> children(Task group) {
        List<Task> kids = new ArrayList<>();
        tasks.values().stream().filter(c -> group.id.equals(c.pTaskId)).forEach(kids::add);
        return kids;
    }

    private JsonObject queryAll(User u, JsonObject p) {
        Set<Integer> types = new HashSet<>();
        for (String x : String.valueOf(s(p, "types")).split(",")) {
            if (x.trim().matches("\\d+")) {
                types.add(Integer.parseInt(x.trim()));
            }
        }
        int type = i(p, 8, "type");
        int sub = i(p, 0, "sub_type");
        int status = i(p, 0, "status");
        List<JsonObject> list = new ArrayList<>();
        for (Task t : tasks.values()) {
            if (t.uid == u.id && t.pTaskId == null
                    && (types.isEmpty() ? type == 0 || t.type == type : types.contains(t.type))
                    && (sub < 0 || t.sub == sub)
                    && (status == 0 || status(t) == status)) {
                list.add(0, out(t));
            }
        }
        return page(list, p);
    }

    /** TaskListData with the block of its type; request_data / condition echo the request. */
    private JsonObject out(Task t) {
        int st = status(t);
        String file = st == 2 || st == 999 ? t.fileUrl : null;
        // a lapsed work is listed with its own status; the app tells it by expire_time
        JsonObject o = obj("task_id", t.id, "title", t.title, "status", st == 999 ? t.status : st, "create_time", t.created, "expire_time", t.expire,
                "can_discount_currency", 0, "lifecycle", t.expire == 0 ? 0 : i(cat, 7, "task_lifecycle_days"), "icon", t.icon,
                "task_type", t.type, "sub_type", t.sub, "share", t.share, "serve_type", t.serveType);
        switch (t.type) {
            case 8:
                o.add("text_to_voice_transition", obj("file_url", file, "request_data", t.req));
                break;
            case 57:
                o.add("kovely", obj("model_id", i(t.req, 0, "tmp_id"), "file_url", file, "condition", t.req));
                break;
            case 58:
                o.add("custom_kovely", obj("voice_id", t.seq, "sample_url", file, "condition", t.req));
                break;
            case 9:
                o.add("spk_reprint", obj("model_id", t.seq, "sample_url", file, "request_data",
                        obj("file_url", s(t.req, "file_url"), "icon", t.icon, "title", t.title, "spk_language", s(t.req, "spk_language"))));
                break;
            case 1009: {
                List<Task> kids = children(t);
                JsonArray list = new JsonArray();
                kids.forEach(c -> list.add(obj("task_id", c.id, "title", c.title, "icon", c.icon,
                        "sample_url", c.status == 2 ? c.fileUrl : null, "serve_type", c.serveType)));
                o.add("spk_reprint_group", obj("list", list, "sum", kids.size(), "finish_sum", kids.stream().filter(c -> c.status == 2).count(),
                        "status", st == 2 ? 1 : st == 1 ? 0 : 2, "can_discount_currency", 0));
                break;
            }
            case 56:
                o.add("iiilab_extract", obj("medias", t.medias == null ? new JsonArray() : t.medias, "text", ""));
                break;
            default:
                break;
        }
        return o;
    }

    // ---- small helpers ----

    private static JsonObject page(List<JsonObject> all, JsonObject p) {
        int size = i(p, 20, "size", "limit", "page_size");
        size = size > 0 ? size : 20;
        int from = (Math.max(1, i(p, 1, "page")) - 1) * size;
        JsonArray list = new JsonArray();
        for (int k = from; k >= 0 && k < all.size() && k < from + size; k++) {
            list.add(all.get(k));
        }
        return obj("list", list);
    }

    private static String cut(String text) {
        return text.length() > 12 ? text.substring(0, 12) : text;
    }

    private static String required(String v, String name) {
        if (v == null) {
            throw new Fail(0, name + " is required");
        }
        return v;
    }

    static int now() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) {
            o.add((String) kv[k], kv[k + 1] instanceof JsonElement ? (JsonElement) kv[k + 1] : GSON.toJsonTree(kv[k + 1]));
        }
        return o;
    }

    /** The first of keys that holds a non-empty string. */
    static String s(JsonObject p, String... keys) {
        for (String k : keys) {
            JsonElement e = p.get(k);
            if (e != null && e.isJsonPrimitive() && !e.getAsString().isEmpty()) {
                return e.getAsString();
            }
        }
        return null;
    }

    /** The first non-zero number among keys (aliases first); 0 if one was given as 0; else def. */
    static int i(JsonObject p, int def, String... keys) {
        boolean seen = false;
        for (String k : keys) {
            JsonElement e = p.get(k);
            if (e != null && e.isJsonPrimitive()) {
                try {
                    int v = (int) Double.parseDouble(e.getAsString().trim());
                    if (v != 0) {
                        return v;
                    }
                    seen = true;
                } catch (NumberFormatException ignored) {
                }
            }
        }
        return seen ? 0 : def;
    }

    static double d(JsonObject p, String key, double def) {
        try {
            double v = Double.parseDouble(String.valueOf(s(p, key)));
            return v > 0 ? v : def;
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
