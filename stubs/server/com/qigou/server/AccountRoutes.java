// Stand-in for the app's backend (not available here): sessions, logins, SMS codes, the user
// profile and bindings, invites and friends, messages, tasks and the daily sign-in.
package com.qigou.server;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.qigou.server.Views.list;
import static com.qigou.server.Views.obj;

/** Handlers for the account side of the API; the route table lives in {@link StandInServer}. */
final class AccountRoutes {
    private final Store store;
    private final Views views;
    private final Map<String, String> lastSms;

    AccountRoutes(Store store, Views views, Map<String, String> lastSms) {
        this.store = store;
        this.views = views;
        this.lastSms = lastSms;
    }

    static Req.ApiError fail(String msg) {
        return new Req.ApiError(4, msg);
    }

    /** Opens a session for the user and answers the login shape: user data plus the token twice. */
    private Object login(Req r, Store.User u) {
        Store.Session s = store.openSession(u);
        r.replyToken = s.token;
        Map<String, Object> m = views.user(u, s);
        m.put("is_red", hasClaimableTask(u) ? 1 : 0);
        return m;
    }

    // ---- sessions and logins ----

    /** v2/app/login/tourists-login: the guest for this device, created on first sight. Never fails. */
    Object touristLogin(Req r) {
        String device = r.str("device", "unknown-" + r.remoteIp);
        Store.User found = null;
        for (Store.User u : store.users.values()) {
            if (u.tourist && device.equals(u.device)) {
                found = u;
            }
        }
        if (found == null) {
            found = store.newUser(true);
            found.device = device;
        }
        return login(r, found);
    }

    /** app/send/send: a random 6-digit code for the mobile, kept for a few minutes and logged. */
    Object sendSms(Req r) {
        String mobile = r.need("mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw fail("手机号格式不正确");
        }
        Store.Sms s = new Store.Sms();
        s.mobile = mobile;
        s.type = r.str("type");
        s.code = String.format("%06d", store.random.nextInt(1000000));
        s.expires = store.now() + store.seed.settings.smsMinutes * 60L * 1000;
        store.sms.put(mobile, s);
        lastSms.put(mobile, s.code);
        System.out.println("SMS code for " + mobile + ": " + s.code);
        return obj();
    }

    /** Checks and consumes the code sent to the mobile. */
    private void useSms(String mobile, String code) {
        Store.Sms s = store.sms.get(mobile);
        if (s == null || s.expires < store.now()) {
            throw fail("验证码已失效，请重新获取");
        }
        if (!s.code.equals(code)) {
            throw fail("验证码错误");
        }
        store.sms.remove(mobile);
    }

    /**
     * app/login/login-reset: operation "2" registers a new mobile; for a registered one (the app's
     * change-password screen sends "2" too) it resets the password, as any other value does.
     */
    Object loginReset(Req r) {
        String mobile = r.need("mobile");
        String password = r.need("pass_word");
        Store.User u = store.userByMobile(mobile);
        boolean register = "2".equals(r.str("operation")) && u == null;
        if (!register && u == null) {
            throw fail("该手机号未注册");
        }
        useSms(mobile, r.need("sms_code"));
        if (register) {
            u = store.newUser(false);
            u.mobile = mobile;
            store.makeAccount(u);
        }
        u.password = password;
        return obj();
    }

    /** v2/app/login/login: the stored password must equal what the client sends (it hashes client-side). */
    Object passwordLogin(Req r) {
        String mobile = r.need("mobile");
        Store.User u = store.userByMobile(mobile);
        if (u == null || u.password == null || !u.password.equals(r.str("pass_word"))) {
            throw fail("账号或密码错误");
        }
        return login(r, u);
    }

    /** v2/app/login/login-sms: logs in, or creates the account (upgrading the caller's guest in place). */
    Object smsLogin(Req r) {
        String mobile = r.need("mobile");
        useSms(mobile, r.need("sms_code"));
        Store.User u = store.userByMobile(mobile);
        if (u == null) {
            u = r.user != null && r.user.tourist ? r.user : store.newUser(false);
            u.mobile = mobile;
            if (!r.str("password").isEmpty()) {
                u.password = r.str("password");
            }
            store.makeAccount(u);
        }
        return login(r, u);
    }

