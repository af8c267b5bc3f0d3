// Stand-in for the app's backend (not available here): goods, orders (never paid over HTTP),
// the wallet, gold exchange and withdrawals, book tickets, and paid comic chapters.
package com.qigou.server;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static com.qigou.server.AccountRoutes.fail;
import static com.qigou.server.Views.list;
import static com.qigou.server.Views.obj;

/**
 * Handlers for money and purchases. Payment never completes here: an order stays unpaid until a
 * test calls {@link StandInServer#markOrderPaid(String)}.
 */
final class MoneyRoutes {
    private final Store store;
    private final Views views;

    MoneyRoutes(Store store, Views views) {
        this.store = store;
        this.views = views;
    }

    private List<Store.Seed.Goods> goods(String kind) {
        List<Store.Seed.Goods> out = new ArrayList<>();
        for (Store.Seed.Goods g : store.seed.goods) {
            if (kind.equals(g.kind)) {
                out.add(g);
            }
        }
        return out;
    }

    private Store.Seed.Goods goods(String kind, String id) {
        for (Store.Seed.Goods g : goods(kind)) {
            if (g.id.equals(id)) {
                return g;
            }
        }
        throw fail("商品不存在");
    }

    // ---- goods and orders ----

    /** v3/app/ads-goods/list: VIP (ad-free) plans. */
    Object vipGoods(Req r) {
        return goodsList("vip");
    }

    /** v4/app/book-coin-goods/list: book-coin packs. */
    Object coinGoods(Req r) {
        return goodsList("coin");
    }

