// Stand-in for the app's backend (not available here): turns store entities into the JSON shapes
// of the app's beans (BookInfoBean, CollBookBean, UserInfoBean, BookCommentBean, ...).
package com.qigou.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Bean-shaped maps, keyed exactly as the app's Gson beans read them (field names, or the
 * {@code @SerializedName} value where the bean has one). Gson writes the maps as JSON objects.
 */
final class Views {
    private final Store store;
    private final String base;

    Views(Store store, String base) {
        this.store = store;
        this.base = base;
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            if (kv[i + 1] != null) {
                m.put((String) kv[i], kv[i + 1]);
            }
        }
        return m;
    }

    static Map<String, Object> list(Object list) {
        return obj("list", list);
    }

    /** A seed URL: paths relative to this server ("pages/...") get the base URL in front. */
    String url(String v) {
        return v == null || v.isEmpty() || v.contains("://") ? v : base + v;
    }

    String cover(Store.Book b) {
        return base + "img/cover/" + b.id + ".png";
    }

    String avatar(Store.User u) {
        return u.img != null ? u.img : base + "img/avatar/" + u.id + ".png";
    }

    String categoryName(Store.Book b) {
        for (Store.Seed.Category c : store.seed.categories) {
            if (c.id.equals(b.category_id)) {
                return c.name;
            }
        }
        return "";
    }

    int commentCount(Store.Book b) {
        return store.topComments(b.id).size();
    }

    /** BookInfoBean; viewer-specific fields (is_frame, is_push, number, part_page) when a viewer is given. */
    Map<String, Object> book(Store.Book b, Store.User viewer) {
        int n = b.chapters.size();
        Store.Shelf s = viewer == null ? null : store.shelfEntry(viewer.id, b.id);
        Store.Record r = viewer == null ? null : store.record(viewer.id, b.id);
        int number = r != null ? r.number : s != null ? s.number : 0;
        int page = r != null ? r.page : s != null ? s.page : 0;
        return obj("book_id", b.id, "book_name", b.name, "book_author", b.author,
                "book_introduction", b.intro, "category_name", categoryName(b),
                "book_count", String.valueOf(n), "book_star", store.star(b), "book_status", b.status,
                "book_reads", String.valueOf(b.reads), "book_images", cover(b),
                "update_time", String.valueOf(b.updated), "book_collect", b.collect,
                "last_part", n == 0 ? "" : b.chapters.get(n - 1).title, "partCount", n,
                "commentCount", commentCount(b), "is_copyright", b.copyright,
                "data_type", b.data_type, "type", 1,
                "is_frame", s == null ? 0 : 1, "is_push", s == null ? 0 : s.push,
                "number", String.valueOf(number), "part_page", String.valueOf(page), "book_share", "");
    }

    List<Map<String, Object>> books(List<Store.Book> list, Store.User viewer) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Book b : list) {
            out.add(book(b, viewer));
        }
        return out;
    }

    /** CollBookBean, one shelf row. */
    Map<String, Object> shelf(Store.Shelf s) {
        Store.Book b = store.book(s.bookId);
        int n = b.chapters.size();
        return obj("book_id", b.id, "book_author", b.author, "book_name", b.name,
                "book_images", cover(b), "book_status", String.valueOf(b.status),
                "update_time", String.valueOf(b.updated), "part", n == 0 ? "" : b.chapters.get(n - 1).title,
                "book_introduction", b.intro, "partCount", String.valueOf(n), "is_top", "0",
                "is_push", String.valueOf(s.push), "number", s.number, "part_page", s.page,
                "data_type", String.valueOf(b.data_type), "book_share", "",
                "is_renew", b.updated * 1000 > s.updated ? 1 : 0);
    }

    /** BookRecordBean, one reading-history row. */
    Map<String, Object> record(Store.Record r) {
        Store.Book b = store.book(r.bookId);
        Store.Chapter c = r.number >= 1 && r.number <= b.chapters.size() ? b.chapters.get(r.number - 1) : null;
        return obj("book_id", b.id, "book_name", b.name, "book_images", cover(b),
                "number", String.valueOf(r.number), "part_page", String.valueOf(r.page),
                "part_title", c == null ? "" : c.title, "update_time", String.valueOf(r.updated / 1000),
                "data_type", String.valueOf(r.dataType));
    }

    /**
     * BookChapterBean; content is relative to the domain handed out by book-catalog-url. No
     * {@code canRead}: the app works that out itself (free chapters and purchases of comics).
     */
    Map<String, Object> chapter(Store.Book b, Store.Chapter c) {
        String content = b.data_type == 2
                ? "content/comic/" + b.id + "/" + c.number + ".json"
                : "content/novel/" + b.id + "/" + c.number + ".txt";
        return obj("number", c.number, "title", c.title, "content", content, "book_id", b.id,
                "update_time", c.updated, "unreadble", false);
    }

    /** UserInfoBean ({@code pid} is read through {@code @c_2("is_pid")}, so both keys are sent). */
    Map<String, Object> user(Store.User u, Store.Session s) {
        int pid = 0;
        try {
            pid = u.pid == null ? 0 : Integer.parseInt(u.pid);
        } catch (NumberFormatException ignored) {
            // not numeric: leave 0
        }
        return obj("id", u.id, "user_name", u.mobile == null ? "" : u.mobile, "user_coin", u.gold,
                "user_sex", u.sex, "user_nick", u.nick, "user_img", avatar(u), "user_age", u.age,
                "user_trait", u.trait, "user_career", u.career, "user_education", u.education,
                "user_introduction", u.intro, "is_sign", store.signedToday(u) ? 1 : 0,
                "is_wx", u.wxId == null ? 0 : 1, "is_qq", u.qqId == null ? 0 : 1,
                "pid", pid, "is_pid", pid, "read_time", store.readToday(u),
                "expire_time", s == null ? 0 : s.expires / 1000, "token", s == null ? null : s.token,
                "is_red", 0, "is_sync", 0, "user_rank", store.isVip(u) ? 2 : 1,
                "vip_expire", u.vipUntil == 0 ? "" : Store.dateText(u.vipUntil), "book_coin", u.bookCoin,
                "is_tourist", u.tourist ? 1 : 0, "invite_code", u.id);
    }

    /** UpdataInfoResponse. */
    Map<String, Object> profile(Store.User u) {
        return obj("user_img", avatar(u), "user_nick", u.nick, "user_sex", u.sex, "user_age", u.age,
                "user_trait", u.trait, "user_career", u.career, "user_education", u.education,
                "user_introduction", u.intro);
    }

    /** BookCommentBean, with the like state for the viewer. */
    Map<String, Object> comment(Store.Comment c, Store.User viewer) {
        Store.User u = store.users.get(c.userId);
        return obj("id", c.id, "user_id", c.userId, "user_nick", u.nick, "user_img", avatar(u),
                "book_id", c.bookId, "comment_score", String.valueOf(c.score),
                "reply_to_id", c.parentId == null ? "0" : c.parentId, "reply_to_name", c.replyToName,
                "comment_content", c.content, "create_time", String.valueOf(c.created / 1000),
                "is_fabulous", viewer != null && c.likes.contains(viewer.id) ? 1 : 0,
                "replyCount", store.replies(c.id).size(), "fabulousCount", c.likes.size(),
                "user_rank", store.isVip(u) ? 2 : 1);
    }

    List<Map<String, Object>> comments(List<Store.Comment> list, Store.User viewer) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Comment c : list) {
            out.add(comment(c, viewer));
        }
        return out;
    }

    /** BaseNoticeMessageBean, or LikeMessageBean for replies and likes. */
    Map<String, Object> message(Store.Message m) {
        Map<String, Object> out = obj("id", m.id, "is_read", m.read ? "1" : "0", "msg_tag", m.tag,
                "msg_title", m.title, "msg_content", m.content,
                "create_time", String.valueOf(m.created / 1000), "msg_type", m.type);
        Store.Book b = store.book(m.bookId);
        Store.User from = m.fromUserId == null ? null : store.users.get(m.fromUserId);
        if (b != null) {
            out.put("book_images", cover(b));
            out.put("book_name", b.name);
            out.put("msg_source_book_id", b.id);
        }
        if (m.commentId != null) {
            out.put("msg_source_comment_id", m.commentId);
            out.put("comment_type", String.valueOf(m.type));
        }
        if (from != null) {
            out.put("msg_source_user_id", from.id);
            out.put("user_img", avatar(from));
            out.put("user_nick", from.nick);
            out.put("user_rank", store.isVip(from) ? 2 : 1);
        }
        return out;
    }

    /** WalletInfoBean. */
    Map<String, Object> wallet(Store.User u) {
        int ratio = store.seed.settings.goldPerYuan;
        return obj("history_rmb", Store.money(u.historyCents), "frozen_rmb", Store.money(u.frozenCents),
                "user_rmb", Store.money(u.rmbCents), "user_coin", u.gold, "ratio", String.valueOf(ratio),
                "budget", Store.money(u.gold * 100 / ratio));
    }

    /** WithdrawRecordBean. */
    Map<String, Object> withdrawal(Store.Order o) {
        String[] names = {"待处理", "处理中", "已到账", "失败"};
        return obj("id", o.id, "create_time", Store.minuteText(o.created), "order_status", o.status,
                "order_status_name", names[Math.max(0, Math.min(3, o.status))], "order_type", o.payType,
                "order_money", Store.money(o.cents), "order_account", o.account,
                "update_time", String.valueOf(o.updated / 1000), "expect_time", String.valueOf(o.expected / 1000));
    }

    /** WalletFinanceBean. */
    Map<String, Object> finance(Store.Finance f) {
        boolean money = f.type == 2;
        return obj("finance_type", f.type,
                "finance_before", money ? Store.money(f.before) : String.valueOf(f.before),
                "finance", money ? Store.money(f.amount) : String.valueOf(f.amount),
                "finance_after", money ? Store.money(f.after) : String.valueOf(f.after),
                "finance_content", f.content, "update_time", Store.minuteText(f.at));
    }

    /** VipGoodsBean. */
    static Map<String, Object> goods(Store.Seed.Goods g) {
        return obj("id", g.id, "goods_name", g.name, "goods_describe", g.describe,
                "goods_price", g.price, "goods_average", g.average);
    }

    /** The "plan" ad shape (AppAdBean); its tracking URLs point back at this server. */
    Map<String, Object> houseAd(Store.Seed.HouseAd a) {
        String track = base + "track?ad=" + a.id + "&ev=";
        List<String> show = new ArrayList<>();
        show.add(track + "show&t=_TIMESTAMP_");
        List<String> click = new ArrayList<>();
        click.add(track + "click&t=_TIMESTAMP_");
        return obj("recommend_id", "0", "position", a.slot, "type", 1, "ads_id", a.id,
                "ads_name", a.title, "ads_title", a.title, "ads_content", a.content,
                "ads_image", base + "img/ad/" + a.id + ".png", "ads_from", 1, "ads_terminal", 1,
                "ads_url_type", 1, "ads_advertiser", "friendread", "ads_time_end", "", "plan", "house",
                "link_url", a.url, "sdown_url", "", "edown_url", "", "finish_url", track + "finish",
                "count_url", show, "click_url", click, "deep_link", "", "durls", new ArrayList<String>());
    }

    /** A house ad in BookInfoBean shape (bookshelf banner: plan-yd), type 2 (ad). */
    Map<String, Object> houseAdAsBook(Store.Seed.HouseAd a) {
        Store.Book b = store.book(a.book_id);
        Map<String, Object> m = b == null ? obj() : book(b, null);
        m.put("type", 2);
        m.put("ads_id", a.id);
        m.put("ads_image", base + "img/ad/" + a.id + ".png");
        m.put("ads_url", url(a.url));
        m.put("ads_from", 1);
        m.put("recommend_banner", base + "img/ad/" + a.id + ".png");
        m.put("recommend_banner_url", url(a.url));
        return m;
    }
}