    /** v2/app/login/third-login: find or create the account bound to this WeChat/QQ identity. */
    Object thirdLogin(Req r) {
        boolean qq = "2".equals(r.str("type"));
        String id = r.str("unique_id", r.str("open_id"));
        if (id.isEmpty()) {
            throw fail("授权失败");
        }
        for (Store.User u : store.users.values()) {
            if (id.equals(qq ? u.qqId : u.wxId)) {
                return login(r, u);
            }
        }
        Store.User u = r.user != null && r.user.tourist ? r.user : store.newUser(false);
        bindIdentity(u, qq, id, r);
        if (!r.str("user_nick").isEmpty()) {
            u.nick = r.str("user_nick");
        }
        if (!r.str("user_img").isEmpty()) {
            u.img = r.str("user_img");
        }
        u.sex = r.num("user_sex", u.sex);
        store.makeAccount(u);
        return login(r, u);
    }

    private void bindIdentity(Store.User u, boolean qq, String id, Req r) {
        if (qq) {
            u.qqId = id;
        } else {
            u.wxId = id;
            u.wxNick = r.str("user_nick");
            u.wxImg = r.str("user_img");
        }
    }

    /** app/login/login-out: drops the caller's session. */
    Object logout(Req r) {
        if (r.session != null) {
            store.sessions.remove(r.session.token);
        }
        return obj();
    }

    /** v2/app/login/tourist-sync. */
    Object touristSync(Req r) {
        return obj();
    }

    // ---- user ----

    /** app/user/get-user. */
    Object getUser(Req r) {
        Map<String, Object> m = views.user(r.user, r.session);
        m.put("is_red", hasClaimableTask(r.user) ? 1 : 0);
        return m;
    }

    /** v2/app/user/user-update: applies the known keys; the empty key is the sex (an app bug). */
    Object updateUser(Req r) {
        Store.User u = r.user;
        for (Map.Entry<String, String> e : r.params.entrySet()) {
            String v = e.getValue() == null ? "" : e.getValue().trim();
            if (v.isEmpty()) {
                continue;
            }
            switch (e.getKey()) {
                case "user_img": u.img = v; break;
                case "user_nick":
                    if (v.length() > 20) {
                        throw fail("昵称不能超过20个字");
                    }
                    u.nick = v;
                    break;
                case "user_age": u.age = v; break;
                case "user_trait": u.trait = v; break;
                case "user_career": u.career = v; break;
                case "user_education": u.education = v; break;
                case "user_introduction": u.intro = v; break;
                case "": u.sex = "2".equals(v) ? 2 : 1; break;
                default: break;
            }
        }
        return views.profile(u);
    }

    /** v2/app/user/binding: WeChat (type 1) or QQ (type 2) onto the caller's account. */
    Object bind(Req r) {
        boolean qq = "2".equals(r.str("type"));
        String id = r.str("unique_id", r.str("open_id"));
        if (id.isEmpty()) {
            throw fail("授权失败");
        }
        for (Store.User u : store.users.values()) {
            if (u != r.user && id.equals(qq ? u.qqId : u.wxId)) {
                throw fail(qq ? "该QQ已绑定其他账号" : "该微信已绑定其他账号");
            }
        }
        bindIdentity(r.user, qq, id, r);
        return obj();
    }

    /** v2/app/user/untying. */
    Object unbind(Req r) {
        if ("2".equals(r.str("type"))) {
            r.user.qqId = null;
        } else {
            r.user.wxId = null;
            r.user.wxNick = null;
            r.user.wxImg = null;
        }
        return obj();
    }

    /** app/user/get-wx-info. */
    Object wxInfo(Req r) {
        if (r.user.wxId == null) {
            throw fail("请先绑定微信");
        }
        return obj("wx_nick", r.user.wxNick, "wx_img", r.user.wxImg);
    }

    /** v3/app/user/apply: keeps the installed-app list the client reports. */
    Object apply(Req r) {
        if (r.user != null) {
            r.user.apps = r.str("apply");
        }
        return obj();
    }

    /** v2/app/user/new-reward: a one-time gold grant; later calls report nothing left to claim. */
    Object newbieReward(Req r) {
        Store.User u = r.user;
        if (u.newbieClaimed) {
            return obj("info", "", "reward", "0");
        }
        u.newbieClaimed = true;
        int gold = store.seed.settings.newbieGold;
        store.addGold(u, gold, "新人礼包");
        return obj("info", "新人礼包已到账", "reward", String.valueOf(gold));
    }

