/*
 * Shows the VIP membership center: a pull-to-refresh list of VIP goods, framed by a header with
 * the user's profile and membership state and a footer with the buy button and help links.
 * initData builds the list, fills the header from the locally stored user record, then asks the
 * presenter for goods. The presenter answers through showVipGoods, onVipRefresh and showVipState.
 * A purchase runs from the footer button through a login check, a confirm dialog and a pay-type
 * dialog to mPresenter.createOrder. The header and footer views are created inside initView, so
 * initValues and the buy flow depend on initView having run first.
 */
package com.prinelio.friendread.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.qigou.reader.R;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.prinelio.friendread.bean.UserInfoBean;
import com.prinelio.friendread.bean.VipGoodsBean;
import com.prinelio.friendread.bean.dao.DBManger;
import com.prinelio.friendread.contract.VipGoodsView;
import com.prinelio.friendread.di.component.BookCoinVipComponent;
import com.prinelio.friendread.di.component.DaggerUserVipAndCoinComponent;
import com.prinelio.friendread.dialog.PayStatusTipDialog;
import com.prinelio.friendread.dialog.PayTypeCheckDialog;
import com.prinelio.friendread.mvp.presenter.UserVipPresenter;
import com.prinelio.friendread.mvp.ui.adapter.UserVipGoodsAdapter;
import com.prinelio.friendread.utils.ImageLoadUtils;
import com.prinelio.friendread.utils.LoginCacheUtil;
import com.prinelio.friendread.widget.ColorDividerDecoration;
import com.prinelio.friendread.widget.LineControllerView;
import com.prinelio.friendread.widget.TSPullRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 用户会员页面
 */
