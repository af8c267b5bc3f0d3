/*
 * Lists the withdrawal amounts in a three-column grid and sends the checked one to the presenter
 * as a withdrawal request. The goods reply fills both the grid and userMoney, and the withdraw
 * button checks the amount against userMoney before anything is sent. The presenter then answers
 * with one of two bottom sheets, and a created order moves the user on to the withdraw records and
 * closes this screen. The loading dialog is opened and closed through the view callbacks, and
 * onWithdrawFinish ends it.
 */
package com.prinelio.friendread.mvp.ui.wallet;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.qigou.reader.R;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.prinelio.friendread.bean.GoodsBean;
import com.prinelio.friendread.bean.WalletInfoBean;
import com.prinelio.friendread.bean.WeChatInfoBean;
import com.prinelio.friendread.bean.WithdrawRecordBean;
import com.prinelio.friendread.bean.response.GoodsResponse;
import com.prinelio.friendread.contract.WalletView;
import com.prinelio.friendread.di.component.DaggerMyWalletWithdrawComponent;
import com.prinelio.friendread.dialog.BottomWithdrawTipSheet;
import com.prinelio.friendread.mvp.presenter.MyWalletWithdrawPresenter;
import com.prinelio.friendread.mvp.ui.adapter.GoodsBookCoinAdapter;
import com.prinelio.friendread.widget.NoScrollRecyclerView;

/**
 * 我要提现: the balances and the withdrawal amounts. An amount above the money balance is refused
 * here; otherwise the withdrawal goes to the bound WeChat account after the user confirms it in
 * a bottom sheet, and without a bound WeChat the sheet offers to bind one.
 */
@Route(path = "/tingshuo/activity/user_wallet_withdraw", extras = 1)
public class MyWalletWithdrawActivity extends BaseActivity<MyWalletWithdrawPresenter> implements WalletView {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_gold_balance_number)
    AppCompatTextView tvGoldBalanceNumber;
    @BindView(R.id.tv_total_earn_number)
    AppCompatTextView tvTotalEarnNumber;
    @BindView(R.id.tv_balance_number)
    AppCompatTextView tvBalanceNumber;
    @BindView(R.id.rv_data)
    NoScrollRecyclerView rvData;

    GoodsBookCoinAdapter goodsBookCoinAdapter;

    /**
     * The money balance in yuan, as the goods list reports it.
     */
    private double userMoney;

    /**
     * Built on the first showLoading and reused afterwards; it is null until then, which
     * hideLoading allows for.
     */
    private QMUITipDialog loadingDialog;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_wallet_withdraw;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMyWalletWithdrawComponent.builder()
                .setComponent(appComponent)
                .setView(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbarTitle.setText("我要提现");
        rvData.setLayoutManager(new GridLayoutManager(this, 3));
        goodsBookCoinAdapter.bindToRecyclerView(rvData);
        // A tap only moves the check mark; nothing is requested until the withdraw button is
        // pressed.
        goodsBookCoinAdapter.setOnItemClickListener((adapter, view, position) -> goodsBookCoinAdapter.setCheckIndex(position));

        // The reply arrives in showGoods.
        mPresenter.loadGoods();
    }

    @OnClick({R.id.btn_withdraw, R.id.btn_gold_2_rmb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_withdraw:
                GoodsBean goods = goodsBookCoinAdapter.getCheckedGoods();
                // With no amount checked, the click does nothing.
                if (goods == null) {
                    return;
                }
                // Until showGoods has run, userMoney is 0.0, so every positive amount is refused.
                // Example: with a balance of 5.0, an amount of 10 is refused and an amount of 5
                // goes through, since only a larger amount fails.
                if (goods.getGoods_money_number() > userMoney) {
                    showMessage("余额不足");
                    return;
                }
                mPresenter.requestWithdraw(goods, true);
                break;
            case R.id.btn_gold_2_rmb:
                // Opens the gold-to-money exchange on top of this screen, which stays open
                // underneath.
                ARouter.getInstance().build("/tingshuo/activity/user_wallet_gold_exchange").navigation();
                break;
            default:
                break;
        }
    }

    @Override
    public void showWalletInfo(WalletInfoBean bean) {
        tvGoldBalanceNumber.setText(bean.getUserCoin());
        tvTotalEarnNumber.setText(bean.getHistory_rmb());
        tvBalanceNumber.setText(bean.getUser_rmb());
    }

    @Override
    public void showGoods(GoodsResponse response) {
        // The balance and the grid come from the same response, so the check in onViewClicked
        // compares against the balance that came with the listed amounts.
        userMoney = response.getUser_money();
        goodsBookCoinAdapter.replaceData(response.getList());
    }

    /**
     * The WeChat account is bound: the sheet shows it and confirms the withdrawal.
     */
    @Override
    public void showWeChatInfo(WeChatInfoBean bean) {
        // The confirm button reads the checked goods when it is clicked, not when the sheet is
        // built.
        new BottomWithdrawTipSheet.BottomBuilder(this)
                .setIconUrl(bean.getWx_img())
                .setName(bean.getWx_nick())
                .setTip("提现将转入该微信账号的零钱")
                .setBtnName("确认提现")
                .setOnClickListener(view -> mPresenter.submitWithdraw(goodsBookCoinAdapter.getCheckedGoods()))
                .build();
    }

    /**
     * The withdrawal order was created: it is followed in the withdraw records.
     */
    @Override
    public void showWithdrawRecord(WithdrawRecordBean recordBean) {
        showMessage("提现申请已提交");
        // The record list is opened first and this screen then finishes, so going back from the
        // records skips this screen.
        ARouter.getInstance().build("/tingshuo/activity/user_wallet_withdraw_record").navigation();
        killMyself();
    }

    /**
     * No WeChat account is bound: the sheet offers to bind one.
     */
    @Override
    public void resetWithdraw() {
        new BottomWithdrawTipSheet.BottomBuilder(this)
                .setTip("提现到微信零钱需先绑定微信")
                .setBtnName("绑定微信")
                .setOnClickListener(view -> mPresenter.authorizeWeChat(SHARE_MEDIA.WEIXIN))
                .build();
    }

    @Override
    public void onWithdrawFinish() {
        // Closes the loading dialog; hideLoading tolerates a dialog that was never shown.
        hideLoading();
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new QMUITipDialog.Builder(this)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .create(false);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // Guarded, so it can be called before any showLoading or twice in a row.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
