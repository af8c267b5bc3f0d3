/*
 * Drives the wallet screens against the test server: each test first logs in as its own account
 * and credits it on the server. The figures, the gold-to-money exchange and the withdrawal flow
 * are checked through the screens and the server's state. Withdrawal tests note
 * server.latestOrderId before acting and compare it after, which shows whether an order was
 * created. The helpers tap, click and text share the same views and the main looper with every
 * test, and tap's looper pass must come between ButterKnife-bound clicks.
 */
package com.prinelio.friendread.mvp.ui.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.prinelio.friendread.AppTestBase;
import com.prinelio.friendread.bean.UserInfoBean;
import com.prinelio.friendread.bean.dao.DBManger;
import com.prinelio.friendread.dialog.BottomWithdrawTipSheet;
import com.prinelio.friendread.utils.LoginCacheUtil;
import com.qigou.reader.R;

import java.util.Objects;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The wallet's figures, the gold exchange, withdrawals (refused for too small a balance
 * or without a bound WeChat, else created and followed in the records), against the stand-in
 * server.
 */
public class WalletScreensTest extends AppTestBase {

    /** The wallet shows the server's balances and the gold and money records. */
    @Test
    public void walletShowsFiguresAndRecords() {
        loginAsAccount("13800014101");
        // The last amount is in hundredths: 150 shows as "1.50" below. The 12000 gold shows as
        // "1.2万".
        server.credit(LoginCacheUtil.getUserId(), 12000, 0, 150);
        MyWalletActivity wallet = launch(MyWalletActivity.class);
        // Balances and records load on their own; waiting for both keeps the assertions below from
        // reading a half-loaded screen.
        idleUntil(() -> "1.50".equals(text(wallet, R.id.tv_balance_number)) && shows(wallet, "现金奖励"));

        assertEquals("1.2万", text(wallet, R.id.tv_gold_balance_number));
        assertEquals("0.00", text(wallet, R.id.tv_total_earn_number));
        assertTrue(shows(wallet, "1.50￥"));
        // Row 1 of the adapter's data is the gold record, whose finance field carries the credited
        // 12000.
        assertEquals("12000", wallet.xiQuOrderAdapter.getData().get(1).getFinance());
    }

    /** All gold is exchanged into money at the server's rate. */
    @Test
    public void goldIsExchangedIntoMoney() {
        loginAsAccount("13800014102");
        String userId = LoginCacheUtil.getUserId();
        server.credit(userId, 25000, 0, 0);
        GoldExchangeActivity exchange = launch(GoldExchangeActivity.class);
        idleUntil(() -> "25000".equals(text(exchange, R.id.tv_exchange_gold_number)));
        // As these figures show, 25000 gold gives 2.50 yuan, that is 10000 gold per yuan.
        assertEquals("预计兑换2.50￥", text(exchange, R.id.tv_exchange_rmb_number));

        exchange.btnGold2Rmb.performClick();
        idleUntil(exchange::isFinishing);

        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        // The value is read through Number so the check holds whatever numeric type the server's
        // user map stores.
        assertEquals(0, ((Number) server.user(userId).get("user_coin")).intValue());
    }

