// Stand-in for the app's backend (not available here): the HTTP server, its route table and the
// Java hooks tests use (SMS codes, paying orders, moving the clock, expiring tokens).
package com.qigou.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A small working backend for the app, bound to 127.0.0.1, answering from its own in-memory
 * store. Every API reply is the app's envelope {@code {status, msg, data, token}} with status 1 on
 * success; business errors are HTTP 200 with status 4 and a message, a missing/unknown/expired
 * token on a route that needs one is status 2 ("登录过期，请重新登录", the app then logs in again),
 * and a guest calling an account-only route gets status 3 ("请登录后操作！").
 *
 * <pre>
 * StandInServer server = StandInServer.start(0, "stubs/server/seed.json");
 * String base = server.baseUrl();           // http://127.0.0.1:PORT/
 * String code = server.lastSmsCode("13800000000");
 * server.markOrderPaid(server.latestOrderId());
 * server.stop();
 * </pre>
 */
public final class StandInServer {
    /** Who may call a route. */
    private enum Auth {
        /** No session needed; the caller is known when a valid token comes along. */
        OPEN,
        /** Any session, guest or account; otherwise status 2. */
        SESSION,
        /** An account session; a guest gets status 3. */
        ACCOUNT,
        /** Always status 1, with or without a session (calls the app makes without an error handler). */
        LENIENT
    }

    private interface Handler {
        Object handle(Req r) throws Exception;
    }

    private static final class Route {
        final String verb;
        final Auth auth;
        final Handler handler;

        Route(String verb, Auth auth, Handler handler) {
            this.verb = verb;
            this.auth = auth;
            this.handler = handler;
        }
    }

    private static final String GET = "GET";
    private static final String POST = "POST";
    private static final String ANY = "*";

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, Route> routes = new HashMap<>();
    /** Prefix routes (content files, images, pages, uploads), tried in order when no exact route matches. */
    private final Map<String, Route> prefixRoutes = new LinkedHashMap<>();
    private final Map<String, String> lastSms = new ConcurrentHashMap<>();
    private final Store store;
    private final HttpServer http;
    private final ExecutorService pool;
    private final String base;
    private final MoneyRoutes money;
    private final SiteRoutes site;
    private volatile boolean verbose;

