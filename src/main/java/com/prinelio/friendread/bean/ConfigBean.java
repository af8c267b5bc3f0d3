/*
 * Holds configuration strings (contact details, agreement and help page addresses, a business
 * cooperation entry) plus an update time, and can be passed between Android components as a
 * Parcelable. Two getters fall back to built-in addresses when their field is null or empty, while
 * the rest return fields unchanged. The parcel code writes and reads the ten fields in one fixed
 * order.
 */
package com.prinelio.friendread.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class ConfigBean implements Parcelable {
    /**
     * Computes to 3,600 × 24 × 1,000 = 86,400,000, which fits in int before the widening to long,
     * so the multiplication does not overflow.
     */
    public static final long VALID_TIME = 60 * 60 * 24 * 1000; // 一天的毫秒数
    //商务合作
    private String business_cooperative;
    //用户使用条款
    private String url_user_agreement;
    //会员使用协议地址
    private String url_user_vip_agreement;
    //隐私政策地址
    private String url_privacy_agreement;
    //帮助和反馈地址
    private String url_user_faq;
    //客服QQ
    private String server_qq;
    //客户qq群
    private String customer_qq_group;
    //客户qq群key
    private String customer_qq_group_key;
    //客服邮箱
    private String server_email;
    //更新时间
    private long updateTime;

    public String getBusiness_cooperative() {
        return business_cooperative;
    }

    public String getCustomer_qq_group() {
        return customer_qq_group;
    }

    public String getCustomer_qq_group_key() {
        return customer_qq_group_key;
    }

    public String getServer_email() {
        return server_email;
    }

    public String getServer_qq() {
        return server_qq;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    /**
     * Uses TextUtils.isEmpty, so both a null and an empty field yield the built-in privacy
     * address; any other value, even whitespace, is returned as is.
     */
    public String getUrl_privacy_agreement() {
        return TextUtils.isEmpty(url_privacy_agreement)?"http://app.example/privacy_policy.php":url_privacy_agreement;
    }

    /**
     * Same fallback rule as the privacy getter, with its own built-in user agreement address.
     */
    public String getUrl_user_agreement() {
        return TextUtils.isEmpty(url_user_agreement)?"http://app.example/user_agreement.php":url_user_agreement;
    }

    public String getUrl_user_faq() {
        return url_user_faq;
    }

    public String getUrl_user_vip_agreement() {
        return url_user_vip_agreement;
    }

    public void setBusiness_cooperative(String business_cooperative) {
        this.business_cooperative = business_cooperative;
    }

    public void setCustomer_qq_group(String customer_qq_group) {
        this.customer_qq_group = customer_qq_group;
    }

    public void setCustomer_qq_group_key(String customer_qq_group_key) {
        this.customer_qq_group_key = customer_qq_group_key;
    }

    public void setServer_email(String server_email) {
        this.server_email = server_email;
    }

    public void setServer_qq(String server_qq) {
        this.server_qq = server_qq;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUrl_privacy_agreement(String url_privacy_agreement) {
        this.url_privacy_agreement = url_privacy_agreement;
    }

    public void setUrl_user_agreement(String url_user_agreement) {
        this.url_user_agreement = url_user_agreement;
    }

    public void setUrl_user_faq(String url_user_faq) {
        this.url_user_faq = url_user_faq;
    }

    public void setUrl_user_vip_agreement(String url_user_vip_agreement) {
        this.url_user_vip_agreement = url_user_vip_agreement;
    }

    public ConfigBean() {
    }

    /**
     * Returns 0 because none of the written values is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the raw fields, not the defaulted getter values, so an empty agreement address stays
     * empty after a round trip and the getter supplies the default again on the receiving side.
     * The order here puts business_cooperative ninth and updateTime last, and it must match the
     * Parcel constructor exactly, or values land in the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url_user_agreement);
        dest.writeString(this.url_user_vip_agreement);
        dest.writeString(this.url_privacy_agreement);
        dest.writeString(this.url_user_faq);
        dest.writeString(this.server_qq);
        dest.writeString(this.customer_qq_group);
        dest.writeString(this.customer_qq_group_key);
        dest.writeString(this.server_email);
        dest.writeString(this.business_cooperative);
        dest.writeLong(this.updateTime);
    }

    /**
     * Reads values back in the order writeToParcel wrote them; a new field must be added at the
     * same position in both methods.
     */
    protected ConfigBean(Parcel in) {
        this.url_user_agreement = in.readString();
        this.url_user_vip_agreement = in.readString();
        this.url_privacy_agreement = in.readString();
        this.url_user_faq = in.readString();
        this.server_qq = in.readString();
        this.customer_qq_group = in.readString();
        this.customer_qq_group_key = in.readString();
        this.server_email = in.readString();
        this.business_cooperative = in.readString();
        this.updateTime = in.readLong();
    }

    /**
     * Lets Android rebuild instances from a parcel through the protected constructor; newArray
     * only allocates an array of nulls.
     */
    public static final Parcelable.Creator<ConfigBean> CREATOR = new Parcelable.Creator<ConfigBean>() {
        @Override
        public ConfigBean createFromParcel(Parcel source) {
            return new ConfigBean(source);
        }

        @Override
        public ConfigBean[] newArray(int size) {
            return new ConfigBean[size];
        }
    };
}