    /** The server refuses to exchange less gold than its minimum; the gold stays. */
    @Test
    public void tooLittleGoldIsNotExchanged() {
        loginAsAccount("13800014103");
        String userId = LoginCacheUtil.getUserId();
        server.credit(userId, 500, 0, 0);
        GoldExchangeActivity exchange = launch(GoldExchangeActivity.class);
        idleUntil(() -> "500".equals(text(exchange, R.id.tv_exchange_gold_number)));

        exchange.btnGold2Rmb.performClick();
        // The minimum of 1000 shows only in the server's refusal text. The screen stays open, and
        // 500 gold stays on the account.
        idleUntil(() -> "金币不足1000，无法兑换".equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(exchange.isFinishing());
        assertEquals(500, ((Number) server.user(userId).get("user_coin")).intValue());
    }

    /** An amount above the money balance is refused, and no withdrawal is made. */
    @Test
    public void withdrawalAboveTheBalanceIsRefused() {
        loginAsAccount("13800014104");
        // 50 hundredths is 0.50 yuan, below the 1.00 chosen next.
        server.credit(LoginCacheUtil.getUserId(), 0, 0, 50);
        // If a withdrawal were created, the latest order id would change, so keeping it here lets
        // the test prove that none was made.
        String lastOrder = server.latestOrderId();
        MyWalletWithdrawActivity withdraw = openWithdrawWithOneYuanChosen();

        tap(withdraw.findViewById(R.id.btn_withdraw));

        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertEquals(lastOrder, server.latestOrderId());
    }

    /** Without a bound WeChat the sheet offers to bind one instead of withdrawing. */
    @Test
    public void withdrawalWithoutWeChatOffersToBindIt() {
        loginAsAccount("13800014105");
        server.credit(LoginCacheUtil.getUserId(), 0, 0, 200);
        String lastOrder = server.latestOrderId();
        MyWalletWithdrawActivity withdraw = openWithdrawWithOneYuanChosen();

        tap(withdraw.findViewById(R.id.btn_withdraw));

        // The tip sheet is the latest dialog, and it offers binding in place of a confirm button.
        assertTrue(ShadowDialog.getLatestDialog() instanceof BottomWithdrawTipSheet);
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "绑定微信"));
        assertEquals(lastOrder, server.latestOrderId());
    }

    /**
     * With WeChat bound the confirmed withdrawal is created and shown in the records;
     * a record opens its detail, and a finished one its result page.
     */
    @Test
    public void withdrawalIsCreatedAndFollowedInTheRecords() throws Exception {
        loginAsAccount("13800014106");
        String userId = LoginCacheUtil.getUserId();
        // Bound before the screen opens so the withdraw screen sees is_wx set on the stored user.
        bindWeChat("wx-14106", "书友14106");
        server.credit(userId, 0, 0, 200);
        String lastOrder = server.latestOrderId();
        MyWalletWithdrawActivity withdraw = openWithdrawWithOneYuanChosen();

        tap(withdraw.findViewById(R.id.btn_withdraw));
        // The sheet shows the bound nick, which means it loaded the WeChat account and now offers
        // to confirm.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof BottomWithdrawTipSheet
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "书友14106"));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认提现");
        idleUntil(withdraw::isFinishing);

        // A new latest order id proves the confirmed withdrawal was created on the server.
        String order = server.latestOrderId();
        assertNotEquals(lastOrder, order);
        // Finishing the withdraw screen starts the records screen, where the new order shows as
        // 1.00元 still processing.
        MyWalletWithdrawRecordActivity records = nextStartedActivity(MyWalletWithdrawRecordActivity.class);
        idleUntil(() -> shows(records, "1.00元") && shows(records, "处理中"));

        click(records.rvContent, "1.00元");
        MyWalletWithdrawInfoActivity info = nextStartedActivity(MyWalletWithdrawInfoActivity.class);
        assertEquals("1.00元", text(info, R.id.tv_withdraw_money));
        assertEquals("微信", text(info, R.id.tv_withdraw_type));
        assertEquals("书友14106", text(info, R.id.tv_withdraw_account));

        // The server marks the order done, and onRefresh reloads the list so the row shows 已到账.
        server.completeWithdrawal(order);
        records.onRefresh();
        idleUntil(() -> shows(records, "已到账"));
        // Only a finished row's result button is pressed, and it must start
        // MyWalletErrorAcctivity.
        records.rvContent.getChildAt(0).findViewById(R.id.btn_result).performClick();
        nextStartedActivity(MyWalletErrorAcctivity.class);
    }

    /**
     * Clicks a ButterKnife-bound view and runs the main looper, which re-enables ButterKnife's
     * click debouncing (shared by every screen) for the next click.
     */
    private static void tap(View view) {
        view.performClick();
        idleUntil(() -> true);
    }

    /** The withdraw screen with its amounts loaded and the 1-yuan amount chosen. */
    private static MyWalletWithdrawActivity openWithdrawWithOneYuanChosen() {
        MyWalletWithdrawActivity withdraw = launch(MyWalletWithdrawActivity.class);
        // The amounts list has three rows once loaded; row 1 is the 1.00 amount that the assertion
        // below checks.
        idleUntil(() -> withdraw.rvData.getChildCount() == 3);
        withdraw.rvData.getChildAt(1).performClick();
        assertEquals("1.00", withdraw.goodsBookCoinAdapter.getCheckedGoods().getGoods_money());
        return withdraw;
    }

    /** What a WeChat sign-in does: binds it on the server, and the app marks the stored user. */
    private static void bindWeChat(String openId, String nick) throws Exception {
        // Binds the account on the server with type=1, the bound id and nick. The nick then shows
        // in the withdraw sheet and the withdraw detail.
        callServer("v2/app/user/binding", LoginCacheUtil.getToken(), "type=1&unique_id=" + openId + "&user_nick=" + nick);
        UserInfoBean user = DBManger.getInstance().getUserInfo(LoginCacheUtil.getUserId());
        // The app reads the WeChat state from the stored user, so marking it here stands in for
        // what the app's own sign-in would save.
        user.setIs_wx(1);
        DBManger.getInstance().saveUserInfo(user);
    }

    private static String text(Activity activity, int id) {
        // Works only for views that are TextViews, since the cast fails on any other kind.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks the row of the list, or the view, that shows the text. */
    private static void click(View root, String text) {
        // For a list, the whole row is clicked, not the inner view that shows the text, so the
        // row's own click handler runs.
        if (root instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) root;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (shows(list.getChildAt(i), text)) {
                    list.getChildAt(i).performClick();
                    return;
                }
            }
        }
        // A list with no matching row falls through to here, where find searches it as an ordinary
        // view. If nothing shows the text, the call throws with the text in its message instead of
        // clicking nothing.
        Objects.requireNonNull(find(root, text), "nothing shows " + text).performClick();
    }
}
