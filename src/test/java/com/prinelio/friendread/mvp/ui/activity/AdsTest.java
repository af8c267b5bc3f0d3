/*
 * Exercises the app's house ads end to end against a server started once for the class. That
 * server has ads switched on, an ad page after every two text pages, three house ads for the
 * detail, open and page slots, and one long single-chapter book. Each test opens a screen and
 * waits for the ad view and for a show hit on the server. It then taps the ad and checks that a
 * web page opens at the ad's URL and that a click hit follows. The in-process ad cache is emptied
 * after every test, so one slot's ad cannot carry over into the next test.
 */
package com.prinelio.friendread.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jess.arms.utils.ArmsUtils;
import com.prinelio.friendread.AppTestBase;
import com.prinelio.friendread.ad.cahce.AdMemCache;
import com.prinelio.friendread.api.OrderApi;
import com.prinelio.friendread.bean.dao.DBManger;
import com.prinelio.friendread.mvp.model.MainModel;
import com.prinelio.friendread.utils.BookIdUtils;
import com.prinelio.friendread.utils.LoginCacheUtil;
import com.qigou.reader.R;
import com.qigou.server.StandInServer;
import com.talriren.reader.PageView;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's own ads, against a stand-in server with its ads switched on and whose ad plan holds
 * house ads for the book details slot, the reader's lock (open) slot and its ad pages (page slot,
 * one after every second text page of a book whose chapter runs to several pages).
 */
public class AdsTest extends AppTestBase {

    /**
     * Set once before the class and stopped after it. Tests read its recorded track hits and
     * create and pay orders through it.
     */
    private static StandInServer adServer;

    @BeforeClass
    public static void startServerWithHouseAds() throws Exception {
        // The callback edits the seed data before the server starts. It appends the three house
        // ads, turns ads on and sets the ad page interval to 2, which is what puts an ad page
        // after every second text page.
        adServer = startServer(seed -> {
            JsonArray ads = seed.getAsJsonArray("houseAds");
            ads.add(houseAd("detail", "9101", "限时免费读", server.baseUrl() + "pages/ad-9101"));
            ads.add(houseAd("open", "9102", "开屏推荐", server.baseUrl() + "pages/ad-9102"));
            ads.add(houseAd("page", "9103", "翻页好书", server.baseUrl() + "pages/ad-9103"));
            seed.getAsJsonObject("settings").addProperty("adsSwitch", "open");
            seed.getAsJsonObject("settings").addProperty("adPageInterval", 2);
            // One chapter of several pages, so that ad pages come between its text pages.
            seed.getAsJsonArray("books").add(textBook("9201", "长章一卷", 1, 40));
        });
    }

    @AfterClass
    public static void stopServerWithHouseAds() {
        stopServer(adServer);
    }

    /** The last ad of each slot is kept for the process (AdMemCache): it must not reach other tests. */
    @After
    public void forgetCachedAds() throws Exception {
        // The cache keeps its map in a private field named ads. The field is reached by reflection
        // and the map is emptied in place, while the singleton itself stays.
        Field ads = AdMemCache.class.getDeclaredField("ads");
        ads.setAccessible(true);
        ((Map<?, ?>) ads.get(AdMemCache.getInstance())).clear();
    }

    /**
     * Builds one entry of the seed's houseAds array. Every ad gets the same content text, so the
     * tests tell ads apart by title and id.
     */
    private static JsonObject houseAd(String slot, String id, String title, String url) {
        JsonObject ad = new JsonObject();
        ad.addProperty("slot", slot);
        ad.addProperty("id", id);
        ad.addProperty("title", title);
        ad.addProperty("content", "好书天天看");
        ad.addProperty("url", url);
        return ad;
    }

    /** The details page shows the plan's house ad; a tap opens its page and both are reported to the server. */
    @Test
    public void detailsShowTheHouseAdWhoseTapOpensItsPage() {
        BookInfoActivity details = launch(BookInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BookInfoActivity.class).putExtra("book_id", "101"));
        ViewGroup slot = details.findViewById(R.id.layout_ad_content);
        // The slot must hold exactly one child, the rendered ad, before its title is read.
        idleUntil(() -> slot.getChildCount() == 1);
        assertEquals("限时免费读", ((TextView) slot.findViewById(R.id.tv_ad_title)).getText().toString());
        // Show and click reports are matched as text in the server's list of track hits, by ad id
        // and event name.
        idleUntil(() -> adServer.trackHits().toString().contains("ad=9101, ev=show"));

        slot.getChildAt(0).performClick();

