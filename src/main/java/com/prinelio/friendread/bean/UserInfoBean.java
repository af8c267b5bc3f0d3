/*
 * Holds a user profile: identity and profile strings, int flags, two long times, a token, a rank,
 * a VIP expiry string and two coin counts. Gson fills it from JSON by field name, with one field
 * mapped to a different key. getBookConin turns the long coin count into a short display string,
 * and isVip derives VIP status from the rank alone. The bean is Parcelable: writeToParcel and the
 * Parcel constructor carry all 23 fields in one fixed order, and CREATOR connects that constructor
 * to Android.
 */
package com.prinelio.friendread.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.text.NumberFormat;

public class UserInfoBean implements Parcelable {

    /**
     * Several of these String constants share the value "1" (tourist, WeChat binding, boy) or "2"
     * (QQ binding, girl), so an equality test cannot tell those pairs apart; they are Strings,
     * while user_sex, is_wx and is_qq are ints.
     */
    public final static String TYPE_TOURIST = "1";
    public final static String TYPE_BIND_WEIXIN = "1";
    public final static String TYPE_BIND_QQ = "2";
    public final static String TYPE_SEX_GIRL = "2";
    public final static String TYPE_SEX_BOY = "1";

    /**
     * Int values 1 and 0, the same type as the int flag fields below, so they can be compared to
     * them directly.
     */
    public final static int TYPE_BIND_ACCOUNT = 1;
    public final static int TYPE_UNBIND_ACCOUNT = 0;

    private String id;
    private String user_name;
    /**
     * An int counter kept apart from the long book_coin below; getBookConin reads only book_coin.
     */
    private int user_coin;
    private int user_sex;
    private String user_nick;
    private String user_img;
    private String user_age;
    private String user_trait;
    private String user_career;
    private String user_education;
    private String user_introduction;
    private int is_sign;
    private int is_wx;
    private int is_qq;
    /**
     * Gson fills this from the JSON key is_pid, while every other field is matched by its own name
     * by default.
     */
    @SerializedName("is_pid")
    private int pid;
    private long read_time;
    private long expire_time;
    private String token;
    private int is_red;
    private int is_sync;
    private int user_rank;
    private String vip_expire;
    private long book_coin;

    /**
     * Counts below 10000, including every negative value, come back as plain digits, e.g. 9999
     * gives "9999". Larger counts are divided by 10000.0 and suffixed with 万: 123456 gives
     * 12.3456, which is shown as "12.35万", and 10000 gives "1万" because trailing zeros are
     * dropped.
     */
    public String getBookConin() {
        if (book_coin < 10000) {
            return "" + book_coin;
        }

        // Built per call for the default locale, so grouping and the decimal mark follow the
        // device, e.g. "12,35万" where the decimal mark is a comma, and "150,000万" for 1500000000
        // coins in an English locale.
        NumberFormat numberFormat = NumberFormat.getNumberInstance();
        numberFormat.setMaximumFractionDigits(2);
        String formatResult = numberFormat.format(book_coin / 10000.0);
        return formatResult + "万";
    }

    public long getBook_coin() {
        return book_coin;
    }

    public long getExpire_time() {
        return expire_time;
    }

    public String getId() {
        return id;
    }

    public int getIs_qq() {
        return is_qq;
    }

    public int getIs_red() {
        return is_red;
    }

    public int getIs_sign() {
        return is_sign;
    }

    public int getIs_sync() {
        return is_sync;
    }

    public int getIs_wx() {
        return is_wx;
    }

    public int getPid() {
        return pid;
    }

    public long getRead_time() {
        return read_time;
    }

    public String getToken() {
        return token;
    }

    public String getUser_age() {
        return user_age;
    }

    public String getUser_career() {
        return user_career;
    }

    public int getUser_coin() {
        return user_coin;
    }

    public String getUser_education() {
        return user_education;
    }

    public String getUser_img() {
        return user_img;
    }

