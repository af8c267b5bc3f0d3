/*
 * Wraps one ad reply: the plan code chosen by the server and a list of AppAdBean items, plus the
 * string codes a plan may take. ScreenAdsManager shows only the first item, and both managers pass
 * PLAN_GDT to fetchOtherAD when the request fails.
 */
package com.prinelio.friendread.ad;

import java.util.List;

public class AppAdResponse {
    /**
     * 快传
     */
    public static final String PLAN_KUAI_CHUAN = "kuaichuan";
    /**
     * ADHUB
     */
    public static final String PLAN_ADHUB = "adhub";
    public static final String PLAN_YX_AD = "yxad";

    public static final String PLAN_DD_AD = "dd";

    public static final String PLAN_TAO_DOU = "taodou";

    public static final String PLAN_BEAR_AD = "bear";
    public static final String PLAN_PURE = "pure";
    /**
     * 紫禁计划
     */
    public static final String PLAN_ZIJIN = "zijin";

    public static final String PLAN_APP = "youdu";

    public static final String PLAN_ADMOB = "admobile";

    /**
     * 广点通
     */
    public static final String PLAN_GDT = "gdt";

    /**
     * baidu
     */
    public static final String PLAN_BAIDU = "baidu";

    public static final String PLAN_SIMENG = "simeng_sdk";

    //穿山甲
    public static final String PLAN_PANGOLIN = "Pangolin";

    public static final String PLAN_ADVIEW = "adview";

    public static final String PLAN_LUOMI = "luomi";

    public static final String PLAN_SNMI = "snmi";

    /**
     * Copied onto the shown AppAdBean by ScreenAdsManager, so it ends up as that ad's SDK code.
     */
    private String plan;
    /**
     * May be null or empty; ScreenAdsManager checks both before taking item 0.
     */
    private List<AppAdBean> data;


    public List<AppAdBean> getData() {
        return data;
    }

    public void setData(List<AppAdBean> data) {
        this.data = data;
    }

    public String getPlan() {
        return plan;
    }

    public void setPlan(String plan) {
        this.plan = plan;
    }
}
