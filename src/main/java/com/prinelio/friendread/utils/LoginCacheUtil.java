/*
 * Keeps the login session and many app switches as keys in the default MMKV store, reading each
 * key again on every call with no in-memory copy. Getters fall back to defaults when a key was
 * never written, and several switches default to on. saveLoginInfo is the login path: it writes
 * the token, type and user fields, then notifies push, the local database and EventBus
 * subscribers. clearLoginInfo blanks the session keys.
 */
package com.prinelio.friendread.utils;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.tencent.mmkv.MMKV;
import com.prinelio.friendread.app.AppConfig;
import com.prinelio.friendread.app.TsApplication;
import com.prinelio.friendread.bean.AdConfigBean;
import com.prinelio.friendread.bean.AppVersionBean;
import com.prinelio.friendread.bean.ConfigBean;
import com.prinelio.friendread.bean.EventBusTags;
import com.prinelio.friendread.bean.UserInfoBean;
import com.prinelio.friendread.bean.dao.DBManger;

import org.greenrobot.eventbus.EventBus;

public class LoginCacheUtil {
    public static void setComicAdmin(String admin) {
        MMKV.defaultMMKV().encode("comic_admin", admin);
    }

    /**
     * Night mode is written to both ReadSettings and AppConfig; isAppSettingEnabled reads it back
     * from AppConfig.
     */
    public static void setReadPreference(boolean isNight) {
        ReadSettings.getInstance().setNightMode(isNight);
        AppConfig.setNightMode(isNight);
    }

    public static void setHasNewAwards(boolean hasNewAwards) {
        MMKV.defaultMMKV().encode("has_new_awards", hasNewAwards);
    }

    public static void setNoWifi(boolean noWifi) {
        MMKV.defaultMMKV().encode("no_wifi", noWifi);
    }

    public static void setUserId(String userId) {
        MMKV.defaultMMKV().encode("user_id", userId);
    }

    /**
     * 记录小说内容服务器域名
     */
    public static void setBookContentDomain(String domain) {
        MMKV.defaultMMKV().encode("app_book_content_domain", domain);
    }

    /**
     * 是否已勾选同意用户协议
     */
    public static void setUserAgreementChecked(boolean checked) {
        MMKV.defaultMMKV().encode("app_check_user_agreement", checked);
    }

    /**
     * The constant's name is what setLoginType stores, and isAccountLogin compares against
     * DEVICEID's name. Renaming a constant therefore changes how sessions stored under the old
     * name are read.
     */
    public static enum LoginType {
        DEVICEID,     //快速登录
        CODE,
        PASSWORD,
        OTHER,
    }

    /**
     * 设置渠道包标识
     */
    public static void setInstallChannel(String channel) {
        // getInstallChannel reads this same key, spelled the same way, so the two must change
        // together.
        MMKV.defaultMMKV().encode("install_chanel", channel);
    }

    /**
     * 获取应用安装包列表上次发送时间
     *
     * @return
     */
    public static long getAppInstallCommitTime() {
        // Returns 0 until a commit time has been stored.
        return MMKV.defaultMMKV().getLong("app_install_apps_commit_time", 0L);
    }

    private static long getLastRecordReadTime() {
        return MMKV.defaultMMKV().decodeLong("last_record_read_time");
    }

    public static String getLoginType() {
        return MMKV.defaultMMKV().decodeString("login_type");
    }

    public static String getMobile() {
        return MMKV.defaultMMKV().decodeString("mobile");
    }

    public static String getPassword() {
        return MMKV.defaultMMKV().decodeString("password");
    }

    /**
     * A value written on an earlier day reads as 0 without being cleared. setTodayReadTime stamps
     * last_record_read_time, and a stamp from before today's start hides the stored total. Before
     * any stamp exists, the stored default is 0, which counts as before today.
     */
    public static long getTodayReadTime() {
        if (getLastRecordReadTime() < TimeUtils.getTodayStartTime()) {
            return 0;
        } else {
            return MMKV.defaultMMKV().decodeLong("today_read_time");
        }
    }

