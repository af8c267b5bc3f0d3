/*
 * Builds the "mine" page: it shows login state, avatar, VIP border, coin count and today's read
 * time, and routes each entry row to another screen through ARouter. Data flows one way.
 * `onRefresh` asks `MinePresenter` to load the profile when logged in. The presenter answers
 * through `showUserInfo`, which stores the bean in `DBManger`, posts it on EventBus and repaints.
 * `updateUserState` always repaints from the database copy rather than from a passed-in object.
 * EventBus subscribers react to read-time, unread-message, profile-refresh and ad-config events.
 * The `userInfo` field is shared between repainting and the account and profile-edit screens.
 */
package com.prinelio.friendread.mvp.ui.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.qigou.reader.R;
import com.qmuiteam.qmui.util.QMUIPackageHelper;
import com.qmuiteam.qmui.widget.QMUIFontFitTextView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.prinelio.friendread.ad.BaseAd;
import com.prinelio.friendread.analytics.EventNames;
import com.prinelio.friendread.analytics.StatsReporter;
import com.prinelio.friendread.bean.AdConfigBean;
import com.prinelio.friendread.bean.EventBusTags;
import com.prinelio.friendread.bean.UserInfoBean;
import com.prinelio.friendread.bean.dao.DBManger;
import com.prinelio.friendread.contract.UserView;
import com.prinelio.friendread.di.component.DaggerMineComponent;
import com.prinelio.friendread.di.component.MineFragmentComponent;
import com.prinelio.friendread.mvp.presenter.MinePresenter;
import com.prinelio.friendread.mvp.ui.activity.MainActivity;
import com.prinelio.friendread.utils.ImageLoadUtils;
import com.prinelio.friendread.utils.LoginCacheUtil;
import com.prinelio.friendread.utils.NetworkUtil;
import com.prinelio.friendread.widget.LineControllerView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's `UserView` and as the pull-to-refresh listener, so a pull gesture and a
 * profile reload share the same `onRefresh` path.
 */
public class MineFragment extends BaseFragment<MinePresenter> implements UserView, QMUIPullRefreshLayout.OnPullListener {
    @BindView(R.id.pull_to_refresh)
    QMUIPullRefreshLayout pullRefreshLayout;

    @BindView(R.id.iv_user_icon)
    QMUIRadiusImageView ivUserIcon;
    @BindView(R.id.iv_user_icon_vip_flag)
    AppCompatImageView ivUserVipFlag;
    @BindView(R.id.tv_my_read_time)
    QMUIFontFitTextView tvMyReadTime;
    @BindView(R.id.tv_my_gold_number)
    QMUIFontFitTextView tvMyGoldNumber;
    @BindView(R.id.tv_my_gold_small_change)
    QMUIFontFitTextView tvMyGoldSmallChange;
    @BindView(R.id.lv_open_notice)
    LineControllerView lvOpenNotice;

    @BindView(R.id.lv_setting)
    LineControllerView lvSetting;

    @BindView(R.id.tv_qq_server)
    TextView tvQQServer;

    @BindView(R.id.layout_ad_banner)
    CardView layoutAdBanner;

    @BindView(R.id.layout_1)
    ConstraintLayout layout1;

    @BindView(R.id.btn_ad_invite)
    AppCompatImageView btnAdInvite;

    /**
     * Last known profile, set from the network in `showUserInfo` or from the database in
     * `updateUserState` and the two `open*` methods. It stays null when the database has no row
     * for the current user id.
     */
    UserInfoBean userInfo;
    @BindView(R.id.lv_message_center)
    LineControllerView lvMessageCenter;
    @BindView(R.id.btn_account_manager)
    TextView btnAccountManager;
    @BindView(R.id.btn_user_info)
    TextView btnUserInfo;
    @BindView(R.id.btn_login)
    TextView btnLogin;

    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Declares that this fragment takes part in the host's options menu.
        setHasOptionsMenu(true);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Registered before the first refresh so that later pull gestures call back into
        // `onRefresh`.
        pullRefreshLayout.setOnPullListener(this);

        onRefresh();