    private StandInServer(int port, Store store) throws IOException {
        this.store = store;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        Views views = new Views(store, base);
        AccountRoutes account = new AccountRoutes(store, views, lastSms);
        BookRoutes book = new BookRoutes(store, views, base);
        money = new MoneyRoutes(store, views);
        site = new SiteRoutes(store, views, book, base, "127.0.0.1:" + http.getAddress().getPort());
        table(account, book, money, site);
        pool = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "stand-in-http");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    /** The route table: every path the app calls, with its verb, who may call it, and its handler. */
    private void table(AccountRoutes a, BookRoutes b, MoneyRoutes m, SiteRoutes s) {
        // session start, config, ads, statistics
        on(POST, "v2/app/login/tourists-login", Auth.OPEN, a::touristLogin);
        on(POST, "v2/app/login/tourist-sync", Auth.SESSION, a::touristSync);
        on(POST, "v3/app/client-site/client-config", Auth.OPEN, s::clientConfig);
        on(POST, "app/version/version", Auth.OPEN, s::version);
        on(POST, "v2/app/ads/get-speed", Auth.OPEN, s::adConfig);
        on(POST, "v3/app/ads/plan", Auth.OPEN, s::adPlan);
        on(POST, "v2/app/ads/plan-yd", Auth.OPEN, s::adPlanYd);
        on(POST, "v3/app/user/apply", Auth.OPEN, a::apply);
        on(POST, "v2/app/user/new-reward", Auth.SESSION, a::newbieReward);
        on(POST, "statistics/client-report/user-switch", Auth.OPEN, s::statistics);
        on(POST, "statistics/client-report/data-by-client", Auth.OPEN, s::statistics);
        on(POST, "statistics/client-report/book-record", Auth.OPEN, s::statistics);
        on(ANY, "track", Auth.OPEN, s::track);
        // logins and the user
        on(POST, "app/send/send", Auth.OPEN, a::sendSms);
        on(POST, "app/login/login-reset", Auth.OPEN, a::loginReset);
        on(POST, "v2/app/login/login", Auth.OPEN, a::passwordLogin);
        on(POST, "v2/app/login/login-sms", Auth.OPEN, a::smsLogin);
        on(POST, "v2/app/login/third-login", Auth.OPEN, a::thirdLogin);
        on(POST, "app/login/login-out", Auth.OPEN, a::logout);
        on(GET, "app/user/get-user", Auth.SESSION, a::getUser);
        on(POST, "v2/app/user/user-update", Auth.ACCOUNT, a::updateUser);
        on(POST, "v2/app/user/binding", Auth.ACCOUNT, a::bind);
        on(POST, "v2/app/user/untying", Auth.ACCOUNT, a::unbind);
        on(POST, "app/user/get-wx-info", Auth.ACCOUNT, a::wxInfo);
        on(POST, "app/upload/upload", Auth.SESSION, s::uploadToken);
        on(POST, "v2/app/user/set-invite-code", Auth.ACCOUNT, a::setInviteCode);
        on(POST, "v2/app/user/friend-list", Auth.ACCOUNT, a::friends);
        on(POST, "v2/app/invite/get-q-r-code", Auth.ACCOUNT, s::inviteQr);
        // store, categories, rankings, search
        on(POST, "v1/app/recommend/index", Auth.OPEN, b::recommendIndex);
        on(POST, "v1/app/recommend/recommend-exchange", Auth.OPEN, b::recommendExchange);
        on(POST, "v1/app/recommend/recommend-more", Auth.OPEN, b::recommendMore);
        on(POST, "v1/app/recommend/last-recommend", Auth.OPEN, b::lastRecommend);
        on(POST, "app/category/category-index", Auth.OPEN, b::categoryIndex);
        on(POST, "app/category/category-list", Auth.OPEN, b::categoryList);
        on(POST, "v1/app/ranking/index", Auth.OPEN, b::rankingIndex);
        on(POST, "v1/app/ranking/list", Auth.OPEN, b::rankingList);
        on(POST, "v3/app/search/search", Auth.OPEN, b::search);
        on(POST, "v1/app/search/search-index", Auth.OPEN, b::searchIndex);
        on(POST, "app/search/search-delete", Auth.SESSION, b::searchDelete);
        on(POST, "v2/app/search/user-match", Auth.OPEN, b::userMatch);
        on(POST, "v3/app/search/subscribe", Auth.OPEN, b::subscribe);
        // book page, catalogue, shelf, records, reading time
        on(POST, "v4/app/book/book-details", Auth.OPEN, b::details);
        on(POST, "v2/app/book/book-end-match", Auth.OPEN, b::endMatch);
        on(POST, "v4/app/book/book-catalog-url", Auth.OPEN, b::catalog);
        on(POST, "v4/app/frame/frame-list", Auth.SESSION, b::shelfList);
        on(POST, "v4/app/frame/frame-add", Auth.SESSION, b::shelfAdd);
        on(POST, "app/frame/frame-delete", Auth.SESSION, b::shelfDelete);
        on(POST, "v2/app/frame/set-push", Auth.LENIENT, b::setPush);
        on(POST, "v2/app/frame/frame-recommend", Auth.SESSION, b::shelfRecommend);
        on(POST, "v4/app/book/set-records", Auth.LENIENT, b::setRecord);
        on(POST, "v4/app/book/get-records", Auth.SESSION, b::records);
        on(POST, "app/book/delete-records", Auth.SESSION, b::deleteRecords);
        on(POST, "v4/app/times/set-times", Auth.SESSION, b::setTimes);
        on(POST, "v4/app/times/read-reward-rule", Auth.OPEN, a::readRewardRule);
        // comments, feedback, reports
        on(POST, "app/comment/comment-more", Auth.OPEN, b::comments);
        on(POST, "app/comment/comment-details", Auth.OPEN, b::commentDetails);
        on(POST, "v2/app/comment/comment-add", Auth.ACCOUNT, b::addComment);
        on(POST, "v2/app/comment/comment-reply", Auth.ACCOUNT, b::reply);
        on(POST, "v2/app/comment/comment-fabulous", Auth.ACCOUNT, b::like);
        on(POST, "app/user/user-suggest", Auth.OPEN, a::suggest);
        on(POST, "app/user/user-report", Auth.OPEN, a::report);
        // messages
        on(POST, "app/msg/msg-list", Auth.SESSION, a::messageCounts);
        on(POST, "app/msg/msg-system", Auth.SESSION, r -> a.messages(r, 1));
        on(POST, "app/msg/msg-comment", Auth.SESSION, r -> a.messages(r, 2));
        on(POST, "app/msg/msg-fabulous", Auth.SESSION, r -> a.messages(r, 3));
        on(POST, "app/msg/msg-already", Auth.SESSION, a::markRead);
        on(POST, "app/msg/msg-delete", Auth.SESSION, a::deleteMessages);
        // tasks and sign-in
        on(POST, "v3/app/task/attendance-center", Auth.SESSION, a::signCenter);
        on(GET, "v3/app/task/attendance", Auth.SESSION, a::signIn);
        on(POST, "v3/app/task/task-list", Auth.SESSION, a::tasks);
        on(POST, "v3/app/task/commit-task", Auth.SESSION, a::commitTask);
        // goods, orders, wallet, comics
        on(POST, "v3/app/ads-goods/list", Auth.OPEN, m::vipGoods);
        on(POST, "v4/app/book-coin-goods/list", Auth.OPEN, m::coinGoods);
        on(POST, "v3/app/ads-order/create-order", Auth.ACCOUNT, m::vipOrder);
        on(POST, "v4/app/book-coin-order/create-order", Auth.ACCOUNT, m::coinOrder);
        on(GET, "app/user/user-book-coupon", Auth.SESSION, m::coupons);
        on(GET, "v3/app/user/get-user-fields", Auth.SESSION, m::userFields);
        on(POST, "v3/app/user/gold-coin-exchange", Auth.ACCOUNT, m::goldExchange);
        on(POST, "app/finance/get-finance", Auth.SESSION, m::financeRecords);
        on(POST, "app/goods/goods", Auth.ACCOUNT, m::withdrawGoods);
        on(POST, "v3/app/user/create-withdraw-order", Auth.ACCOUNT, m::withdraw);
        on(POST, "v2/app/order/order-list", Auth.ACCOUNT, m::withdrawals);
        on(POST, "v4/app/comic/comic-locked", Auth.OPEN, m::comicLocked);
        on(POST, "v4/app/comic/chapter-record", Auth.SESSION, m::chapterRecord);
        on(POST, "v4/app/comic/buy-chapter", Auth.ACCOUNT, m::buyChapter);
        on(POST, "v4/app/comic/buy-chapter-record", Auth.ACCOUNT, m::purchases);
        // files this server hands out URLs for, and the Qiniu upload host
        prefix(GET, "content/", s::content);
        prefix(GET, "img/", s::image);
        prefix(GET, "pages/", s::page);
        prefix(GET, "uploads/", s::uploaded);
        on(POST, "", Auth.OPEN, s::qiniuUpload);
        on(GET, "v2/query", Auth.OPEN, s::qiniuZone);
    }