    public String getUser_introduction() {
        return user_introduction;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_nick() {
        return user_nick;
    }

    public int getUser_rank() {
        return user_rank;
    }

    public int getUser_sex() {
        return user_sex;
    }

    public String getUser_trait() {
        return user_trait;
    }

    public String getVip_expire() {
        return vip_expire;
    }

    /**
     * Only ranks of 2 or more count as VIP, so 0 and 1 both give false; vip_expire is not
     * consulted.
     */
    public boolean isVip() {
        return user_rank > 1;
    }

    public void setBook_coin(long book_coin) {
        this.book_coin = book_coin;
    }

    public void setExpire_time(long expire_time) {
        this.expire_time = expire_time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_qq(int is_qq) {
        this.is_qq = is_qq;
    }

    public void setIs_red(int is_red) {
        this.is_red = is_red;
    }

    public void setIs_sign(int is_sign) {
        this.is_sign = is_sign;
    }

    public void setIs_sync(int is_sync) {
        this.is_sync = is_sync;
    }

    public void setIs_wx(int is_wx) {
        this.is_wx = is_wx;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setRead_time(long read_time) {
        this.read_time = read_time;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUser_age(String user_age) {
        this.user_age = user_age;
    }

    public void setUser_career(String user_career) {
        this.user_career = user_career;
    }

    public void setUser_coin(int user_coin) {
        this.user_coin = user_coin;
    }

    public void setUser_education(String user_education) {
        this.user_education = user_education;
    }

    public void setUser_img(String user_img) {
        this.user_img = user_img;
    }

    public void setUser_introduction(String user_introduction) {
        this.user_introduction = user_introduction;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setUser_nick(String user_nick) {
        this.user_nick = user_nick;
    }

    public void setUser_rank(int user_rank) {
        this.user_rank = user_rank;
    }

    public void setUser_sex(int user_sex) {
        this.user_sex = user_sex;
    }

    public void setUser_trait(String user_trait) {
        this.user_trait = user_trait;
    }

    public void setVip_expire(String vip_expire) {
        this.vip_expire = vip_expire;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all 23 fields, is_red and is_sync included; the read order in the Parcel constructor
     * must match this sequence exactly, or later fields receive the wrong values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.user_name);
        dest.writeInt(this.user_coin);
        dest.writeInt(this.user_sex);
        dest.writeString(this.user_nick);
        dest.writeString(this.user_img);
        dest.writeString(this.user_age);
        dest.writeString(this.user_trait);
        dest.writeString(this.user_career);
        dest.writeString(this.user_education);
        dest.writeString(this.user_introduction);
        dest.writeInt(this.is_sign);
        dest.writeInt(this.is_wx);
        dest.writeInt(this.is_qq);
        dest.writeInt(this.pid);
        dest.writeLong(this.read_time);
        dest.writeLong(this.expire_time);
        dest.writeString(this.token);
        dest.writeInt(this.is_red);
        dest.writeInt(this.is_sync);
        dest.writeInt(this.user_rank);
        dest.writeString(this.vip_expire);
        dest.writeLong(this.book_coin);
    }

    public UserInfoBean() {
    }

    /**
     * Takes 21 values; is_red and is_sync are not parameters and stay 0 when this constructor is
     * used.
     */
    public UserInfoBean(String id, String user_name, int user_coin, int user_sex, String user_nick, String user_img, String user_age, String user_trait, String user_career, String user_education, String user_introduction, int is_sign, int is_wx, int is_qq, int pid, long read_time, long expire_time, String token, int user_rank, String vip_expire, long book_coin) {
        this.id = id;
        this.user_name = user_name;
        this.user_coin = user_coin;
        this.user_sex = user_sex;
        this.user_nick = user_nick;
        this.user_img = user_img;
        this.user_age = user_age;
        this.user_trait = user_trait;
        this.user_career = user_career;
        this.user_education = user_education;
        this.user_introduction = user_introduction;
        this.is_sign = is_sign;
        this.is_wx = is_wx;
        this.is_qq = is_qq;
        this.pid = pid;
        this.read_time = read_time;
        this.expire_time = expire_time;
        this.token = token;
        this.user_rank = user_rank;
        this.vip_expire = vip_expire;
        this.book_coin = book_coin;
    }

    /**
     * Reads the fields in the same order writeToParcel wrote them; a field added to one method
     * must be added at the same position in the other.
     */
    protected UserInfoBean(Parcel in) {
        this.id = in.readString();
        this.user_name = in.readString();
        this.user_coin = in.readInt();
        this.user_sex = in.readInt();
        this.user_nick = in.readString();
        this.user_img = in.readString();
        this.user_age = in.readString();
        this.user_trait = in.readString();
        this.user_career = in.readString();
        this.user_education = in.readString();
        this.user_introduction = in.readString();
        this.is_sign = in.readInt();
        this.is_wx = in.readInt();
        this.is_qq = in.readInt();
        this.pid = in.readInt();
        this.read_time = in.readLong();
        this.expire_time = in.readLong();
        this.token = in.readString();
        this.is_red = in.readInt();
        this.is_sync = in.readInt();
        this.user_rank = in.readInt();
        this.vip_expire = in.readString();
        this.book_coin = in.readLong();
    }

    /**
     * Android finds this field by name to rebuild a UserInfoBean from a Parcel; newArray supports
     * typed arrays.
     */
    public static final Creator<UserInfoBean> CREATOR = new Creator<UserInfoBean>() {
        @Override
        public UserInfoBean createFromParcel(Parcel source) {
            return new UserInfoBean(source);
        }

        @Override
        public UserInfoBean[] newArray(int size) {
            return new UserInfoBean[size];
        }
    };
}