        // Paints the cached database state at once, without waiting for the presenter's network
        // answer.
        updateUserState();
        // Called here only to fill the customer-service QQ text from the client config.
        onLogout();
        // Applies the invite switch once at startup; the null argument is fine because the handler
        // never reads its parameter.
        adConfigChange(null);
    }

    @Override
    public void onMoveTarget(int offset) {

    }

    @Override
    public void onMoveRefreshView(int offset) {

    }

    @Override
    public void onRefresh() {
        // Logged in: the spinner is stopped later in `showUserInfo`. Guest: there is nothing to
        // fetch, so the spinner stops now and the logged-out layout is shown.
        if (LoginCacheUtil.isAccountLogin()) {
            mPresenter.loadUserInfo();

        } else {
            pullRefreshLayout.finishRefresh();
            updateUserState();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rechecked on every resume because the user can change notification permission in system
        // settings. The prompt row is hidden when notifications are already enabled.
        this.lvOpenNotice.setVisibility(NetworkUtil.isNotificationEnabled(getActivity().getApplication()) ? View.GONE : View.VISIBLE);
        checkUpgradeRedDot();
        mPresenter.checkLogin(getActivity());
        mPresenter.updateConfig();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Subscribe
    public void initReadTime(EventBusTags.ReadTimeEvent event) {
        // Ignores the event payload and reads the stored millisecond total, then converts it with
        // integer division: 150000 ms shows "2".
        tvMyReadTime.setText("" + ((LoginCacheUtil.getTodayReadTime() / 60000L)));
    }

    @Subscribe
    public void messageUnreadChange(EventBusTags.MessageUnReadEvent event) {
        // Shows the red dot only for a positive unread count; zero or a negative count hides it.
        lvMessageCenter.setRedDotVisible(event.getUnreadCount() > 0);
    }

    @OnClick({R.id.tv_my_gold_number, R.id.tv_my_read_time, R.id.tv_my_gold_small_change, R.id.lv_read_history, R.id.lv_my_bookrack,
            R.id.lv_open_notice, R.id.lv_setting, R.id.lv_faq, R.id.tv_qq_server,
            R.id.btn_user_info,
            R.id.btn_account_manager,
            R.id.btn_login,
            R.id.btn_my_wallet, R.id.btn_friends, R.id.btn_ad_invite, R.id.btn_invite, R.id.lv_message_center,
            R.id.btn_withdraw
    })
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id; ids bound in the annotation but without a case do
        // nothing.
        switch (view.getId()) {
            case R.id.btn_my_wallet:
                // The wallet button, the coin number and the small-change text all open the same
                // wallet screen.
                ARouter.getInstance().build("/tingshuo/activity/user_my_wallet")
                        .navigation();
                break;
            case R.id.lv_faq:
                // The help page address comes from the server-supplied client config, not from a
                // constant.
                ARouter.getInstance()
                        .build("/tingshuo/activity/webview").withString("url", LoginCacheUtil.getClientConfig().getUrl_user_faq())
                        .withString("title", getString(R.string.title_help_center))
                        .navigation();
                break;
            case R.id.tv_qq_qun:
                joinQqGroup();
                break;
            case R.id.lv_message_center:
                ARouter.getInstance()
                        .build("/tingshuo/activity/user_book_message")
                        .navigation();
                break;
                case R.id.btn_friends:
                ARouter.getInstance()
                        .build("/tingshuo/activity/friends")
                        .navigation();
                break;
            case R.id.tv_qq_server:
                openServerQqChat();
                break;
            case R.id.btn_ad_invite:
                // Fills the invitation page address with tab "0" and the login token. Guests get
                // an empty token string, so the link is always built.
                String url = String.format("https://invite.example/invite.html?tab=%s&token=%s", "0", LoginCacheUtil.isAccountLogin() ? LoginCacheUtil.getToken() : "");
                ARouter.getInstance()
                        .build("/tingshuo/activity/webview")
                        .withString("url", url)
                        .withString("title", getString(R.string.title_invitation))
                        .navigation();
                //event track
                trackInviteSource("invite_pic");
                break;
            case R.id.btn_invite:
                // Same address as the picture invite; the two entries differ only in the source
                // tag sent to analytics.
                String url2 = String.format("https://invite.example/invite.html?tab=%s&token=%s", "0", LoginCacheUtil.isAccountLogin() ? LoginCacheUtil.getToken() : "");
                ARouter.getInstance()
                        .build("/tingshuo/activity/webview")
                        .withString("url", url2)
                        .withString("title", getString(R.string.title_invitation))
                        .navigation();
                //event track
                trackInviteSource("invite_buddys");
                break;
            case R.id.btn_withdraw:
                ARouter.getInstance().build("/tingshuo/activity/user_wallet_withdraw")
                        .navigation();
                break;
            case R.id.tv_my_gold_number:
                ARouter.getInstance().build("/tingshuo/activity/user_my_wallet")
                        .navigation();
                break;
            case R.id.tv_my_gold_small_change:
                ARouter.getInstance().build("/tingshuo/activity/user_my_wallet")
                        .navigation();
                break;
            // Tapping the read-time figure is deliberately a no-op.
            case R.id.tv_my_read_time:
                break;

            case R.id.btn_account_manager:
                openAccountManager();
                break;
            case R.id.btn_user_info:
                openUserInfoEdit();
                break;
            case R.id.btn_login:
                ARouter.getInstance()
                        .build("/tingshuo/activity/login")
                        .navigation();
                break;
            case R.id.lv_my_bookrack:
                ((MainActivity)getActivity()).switchPage(0);
                break;
            case R.id.lv_read_history:
                ARouter.getInstance()
                        .build("/tingshuo/activity/book_read_record")
                        .navigation();
                break;
            case R.id.lv_open_notice:
                ARouter.getInstance()
                        .build("/tingshuo/activity/user_open_notification")
                        .navigation();
                break;
            case R.id.lv_setting:
                openSetting();
                break;
        }
    }

    private void openSetting() {
        ARouter.getInstance()
                .build("/tingshuo/activity/setting")
                .navigation();
    }

    /**
     * 账户管理界面
     */
    private void openAccountManager() {
        // Loads the profile from the database lazily if no refresh has filled it yet. The result
        // may still be null and is passed on as the parcelable extra anyway.
        if (userInfo == null) {
            userInfo = DBManger.getInstance().getUserInfo(LoginCacheUtil.getUserId());
        }
        ARouter.getInstance()
                .build("/tingshuo/activity/account_manager")
                .withParcelable("user", userInfo)
                .navigation();
    }

    /**
     * 用户信息编辑界面
     */
    private void openUserInfoEdit() {
        // Uses the same lazy database fallback as the account manager before handing the profile
        // to the edit screen.
        if (userInfo == null) {
            userInfo = DBManger.getInstance().getUserInfo(LoginCacheUtil.getUserId());
        }
        ARouter.getInstance()
                .build("/tingshuo/activity/user_info_edit")
                .withParcelable("user", userInfo)
                .navigation();
    }

    /**
     * 检查是否有新版更新需要显示红点
     */
    private void checkUpgradeRedDot() {
        // Uses the upgrade info held by the Bugly Beta SDK. It is null or has an empty version
        // name when no upgrade is known.
        UpgradeInfo upgradeInfo = Beta.getUpgradeInfo();
        // Compares version names as plain strings, character by character. For example, "1.2.0"
        // against "1.3.0" is negative, so the settings row gets a red dot.
        if (upgradeInfo != null && !TextUtils.isEmpty(upgradeInfo.versionName) &&
                QMUIPackageHelper.getAppVersion(getActivity()).compareTo(upgradeInfo.versionName) < 0) {
            this.lvSetting.setRedDotVisible(true);
        } else {
            this.lvSetting.setRedDotVisible(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adConfigChange(AdConfigBean.ReadAdConfig adconfig) {
        // EventBus can deliver after the fragment is detached, when the bound views must not be
        // touched.
        if (!isAdded()) {
            return;
        }
        // Only ever makes the invite views visible; an off switch leaves them as the layout
        // declared them.
        if (LoginCacheUtil.isAppInviteSwitchOn()) {
            layout1.setVisibility(View.VISIBLE);
            btnAdInvite.setVisibility(View.VISIBLE);
        }
        LoginCacheUtil.getReadAdConfig();
    }

    @Override
    public void showUserInfo(UserInfoBean user) {
        // Stops the spinner before the null check so that a failed or empty load still ends the
        // refresh.
        pullRefreshLayout.finishRefresh();
        if (user == null) {
            return;
        }
        //cache into database
        DBManger.getInstance().saveUserInfo(user);
        this.userInfo = user;
        // Broadcasts the new profile. The `reloadData` handler in this fragment also receives it
        // when the fragment is registered on EventBus.
        EventBus.getDefault().post(this.userInfo);
        updateUserState();
    }

    /**
     * 更新用户状态
     */
    private void updateUserState() {
        // The logged-in layout swaps the login button for the account and profile buttons. The
        // avatar then falls back to the default icon when the user id is empty or the database has
        // no row.
        if (LoginCacheUtil.isAccountLogin()) {
            btnAccountManager.setVisibility(View.VISIBLE);
            btnUserInfo.setVisibility(View.VISIBLE);
            btnLogin.setVisibility(View.GONE);
            String userid = LoginCacheUtil.getUserId();
            if (TextUtils.isEmpty(userid)) {
                ivUserIcon.setImageResource(R.mipmap.ic_user_icon_default);
                // A null address lets the image loader apply its own default for a missing avatar.
                ImageLoadUtils.loadUserIcon(null, ivUserIcon, getActivity());
                return;
            }
            userInfo = DBManger.getInstance().getUserInfo(userid);
            if (userInfo == null) {
                ivUserIcon.setImageResource(R.mipmap.ic_user_icon_default);
                return;
            }
            ImageLoadUtils.loadUserIcon(userInfo.getUser_img(), ivUserIcon, getActivity());
            tvMyGoldNumber.setText("" + userInfo.getUser_coin());
            // VIP users get the flag and an amber border; others keep a white border.
            if (this.userInfo.isVip()) {
                ivUserVipFlag.setVisibility(View.VISIBLE);
                this.ivUserIcon.setBorderColor(getResources().getColor(R.color.color_ffb300));
            } else {
                this.ivUserIcon.setBorderColor(getResources().getColor(R.color.white));
            }
        } else {
            // The guest layout hides the account buttons and the VIP flag, and shows the
            // logged-out avatar with a white border.
            btnAccountManager.setVisibility(View.GONE);
            btnUserInfo.setVisibility(View.GONE);
            btnLogin.setVisibility(View.VISIBLE);
            ivUserIcon.setImageResource(R.mipmap.ic_user_image_loginout);
            this.ivUserIcon.setBorderColor(getResources().getColor(R.color.white));
            this.ivUserVipFlag.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLogout() {
        // Refreshes the customer-service QQ text from the current client config.
        tvQQServer.setText(LoginCacheUtil.getClientConfig().getServer_qq());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(EventBusTags.UserInfoEvent event) {
        // A profile-change event triggers a full reload through the presenter, not just a repaint.
        onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reloadData(UserInfoBean user) {
        // Ignores the posted bean and repaints from the database, which `showUserInfo` has already
        // updated.
        updateUserState();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before showing the snackbar.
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

    }

    private void openServerQqChat() {
        String uin = LoginCacheUtil.getClientConfig().getServer_qq();
        // Without a configured QQ number there is no chat to open, so the click does nothing.
        if (TextUtils.isEmpty(uin)) {
            return;
        }
        String url="mqqwpa://im/chat?chat_type=wpa&uin="+uin+"&version=1";//uin是发送过去的qq号码
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW,  Uri.parse(url));
        PackageManager pm = getContext().getPackageManager();
        if (pm == null) { return; }
        // No installed app can handle the scheme. The user gets a hint instead of `startActivity`
        // throwing `ActivityNotFoundException`.
        if (intent.resolveActivity(pm) == null) {
            showMessage("未安装QQ,或者当前版本不可用，请下载升级到最新版QQ");
            return;
        } else {
            startActivity(intent);
        }
    }

    private void joinQqGroup() {
        //交流群key
        String key = LoginCacheUtil.getClientConfig().getCustomer_qq_group_key();
        // The group key also comes from the client config; an empty key silently skips the join.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        Intent intent = new Intent();
        // The key is appended to a fixed percent-encoded query, so it must already be URL-safe.
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        PackageManager pm = getContext().getPackageManager();
        if (pm == null) { return; }
        // Same guard as the chat link: the intent is launched only when some app resolves it.
        if (intent.resolveActivity(pm) == null) {
            showMessage("未安装QQ,或者当前版本不可用，请下载升级到最新版QQ");
            return;
        } else {
            startActivity(intent);
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Dagger builds the component with this fragment as the view for the module. Injection
        // fills `mPresenter`, which stays null until this runs.
        MineFragmentComponent.Builder builder = DaggerMineComponent.builder();
        builder.appComponent(appComponent);
        builder.module(this);
        builder.build().inject(this);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * 页面可见时展示 banner 广告
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs only when the banner is visible and holds an ad view. The ad object is stored on
        // the first child under the `tag_ad` key, and `showAD` is called each time the page
        // becomes visible.
        if (isVisibleToUser && layoutAdBanner.getVisibility() == View.VISIBLE && layoutAdBanner.getChildCount() > 0) {
            Object tag = layoutAdBanner.getChildAt(0).getTag(R.id.tag_ad);
            if (tag instanceof BaseAd) {
                ((BaseAd) tag).showAD();
            }
        }
    }

    private void trackInviteSource(String source) {
        Map<String, String> params = new HashMap<>();
        // Every invite click reports the same fixed code; only the source tag tells the two
        // entrances apart.
        params.put("code", "1101");
        params.put("source", source);
        StatsReporter.getInstance().reportEvent(EventNames.inviteEntranceClick, params);
    }
}
