/*
 * Holds one server-delivered ad and reports what happens to it. The fields mirror the reply's keys
 * and also travel through a Parcel, and the BaseAd methods map them onto shared ids: recommend_id
 * as platform id, plan as SDK code, ads_id as ad id and link_url as URL. showAD, clickAD and
 * finishAD send a stats event with action code 1, 2 or 4. These methods and deepLinkAD then fire
 * GET requests at the tracking URLs in count_url, click_url, durls or finish_url through the
 * Retrofit from getRetrofit, ignoring every reply and error.
 */
package com.prinelio.friendread.ad;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.prinelio.friendread.analytics.StatsReporter;
import com.prinelio.friendread.utils.UserAgentUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import retrofit2.Retrofit;

public class AppAdBean implements Parcelable, BaseAd, MultiItemEntity {

    /**
     * Compared with ads_from; AdViewFactory shows the external-ad flag only for this value.
     */
    public static final int AS_EXTERNAL = 1;


    /**
     * Returned by getPlatformId, so it is the platform id in every stats report and landing-page
     * extra.
     */
    protected String recommend_id;
    private String position;

    private int type;
    private String ads_id;
    private String ads_name;

    private String ads_title; // 标题
    private String ads_content; // 摘要
    private String ads_image; // 图片路径
    private int ads_from; // 广告来源
    private int ads_terminal; // 应用场景
    private int ads_url_type; // 广告 url 类型

    private String ads_advertiser;//广告商
    private String ads_time_end;//终止时间


    /**
     * Set from the reply's plan by ScreenAdsManager and returned by getSdkCode, so it becomes the
     * SDK code in stats reports and landing-page extras.
     */
    private String plan;

    public String getPlan() {
        return plan;
    }

    public void setPlan(String plan) {
        this.plan = plan;
    }


    /**
     * Returned by getUrl, so this is the page AdViewFactory.goLandingPage opens.
     */
    private String link_url; // 外联
    private String sdown_url; // sdk 静默下载 url
    private String edown_url; // app 外部下载的链接
    /**
     * finishAD requests this single URL only when it is non-empty.
     */
    private String finish_url; // 广告任务完成时调用的地址（回调链接）

    // 对应类型: String[]
    private List<String> count_url; // 需要监测曝光次数的 url 集合

    // 对应类型: String[]
    private List<String> click_url; // 需要监测点击次数的 url 集合
    /**
     * clickGo tests this first: empty means the landing page, while a valid deep link means
     * clickAD plus deepLinkAD.
     */
    private String deep_link; // 应用内深度链接（Deep Link）
    // 对应类型: String[]
    private List<String> durls; // 应用内深度链接（DeepLink）备用链接

    public AppAdBean() {
    }


    public String getRecommend_id() {
        return recommend_id;
    }

    public void setRecommend_id(String recommend_id) {
        this.recommend_id = recommend_id;
    }

    @Override
    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAds_id() {
        return ads_id;
    }

    public void setAds_id(String ads_id) {
        this.ads_id = ads_id;
    }

    public String getAds_name() {
        return ads_name;
    }

    public void setAds_name(String ads_name) {
        this.ads_name = ads_name;
    }

    public String getAds_title() {
        return ads_title;
    }

    public void setAds_title(String ads_title) {
        this.ads_title = ads_title;
    }

    public String getAds_content() {
        return ads_content;
    }

    public void setAds_content(String ads_content) {
        this.ads_content = ads_content;
    }

    public String getAds_image() {
        return ads_image;
    }

    public void setAds_image(String ads_image) {
        this.ads_image = ads_image;
    }

    public int getAds_from() {
        return ads_from;
    }

    public void setAds_from(int ads_from) {
        this.ads_from = ads_from;
    }

    public int getAds_terminal() {
        return ads_terminal;
    }

    public void setAds_terminal(int ads_terminal) {
        this.ads_terminal = ads_terminal;
    }

    public int getAds_url_type() {
        return ads_url_type;
    }

    public void setAds_url_type(int ads_url_type) {
        this.ads_url_type = ads_url_type;
    }

    /**
     * @return 广告商
     */
    public String getAds_advertiser() {
        return ads_advertiser;
    }

