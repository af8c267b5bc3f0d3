// Stand-in for the app's backend (not available here): the in-memory data it serves, seeded from
// stubs/server/seed.json, and the small queries and bookkeeping the handlers share.
package com.qigou.server;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Everything the stand-in knows, in plain maps and lists guarded by the store's own monitor (the
 * dispatcher holds it for the whole request). Entities are small public-field classes; the seed
 * file is read straight into {@link Seed}. Money is kept in cents; "gold" is the task currency
 * ({@code user_coin}), "book coins" pay for comic chapters ({@code book_coin}).
 */
final class Store {
    static final long DAY = 24L * 3600 * 1000;

    final Seed seed;
    final SecureRandom random = new SecureRandom();
    private final AtomicLong ids = new AtomicLong(1000);
    /** Added to the wall clock; tests move it to reach the next day or expire tokens. */
    long clockOffset;

    final Map<String, Book> books = new LinkedHashMap<>();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, Sms> sms = new HashMap<>();
    final List<Shelf> shelf = new ArrayList<>();
    final List<Record> records = new ArrayList<>();
    /** userId + "|" + date → seconds read that day. */
    final Map<String, Long> readSeconds = new HashMap<>();
    /** userId + "|" + date → reading-reward tiers already paid that day. */
    final Map<String, Set<Integer>> readRewardsPaid = new HashMap<>();
    final Map<String, Comment> comments = new LinkedHashMap<>();
    final List<Message> messages = new ArrayList<>();
    final List<Search> searches = new ArrayList<>();
    final Map<String, Integer> searchCounts = new HashMap<>();
    final Map<String, Set<LocalDate>> signIns = new HashMap<>();
    /** userId + "|" + task key (+ "|" + date for daily tasks) of claimed task rewards. */
    final Set<String> taskClaims = new HashSet<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final List<Purchase> purchases = new ArrayList<>();
    final List<Finance> finance = new ArrayList<>();
    final List<Coupon> coupons = new ArrayList<>();
    final List<Map<String, String>> feedback = new ArrayList<>();
    final List<Map<String, String>> reports = new ArrayList<>();
    final List<Map<String, String>> bookRequests = new ArrayList<>();
    final List<Map<String, String>> statEvents = new ArrayList<>();
    final List<String> trackHits = new ArrayList<>();
    final Map<String, Upload> uploads = new LinkedHashMap<>();
    final Set<String> uploadTokens = new HashSet<>();

    Store(Seed seed) {
        this.seed = seed;
        long now = now();
        int i = 0;
        for (Book b : seed.books) {
            b.updated = now / 1000 - (i++) * 86400L;
            int n = 1;
            for (Chapter c : b.chapters) {
                c.number = n++;
                c.updated = b.updated;
            }
            books.put(b.id, b);
        }
    }

    static Store load(String seedPath) throws IOException {
        try (Reader r = Files.newBufferedReader(Paths.get(seedPath), StandardCharsets.UTF_8)) {
            return new Store(new Gson().fromJson(r, Seed.class));
        }
    }

    // ---- time and ids ----

    long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    LocalDate today() {
        return Instant.ofEpochMilli(now()).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    String nextId() {
        return String.valueOf(ids.incrementAndGet());
    }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    static String minuteText(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(millis));
    }

    static String dateText(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }

    static String money(long cents) {
        return String.format("%d.%02d", cents / 100, Math.abs(cents % 100));
    }