@Route(path = "/tingshuo/activity/user_vip")
public class UserVipActivity extends BaseActivity<UserVipPresenter>
        implements VipGoodsView, QMUIPullRefreshLayout.OnPullListener, View.OnClickListener {

    /**
     * Adapter for the goods rows; it also holds the header, the footer and the current selection
     * that the buy flow reads. initView dereferences it, so it must be set before initData runs.
     */
    UserVipGoodsAdapter goodsAdapter;
    @BindView(R.id.toolbar_title) TextView toolbarTitle;
    @BindView(R.id.rc_content) RecyclerView rvContent;
    @BindView(R.id.pull_to_refresh) TSPullRefreshLayout pullToRefresh;

    /**
     * These views are not bound by annotation; createHeaderView and createFooterView assign them
     * when initView runs.
     */
    private TextView userNameView;
    private TextView vipTimeView;
    private ImageView vipBadgeView;
    private ImageView userIconView;
    Button buyVipButton;

    /**
     * Each dialog field is non-null only while its dialog is showing, and a dismiss listener
     * resets it. This keeps a second trigger from stacking another dialog on top.
     */
    PayTypeCheckDialog payTypeDialog;
    PayStatusTipDialog payStatusDialog;

    ArrayList<VipGoodsBean> goodsList;

    /**
     * A logged-in user gets a confirmation for the currently selected goods; anyone else is sent
     * to login and nothing is bought.
     */
    private void onBuyClick() {
        if (LoginCacheUtil.isAccountLogin()) {
            showBuyConfirm(goodsAdapter.getSelectItem());
        }else {
            navigateToLogin();
        }
    }

    private void navigateToLogin() {
        ARouter.getInstance().build("/tingshuo/activity/login").navigation();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_user_vip;
    }

    /**
     * Inflates with rvContent as parent but without attaching, so the adapter can add the view as
     * a footer; all three footer controls route to onClick.
     */
    private View createFooterView() {
        View v = getLayoutInflater().inflate(R.layout.layout_vip_user_foot, rvContent, false);
        buyVipButton = v.findViewById(R.id.btn_buy_vip);
        LineControllerView lcvFaq = v.findViewById(R.id.lv_faq);
        LineControllerView lcvVipService = v.findViewById(R.id.lv_vip_service_agreement);
        buyVipButton.setOnClickListener(this);
        lcvFaq.setOnClickListener(this);
        lcvVipService.setOnClickListener(this);
        return v;
    }

    /**
     * Only the validity text is made clickable here; onClick sends that tap to the login route.
     */
    private View createHeaderView() {
        View v = getLayoutInflater().inflate(R.layout.layout_vip_user_header, rvContent, false);
        userNameView = v.findViewById(R.id.tv_name);
        vipTimeView = v.findViewById(R.id.tv_vip_valid_time);
        userIconView = v.findViewById(R.id.iv_user_icon);
        vipBadgeView = v.findViewById(R.id.iv_user_icon_header);

        vipTimeView.setOnClickListener(this);
        return v;
    }

    /**
     * Load-more is turned off, so the list holds exactly what one fetch returns.
     */
    private void initView() {
        pullToRefresh.setOnPullListener(this);

        rvContent.setLayoutManager(new LinearLayoutManager(this));
        ColorDividerDecoration colorDividerDecoration = new ColorDividerDecoration(
                0,"#ffffff",20, 0, 0);
        rvContent.addItemDecoration(colorDividerDecoration);
        rvContent.setAdapter(goodsAdapter);
        goodsAdapter.bindToRecyclerView(rvContent);
        goodsAdapter.disableLoadMoreIfNotFullPage();
        goodsAdapter.setEnableLoadMore(false);

        goodsAdapter.addHeaderView(createHeaderView());
        goodsAdapter.addFooterView(createFooterView());

        // Tapping a row only moves the selection; the purchase itself starts from the footer
        // button through getSelectItem.
        goodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            goodsAdapter.setSelectPosition(position);
        });
    }

    @Override
    public void onVipRefresh() {
        pullToRefresh.finishRefresh();
    }

    /**
     * Stops the pull spinner and replaces the rows rather than appending, so a repeated refresh
     * never duplicates goods.
     */
    @Override
    public void showVipGoods(List<VipGoodsBean> list) {
        pullToRefresh.finishRefresh();
        goodsAdapter.replaceData(list);
    }

    /**
     * Shows at most one status dialog at a time: a call while one is visible is ignored, even when
     * payFinished differs.
     */
    @Override
    public void showVipState(boolean payFinished) {
        if (payStatusDialog == null) {
            payStatusDialog = new PayStatusTipDialog(this, payFinished);
            payStatusDialog.show();

            payStatusDialog.setOnDismissListener(dialog ->
                    payStatusDialog = null);
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbarTitle.setText(R.string.vip_center);
        initView();

        // The stored record is looked up by the cached user id but discarded when no account is
        // logged in, so the header shows the logged-out state even if an old record remains.
        UserInfoBean userInfoBean = DBManger.getInstance().getUserInfo(LoginCacheUtil.getUserId());
        if (!LoginCacheUtil.isAccountLogin()) {
            userInfoBean = null;
        }
        initValues(userInfoBean);

        // Starts the first goods load directly; it is the same request that a pull triggers.
        onRefresh();
    }

    /**
     * Also an EventBus subscriber, so a posted UserInfoBean re-renders the header. It touches the
     * header views and buyVipButton, which exist only after initView.
     */
    @Subscribe
    public void initValues(UserInfoBean userInfoBean) {
        if (userInfoBean != null) {
            userNameView.setText(userInfoBean.getUser_name());
            ImageLoadUtils.loadUserIcon(userInfoBean.getUser_img(), userIconView, this);

            // VIP users see the badge, the expiry text and a renew label, while other logged-in
            // users get an open label. In the null branch the button text is left unchanged.
            if (userInfoBean.isVip()) {
                vipBadgeView.setVisibility(View.VISIBLE);
                vipTimeView.setText(String.format("会员有效期至 %s",
                        userInfoBean.getVip_expire()));
                buyVipButton.setText("立即续费");
            } else {
                vipBadgeView.setVisibility(View.INVISIBLE);
                vipTimeView.setText("未开通");
                buyVipButton.setText("立即开通");
            }
        } else {
            userNameView.setText("未登录");
            // The whole prompt is coloured: the span runs from 0 to length, which is 0 to 7 for
            // this seven-character text.
            SpannableStringBuilder loginWording = new SpannableStringBuilder("开通会员请登录");
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#0A7FFD"));
            loginWording.setSpan(colorSpan, 0, loginWording.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            vipTimeView.setText(loginWording);
            vipBadgeView.setVisibility(View.INVISIBLE);
            userNameView.setClickable(true);
        }
    }

    @Override
    public void onMoveRefreshView(int offset) {

    }

    @Override
    public void onMoveTarget(int offset) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app component and this activity, then lets it
        // inject this activity, which is how mPresenter is provided.
        BookCoinVipComponent.BookCoinVipComponentBuilder builder = DaggerUserVipAndCoinComponent.builder();
        builder.appComponent(appComponent);
        builder.module(this);
        builder.build().injectUserVipActivity(this);
    }

    /**
     * With nothing selected the method returns silently and shows no dialog.
     */
    private void showBuyConfirm(VipGoodsBean vipGoodsBean) {
        if (vipGoodsBean == null) {
            return;
        }
        final QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this);
        builder.setTitle("提示");
        builder.setMessage("确认购买" + vipGoodsBean.getGoods_name());
        builder.addAction("取消", (dialog, index) -> {
            dialog.dismiss();
        });
        // The buy action closes the confirm dialog and opens the pay-type chooser, unless one is
        // already showing.
        builder.addAction(0, "购买", 2,
                (dialog, index) -> {
            dialog.dismiss();
            if (payTypeDialog == null) {
                // The chooser callback captures vipGoodsBean, so the order is for the goods that
                // were selected when confirm was tapped, even if the selection changes later. It
                // always passes the goods id with fixed arguments 1 and 1.
                payTypeDialog = new PayTypeCheckDialog(this, (view) -> mPresenter.createOrder(vipGoodsBean.getId(), 1,1));
                payTypeDialog.setOnDismissListener(dialog1 -> payTypeDialog = null);
                payTypeDialog.show();
            }
        });
        builder.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_buy_vip:
                onBuyClick();
                break;
            // Both links open the shared webview route with a URL from the cached client config
            // and a localized title.
            case R.id.lv_faq:
                ARouter.getInstance().build("/tingshuo/activity/webview")
                        .withString("url", LoginCacheUtil.getClientConfig().getUrl_user_faq())
                        .withString("title", getString(R.string.title_help_center)).navigation();
                break;

            case R.id.lv_vip_service_agreement:
                ARouter.getInstance().build("/tingshuo/activity/webview")
                        .withString("url", LoginCacheUtil.getClientConfig().getUrl_user_vip_agreement())
                        .withString("title", getString(R.string.title_user_vip_agreement)).navigation();
                break;
            case R.id.tv_vip_valid_time:
                navigateToLogin();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Always passes 1. Because load-more is disabled, this is the only goods request the page
        // ever makes.
        mPresenter.loadVipGoods(1);
    }
}