    public void setAds_advertiser(String ads_advertiser) {
        this.ads_advertiser = ads_advertiser;
    }

    /**
     * @return 终止时间
     */
    public String getAds_time_end() {
        return ads_time_end;
    }

    public void setAds_time_end(String ads_time_end) {
        this.ads_time_end = ads_time_end;
    }


    public String getLink_url() {
        return link_url;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    public String getSdown_url() {
        return sdown_url;
    }

    public void setSdown_url(String sdown_url) {
        this.sdown_url = sdown_url;
    }

    public String getEdown_url() {
        return edown_url;
    }

    public void setEdown_url(String edown_url) {
        this.edown_url = edown_url;
    }

    public String getFinish_url() {
        return finish_url;
    }

    public void setFinish_url(String finish_url) {
        this.finish_url = finish_url;
    }

    public List<String> getCount_url() {
        return count_url;
    }

    public void setCount_url(List<String> count_url) {
        this.count_url = count_url;
    }

    public List<String> getClick_url() {
        return click_url;
    }

    public void setClick_url(List<String> click_url) {
        this.click_url = click_url;
    }

    @Override
    public String getDeep_link() {
        return deep_link;
    }

    public void setDeep_link(String deep_link) {
        this.deep_link = deep_link;
    }

    public List<String> getDurls() {
        return durls;
    }

    public void setDurls(List<String> durls) {
        this.durls = durls;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Writes 22 values in a fixed order that the Parcel constructor reads back one for one;
     * adding, removing or reordering a field here without the same change there shifts every later
     * value. retrofit and isExposure are not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.recommend_id);
        dest.writeString(this.position);
        dest.writeInt(this.type);
        dest.writeString(this.ads_id);
        dest.writeString(this.ads_name);
        dest.writeString(this.ads_title);
        dest.writeString(this.ads_content);
        dest.writeString(this.ads_image);
        dest.writeInt(this.ads_from);
        dest.writeInt(this.ads_terminal);
        dest.writeInt(this.ads_url_type);
        dest.writeString(this.ads_advertiser);
        dest.writeString(this.ads_time_end);
        dest.writeString(this.plan);
        dest.writeString(this.link_url);
        dest.writeString(this.sdown_url);
        dest.writeString(this.edown_url);
        dest.writeString(this.finish_url);
        dest.writeStringList(this.count_url);
        dest.writeStringList(this.click_url);
        dest.writeString(this.deep_link);
        dest.writeStringList(this.durls);
    }

    /**
     * Rebuilds an ad in writeToParcel's order; a copy made this way starts with isExposure false,
     * so its showAD reports again.
     */
    protected AppAdBean(Parcel in) {
        this.recommend_id = in.readString();
        this.position = in.readString();
        this.type = in.readInt();
        this.ads_id = in.readString();
        this.ads_name = in.readString();
        this.ads_title = in.readString();
        this.ads_content = in.readString();
        this.ads_image = in.readString();
        this.ads_from = in.readInt();
        this.ads_terminal = in.readInt();
        this.ads_url_type = in.readInt();
        this.ads_advertiser = in.readString();
        this.ads_time_end = in.readString();
        this.plan = in.readString();
        this.link_url = in.readString();
        this.sdown_url = in.readString();
        this.edown_url = in.readString();
        this.finish_url = in.readString();
        this.count_url = in.createStringArrayList();
        this.click_url = in.createStringArrayList();
        this.deep_link = in.readString();
        this.durls = in.createStringArrayList();
    }

    public static final Creator<AppAdBean> CREATOR = new Creator<AppAdBean>() {
        @Override
        public AppAdBean createFromParcel(Parcel source) {
            return new AppAdBean(source);
        }

        @Override
        public AppAdBean[] newArray(int size) {
            return new AppAdBean[size];
        }
    };

    @Override
    public String getUrl() {
        return link_url;
    }

    /**
     * Every instance reports item type 1, which multi-type list adapters use to pick this ad's row
     * layout.
     */
    @Override
    public int getItemType() {
        return 1;
    }

    /**
     * Optional per-instance Retrofit; when null, getRetrofit falls back to the shared
     * ADRetrofitProvider one. The transient modifier keeps it out of Java serialization, and it is
     * not parcelled either.
     */
    private transient Retrofit retrofit;