    private void on(String verb, String path, Auth auth, Handler h) {
        routes.put(path, new Route(verb, auth, h));
    }

    private void prefix(String verb, String path, Handler h) {
        prefixRoutes.put(path, new Route(verb, Auth.OPEN, h));
    }

    // ---- dispatch ----

    private void serve(HttpExchange ex) throws IOException {
        String status = "";
        try {
            Req r = Req.parse(ex);
            Route route = routes.get(r.path);
            for (Map.Entry<String, Route> e : prefixRoutes.entrySet()) {
                if (route == null && r.path.startsWith(e.getKey())) {
                    route = e.getValue();
                }
            }
            if (route == null || !(route.verb.equals(ANY) || route.verb.equals(r.method))) {
                Req.Raw raw = Req.Raw.text(route == null ? 404 : 405, "text/plain; charset=utf-8",
                        route == null ? "no such path" : "method not allowed");
                status = String.valueOf(raw.code);
                write(ex, raw);
                return;
            }
            Object out;
            Map<String, Object> env = new LinkedHashMap<>();
            try {
                synchronized (store) {
                    authorize(r, route.auth);
                    out = route.handler.handle(r);
                }
                if (out instanceof Req.Raw) {
                    status = String.valueOf(((Req.Raw) out).code);
                    write(ex, (Req.Raw) out);
                    return;
                }
                env.put("status", 1);
                env.put("msg", "ok");
                env.put("data", out == null ? new LinkedHashMap<String, Object>() : out);
                if (r.replyToken != null) {
                    env.put("token", r.replyToken);
                }
            } catch (Req.ApiError e) {
                env.put("status", e.status);
                env.put("msg", e.getMessage());
            }
            status = "status " + env.get("status");
            write(ex, Req.Raw.json(gson.toJson(env)));
        } catch (Exception e) {
            status = "500 " + e;
            e.printStackTrace();
            write(ex, Req.Raw.text(500, "text/plain; charset=utf-8", "stand-in error: " + e));
        } finally {
            if (verbose) {
                System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status);
            }
        }
    }

    private void authorize(Req r, Auth auth) {
        r.session = store.session(r.token);
        r.user = r.session == null ? null : store.users.get(r.session.userId);
        if (r.user == null) {
            r.session = null;
        }
        if ((auth == Auth.SESSION || auth == Auth.ACCOUNT) && r.user == null) {
            throw new Req.ApiError(2, "登录过期，请重新登录");
        }
        if (auth == Auth.ACCOUNT && r.user.tourist) {
            throw new Req.ApiError(3, "请登录后操作！");
        }
    }

    private static void write(HttpExchange ex, Req.Raw raw) throws IOException {
        for (Map.Entry<String, String> h : raw.headers.entrySet()) {
            ex.getResponseHeaders().set(h.getKey(), h.getValue());
        }
        ex.getResponseHeaders().set("Content-Type", raw.type);
        boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
        ex.sendResponseHeaders(raw.code, head ? -1 : raw.body.length);
        try (OutputStream os = ex.getResponseBody()) {
            if (!head) {
                os.write(raw.body);
            }
        }
    }

    // ---- lifecycle ----

    /** Starts a server on 127.0.0.1 (port 0 = any free port) seeded from the given seed.json. */
    public static StandInServer start(int port, String seedPath) throws IOException {
        return new StandInServer(port, Store.load(seedPath));
    }

    /** Starts with the default seed, stubs/server/seed.json relative to the working directory. */
    public static StandInServer start(int port) throws IOException {
        return start(port, "stubs/server/seed.json");
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** {@code http://127.0.0.1:PORT/}, with the trailing slash Retrofit base URLs need. */
    public String baseUrl() {
        return base;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Prints one line per request (on by default when run from {@link #main}). */
    public StandInServer setVerbose(boolean on) {
        verbose = on;
        return this;
    }

    /** Args: port (0 = any free port; default 8080) and an optional seed path. Prints the base URL, runs until killed. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        String seed = args.length > 1 ? args[1] : "stubs/server/seed.json";
        StandInServer server = start(port, seed).setVerbose(true);
        System.out.println("Stand-in server listening on " + server.baseUrl());
        Thread.currentThread().join();
    }

    // ---- hooks for tests (Java only; none of this is reachable over HTTP) ----

    /** The last SMS code sent to the mobile (also printed as "SMS code for MOBILE: CODE"), or null. */
    public String lastSmsCode(String mobile) {
        return lastSms.get(mobile);
    }

    /** Marks an unpaid VIP or book-coin order paid and credits it. False for unknown, paid or withdraw orders. */
    public boolean markOrderPaid(String orderId) {
        synchronized (store) {
            return money.markPaid(orderId);
        }
    }

    /** Completes a processing withdrawal: the frozen amount becomes withdrawn history. */
    public boolean completeWithdrawal(String orderId) {
        synchronized (store) {
            return money.completeWithdrawal(orderId);
        }
    }

    /** The id of the most recently created order (any kind), or null. */
    public String latestOrderId() {
        synchronized (store) {
            String last = null;
            for (String id : store.orders.keySet()) {
                last = id;
            }
            return last;
        }
    }

    /** "unpaid", "paid", "done" or "failed"; null for an unknown order. */
    public String orderStatus(String orderId) {
        synchronized (store) {
            Store.Order o = store.orders.get(orderId);
            return o == null ? null : new String[]{"unpaid", "paid", "done", "failed"}[o.status];
        }
    }

    /** The user id behind a token (even an expired one), or null. */
    public String userIdForToken(String token) {
        synchronized (store) {
            Store.Session s = store.sessions.get(token);
            return s == null ? null : s.userId;
        }
    }

    /** The user id registered for a mobile, or null. */
    public String userIdForMobile(String mobile) {
        synchronized (store) {
            Store.User u = store.userByMobile(mobile);
            return u == null ? null : u.id;
        }
    }

    /** Registers an account directly; the password is stored as given (pass what the app would send). */
    public String createAccount(String mobile, String password) {
        synchronized (store) {
            Store.User u = store.userByMobile(mobile);
            if (u == null) {
                u = store.newUser(false);
                u.mobile = mobile;
                store.makeAccount(u);
            }
            u.password = password;
            return u.id;
        }
    }

    /** Makes the token expire now: the next call with it gets status 2. */
    public void expireToken(String token) {
        synchronized (store) {
            Store.Session s = store.sessions.get(token);
            if (s != null) {
                s.expires = 0;
            }
        }
    }

    /** Moves the server's clock forward (e.g. a day, for the next sign-in, or past token expiry). */
    public void advanceClock(long millis) {
        synchronized (store) {
            store.clockOffset += millis;
        }
    }

    /** Credits gold coins (task currency), book coins (comic chapters) and money in cents to a user. */
    public void credit(String userId, long gold, long bookCoins, long moneyCents) {
        synchronized (store) {
            Store.User u = store.users.get(userId);
            if (gold != 0) {
                store.addGold(u, gold, "测试入账");
            }
            if (moneyCents != 0) {
                store.addRmb(u, moneyCents, "测试入账");
            }
            u.bookCoin += bookCoins;
        }
    }

    /** A user's profile as the app sees it (UserInfoBean keys), or null. */
    public Map<String, Object> user(String userId) {
        synchronized (store) {
            Store.User u = store.users.get(userId);
            return u == null ? null : new Views(store, base).user(u, null);
        }
    }

    /** Sends a system message (msg_type 1) to a user. */
    public void sendSystemMessage(String userId, String title, String content) {
        synchronized (store) {
            store.message(userId, 1, title, content, "系统", null, null, null);
        }
    }

    /** Gives a user a book ticket worth {@code amount}, valid for {@code days}. */
    public void addCoupon(String userId, String amount, int days) {
        synchronized (store) {
            Store.Coupon c = new Store.Coupon();
            c.userId = userId;
            c.amount = amount;
            c.end = store.now() + days * Store.DAY;
            store.coupons.add(c);
        }
    }

    /** The book ids on a user's shelf, oldest first. */
    public List<String> shelfBookIds(String userId) {
        synchronized (store) {
            List<String> out = new ArrayList<>();
            for (Store.Shelf s : store.shelf) {
                if (s.userId.equals(userId)) {
                    out.add(s.bookId);
                }
            }
            return out;
        }
    }

    /** Rows received so far: "feedback", "reports", "bookRequests" or "statistics". */
    public List<Map<String, String>> received(String kind) {
        synchronized (store) {
            List<Map<String, String>> src = kind.equals("feedback") ? store.feedback
                    : kind.equals("reports") ? store.reports
                    : kind.equals("bookRequests") ? store.bookRequests : store.statEvents;
            return new ArrayList<>(src);
        }
    }

    /** The ad-tracking hits so far (their parameters). */
    public List<String> trackHits() {
        synchronized (store) {
            return new ArrayList<>(store.trackHits);
        }
    }

    /** The bytes stored under an upload key, or null. */
    public byte[] uploaded(String key) {
        synchronized (store) {
            Store.Upload u = store.uploads.get(key);
            return u == null ? null : u.data.clone();
        }
    }

    /** Novel chapter text as a JSON string literal (default; what the Gson converter reads) or as plain text. */
    public void setChapterTextAsJson(boolean json) {
        site.chapterTextAsJson = json;
    }

    /** The text of a novel chapter as seeded (for comparing with what the reader shows). */
    public String chapterText(String bookId, int number) {
        synchronized (store) {
            Store.Book b = store.book(bookId);
            return b == null || number < 1 || number > b.chapters.size() ? null : b.chapters.get(number - 1).text;
        }
    }
}