    private Object goodsList(String kind) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Seed.Goods g : goods(kind)) {
            out.add(Views.goods(g));
        }
        return out;
    }

    /** v3/app/ads-order/create-order. */
    Object vipOrder(Req r) {
        return createOrder(r, "vip");
    }

    /** v4/app/book-coin-order/create-order. */
    Object coinOrder(Req r) {
        return createOrder(r, "coin");
    }

    /**
     * Creates an unpaid order and answers pay parameters the pay SDKs would take: WeChat (pay_type 1)
     * gets the six keys of a prepay object, anything else an Alipay order string. Neither can pay here.
     */
    private Object createOrder(Req r, String kind) {
        Store.Seed.Goods g = goods(kind, r.need("goods_id"));
        Store.Order o = new Store.Order();
        o.id = store.nextId();
        o.userId = r.user.id;
        o.kind = kind;
        o.goodsId = g.id;
        o.payType = r.num("pay_type", 1);
        o.cents = Store.cents(g.price);
        o.created = store.now();
        o.updated = o.created;
        store.orders.put(o.id, o);
        String nonce = store.randomHex(8);
        if (o.payType == 1) {
            // The sign here is random hex, not a signature over the other five fields, and appid
            // and partnerid are fixed text; a WeChat Pay prepay object is only accepted when its
            // sign is computed over those fields with the merchant key.
            return obj("appid", "wx-standin", "partnerid", "standin", "prepayid", "prepay_" + o.id,
                    "noncestr", nonce, "timestamp", String.valueOf(store.now() / 1000),
                    "sign", store.randomHex(16), "package", "Sign=WXPay", "order_id", o.id);
        }
        // The order string carries only app_id, biz_content, method and a random sign; an Alipay
        // app-pay string is a signed set of parameters that also includes charset, timestamp,
        // version and sign_type, so the Alipay SDK rejects this one.
        return "app_id=standin&biz_content=" + Base64.getEncoder().encodeToString(
                ("{\"out_trade_no\":\"" + o.id + "\",\"total_amount\":\"" + g.price + "\"}").getBytes())
                + "&method=alipay.trade.app.pay&sign=" + store.randomHex(16);
    }

    /** Test hook behind {@link StandInServer#markOrderPaid}: credits the VIP days or book coins once. */
    boolean markPaid(String orderId) {
        Store.Order o = store.orders.get(orderId);
        if (o == null || o.status != 0 || "withdraw".equals(o.kind)) {
            return false;
        }
        Store.User u = store.users.get(o.userId);
        Store.Seed.Goods g = goods(o.kind, o.goodsId);
        if ("vip".equals(o.kind)) {
            u.vipUntil = Math.max(u.vipUntil, store.now()) + g.days * Store.DAY;
        } else {
            u.bookCoin += g.coins;
        }
        o.status = 1;
        o.updated = store.now();
        return true;
    }

    /** app/user/user-book-coupon (GET): the caller's valid book tickets. */
    Object coupons(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Coupon c : store.coupons) {
            if (c.userId.equals(r.user.id) && c.end > store.now()) {
                out.add(obj("book_coupon", c.amount, "endTime", Store.dateText(c.end)));
            }
        }
        return obj("count", String.valueOf(out.size()), "list", Store.page(out, r.pageIndex(), r.pageSize()));
    }

    // ---- wallet ----

    /** v3/app/user/get-user-fields (GET): only the wallet fields asked for. */
    Object userFields(Req r) {
        Map<String, Object> all = views.wallet(r.user);
        String fields = r.str("fields");
        if (fields.isEmpty()) {
            return all;
        }
        Map<String, Object> out = obj();
        for (String f : fields.split(",")) {
            if (all.containsKey(f.trim())) {
                out.put(f.trim(), all.get(f.trim()));
            }
        }
        return out;
    }

    /** v3/app/user/gold-coin-exchange: operator "query" answers the wallet, "exchange" turns gold into money. */
    Object goldExchange(Req r) {
        if (!"exchange".equals(r.str("operator"))) {
            return views.wallet(r.user);
        }
        Store.User u = r.user;
        int ratio = store.seed.settings.goldPerYuan;
        if (u.gold < store.seed.settings.exchangeMinGold) {
            throw fail("金币不足" + store.seed.settings.exchangeMinGold + "，无法兑换");
        }
        long cents = u.gold * 100 / ratio;
        long gold = cents * ratio / 100;
        store.addGold(u, -gold, "金币兑换零钱");
        store.addRmb(u, cents, "金币兑换零钱");
        return views.wallet(u);
    }

    /** app/finance/get-finance: finance_type is a CSV of 1 (gold) and 2 (money). */
    Object financeRecords(Req r) {
        List<String> types = new ArrayList<>();
        Collections.addAll(types, r.str("finance_type", "1,2").split(","));
        List<Store.Finance> mine = new ArrayList<>();
        for (int i = store.finance.size() - 1; i >= 0; i--) {
            Store.Finance f = store.finance.get(i);
            if (f.userId.equals(r.user.id) && types.contains(String.valueOf(f.type))) {
                mine.add(f);
            }
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Finance f : Store.page(mine, r.pageIndex(), r.pageSize())) {
            out.add(views.finance(f));
        }
        return list(out);
    }

    /** app/goods/goods: withdrawal amounts and the balance. */
    Object withdrawGoods(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Seed.Goods g : goods("withdraw")) {
            out.add(obj("id", Integer.parseInt(g.id), "goods_name", g.name, "goods_money", g.price,
                    "goods_describe", g.describe));
        }
        return obj("list", out, "user_money", r.user.rmbCents / 100.0, "user_coin", r.user.gold);
    }

    /**
     * v3/app/user/create-withdraw-order: refused below the minimum, above the balance, or (WeChat)
     * without a bound WeChat; otherwise the amount moves to frozen and the order is processing.
     */
    Object withdraw(Req r) {
        Store.Seed.Goods g = goods("withdraw", r.need("good_id"));
        Store.User u = r.user;
        int type = r.num("order_type", 1);
        long cents = Store.cents(g.price);
        if (cents < Store.cents(store.seed.settings.withdrawMin)) {
            throw fail("最低提现" + store.seed.settings.withdrawMin + "元");
        }
        if (cents > u.rmbCents) {
            throw fail("余额不足");
        }
        if (type == 1 && u.wxId == null) {
            throw fail("请先绑定微信");
        }
        Store.Order o = new Store.Order();
        o.id = store.nextId();
        o.userId = u.id;
        o.kind = "withdraw";
        o.goodsId = g.id;
        o.payType = type;
        o.cents = cents;
        o.status = 1;
        o.account = type == 1 ? u.wxNick : u.mobile;
        o.created = store.now();
        o.updated = o.created;
        o.expected = o.created + store.seed.settings.withdrawDays * Store.DAY;
        store.orders.put(o.id, o);
        store.addRmb(u, -cents, "提现");
        u.frozenCents += cents;
        return obj("order_id", o.id);
    }

    /** Test hook behind {@link StandInServer#completeWithdrawal}: frozen money becomes withdrawn history. */
    boolean completeWithdrawal(String orderId) {
        Store.Order o = store.orders.get(orderId);
        if (o == null || !"withdraw".equals(o.kind) || o.status != 1) {
            return false;
        }
        Store.User u = store.users.get(o.userId);
        u.frozenCents -= o.cents;
        u.historyCents += o.cents;
        o.status = 2;
        o.updated = store.now();
        return true;
    }

    /** v2/app/order/order-list: the caller's withdrawals, newest first. */
    Object withdrawals(Req r) {
        List<Store.Order> mine = new ArrayList<>();
        for (Store.Order o : store.orders.values()) {
            if (o.userId.equals(r.user.id) && "withdraw".equals(o.kind)) {
                mine.add(0, o);
            }
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Order o : Store.page(mine, r.pageIndex(), r.pageSize())) {
            out.add(views.withdrawal(o));
        }
        return list(out);
    }

    // ---- comics ----

    private Store.Book needComic(Req r) {
        Store.Book b = store.book(r.need("book_id"));
        if (b == null || b.data_type != 2) {
            throw fail("漫画不存在");
        }
        return b;
    }

    /** v4/app/comic/comic-locked: price per chapter and the number of free leading chapters. */
    Object comicLocked(Req r) {
        Store.Book b = needComic(r);
        return obj("book_coin", b.price, "part_limit", b.free);
    }

    private List<Integer> bought(Store.User u, Store.Book b) {
        List<Integer> out = new ArrayList<>();
        for (Store.Purchase p : store.purchases) {
            if (p.userId.equals(u.id) && p.bookId.equals(b.id)) {
                out.add(p.number);
            }
        }
        Collections.sort(out);
        return out;
    }

    /** v4/app/comic/chapter-record: the chapter numbers the caller bought. */
    Object chapterRecord(Req r) {
        return bought(r.user, needComic(r));
    }

    /** v4/app/comic/buy-chapter: pays a locked chapter with book coins, once. */
    Object buyChapter(Req r) {
        Store.Book b = needComic(r);
        int number = r.num("number", 0);
        if (number < 1 || number > b.chapters.size()) {
            throw fail("章节不存在");
        }
        if (b.free == 0 || number <= b.free || b.price == 0) {
            throw fail("该章节免费，无需购买");
        }
        if (bought(r.user, b).contains(number)) {
            throw fail("该章节已购买");
        }
        if (r.user.bookCoin < b.price) {
            throw fail("书币不足");
        }
        r.user.bookCoin -= b.price;
        Store.Purchase p = new Store.Purchase();
        p.userId = r.user.id;
        p.bookId = b.id;
        p.number = number;
        p.coins = b.price;
        p.at = store.now();
        store.purchases.add(p);
        return obj("book_coin", r.user.bookCoin, "list", bought(r.user, b));
    }

    /** v4/app/comic/buy-chapter-record: the caller's chapter purchases, newest first. */
    Object purchases(Req r) {
        List<Store.Purchase> mine = new ArrayList<>();
        for (Store.Purchase p : store.purchases) {
            if (p.userId.equals(r.user.id)) {
                mine.add(0, p);
            }
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Purchase p : Store.page(mine, r.pageIndex(), r.pageSize())) {
            Store.Book b = store.book(p.bookId);
            out.add(obj("book_coin", p.coins, "create_time", Store.minuteText(p.at), "data_type", b.data_type,
                    "book_name", b.name, "book_chapter", b.chapters.get(p.number - 1).title));
        }
        return list(out);
    }
}
