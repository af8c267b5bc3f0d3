// Stand-in for the app's backend (not available here): the store tabs, categories, rankings,
// search, book details and catalogues, the bookshelf, reading records and time, and comments.
package com.qigou.server;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.qigou.server.AccountRoutes.fail;
import static com.qigou.server.AccountRoutes.obj2;
import static com.qigou.server.Views.list;
import static com.qigou.server.Views.obj;

/** Handlers for the reading side of the API; the route table lives in {@link StandInServer}. */
final class BookRoutes {
    private final Store store;
    private final Views views;
    private final String base;

    BookRoutes(Store store, Views views, String base) {
        this.store = store;
        this.views = views;
        this.base = base;
    }

    private Store.Book needBook(Req r) {
        Store.Book b = store.book(r.need("book_id"));
        if (b == null) {
            throw fail("书籍不存在");
        }
        return b;
    }

    private List<Store.Book> allBooks() {
        return new ArrayList<>(store.books.values());
    }

    private static Comparator<Store.Book> byReads() {
        return new Comparator<Store.Book>() {
            @Override
            public int compare(Store.Book a, Store.Book b) {
                return Long.compare(b.reads, a.reads);
            }
        };
    }

    private boolean onShelf(Store.User u, Store.Book b) {
        return u != null && store.shelfEntry(u.id, b.id) != null;
    }

    // ---- store tabs ----

    private Store.Seed.Stack stack(int id) {
        for (Store.Seed.Stack s : store.seed.stacks) {
            if (s.id == id) {
                return s;
            }
        }
        throw fail("推荐位不存在");
    }

    private List<Store.Book> stackBooks(Store.Seed.Stack s) {
        List<Store.Book> out = new ArrayList<>();
        for (String id : s.books) {
            Store.Book b = store.book(id);
            if (b != null) {
                out.add(b);
            }
        }
        return out;
    }

    private List<Map<String, Object>> stackPage(Store.Seed.Stack s, List<Store.Book> page, Store.User viewer) {
        List<Map<String, Object>> out = views.books(page, viewer);
        for (Map<String, Object> m : out) {
            m.put("recommend_id", String.valueOf(s.id));
            if ("1".equals(s.banner)) {
                m.put("recommend_banner", base + "img/banner/" + m.get("book_id") + ".png");
            }
        }
        return out;
    }

