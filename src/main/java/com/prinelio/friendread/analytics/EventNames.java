/*
 * Holds event-name strings, each with a Chinese comment naming the user action it marks. The
 * fields are public, static and not final, so any code can reassign them.
 */
package com.prinelio.friendread.analytics;

public class EventNames {
    //邀请入口点击
    public static String inviteEntranceClick =  "invite_entrance_click";
    //邀请按钮点击
    public static String inviteButtonClick = "invite_button_click";
    //邀请成功 toast
    public static String inviteSucceedToast = "invite_succeed_toast";
    //引导频道点击
    public static String guideChanelClick = "guide_chanel_click";
    //页面曝光
    public static String pageExposure = "page_exposure";
    //登录页获取验证码点击
    public static String loginGetsmsClick = "login_getsms_click";
    //登录页填充验证码
    public static String loginFillsms = "login_fillsms";
}
