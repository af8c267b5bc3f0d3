/*
 * Gathers device, screen and network details into a request body for an ad plan, and lets it
 * travel in Android Parcels. The public constructor fills the fields from the application
 * instance, NetworkUtil, DeviceUtils and the APPAdType passed in. The parcel writer and the
 * protected parcel constructor must handle fields in the same order, or values land in the wrong
 * fields.
 */
package com.prinelio.friendread.ad;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.Settings;

import com.jess.arms.utils.DeviceUtils;
import com.prinelio.friendread.app.TsApplication;
import com.prinelio.friendread.utils.NetworkUtil;

public class ADRequestBean implements Parcelable {
    private String imsi;
    private String ads_type;
    private int thumbWidth;
    private int thumbHeight;
    private String screenWidth;
    private String screenHeight;
    private String screenDensity;
    private String clientType = "1";
    private String clientOsVersion;
    private String ua;
    private String andid;
    private String imei;
    private String mac;
    private String netStatus;
    private int carrier;
    private int netIsp;
    private String clientVendor;
    private String clientModel;
    private String pkgname;
    private int adount;




    /**
     * Reads display metrics, screen size and the content resolver from the application instance,
     * so that instance must exist before this runs. Thumb sizes come from the ad type, which gives
     * 1200 by 800 for every type.
     */
    @SuppressLint("HardwareIds")
    public ADRequestBean(APPAdType appAdType, int adount) {
        ads_type = appAdType.toString();
        clientOsVersion = Build.VERSION.RELEASE + "";
        andid = Settings.Secure.getString(TsApplication.getsInstance().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        thumbHeight = appAdType.getHeight();
        thumbWidth = appAdType.getWidth();
        this.adount = adount;
        screenDensity = TsApplication.getsInstance().getResources().getDisplayMetrics().density + "";
        carrier = NetworkUtil.getCarrier();
        // netIsp is derived from carrier, so carrier must be read first; see getFormatCarrier for
        // the mapping.
        netIsp = getFormatCarrier(carrier);
        netStatus = NetworkUtil.getNetType() + "";
        screenHeight = DeviceUtils.getScreenHeight(TsApplication.getsInstance())+"";
        screenWidth = DeviceUtils.getScreenWidth(TsApplication.getsInstance())+"";
    }

    @SuppressLint("MissingPermission")
    private String getSerial() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return Build.getSerial();
        } else {
            return  Build.SERIAL;
        }
    }

    /**
     * Writes nineteen fields in a fixed order. The Parcel constructor reads them back in the same
     * order, so adding or moving a field means changing both places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ads_type);
        dest.writeInt(this.thumbWidth);
        dest.writeInt(this.thumbHeight);
        dest.writeString(this.screenWidth);
        dest.writeString(this.screenHeight);
        dest.writeString(this.screenDensity);
        dest.writeString(this.clientType);
        dest.writeString(this.clientOsVersion);
        dest.writeString(this.ua);
        dest.writeString(this.andid);
        dest.writeString(this.imei);
        dest.writeString(this.mac);
        dest.writeString(this.netStatus);
        dest.writeInt(this.carrier);
        dest.writeInt(this.netIsp);
        dest.writeString(this.clientVendor);
        dest.writeString(this.clientModel);
        dest.writeString(this.pkgname);
        dest.writeInt(this.adount);
    }

    /**
     * Mirrors writeToParcel read for read; one mismatch shifts every later value into the wrong
     * field or type.
     */
    protected ADRequestBean(Parcel in) {
        this.ads_type = in.readString();
        this.thumbWidth = in.readInt();
        this.thumbHeight = in.readInt();
        this.screenWidth = in.readString();
        this.screenHeight = in.readString();
        this.screenDensity = in.readString();
        this.clientType = in.readString();
        this.clientOsVersion = in.readString();
        this.ua = in.readString();
        this.andid = in.readString();
        this.imei = in.readString();
        this.mac = in.readString();
        this.netStatus = in.readString();
        this.carrier = in.readInt();
        this.netIsp = in.readInt();
        this.clientVendor = in.readString();
        this.clientModel = in.readString();
        this.pkgname = in.readString();
        this.adount = in.readInt();
    }

    /**
     * Lets the platform rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<ADRequestBean> CREATOR = new Creator<ADRequestBean>() {
        @Override
        public ADRequestBean createFromParcel(Parcel source) {
            return new ADRequestBean(source);
        }

        @Override
        public ADRequestBean[] newArray(int size) {
            return new ADRequestBean[size];
        }
    };

    /**
     * Maps the carrier code to a small category: 46001 gives 2, 46003 gives 3, and anything else,
     * including 0, gives 1.
     */
    private int getFormatCarrier(int carrier) {
        switch (carrier) {
            case 46001:
                return 2;
            case 46003:
                return 3;
                default:
                    return 1;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