    public static String getToken() {
        return MMKV.defaultMMKV().decodeString("token");
    }

    public static String getUserId() {
        return MMKV.defaultMMKV().decodeString("user_id");
    }

    public static boolean hasNewAwards() {
        // Defaults to true, so new awards are reported until the key is written.
        return MMKV.defaultMMKV().decodeBool("has_new_awards", true);
    }

    public static boolean isFirstLogin() {
        return MMKV.defaultMMKV().decodeBool("first_login", true);
    }

    /** Whether any session is held: a guest (device) login counts, as well as an account one. */
    public static boolean isLogin() {
        return !TextUtils.isEmpty(getToken());
    }

    public static boolean isAccountLogin() {
        // True only for a type that is set and is not DEVICEID, so CODE, PASSWORD and OTHER count;
        // after clearLoginInfo the type is blank and this returns false.
        return !TextUtils.equals(getLoginType(), LoginType.DEVICEID.toString()) && !TextUtils.isEmpty(getLoginType());
    }

    public static void clearLoginInfo() {
        // Overwrites the session keys with blank values instead of removing them. The mobile key
        // is kept, has_new_awards becomes false rather than its default true, and
        // setTodayReadTime(0) also posts a ReadTimeEvent.
        MMKV.defaultMMKV().encode("token", "");
        MMKV.defaultMMKV().encode("password", "");
        MMKV.defaultMMKV().encode("login_type", "");
        MMKV.defaultMMKV().encode("user_id", "");
        MMKV.defaultMMKV().encode("has_new_awards", false);
        MMKV.defaultMMKV().encode("unread_message_count", 0);
        setTodayReadTime(0);
    }

    public static String getComicAdmin() {
        return MMKV.defaultMMKV().decodeString("comic_admin");
    }

    public static boolean isTimeTipEnabled() {
        return MMKV.defaultMMKV().decodeBool("time_tip", true);
    }

    public static boolean isAppSettingEnabled() {
        return AppConfig.isNightMode();
    }

    public static boolean isNoWifi() {
        return MMKV.defaultMMKV().decodeBool("no_wifi", true);
    }

    public static void markFirstLoginDone() {
        MMKV.defaultMMKV().encode("first_login", false);
    }

    private static void recordReadTime() {
        MMKV.defaultMMKV().encode("last_record_read_time", System.currentTimeMillis());
    }

    public static void setTimeTipEnabled(boolean enabled) {
        MMKV.defaultMMKV().encode("time_tip", enabled);
    }

    public static void setPassword(@NonNull String password) {
        MMKV.defaultMMKV().encode("password", password);
    }

    public static void setToken(@NonNull String token) {
        MMKV.defaultMMKV().encode("token", token);
    }

    public static long getAppDurationTime() {
        return MMKV.defaultMMKV().getLong("app_duration_time", 0L);
    }

    public static boolean isAppInviteSwitchOn() {
        return MMKV.defaultMMKV().decodeBool("app_invite_switch", false);
    }

    public static void setUserRealIp(String realIp) {
        MMKV.defaultMMKV().encode("app_user_real_ip", realIp);
    }

    public static String getInstallChannel() {
        return MMKV.defaultMMKV().decodeString("install_chanel", null);
    }


    public static void setLoginType(@NonNull LoginType type) {
        MMKV.defaultMMKV().encode("login_type", type.toString());
    }

    public static void setMobile(@NonNull String mobile) {
        MMKV.defaultMMKV().encode("mobile", mobile);
    }

    /**
     * 获取小说内容服务器域名
     */
    public static String getBookContentDomain() {
        // Falls back to a built-in domain when none was saved through setBookContentDomain.
        return MMKV.defaultMMKV().getString("app_book_content_domain", "http://obs1.content.example:81/");
    }

    public static ConfigBean getClientConfig() {
        return MMKV.defaultMMKV().decodeParcelable("app_client_config", ConfigBean.class);
    }

    private static void setAdStatus(boolean enable) {
        MMKV.defaultMMKV().encode("app_ad_status", enable);
    }

