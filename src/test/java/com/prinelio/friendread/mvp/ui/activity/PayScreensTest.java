/*
 * Each test logs in a fresh account by phone, or stays a guest, opens a pay-related screen and
 * waits for the server's goods to show before acting. Orders are checked on the server. Comparing
 * latestOrderId before and after shows whether an order was made, and its status stays unpaid
 * because no payment completes. Rank and coin balance in the user record confirm that nothing was
 * credited. shows(Dialog, text) applies the base class's view search to a dialog's decor view.
 */
package com.prinelio.friendread.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.jess.arms.utils.ArmsUtils;
import com.prinelio.friendread.AppTestBase;
import com.prinelio.friendread.api.OrderApi;
import com.prinelio.friendread.dialog.PayStatusTipDialog;
import com.prinelio.friendread.mvp.ui.login.LoginInputPhoneActivity;
import com.prinelio.friendread.utils.LoginCacheUtil;
import com.qigou.reader.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * VIP and book-coin goods and orders (never paid here), book tickets, purchase records
 * and the reading-time screen, against the stand-in server.
 */
public class PayScreensTest extends AppTestBase {

    /** The VIP plans are listed; buying one creates an order that stays unpaid. */
    @Test
    public void vipOrderIsCreatedAndLeftUnpaid() {
        loginAsAccount("13800014001");
        String userId = LoginCacheUtil.getUserId();
        // Taken before buying, so that a new order shows up as a different latest id.
        String lastOrder = server.latestOrderId();
        UserVipActivity vip = launch(UserVipActivity.class);
        idleUntil(() -> shows(vip, "月卡会员") && shows(vip, "季卡会员"));

        vip.buyVipButton.performClick();
        // The first dialog is confirmed by its button text; the ok button of the dialog that
        // follows goes on to payment.
        click(ShadowDialog.getLatestDialog(), "购买");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof PayStatusTipDialog);

        // With no payment made, the status dialog reports failure.
        assertTrue(shows(ShadowDialog.getLatestDialog(), "支付失败"));
        String order = server.latestOrderId();
        assertNotEquals(lastOrder, order);
        assertEquals("unpaid", server.orderStatus(order));
        // The rank is still 1, so the unpaid order changed nothing on the account.
        assertEquals(1, ((Number) server.user(userId).get("user_rank")).intValue());
    }

    /** A guest who taps buy is sent to login, and no order is made. */
    @Test
    public void guestBuyingVipIsSentToLogin() {
        String lastOrder = server.latestOrderId();
        UserVipActivity vip = launch(UserVipActivity.class);
        idleUntil(() -> shows(vip, "月卡会员"));

        vip.buyVipButton.performClick();

        // A guest's tap must start login, and the unchanged latest id proves no order was created.
        nextStartedActivity(LoginInputPhoneActivity.class);
        assertEquals(lastOrder, server.latestOrderId());
    }

    /** The book-coin packs are listed; buying one creates a coin order that stays unpaid. */
    @Test
    public void bookCoinOrderIsCreatedAndLeftUnpaid() {
        loginAsAccount("13800014002");
        String userId = LoginCacheUtil.getUserId();
        MyBookCoinActivity coins = launch(MyBookCoinActivity.class);
        idleUntil(() -> shows(coins, "600书币") && shows(coins, "3000书币"));

        coins.findViewById(R.id.btn_commit).performClick();
        // One confirmation here, where the VIP flow needed two dialogs.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof PayStatusTipDialog);

        assertTrue(shows(ShadowDialog.getLatestDialog(), "回到我的账户"));
        assertEquals("unpaid", server.orderStatus(server.latestOrderId()));
        // The new account's balance stays 0.
        assertEquals(0, ((Number) server.user(userId).get("book_coin")).intValue());
    }

    /** The user's valid book tickets are listed with their amounts. */
    @Test
    public void bookTicketsAreListed() {
        loginAsAccount("13800014003");
        // Only the 12 ticket is added by this test; the 5 ticket checked below comes from the
        // server's own data for the account.
        server.addCoupon(LoginCacheUtil.getUserId(), "12", 3);
        MyBookTicketActivity tickets = launch(MyBookTicketActivity.class);
        idleUntil(() -> shows(tickets, "12书卷"));
        assertTrue(shows(tickets, "5书卷"));
    }

    /** A comic chapter bought with book coins shows in the purchase records. */
    @Test
    public void boughtChapterShowsInTradingRecords() {
        loginAsAccount("13800014004");
        // Funds the account, then calls buyComicPart with "201" and "3" directly and blocks for
        // the reply, so the record exists before the screen opens.
        server.credit(LoginCacheUtil.getUserId(), 0, 100, 0);
        ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication()).repositoryManager()
                .obtainRetrofitService(OrderApi.class).buyComicPart("201", "3").blockingFirst();

        TradingRecordActivity records = launch(TradingRecordActivity.class);
        idleUntil(() -> shows(records, "少年拳王"));
        assertTrue(shows(records, "30漫画币"));
    }

    /** The reading-time screen opens with its title; its presenter makes no request. */
    @Test
    public void readTimeScreenOpens() {
        ReadTimeConvetTicketActivity screen = launch(ReadTimeConvetTicketActivity.class);
        assertEquals("阅读时长兑换书券", ((TextView) screen.findViewById(R.id.toolbar_title)).getText().toString());
    }

    private static boolean shows(Dialog dialog, String text) {
        // getWindow is used without a null check, so only a dialog that has a window may be
        // passed; a null dialog gives false.
        return dialog != null && shows(dialog.getWindow().getDecorView(), text);
    }
}