    // ---- invites and friends ----

    /** v2/app/user/set-invite-code: once per user; the code is the inviter's user id. */
    Object setInviteCode(Req r) {
        String code = r.need("invite_code");
        Store.User inviter = store.users.get(code);
        if (r.user.pid != null) {
            throw fail("您已填写过邀请码");
        }
        if (inviter == null || inviter.tourist) {
            throw fail("邀请码不存在");
        }
        if (inviter == r.user) {
            throw fail("不能填写自己的邀请码");
        }
        r.user.pid = inviter.id;
        int gold = store.seed.settings.inviteGold;
        store.addGold(r.user, gold, "填写邀请码奖励");
        store.addGold(inviter, gold, "邀请好友奖励");
        return "填写成功，获得" + gold + "金币";
    }

    /** v2/app/user/friend-list: the users this caller invited. */
    Object friends(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.User u : store.users.values()) {
            if (r.user.id.equals(u.pid)) {
                out.add(obj("user_nick", u.nick, "create_time", Store.minuteText(u.created), "id", u.id));
            }
        }
        return list(Store.page(out, r.pageIndex(), r.pageSize()));
    }

    // ---- messages ----

    private List<Store.Message> messagesOf(Store.User u, int type) {
        List<Store.Message> out = new ArrayList<>();
        for (int i = store.messages.size() - 1; i >= 0; i--) {
            Store.Message m = store.messages.get(i);
            if (m.userId.equals(u.id) && (type == 0 || m.type == type)) {
                out.add(m);
            }
        }
        return out;
    }

    /** app/msg/msg-list: unread counts [system, comment, like]. */
    Object messageCounts(Req r) {
        long[] unread = new long[3];
        for (Store.Message m : messagesOf(r.user, 0)) {
            if (!m.read && m.type >= 1 && m.type <= 3) {
                unread[m.type - 1]++;
            }
        }
        List<Long> out = new ArrayList<>();
        for (long n : unread) {
            out.add(n);
        }
        return out;
    }

    /** app/msg/msg-system, msg-comment, msg-fabulous: one type, newest first. */
    Object messages(Req r, int defaultType) {
        int type = r.num("msg_type", defaultType);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Message m : Store.page(messagesOf(r.user, type), r.pageIndex(), r.pageSize())) {
            out.add(views.message(m));
        }
        return list(out);
    }

    /** app/msg/msg-already: answers the unread counts left, as msg-list does (the app shows them on its tabs). */
    Object markRead(Req r) {
        String id = r.need("msg_id");
        for (Store.Message m : messagesOf(r.user, 0)) {
            if (m.id.equals(id)) {
                m.read = true;
                return messageCounts(r);
            }
        }
        throw fail("消息不存在");
    }

    /** app/msg/msg-delete: all messages of that type for the caller. */
    Object deleteMessages(Req r) {
        int type = r.num("msg_type", 0);
        store.messages.removeAll(messagesOf(r.user, type));
        return obj();
    }

    // ---- tasks and sign-in ----

    private String claimKey(Store.User u, Store.Seed.TaskDef t) {
        return u.id + "|" + t.key + (t.daily ? "|" + store.today() : "");
    }

    /** 1 = go and do it, 2 = claimable, 3 = claimed. */
    int taskStatus(Store.User u, Store.Seed.TaskDef t) {
        if (store.taskClaims.contains(claimKey(u, t))) {
            return 3;
        }
        String rule = t.rule == null ? "" : t.rule;
        boolean done;
        if (rule.equals("mobile")) {
            done = u.mobile != null;
        } else if (rule.equals("sign")) {
            done = store.signedToday(u);
        } else if (rule.startsWith("read:")) {
            done = store.readToday(u) >= Long.parseLong(rule.substring(5)) * 60;
        } else if (rule.equals("invite")) {
            done = false;
            for (Store.User f : store.users.values()) {
                done |= u.id.equals(f.pid);
            }
        } else {
            done = false;
        }
        return done ? 2 : 1;
    }

    boolean hasClaimableTask(Store.User u) {
        for (Store.Seed.TaskDef t : store.seed.tasks) {
            if (taskStatus(u, t) == 2) {
                return true;
            }
        }
        return false;
    }

    /** v3/app/task/task-list. */
    Object tasks(Req r) {
        String[] names = {"", "去完成", "领取", "已完成"};
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Seed.TaskDef t : store.seed.tasks) {
            int st = taskStatus(r.user, t);
            out.add(obj("key", t.key, "name", t.name, "value", "+" + t.reward + "金币", "status", st,
                    "status_name", names[st], "describe", t.describe, "link_url", views.url(t.link_url)));
        }
        return list(out);
    }

    /** v3/app/task/commit-task: only a claimable task pays, once (daily tasks once a day). */
    Object commitTask(Req r) {
        String key = r.need("task");
        for (Store.Seed.TaskDef t : store.seed.tasks) {
            if (t.key.equals(key)) {
                int st = taskStatus(r.user, t);
                if (st == 3) {
                    throw fail("奖励已领取");
                }
                if (st != 2) {
                    throw fail("任务未完成");
                }
                store.taskClaims.add(claimKey(r.user, t));
                store.addGold(r.user, t.reward, "任务奖励：" + t.name);
                return obj("reward", t.reward);
            }
        }
        throw fail("任务不存在");
    }

    private int signReward(int dayOfStreak) {
        List<Integer> table = store.seed.signRewards;
        return table.isEmpty() ? 0 : table.get((dayOfStreak - 1) % table.size());
    }

    /** v3/app/task/attendance (GET): today's sign-in; a second one the same day is refused. */
    Object signIn(Req r) {
        if (store.signedToday(r.user)) {
            throw fail("今日已签到");
        }
        Set<LocalDate> days = store.signIns.get(r.user.id);
        if (days == null) {
            days = new HashSet<>();
            store.signIns.put(r.user.id, days);
        }
        days.add(store.today());
        int streak = store.signStreak(r.user);
        int reward = signReward(streak);
        store.addGold(r.user, reward, "签到奖励");
        return obj("coinName", "金币", "continuityNum", streak, "rewardNum", reward);
    }

    /** v3/app/task/attendance-center: the week view of the streak. */
    Object signCenter(Req r) {
        int streak = store.signStreak(r.user);
        boolean today = store.signedToday(r.user);
        int week = Math.max(1, store.seed.signRewards.size());
        int doneInWeek = streak == 0 ? 0 : ((streak - 1) % week) + 1;
        if (!today && doneInWeek == week) {
            doneInWeek = 0; // a full week done yesterday: today starts a new one
        }
        List<Map<String, Object>> days = new ArrayList<>();
        for (int i = 1; i <= week; i++) {
            int status = i <= doneInWeek ? 1 : (!today && i == doneInWeek + 1 ? 2 : 3);
            int reward = signReward(i);
            String name = "第" + i + "天";
            days.add(obj("key", name, "value", reward, "dayName", name, "awardNumber", reward, "status", status));
        }
        return obj("coinType", "金币", "attendanceNum", streak, "attendanceConfigNum", week,
                "attendanceDesc1", "已连续签到" + streak + "天",
                "attendanceDesc2", "连续签到" + week + "天可得" + signReward(week) + "金币",
                "attendance", today ? 1 : 0, "rewardInfo", days);
    }

    /** v4/app/times/read-reward-rule. */
    Object readRewardRule(Req r) {
        return store.seed.readRewardRule;
    }

    // ---- feedback ----

    /** app/user/user-suggest. */
    Object suggest(Req r) {
        String content = r.need("suggest_content");
        store.feedback.add(obj2("user_id", r.user == null ? "" : r.user.id, "content", content,
                "images", r.str("suggest_images"), "mobile", r.str("suggest_mobile")));
        return obj();
    }

    /** app/user/user-report. */
    Object report(Req r) {
        Store.Book b = store.book(r.need("book_id"));
        if (b == null) {
            throw fail("书籍不存在");
        }
        store.reports.add(obj2("user_id", r.user == null ? "" : r.user.id, "book_id", b.id,
                "book_type", r.str("book_type"), "report_type", r.str("report_type")));
        return obj();
    }

    static Map<String, String> obj2(String... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            m.put(kv[i], kv[i + 1]);
        }
        return m;
    }
}