        WebViewActivity page = nextStartedActivity(WebViewActivity.class);
        assertEquals(server.baseUrl() + "pages/ad-9101", page.getIntent().getStringExtra("url"));
        idleUntil(() -> adServer.trackHits().toString().contains("ad=9101, ev=click"));
    }

    /** The shelf banner shows the seed's house ad (type 2); a tap opens its page, not the book it promotes. */
    @Test
    public void theShelfBannerOpensItsAdPage() {
        MainActivity main = startHome();
        // The shelf is the first of home's fragments. Its banner button is waited on until it
        // becomes visible, and only then tapped.
        View banner = main.fragments.get(0).getView().findViewById(R.id.btn_ad);
        idleUntil(() -> banner.getVisibility() == View.VISIBLE);
        banner.performClick();
        // The expected URL is built from adServer's base URL. Ad 9001 is not one of the three ads
        // this class added.
        assertEquals(adServer.baseUrl() + "pages/ad-9001",
                nextStartedActivity(WebViewActivity.class).getIntent().getStringExtra("url"));
    }

    /** Every second text page is followed by the page ad: the plan's house ad, whose tap opens its page. */
    @Test
    public void theAdPageBetweenTextPagesShowsTheHouseAd() {
        // Loads the reader ad configuration and blocks for its first emission before the reader
        // opens, so the reader starts with the configuration in place.
        new MainModel(ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication()).repositoryManager())
                .loadReadAdConfig().blockingFirst();
        ReaderActivity reader = launch(ReaderActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ReaderActivity.class).putExtra("book_id", "9201").putExtra("book_part", 1).putExtra("book_page", 0));
        PageView pages = reader.findViewById(R.id.pv_read);
        idleUntil(() -> pages.getCurrentPage() != null && pages.getCurrentPage().isText());
        // Turns pages until an ad page is current. Each turn must succeed, so running off the end
        // of the book fails the test instead of looping forever.
        while (!pages.getCurrentPage().isAd()) {
            assertTrue(pages.nextPage());
        }
        // With an interval of 2, the first ad page is expected to carry text index 1, the second
        // text page counted from zero.
        assertEquals(1, pages.getCurrentPage().getTextIndex());
        ViewGroup slot = reader.findViewById(R.id.layout_ad);
        idleUntil(() -> shows(slot, "翻页好书"));
        idleUntil(() -> adServer.trackHits().toString().contains("ad=9103, ev=show"));

        slot.getChildAt(0).performClick();

        WebViewActivity page = nextStartedActivity(WebViewActivity.class);
        assertEquals(server.baseUrl() + "pages/ad-9103", page.getIntent().getStringExtra("url"));
        idleUntil(() -> adServer.trackHits().toString().contains("ad=9103, ev=click"));
    }

    /** Turning into the next chapter but one brings the lock screen's house ad, except for a VIP. */
    @Test
    public void theLockAdShowsTheHouseAdButNotToAVip() {
        // A fresh account is needed because the test buys VIP for it. The password is stored
        // encrypted with the app's own function so that the app's login matches it.
        adServer.createAccount("13800004401", BookIdUtils.encryptPassword("ads4401"));
        loginWithPassword("13800004401", "ads4401");
        new MainModel(ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication()).repositoryManager())
                .loadReadAdConfig().blockingFirst();
        // Going from chapter 1 to chapter 3 crosses into the chapter after next, which is where
        // the lock screen is expected.
        readToChapter(3);
        ReadLockAdActivity lock = nextStartedActivity(ReadLockAdActivity.class);
        // The lock slot counts as ready once its first child is an image view, the rendered house
        // ad.
        idleUntil(() -> ((ViewGroup) lock.findViewById(R.id.layout_ad_content)).getChildAt(0) instanceof ImageView);
        idleUntil(() -> adServer.trackHits().toString().contains("ad=9102, ev=show"));

        // A month of VIP, paid; logging in again brings it to the app.
        ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication()).repositoryManager()
                .obtainRetrofitService(OrderApi.class).createAdsOrder("1", 2).blockingFirst();
        assertTrue(adServer.markOrderPaid(adServer.latestOrderId()));
        loginWithPassword("13800004401", "ads4401");
        // Waits until the stored user for the current id reports VIP, so the second reading runs
        // as a VIP.
        idleUntil(() -> DBManger.getInstance().getUserInfo(LoginCacheUtil.getUserId()).isVip());
        readToChapter(3);
        // The lock screen, when there is one, is started off the main thread: give it a second.
        long until = System.currentTimeMillis() + 1000;
        // Idles the looper until wall-clock time passes the deadline, which gives a background
        // start the chance to happen.
        idleUntil(() -> System.currentTimeMillis() > until);
        // An empty queue of started activities means the VIP saw no lock screen. The first lock
        // screen was already taken off the queue above.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Opens the reader at chapter 1 of book 101 and turns the pages until the chapter shows. */
    private static void readToChapter(int chapter) {
        // The reader is built directly with Robolectric, opened at chapter 1, page 0 of book 101.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReaderActivity.class)
                .putExtra("book_id", "101").putExtra("book_part", 1).putExtra("book_page", 0);
        ReaderActivity reader = Robolectric.buildActivity(ReaderActivity.class, intent).setup().get();
        PageView pages = reader.findViewById(R.id.pv_read);
        // For each chapter from 2 up to the target, waits until the current page is text and the
        // adapter holds that chapter, then turns pages until the page's section reaches it. For
        // chapter 3 that takes two rounds.
        for (int next = 2; next <= chapter; next++) {
            // Copied into an effectively final local so the lambda can capture it.
            int section = next;
            idleUntil(() -> pages.getCurrentPage() != null && pages.getCurrentPage().isText()
                    && reader.readerAdapter.hasSection(section));
            while (pages.getCurrentPage().getSectionId() < section) {
                assertTrue(pages.nextPage());
            }
        }
    }
}