    private static void setInviteSwitch(boolean enable) {
        MMKV.defaultMMKV().encode("app_invite_switch", enable);
    }

    public static boolean isAdStatusOn() {
        // Ads count as on until a read-ad config has been saved.
        return MMKV.defaultMMKV().decodeBool("app_ad_status", true);
    }

    public static void setClientConfig(ConfigBean bean) {
        MMKV.defaultMMKV().encode("app_client_config", bean);
    }

    public static void setAppDurationTime(long time) {
        MMKV.defaultMMKV().encode("app_duration_time", time);
    }

    public static void setAppInstallCommitTime(long time) {
        MMKV.defaultMMKV().encode("app_install_apps_commit_time", time);
    }

    public static boolean isUserAgreementChecked() {
        return MMKV.defaultMMKV().getBoolean("app_check_user_agreement", false);
    }

    public static AdConfigBean.ReadAdConfig getReadAdConfig() {
        return MMKV.defaultMMKV().decodeParcelable("app_read_ad_config", AdConfigBean.ReadAdConfig.class);
    }

    public static void saveLoginInfo(@NonNull UserInfoBean bean, String mobile, LoginCacheUtil.LoginType type, String password) {
        setLoginType(type);
        setToken(bean.getToken());
        setPassword(password);
        // The mobile key gets the bean's user name.
        setMobile(bean.getUser_name());
        // The bean's read time is multiplied by 1000 before it is stored: 90 is stored as 90000.
        setTodayReadTime(bean.getRead_time() * 1000L);
        setHasNewAwards(bean.getIs_red() == 1);
        setUserId(bean.getId());
        // Registers the user name as the push alias, with sequence 1.
        JPushInterface.setAlias(TsApplication.getsInstance(), 1, bean.getUser_name());
        // The database switches user before the new user's info is saved. The events are posted
        // after all stores, so subscribers read the new session.
        DBManger.getInstance().loginOrOut();
        DBManger.getInstance().saveUserInfo(bean);
        EventBus.getDefault().post(bean);
        EventBus.getDefault().post(new EventBusTags.CollBookEvent());
        EventBus.getDefault().post(new EventBusTags.ComicEvent().setLogin(true));
        // A sync event goes out only when the bean's is_sync is 1.
        if (bean.getIs_sync() == 1) {
            EventBus.getDefault().post(new EventBusTags.SynUserDataEvent());
        }

    }

    public static void login(@NonNull UserInfoBean bean, String mobile, LoginCacheUtil.LoginType type) {
        // Passes null as the password, for logins made without one.
        saveLoginInfo(bean, mobile, type, null);
    }

    /**
     * Posts ReadTimeEvent and then stamps the record time, which getTodayReadTime uses to decide
     * whether this value still belongs to today.
     */
    public static void setTodayReadTime(long time) {
        MMKV.defaultMMKV().encode("today_read_time", time);
        EventBus.getDefault().post(new EventBusTags.ReadTimeEvent());
        recordReadTime();
    }

    public static void setUnreadMessageCount(int unreadMessageCount) {
        // Stores the count and sends it to subscribers in a MessageUnReadEvent.
        MMKV.defaultMMKV().putInt("unread_message_count", unreadMessageCount);
        EventBus.getDefault().post(new EventBusTags.MessageUnReadEvent(unreadMessageCount));
    }

    public static void setAppVersionInfo(AppVersionBean appVersionInfo) {
        MMKV.defaultMMKV().encode("app_version_info", appVersionInfo);
    }

    /**
     * readAdConfig must not be null. Ads stay on unless ads_switch equals "close", so a missing
     * value keeps them on; the invite switch is on only for "open".
     */
    public static void setReadAdConfig(AdConfigBean.ReadAdConfig readAdConfig) {
        MMKV.defaultMMKV().encode("app_read_ad_config", readAdConfig);
        setAdStatus(!TextUtils.equals(readAdConfig.getAds_switch(), "close"));
        setInviteSwitch(TextUtils.equals(readAdConfig.getInvite_switch(), "open"));
    }
}
