/*
 * Holds one ad response: scalar text fields, one int, and eight lists of URLs. It is filled
 * through setters or rebuilt from a Parcel, and read through getters. writeToParcel and the
 * protected Parcel constructor must walk the fields in the same order, scalars first and then
 * lists, so any new field has to go into both at the same position.
 */
package com.prinelio.friendread.ad;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ADResponseBean implements Parcelable {

    private String rs_ver;
    private String pid;
    /**
     * The only primitive field, so it reads 0 rather than null when it was never set.
     */
    private int rc;
    private String msg;
    private String session_id;
    private String ad_type;
    private String action_type;
    private String package_name;
    private String title;
    private String sub_title;
    private String click_text;
    private String right_icon_url;
    /**
     * Width and height are kept as strings, so a caller that needs numbers must parse them and
     * handle null or non-numeric text.
     */
    private String w;
    private String h;
    private String icon_url;
    private String landing_url;
    private String deeplink_url;
    private String ad_source_mark;
    /**
     * Each list may be null, empty or filled. All three states survive a parcel round trip,
     * because writeStringList marks a null list apart from an empty one.
     */
    private List<String> image_urls;
    private List<String> show_urls;
    private List<String> click_urls;
    private List<String> dn_start_urls;
    private List<String> dn_succ_urls;
    private List<String> inst_start_urls;
    private List<String> inst_succ_urls;
    private List<String> inst_open_urls;

    /**
     * Leaves every reference field null and rc at 0 until the setters fill them.
     */
    public ADResponseBean() {
    }

    public String getAction_type() {
        return action_type;
    }

    public String getAd_source_mark() {
        return ad_source_mark;
    }

    public String getAd_type() {
        return ad_type;
    }

    public String getClick_text() {
        return click_text;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that edits it changes this bean too.
     */
    public List<String> getClick_urls() {
        return click_urls;
    }

    public String getDeeplink_url() {
        return deeplink_url;
    }

    /**
     * Like every list getter here, may return null when the list was never set or was parcelled as
     * null.
     */
    public List<String> getDn_start_urls() {
        return dn_start_urls;
    }

    public List<String> getDn_succ_urls() {
        return dn_succ_urls;
    }

    /**
     * Returns the raw string as stored; no parsing happens here.
     */
    public String getH() {
        return h;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public List<String> getImage_urls() {
        return image_urls;
    }

    public List<String> getInst_open_urls() {
        return inst_open_urls;
    }

    public List<String> getInst_start_urls() {
        return inst_start_urls;
    }

    public List<String> getInst_succ_urls() {
        return inst_succ_urls;
    }

    public String getLanding_url() {
        return landing_url;
    }

    public String getMsg() {
        return msg;
    }

    public String getPackage_name() {
        return package_name;
    }

    public String getPid() {
        return pid;
    }

    /**
     * 0 both when unset and when set to 0; the two cannot be told apart.
     */
    public int getRc() {
        return rc;
    }

    public String getRight_icon_url() {
        return right_icon_url;
    }

    public String getRs_ver() {
        return rs_ver;
    }

    public String getSession_id() {
        return session_id;
    }

    public List<String> getShow_urls() {
        return show_urls;
    }

    public String getSub_title() {
        return sub_title;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the raw string as stored; no parsing happens here.
     */
    public String getW() {
        return w;
    }

    public void setAction_type(String action_type) {
        this.action_type = action_type;
    }

    public void setAd_source_mark(String ad_source_mark) {
        this.ad_source_mark = ad_source_mark;
    }

    public void setAd_type(String ad_type) {
        this.ad_type = ad_type;
    }

    public void setClick_text(String click_text) {
        this.click_text = click_text;
    }

    /**
     * Keeps the passed list by reference, so later edits to it by the caller show up here and in
     * the next parcel write.
     */
    public void setClick_urls(List<String> click_urls) {
        this.click_urls = click_urls;
    }

    public void setDeeplink_url(String deeplink_url) {
        this.deeplink_url = deeplink_url;
    }

    public void setDn_start_urls(List<String> dn_start_urls) {
        this.dn_start_urls = dn_start_urls;
    }

    public void setDn_succ_urls(List<String> dn_succ_urls) {
        this.dn_succ_urls = dn_succ_urls;
    }

    public void setH(String h) {
        this.h = h;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    /**
     * Same by-reference rule as the other list setters; null is accepted and stored.
     */
    public void setImage_urls(List<String> image_urls) {
        this.image_urls = image_urls;
    }

    public void setInst_open_urls(List<String> inst_open_urls) {
        this.inst_open_urls = inst_open_urls;
    }

    public void setInst_start_urls(List<String> inst_start_urls) {
        this.inst_start_urls = inst_start_urls;
    }

    public void setInst_succ_urls(List<String> inst_succ_urls) {
        this.inst_succ_urls = inst_succ_urls;
    }

    public void setLanding_url(String landing_url) {
        this.landing_url = landing_url;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setRc(int rc) {
        this.rc = rc;
    }

    public void setRight_icon_url(String right_icon_url) {
        this.right_icon_url = right_icon_url;
    }

    public void setRs_ver(String rs_ver) {
        this.rs_ver = rs_ver;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public void setShow_urls(List<String> show_urls) {
        this.show_urls = show_urls;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setW(String w) {
        this.w = w;
    }


    /**
     * 0 because only strings, one int and string lists are written, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 18 scalars (rc is the third, as an int) and then the 8 lists. Reading uses this exact
     * order, so keep both methods in step.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.rs_ver);
        dest.writeString(this.pid);
        dest.writeInt(this.rc);
        dest.writeString(this.msg);
        dest.writeString(this.session_id);
        dest.writeString(this.ad_type);
        dest.writeString(this.action_type);
        dest.writeString(this.package_name);
        dest.writeString(this.title);
        dest.writeString(this.sub_title);
        dest.writeString(this.click_text);
        dest.writeString(this.right_icon_url);
        dest.writeString(this.w);
        dest.writeString(this.h);
        dest.writeString(this.icon_url);
        dest.writeString(this.landing_url);
        dest.writeString(this.deeplink_url);
        dest.writeString(this.ad_source_mark);
        // The eight lists follow all scalars; each carries its own length, so a null, an empty and
        // a filled list each come back as written.
        dest.writeStringList(this.image_urls);
        dest.writeStringList(this.show_urls);
        dest.writeStringList(this.click_urls);
        dest.writeStringList(this.dn_start_urls);
        dest.writeStringList(this.dn_succ_urls);
        dest.writeStringList(this.inst_start_urls);
        dest.writeStringList(this.inst_succ_urls);
        dest.writeStringList(this.inst_open_urls);
    }

    /**
     * Reads in writeToParcel order. createStringArrayList builds a fresh ArrayList for each list,
     * so the rebuilt bean shares no lists with the sender.
     */
    protected ADResponseBean(Parcel in) {
        this.rs_ver = in.readString();
        this.pid = in.readString();
        this.rc = in.readInt();
        this.msg = in.readString();
        this.session_id = in.readString();
        this.ad_type = in.readString();
        this.action_type = in.readString();
        this.package_name = in.readString();
        this.title = in.readString();
        this.sub_title = in.readString();
        this.click_text = in.readString();
        this.right_icon_url = in.readString();
        this.w = in.readString();
        this.h = in.readString();
        this.icon_url = in.readString();
        this.landing_url = in.readString();
        this.deeplink_url = in.readString();
        this.ad_source_mark = in.readString();
        this.image_urls = in.createStringArrayList();
        this.show_urls = in.createStringArrayList();
        this.click_urls = in.createStringArrayList();
        this.dn_start_urls = in.createStringArrayList();
        this.dn_succ_urls = in.createStringArrayList();
        this.inst_start_urls = in.createStringArrayList();
        this.inst_succ_urls = in.createStringArrayList();
        this.inst_open_urls = in.createStringArrayList();
    }

    /**
     * Lets the platform rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<ADResponseBean> CREATOR = new Creator<ADResponseBean>() {
        @Override
        public ADResponseBean createFromParcel(Parcel source) {
            return new ADResponseBean(source);
        }

        @Override
        public ADResponseBean[] newArray(int size) {
            return new ADResponseBean[size];
        }
    };
}