    /** v1/app/recommend/index: the stacks of one tab, each with its first page of books. */
    Object recommendIndex(Req r) {
        int type = r.num("recommend_type", 3);
        List<Store.Seed.Stack> stacks = new ArrayList<>();
        for (Store.Seed.Stack s : store.seed.stacks) {
            if (s.type == type) {
                stacks.add(s);
            }
        }
        stacks.sort(new Comparator<Store.Seed.Stack>() {
            @Override
            public int compare(Store.Seed.Stack a, Store.Seed.Stack b) {
                return Integer.compare(a.sort, b.sort);
            }
        });
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Seed.Stack s : stacks) {
            out.add(obj("recommend_name", s.name, "recommend_describe", s.describe,
                    "recommend_need_banner", s.banner, "recommend_sort", s.sort, "recommend_id", s.id,
                    "recommend_operation", s.operation, "recommend_style", s.style,
                    "recommend_number", s.number, "pageIndex", 1,
                    "list", stackPage(s, Store.page(stackBooks(s), 1, s.number), r.user)));
        }
        return out;
    }

    /** v1/app/recommend/recommend-exchange ("换一换"): the next page, wrapping round to the first. */
    Object recommendExchange(Req r) {
        Store.Seed.Stack s = stack(r.num("recommend_id", -1));
        int size = r.num("pageSize", s.number);
        size = size < 1 ? s.number : size;
        List<Store.Book> all = stackBooks(s);
        int pages = Math.max(1, (all.size() + size - 1) / size);
        int index = (r.pageIndex() - 1) % pages + 1;
        return obj("pageIndex", index, "bookInfo", stackPage(s, Store.page(all, index, size), r.user));
    }

    /** v1/app/recommend/recommend-more: plain paging over a stack (empty past the end). */
    Object recommendMore(Req r) {
        Store.Seed.Stack s = stack(r.num("recommend_id", -1));
        int index = r.pageIndex();
        return obj("pageIndex", index, "bookInfo", stackPage(s, Store.page(stackBooks(s), index, r.pageSize()), r.user));
    }

    /** v1/app/recommend/last-recommend: newest first; tableType narrows to novels or comics when it names one. */
    Object lastRecommend(Req r) {
        String t = r.str("tableType").toLowerCase();
        int type = t.contains("comic") || t.equals("2") ? 2 : t.contains("novel") || t.equals("1") ? 1 : 0;
        List<Store.Book> out = new ArrayList<>();
        for (Store.Book b : store.books.values()) {
            if (type == 0 || b.data_type == type) {
                out.add(b);
            }
        }
        out.sort(new Comparator<Store.Book>() {
            @Override
            public int compare(Store.Book a, Store.Book b) {
                return Long.compare(b.updated, a.updated);
            }
        });
        return list(views.books(Store.page(out, r.pageIndex(), r.pageSize()), r.user));
    }

    // ---- categories and rankings ----

    /** app/category/category-index: channels with their genres and book counts. */
    Object categoryIndex(Req r) {
        Map<String, List<Map<String, Object>>> channels = new LinkedHashMap<>();
        for (Store.Seed.Category c : store.seed.categories) {
            int count = 0;
            String image = base + "img/category/" + c.id + ".png";
            for (Store.Book b : store.books.values()) {
                if (c.id.equals(b.category_id)) {
                    if (count++ == 0) {
                        image = views.cover(b);
                    }
                }
            }
            if (!channels.containsKey(c.channel)) {
                channels.put(c.channel, new ArrayList<Map<String, Object>>());
            }
            channels.get(c.channel).add(obj("category_id", c.id, "category_name", c.name,
                    "category_image", image, "count", count));
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, Object>>> e : channels.entrySet()) {
            out.add(obj("title", e.getKey(), "category", e.getValue()));
        }
        return out;
    }

    /** app/category/category-list (the page size arrives as " pageSize"; names are trimmed). */
    Object categoryList(Req r) {
        String id = r.need("category_id");
        List<Store.Book> out = new ArrayList<>();
        for (Store.Book b : store.books.values()) {
            if (id.equals(b.category_id)) {
                out.add(b);
            }
        }
        out.sort(byReads());
        return list(views.books(Store.page(out, r.pageIndex(), r.pageSize()), r.user));
    }

    /** v1/app/ranking/index. */
    Object rankingIndex(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Seed.RankGroup g : store.seed.rankings) {
            List<Map<String, Object>> info = new ArrayList<>();
            for (Store.Seed.Rank k : g.items) {
                info.add(obj("recommend_name", k.name, "recommend_id", k.id));
            }
            out.add(obj("title", g.title, "info", info));
        }
        return out;
    }

    /** v1/app/ranking/list: books ordered by the ranking's metric (a plain list). */
    Object rankingList(Req r) {
        int id = r.num("recommend_id", -1);
        Store.Seed.Rank rank = null;
        for (Store.Seed.RankGroup g : store.seed.rankings) {
            for (Store.Seed.Rank k : g.items) {
                if (k.id == id) {
                    rank = k;
                }
            }
        }
        if (rank == null) {
            throw fail("榜单不存在");
        }
        final String metric = rank.metric;
        List<Store.Book> out = new ArrayList<>();
        for (Store.Book b : store.books.values()) {
            if (rank.data_type == 0 || b.data_type == rank.data_type) {
                out.add(b);
            }
        }
        out.sort(new Comparator<Store.Book>() {
            @Override
            public int compare(Store.Book a, Store.Book b) {
                switch (metric) {
                    case "collect": return Integer.compare(b.collect, a.collect);
                    case "star": return Double.compare(Double.parseDouble(store.star(b)), Double.parseDouble(store.star(a)));
                    case "update": return Long.compare(b.updated, a.updated);
                    default: return Long.compare(b.reads, a.reads);
                }
            }
        });
        return views.books(Store.page(out, r.pageIndex(), r.pageSize()), r.user);
    }

    // ---- search ----

    /** v3/app/search/search: substring match on name, author, or comic name; two list levels deep. */
    Object search(Req r) {
        String word = r.str("search_word");
        if (word.isEmpty()) {
            throw fail("请输入搜索内容");
        }
        String field = r.str("field", "book_name");
        String w = word.toLowerCase();
        List<Store.Book> out = new ArrayList<>();
        for (Store.Book b : store.books.values()) {
            boolean hit;
            if (field.equals("book_author")) {
                hit = b.author.toLowerCase().contains(w);
            } else if (field.equals("book_comic")) {
                hit = b.data_type == 2 && b.name.toLowerCase().contains(w);
            } else {
                hit = b.name.toLowerCase().contains(w);
            }
            if (hit) {
                out.add(b);
            }
        }
        Integer n = store.searchCounts.get(word);
        store.searchCounts.put(word, n == null ? 1 : n + 1);
        if (r.user != null) {
            Store.Search s = new Store.Search();
            s.userId = r.user.id;
            s.word = word;
            s.at = store.now();
            store.searches.add(s);
        }
        return list(list(views.books(Store.page(out, r.pageIndex(), r.pageSize()), r.user)));
    }

    /** v1/app/search/search-index: the caller's last words and the most searched ones. */
    Object searchIndex(Req r) {
        Set<String> history = new LinkedHashSet<>();
        for (int i = store.searches.size() - 1; i >= 0 && history.size() < 10; i--) {
            Store.Search s = store.searches.get(i);
            if (r.user != null && s.userId.equals(r.user.id)) {
                history.add(s.word);
            }
        }
        List<Map.Entry<String, Integer>> counted = new ArrayList<>(store.searchCounts.entrySet());
        counted.sort(new Comparator<Map.Entry<String, Integer>>() {
            @Override
            public int compare(Map.Entry<String, Integer> a, Map.Entry<String, Integer> b) {
                return Integer.compare(b.getValue(), a.getValue());
            }
        });
        Set<String> hot = new LinkedHashSet<>();
        for (Map.Entry<String, Integer> e : counted) {
            hot.add(e.getKey());
        }
        hot.addAll(store.seed.hotWords);
        List<String> hotList = new ArrayList<>(hot);
        return obj("historySearchInfo", new ArrayList<>(history),
                "hotSearchInfo", hotList.subList(0, Math.min(10, hotList.size())));
    }

    /** app/search/search-delete: clears the caller's history. */
    Object searchDelete(Req r) {
        for (int i = store.searches.size() - 1; i >= 0; i--) {
            if (store.searches.get(i).userId.equals(r.user.id)) {
                store.searches.remove(i);
            }
        }
        return obj();
    }

    /** v2/app/search/user-match: the most read books not on the caller's shelf. */
    Object userMatch(Req r) {
        List<Store.Book> out = new ArrayList<>();
        for (Store.Book b : store.books.values()) {
            if (!onShelf(r.user, b)) {
                out.add(b);
            }
        }
        out.sort(byReads());
        return list(views.books(Store.page(out, 1, 6), r.user));
    }

    /** v3/app/search/subscribe: a request for a book the store does not have. */
    Object subscribe(Req r) {
        store.bookRequests.add(obj2("user_id", r.user == null ? "" : r.user.id, "book_name", r.need("book_name"),
                "book_auth", r.str("book_auth"), "data_type", r.str("data_type")));
        return obj();
    }

    // ---- book page and catalogue ----

    /** v4/app/book/book-details: the book for this viewer plus its three newest comments; counts a read. */
    Object details(Req r) {
        Store.Book b = needBook(r);
        b.reads++;
        return obj("bookInfo", views.book(b, r.user),
                "commentInfo", views.comments(Store.page(store.topComments(b.id), 1, 3), r.user));
    }

    /** v2/app/book/book-end-match: same category first, then the rest; never this book or shelf books. */
    Object endMatch(Req r) {
        final Store.Book b = needBook(r);
        List<Store.Book> out = new ArrayList<>();
        for (Store.Book o : store.books.values()) {
            if (o != b && !onShelf(r.user, o)) {
                out.add(o);
            }
        }
        out.sort(new Comparator<Store.Book>() {
            @Override
            public int compare(Store.Book x, Store.Book y) {
                boolean sx = x.category_id.equals(b.category_id);
                boolean sy = y.category_id.equals(b.category_id);
                return sx == sy ? Long.compare(y.reads, x.reads) : sx ? -1 : 1;
            }
        });
        return list(views.books(Store.page(out, 1, 6), r.user));
    }

    /**
     * v4/app/book/book-catalog-url. Novels: {@code list} is the chapter array as a JSON string.
     * Comics: {@code list} is the URL of the bare chapter array. {@code domain} is this server.
     */
    Object catalog(Req r) {
        Store.Book b = needBook(r);
        if (b.data_type == 2) {
            return obj("domain", base, "list", base + "content/comic/" + b.id + "/chapters.json");
        }
        return obj("domain", base, "list", new Gson().toJson(chapterList(b)));
    }

    List<Map<String, Object>> chapterList(Store.Book b) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Chapter c : b.chapters) {
            out.add(views.chapter(b, c));
        }
        return out;
    }

    // ---- bookshelf ----

    /** v4/app/frame/frame-list. */
    Object shelfList(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = store.shelf.size() - 1; i >= 0; i--) {
            Store.Shelf s = store.shelf.get(i);
            if (s.userId.equals(r.user.id)) {
                out.add(views.shelf(s));
            }
        }
        return out;
    }

    private Store.Shelf addToShelf(Store.User u, Store.Book b) {
        Store.Shelf s = store.shelfEntry(u.id, b.id);
        if (s == null) {
            s = new Store.Shelf();
            s.userId = u.id;
            s.bookId = b.id;
            s.dataType = b.data_type;
            s.added = store.now();
            store.shelf.add(s);
            b.collect++;
        }
        s.updated = store.now();
        return s;
    }

    /** v4/app/frame/frame-add: adds or updates the entry with the reading position when given. */
    Object shelfAdd(Req r) {
        Store.Book b = needBook(r);
        Store.Shelf s = addToShelf(r.user, b);
        s.number = r.num("number", s.number);
        s.page = r.num("part_page", s.page);
        return obj();
    }

    /** app/frame/frame-delete: one id or a comma-separated list. */
    Object shelfDelete(Req r) {
        Set<String> ids = new HashSet<>();
        for (String id : r.need("book_id").split(",")) {
            ids.add(id.trim());
        }
        for (int i = store.shelf.size() - 1; i >= 0; i--) {
            Store.Shelf s = store.shelf.get(i);
            if (s.userId.equals(r.user.id) && ids.contains(s.bookId)) {
                store.shelf.remove(i);
                Store.Book b = store.book(s.bookId);
                b.collect = Math.max(0, b.collect - 1);
            }
        }
        return obj();
    }

    /** v2/app/frame/set-push: always status 1 (the comic screen has no error handler). */
    Object setPush(Req r) {
        Store.Shelf s = r.user == null ? null : store.shelfEntry(r.user.id, r.str("book_id"));
        if (s != null) {
            s.push = r.num("is_push", 0) == 1 ? 1 : 0;
        }
        return obj();
    }

    /** v2/app/frame/frame-recommend: puts the starter books for the chosen preference on the shelf. */
    Object shelfRecommend(Req r) {
        List<String> ids = store.seed.starterBooks.get(r.str("type", "1"));
        if (ids == null) {
            throw fail("阅读偏好不存在");
        }
        for (String id : ids) {
            Store.Book b = store.book(id);
            if (b != null) {
                addToShelf(r.user, b);
            }
        }
        return obj();
    }

    // ---- reading records and time ----

    /** v4/app/book/set-records: always status 1; stores nothing without a session or for an unknown book. */
    Object setRecord(Req r) {
        Store.Book b = store.book(r.str("book_id"));
        if (r.user == null || b == null) {
            return obj();
        }
        Store.Record rec = store.record(r.user.id, b.id);
        if (rec == null) {
            rec = new Store.Record();
            rec.userId = r.user.id;
            rec.bookId = b.id;
            store.records.add(rec);
        }
        rec.dataType = b.data_type;
        rec.number = Math.max(1, r.num("number", rec.number));
        rec.page = r.num("part_page", rec.page);
        rec.updated = store.now();
        Store.Shelf s = store.shelfEntry(r.user.id, b.id);
        if (s != null) {
            s.number = rec.number;
            s.page = rec.page;
            s.updated = rec.updated;
        }
        return obj();
    }

    /** v4/app/book/get-records: newest first. */
    Object records(Req r) {
        List<Store.Record> mine = new ArrayList<>();
        for (Store.Record rec : store.records) {
            if (rec.userId.equals(r.user.id)) {
                mine.add(rec);
            }
        }
        mine.sort(new Comparator<Store.Record>() {
            @Override
            public int compare(Store.Record a, Store.Record b) {
                return Long.compare(b.updated, a.updated);
            }
        });
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Record rec : Store.page(mine, r.pageIndex(), r.pageSize())) {
            out.add(views.record(rec));
        }
        return list(out);
    }

    /** app/book/delete-records. */
    Object deleteRecords(Req r) {
        for (int i = store.records.size() - 1; i >= 0; i--) {
            if (store.records.get(i).userId.equals(r.user.id)) {
                store.records.remove(i);
            }
        }
        return obj();
    }

    /** v4/app/times/set-times: adds the seconds to today's total and pays the reading tiers newly reached. */
    Object setTimes(Req r) {
        long add = Math.max(0, Math.min(r.lng("times", 0), 6 * 3600));
        String key = store.dayKey(r.user);
        long total = store.readToday(r.user) + add;
        store.readSeconds.put(key, total);
        Set<Integer> paid = store.readRewardsPaid.get(key);
        if (paid == null) {
            paid = new HashSet<>();
            store.readRewardsPaid.put(key, paid);
        }
        int reward = 0;
        for (Store.Seed.ReadTier t : store.seed.readRewards) {
            if (total >= t.minutes * 60L && paid.add(t.minutes)) {
                reward += t.coins;
                store.addGold(r.user, t.coins, "阅读" + t.minutes + "分钟奖励");
            }
        }
        return obj("read_time", total, "reward", reward);
    }

    // ---- comments ----

    private Store.Comment needComment(Req r) {
        Store.Comment c = store.comments.get(r.need("comment_id"));
        if (c == null) {
            throw fail("评论不存在");
        }
        return c;
    }

    private static String checkContent(String content) {
        if (content.isEmpty()) {
            throw fail("评论内容不能为空");
        }
        if (content.length() > 500) {
            throw fail("评论内容不能超过500字");
        }
        return content;
    }

    /** v2/app/comment/comment-add: a top-level comment with a score of 0–10 (twice the stars). */
    Object addComment(Req r) {
        Store.Book b = needBook(r);
        float score = (float) r.dbl("comment_score", 0);
        if (score < 0 || score > 10) {
            throw fail("评分不正确");
        }
        Store.Comment c = new Store.Comment();
        c.id = store.nextId();
        c.bookId = b.id;
        c.userId = r.user.id;
        c.content = checkContent(r.str("comment_content"));
        c.score = score;
        c.created = store.now();
        store.comments.put(c.id, c);
        return obj("id", c.id);
    }

    /** v2/app/comment/comment-reply: a reply under a comment; its author gets a comment message. */
    Object reply(Req r) {
        Store.Comment parent = needComment(r);
        Store.Comment c = new Store.Comment();
        c.id = store.nextId();
        c.bookId = parent.bookId;
        c.userId = r.user.id;
        c.parentId = parent.id;
        c.replyToName = r.str("reply_to_name");
        c.content = checkContent(r.str("comment_content"));
        c.created = store.now();
        store.comments.put(c.id, c);
        if (!parent.userId.equals(r.user.id)) {
            store.message(parent.userId, 2, r.user.nick + " 回复了你", c.content, "评论",
                    parent.bookId, parent.id, r.user.id);
        }
        return obj("id", c.id);
    }

    /** v2/app/comment/comment-fabulous: toggles the caller's like; a new like notifies the author. */
    Object like(Req r) {
        Store.Comment c = needComment(r);
        boolean liked = c.likes.add(r.user.id);
        if (!liked) {
            c.likes.remove(r.user.id);
        } else if (!c.userId.equals(r.user.id)) {
            store.message(c.userId, 3, r.user.nick + " 赞了你的评论", c.content, "点赞",
                    c.bookId, c.id, r.user.id);
        }
        return obj("is_fabulous", liked ? 1 : 0, "fabulousCount", c.likes.size());
    }

    /** app/comment/comment-more: top-level comments of a book, newest first. */
    Object comments(Req r) {
        Store.Book b = needBook(r);
        return list(views.comments(Store.page(store.topComments(b.id), r.pageIndex(), r.pageSize()), r.user));
    }

    /** app/comment/comment-details: the comment and a page of its replies (oldest first). */
    Object commentDetails(Req r) {
        Store.Comment c = needComment(r);
        return obj("commentInfo", views.comment(c, r.user),
                "replyInfo", views.comments(Store.page(store.replies(c.id), r.pageIndex(), r.pageSize()), r.user));
    }
}
