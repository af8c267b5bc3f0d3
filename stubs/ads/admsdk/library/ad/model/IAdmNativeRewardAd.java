// Stand-in for the ADmobile ad SDK (admsdk.library, not served): loads always answer "no ad".
package admsdk.library.ad.model;

/**
 * A loaded rewarded (or full-screen) video ad.
 */
public interface IAdmNativeRewardAd extends IAdmNativeAd {
}