    /***广告是否已经曝光*/
    private boolean isExposure;

    /**
     * Shared do-nothing consumers. Passing the error consumer matters, because an RxJava subscribe
     * without one sends a failed report to the global error handler, which by default crashes the
     * app.
     */
    private static final Consumer<Object> IGNORE_RESULT = new Consumer<Object>() {
        @Override
        public void accept(Object o) {
        }
    };

    private static final Consumer<Throwable> IGNORE_ERROR = new Consumer<Throwable>() {
        @Override
        public void accept(Throwable t) {
        }
    };

    @Override
    public boolean isExposure() {
        return isExposure;
    }

    /**
     * Reports the exposure at most once for each instance; the flag is set before any reporting so
     * that repeat calls do nothing.
     */
    @Override
    public void showAD() {
        if (isExposure()) {
            return;
        }
        isExposure = true;

        // The stats event goes out even when there are no exposure URLs; the URL loop below runs
        // only for a non-empty list.
        StatsReporter.getInstance().reportUserAction(getPlatformId(), getAdId(), "1", getPosition(), getSdkCode());

        if (count_url == null || count_url.isEmpty()) {
            return;
        }
        for (String url : count_url) {

            if (!TextUtils.isEmpty(url)) {
                // Every _TIMESTAMP_ placeholder becomes the current Unix time in whole seconds,
                // e.g. 12345678 ms gives 12345.
                if (url.contains("_TIMESTAMP_")) {
                    url = url.replace("_TIMESTAMP_", "" + System.currentTimeMillis() / 1000);
                }
            }
            // Each URL gets its own fire-and-forget request on the io scheduler, using a service
            // proxy created per URL from getRetrofit.
            getRetrofit().create(ApiADService.class)
                    .getAdReport(url, UserAgentUtil.getUserAgent())
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(IGNORE_RESULT, IGNORE_ERROR);
        }
    }

    /**
     * No guard against repeats, so each click reports again.
     */
    @Override
    public void clickAD() {

        // Sent before the URL check, so a click with no click_url still counts in stats.
        StatsReporter.getInstance().reportUserAction(getPlatformId(), getAdId(), "2", getPosition(), getSdkCode());


        if (click_url == null || click_url.isEmpty()) {
            return;
        }

        for (String url : click_url) {
            // observeOn only decides the thread on which the ignoring consumers run; the request
            // itself runs on io.
            getRetrofit().create(ApiADService.class)
                    .getAdReport(url, UserAgentUtil.getUserAgent())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(IGNORE_RESULT, IGNORE_ERROR);
        }
    }

    /**
     * Reports every backup deep-link URL, if there are any. It does not send stats
     * itself.
     */
    @Override
    public void deepLinkAD() {
        // Called from AdViewFactory.clickGo right after clickAD for a valid deep link.
        if (durls == null || durls.isEmpty()) {
            return;
        }

        for (String url : durls) {
            getRetrofit().create(ApiADService.class)
                    .getAdReport(url, UserAgentUtil.getUserAgent())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(IGNORE_RESULT, IGNORE_ERROR);
        }
    }

    @Override
    public void finishAD() {
        // Action code 4 is reported before the finish URL check, so stats go out even without a
        // finish_url.
        StatsReporter.getInstance().reportUserAction(getPlatformId(), getAdId(), "4", getPosition(), getSdkCode());


        if (TextUtils.isEmpty(finish_url)) {
            return;
        }

        getRetrofit().create(ApiADService.class)
                .getAdReport(finish_url, UserAgentUtil.getUserAgent())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(IGNORE_RESULT, IGNORE_ERROR);
    }

    @Override
    public String getPlatformId() {
        return recommend_id;
    }

    @Override
    public String getSdkCode() {
        return plan;
    }

    @Override
    public String getAdId() {
        return ads_id;
    }


    /**
     * A non-null retrofit from setRetrofit wins; otherwise each call asks ADRetrofitProvider, so a
     * single ad's reports can be routed through another Retrofit.
     */
    public Retrofit getRetrofit() {
        return retrofit == null ? ADRetrofitProvider.getRetrofit() : retrofit;
    }

    public void setRetrofit(Retrofit retrofit) {
        this.retrofit = retrofit;
    }
}