    static long cents(String money) {
        try {
            return Math.round(Double.parseDouble(money) * 100);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    // ---- users and sessions ----

    User newUser(boolean tourist) {
        User u = new User();
        u.id = String.valueOf(10000 + users.size() + 1);
        u.tourist = tourist;
        u.nick = "书友" + u.id;
        u.created = now();
        users.put(u.id, u);
        for (Seed.Note n : seed.systemMessages) {
            message(u.id, 1, n.title, n.content, n.tag, null, null, null);
        }
        return u;
    }

    /** Turns a user into an account (new accounts get the welcome coupons once). */
    void makeAccount(User u) {
        u.tourist = false;
        u.device = null;
        if (!u.welcomed) {
            u.welcomed = true;
            for (Seed.CouponDef c : seed.welcomeCoupons) {
                Coupon cp = new Coupon();
                cp.userId = u.id;
                cp.amount = c.amount;
                cp.end = now() + c.days * DAY;
                coupons.add(cp);
            }
        }
    }

    User userByMobile(String mobile) {
        for (User u : users.values()) {
            if (mobile.equals(u.mobile)) {
                return u;
            }
        }
        return null;
    }

    Session openSession(User u) {
        Session s = new Session();
        s.token = randomHex(16);
        s.userId = u.id;
        s.expires = now() + seed.settings.tokenHours * 3600L * 1000;
        sessions.put(s.token, s);
        return s;
    }

    /** The live session for a token, or null when unknown or expired. */
    Session session(String token) {
        Session s = token == null ? null : sessions.get(token);
        return s == null || s.expires < now() ? null : s;
    }

    boolean isVip(User u) {
        return u.vipUntil > now();
    }

    String dayKey(User u) {
        return u.id + "|" + today();
    }

    long readToday(User u) {
        Long s = readSeconds.get(dayKey(u));
        return s == null ? 0 : s;
    }

    boolean signedToday(User u) {
        Set<LocalDate> d = signIns.get(u.id);
        return d != null && d.contains(today());
    }

    /** Consecutive sign-in days ending today (or yesterday, when not signed yet today). */
    int signStreak(User u) {
        Set<LocalDate> d = signIns.get(u.id);
        if (d == null) {
            return 0;
        }
        LocalDate day = d.contains(today()) ? today() : today().minusDays(1);
        int n = 0;
        while (d.contains(day)) {
            n++;
            day = day.minusDays(1);
        }
        return n;
    }

    // ---- money ----

    void addGold(User u, long amount, String content) {
        Finance f = new Finance();
        f.userId = u.id;
        f.type = 1;
        f.before = u.gold;
        u.gold += amount;
        f.amount = amount;
        f.after = u.gold;
        f.content = content;
        f.at = now();
        finance.add(f);
    }

    void addRmb(User u, long cents, String content) {
        Finance f = new Finance();
        f.userId = u.id;
        f.type = 2;
        f.before = u.rmbCents;
        u.rmbCents += cents;
        f.amount = cents;
        f.after = u.rmbCents;
        f.content = content;
        f.at = now();
        finance.add(f);
    }

    // ---- books ----

    Book book(String id) {
        return id == null ? null : books.get(id.trim());
    }

    Shelf shelfEntry(String userId, String bookId) {
        for (Shelf s : shelf) {
            if (s.userId.equals(userId) && s.bookId.equals(bookId)) {
                return s;
            }
        }
        return null;
    }

    Record record(String userId, String bookId) {
        for (Record r : records) {
            if (r.userId.equals(userId) && r.bookId.equals(bookId)) {
                return r;
            }
        }
        return null;
    }

    List<Comment> topComments(String bookId) {
        List<Comment> out = new ArrayList<>();
        for (Comment c : comments.values()) {
            if (c.bookId.equals(bookId) && c.parentId == null) {
                out.add(c);
            }
        }
        Collections.reverse(out); // newest first
        return out;
    }

    List<Comment> replies(String commentId) {
        List<Comment> out = new ArrayList<>();
        for (Comment c : comments.values()) {
            if (commentId.equals(c.parentId)) {
                out.add(c);
            }
        }
        return out;
    }

    /** The average of the top-level scores, or the seed star while nobody has scored. */
    String star(Book b) {
        double sum = 0;
        int n = 0;
        for (Comment c : topComments(b.id)) {
            if (c.score > 0) {
                sum += c.score;
                n++;
            }
        }
        return n == 0 ? b.star : String.format("%.1f", sum / n);
    }

    Message message(String userId, int type, String title, String content, String tag,
                    String bookId, String commentId, String fromUserId) {
        Message m = new Message();
        m.id = nextId();
        m.userId = userId;
        m.type = type;
        m.title = title;
        m.content = content;
        m.tag = tag == null ? "" : tag;
        m.bookId = bookId;
        m.commentId = commentId;
        m.fromUserId = fromUserId;
        m.created = now();
        messages.add(m);
        return m;
    }

    static <T> List<T> page(List<T> all, int pageIndex, int pageSize) {
        int from = (pageIndex - 1) * pageSize;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
    }

    // ---- entities ----

    /** A novel (data_type 1) or comic (data_type 2) with its chapters. */
    static final class Book {
        String id;
        int data_type = 1;
        String name;
        String author;
        String intro;
        String category_id;
        /** 1 finished, 2 serial. */
        int status = 2;
        long reads;
        int collect;
        String star = "8.0";
        int copyright = 1;
        /** Comics: book coins per paid chapter, and how many leading chapters are free (0 = all). */
        int price;
        int free;
        List<Chapter> chapters = new ArrayList<>();
        transient long updated;
    }

    /** A chapter: plain text for novels, a page count for comics (pages are generated images). */
    static final class Chapter {
        String title;
        String text;
        int pages;
        transient int number;
        transient long updated;
    }

    static final class User {
        String id;
        boolean tourist;
        String device;
        String mobile;
        String password;
        String wxId;
        String wxNick;
        String wxImg;
        String qqId;
        String nick;
        String img;
        int sex;
        String age = "";
        String trait = "";
        String career = "";
        String education = "";
        String intro = "";
        long gold;
        long bookCoin;
        long rmbCents;
        long frozenCents;
        long historyCents;
        long vipUntil;
        String pid;
        boolean newbieClaimed;
        boolean welcomed;
        String apps;
        long created;
    }

    static final class Session {
        String token;
        String userId;
        long expires;
    }

    static final class Sms {
        String mobile;
        String type;
        String code;
        long expires;
    }

    static final class Shelf {
        String userId;
        String bookId;
        int dataType;
        int number;
        int page;
        int push;
        long added;
        long updated;
    }

    static final class Record {
        String userId;
        String bookId;
        int dataType;
        int number;
        int page;
        long updated;
    }

    static final class Comment {
        String id;
        String bookId;
        String userId;
        String parentId;
        String replyToName;
        String content;
        float score;
        long created;
        final Set<String> likes = new HashSet<>();
    }

    static final class Message {
        String id;
        String userId;
        /** 1 system, 2 comment reply, 3 like. */
        int type;
        String title;
        String content;
        String tag;
        String bookId;
        String commentId;
        String fromUserId;
        boolean read;
        long created;
    }

    static final class Search {
        String userId;
        String word;
        long at;
    }

    static final class Order {
        String id;
        String userId;
        /** "vip", "coin" or "withdraw". */
        String kind;
        String goodsId;
        int payType;
        long cents;
        /** 0 unpaid, 1 paid (withdraw: processing), 2 done, 3 failed. */
        int status;
        String account;
        long created;
        long updated;
        long expected;
    }

    static final class Purchase {
        String userId;
        String bookId;
        int number;
        int coins;
        long at;
    }

    static final class Finance {
        String userId;
        /** 1 gold coins, 2 money (cents). */
        int type;
        long before;
        long amount;
        long after;
        String content;
        long at;
    }

    static final class Coupon {
        String userId;
        String amount;
        long end;
    }

    static final class Upload {
        String key;
        String contentType;
        byte[] data;
    }

    /** The shape of seed.json. */
    static final class Seed {
        List<Category> categories = new ArrayList<>();
        List<Book> books = new ArrayList<>();
        List<Stack> stacks = new ArrayList<>();
        List<RankGroup> rankings = new ArrayList<>();
        List<Goods> goods = new ArrayList<>();
        List<TaskDef> tasks = new ArrayList<>();
        List<Integer> signRewards = new ArrayList<>();
        List<ReadTier> readRewards = new ArrayList<>();
        String readRewardRule = "";
        List<Note> systemMessages = new ArrayList<>();
        List<CouponDef> welcomeCoupons = new ArrayList<>();
        Map<String, List<String>> starterBooks = new HashMap<>();
        List<String> hotWords = new ArrayList<>();
        List<HouseAd> houseAds = new ArrayList<>();
        Map<String, String> clientConfig = new LinkedHashMap<>();
        AppVersion appVersion = new AppVersion();
        Settings settings = new Settings();

        static final class Category {
            String id;
            String name;
            String channel;
        }

        /** A recommendation section shown on a store tab (recommend_type). */
        static final class Stack {
            int type;
            int id;
            String name;
            String describe = "";
            String banner = "0";
            int style = 2;
            int number = 4;
            int operation = 1;
            int sort;
            List<String> books = new ArrayList<>();
        }

        static final class RankGroup {
            String title;
            List<Rank> items = new ArrayList<>();
        }

        /** One ranking list: books ordered by metric (reads, collect, star, update), optionally of one data_type. */
        static final class Rank {
            int id;
            String name;
            String metric = "reads";
            int data_type;
        }

        /** kind: "vip" (days), "coin" (coins of book currency) or "withdraw" (money). */
        static final class Goods {
            String id;
            String kind;
            String name;
            String describe = "";
            String price = "0";
            String average = "";
            int days;
            int coins;
        }

        /**
         * rule: "mobile" (bind a phone), "sign" (signed in today), "read:N" (N minutes read today),
         * "invite" (has invited someone), "link" (an outside page; never claimable here).
         */
        static final class TaskDef {
            String key;
            String name;
            String describe = "";
            String link_url = "";
            String rule;
            int reward;
            boolean daily;
        }

        static final class ReadTier {
            int minutes;
            int coins;
        }

        static final class Note {
            String title;
            String content;
            String tag;
        }

        static final class CouponDef {
            String amount;
            int days;
        }

        /** A house ad for one slot: a book promotion or an outside link. */
        static final class HouseAd {
            String slot;
            String id;
            String title;
            String content = "";
            String url = "";
            String book_id;
        }

        static final class AppVersion {
            String version = "1.0.0";
            String version_describe = "";
            int is_install;
            String update_time = "";
        }

        static final class Settings {
            int tokenHours = 720;
            int smsMinutes = 5;
            /** Gold coins per yuan for gold-coin-exchange. */
            int goldPerYuan = 10000;
            int exchangeMinGold = 1000;
            String withdrawMin = "1.00";
            int withdrawDays = 2;
            int newbieGold = 200;
            int inviteGold = 500;
            String adsSwitch = "close";
            /** Text pages between the reader's ad pages (ad config "page"); 0 leaves it to the app. */
            int adPageInterval;
            String inviteSwitch = "open";
            String adPlan = "pure";
        }
    }
}
