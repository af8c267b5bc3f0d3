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
        MMKV.defaultMMKV().b("comic_admin", admin);
    }

    public static void setReadPreference(boolean isNight) {
        ReadSettings.getInstance().setNightMode(isNight);
        AppConfig.setNightMode(isNight);
    }

    public static void setHasNewAwards(boolean hasNewAwards) {
        MMKV.defaultMMKV().b("has_new_awards", hasNewAwards);
    }

    public static void setNoWifi(boolean noWifi) {
        MMKV.defaultMMKV().b("no_wifi", noWifi);
    }

    public static void setUserId(String userId) {
        MMKV.defaultMMKV().b("user_id", userId);
    }

    /**
     * 记录小说内容服务器域名
     */
    public static void setBookContentDomain(String domain) {
        MMKV.defaultMMKV().b("app_book_content_domain", domain);
    }

    /**
     * 是否已勾选同意用户协议
     */
    public static void setUserAgreementChecked(boolean checked) {
        MMKV.defaultMMKV().b("app_check_user_agreement", checked);
    }

    public static enum LoginType {
        DEVICEID,     //快速登录
        CODE,
        PASSWORD,
        OTHER,
    }

    /**
     * 设置渠道包标识
     */
    public static void setInstallChannel(String install) {
        MMKV.defaultMMKV().b("install_chanel", install);
    }

    /**
     * 获取应用安装包列表上次发送时间
     *
     * @return
     */
    public static long getAppInstallCommitTime() {
        return MMKV.defaultMMKV().getLong("app_install_apps_commit_time", 0L);
    }

    private static long getLastRecordReadTime() {
        return MMKV.defaultMMKV().b("last_record_read_time");
    }

    public static String getLoginType() {
        return MMKV.defaultMMKV().c("login_type");
    }

    public static String getMobile() {
        return MMKV.defaultMMKV().c("mobile");
    }

    public static String getPassword() {
        return MMKV.defaultMMKV().c("password");
    }

    public static long getTodayReadTime() {
        if (getLastRecordReadTime() < TimeUtils.getTodayStartTime()) {
            return 0;
        } else {
            return MMKV.defaultMMKV().b("today_read_time");
        }
    }

    public static String getToken() {
        return MMKV.defaultMMKV().c("token");
    }

    public static String getUserId() {
        return MMKV.defaultMMKV().c("user_id");
    }

    public static boolean hasNewAwards() {
        return MMKV.defaultMMKV().a("has_new_awards", true);
    }

    public static boolean isFirstLogin() {
        return MMKV.defaultMMKV().a("first_login", true);
    }

    public static boolean isAccountLogin() {
        return !TextUtils.equals(getLoginType(), LoginType.DEVICEID.toString()) && !TextUtils.isEmpty(getLoginType());
    }

    public static void clearLoginInfo() {
        MMKV.defaultMMKV().b("token", "");
        MMKV.defaultMMKV().b("password", "");
        MMKV.defaultMMKV().b("login_type", "");
        MMKV.defaultMMKV().b("user_id", "");
        MMKV.defaultMMKV().b("has_new_awards", false);
        MMKV.defaultMMKV().a("unread_message_count", 0);
        setTodayReadTime(0);
    }

    public static String getComicAdmin() {
        return MMKV.defaultMMKV().c("comic_admin");
    }

    public static boolean isTimeTipEnabled() {
        return MMKV.defaultMMKV().a("time_tip", true);
    }

    public static boolean isAppSettingEnabled() {
        return AppConfig.isNightMode();
    }

    public static boolean isNoWifi() {
        return MMKV.defaultMMKV().a("no_wifi", true);
    }

    public static void markFirstLoginDone() {
        MMKV.defaultMMKV().b("first_login", false);
    }

    private static void recordReadTime() {
        MMKV.defaultMMKV().a("last_record_read_time", System.currentTimeMillis());
    }

    public static void setTimeTipEnabled(boolean enabled) {
        MMKV.defaultMMKV().b("time_tip", enabled);
    }

    public static void setPassword(@NonNull String password) {
        MMKV.defaultMMKV().b("password", password);
    }

    public static void setToken(@NonNull String token) {
        MMKV.defaultMMKV().b("token", token);
    }

    public static long getAppDurationTime() {
        return MMKV.defaultMMKV().getLong("app_duration_time", 0L);
    }

    public static boolean isAppInviteSwitchOn() {
        return MMKV.defaultMMKV().a("app_invite_switch", false);
    }

    public static void setUserRealIp(String realIp) {
        MMKV.defaultMMKV().b("app_user_real_ip", realIp);
    }

    public static String getInstallChannel() {
        return MMKV.defaultMMKV().a("install_chanel", (String) null);
    }


    public static void setLoginType(@NonNull LoginType type) {
        MMKV.defaultMMKV().b("login_type", type.toString());
    }

    public static void setMobile(@NonNull String mobile) {
        MMKV.defaultMMKV().b("mobile", mobile);
    }

    /**
     * 获取小说内容服务器域名
     */
    public static String getBookContentDomain() {
        return MMKV.defaultMMKV().getString("app_book_content_domain", "http://obs1.content.example:81/");
    }

    public static ConfigBean getClientConfig() {
        return MMKV.defaultMMKV().a("app_client_config", ConfigBean.class);
    }

    private static void setAdStatus(boolean enable) {
        MMKV.defaultMMKV().b("app_ad_status", enable);
    }

    private static void setInviteSwitch(boolean enable) {
        MMKV.defaultMMKV().b("app_invite_switch", enable);
    }

    public static boolean isAdStatusOn() {
        return MMKV.defaultMMKV().a("app_ad_status", true);
    }

    public static void setClientConfig(ConfigBean bean) {
        MMKV.defaultMMKV().a("app_client_config", bean);
    }

    public static void setAppDurationTime(long time) {
        MMKV.defaultMMKV().a("app_duration_time", time);
    }

    public static void setAppInstallCommitTime(long time) {
        MMKV.defaultMMKV().a("app_install_apps_commit_time", time);
    }

    public static boolean isUserAgreementChecked() {
        return MMKV.defaultMMKV().getBoolean("app_check_user_agreement", false);
    }

    public static AdConfigBean.ReadAdConfig getReadAdConfig() {
        return MMKV.defaultMMKV().a("app_read_ad_config", AdConfigBean.ReadAdConfig.class);
    }

    public static void saveLoginInfo(@NonNull UserInfoBean bean, String mobile, LoginCacheUtil.LoginType type, String password) {
        setLoginType(type);
        setToken(bean.getToken());
        setPassword(password);
        setMobile(bean.getUser_name());
        setTodayReadTime(bean.getRead_time() * 1000L);
        setHasNewAwards(bean.getIs_red() == 1);
        setUserId(bean.getId());
        JPushInterface.setAlias(TsApplication.getsInstance(), 1, bean.getUser_name());
        DBManger.getInstance().loginOrOut();
        DBManger.getInstance().saveUserInfo(bean);
        EventBus.getDefault().post(bean);
        EventBus.getDefault().post(new EventBusTags.CollBookEvent());
        EventBus.getDefault().post(new EventBusTags.ComicEvent().setLogin(true));
        if (bean.getIs_sync() == 1) {
            EventBus.getDefault().post(new EventBusTags.SynUserDataEvent());
        }

    }

    public static void login(@NonNull UserInfoBean bean, String mobile, LoginCacheUtil.LoginType type) {
        saveLoginInfo(bean, mobile, type, (String) null);
    }

    public static void setTodayReadTime(long time) {
        MMKV.defaultMMKV().a("today_read_time", time);
        EventBus.getDefault().post(new EventBusTags.ReadTimeEvent());
        recordReadTime();
    }

    public static void setUnreadMessageCount(int unreadMessageCount) {
        MMKV.defaultMMKV().putInt("unread_message_count", unreadMessageCount);
        EventBus.getDefault().post(new EventBusTags.MessageUnReadEvent(unreadMessageCount));
    }

    public static void setAppVersionInfo(AppVersionBean appVersionInfo) {
        MMKV.defaultMMKV().a("app_version_info", appVersionInfo);
    }

    public static void setReadAdConfig(AdConfigBean.ReadAdConfig readAdConfig) {
        MMKV.defaultMMKV().a("app_read_ad_config", readAdConfig);
        setAdStatus(!TextUtils.equals(readAdConfig.getAds_switch(), "close"));
        setInviteSwitch(TextUtils.equals(readAdConfig.getInvite_switch(), "open"));
    }
}
