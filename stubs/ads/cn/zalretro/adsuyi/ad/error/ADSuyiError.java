// Stand-in for the ADSuyi ad SDK core (cn.zalretro.adsuyi, not served): loads always answer "no ad".
package cn.zalretro.adsuyi.ad.error;

/**
 * The failure handed to {@code onAdFailed}: a code and a message.
 */
public class ADSuyiError {

    private final int code;
    private final String error;

    public ADSuyiError(int code, String error) {
        this.code = code;
        this.error = error;
    }

    /**
     * Builds an error whose message names the platform and its position id.
     */
    public static ADSuyiError createErrorDesc(String platform, String posId, int code, String error) {
        return new ADSuyiError(code, "platform: " + platform + ", posId: " + posId + ", " + error);
    }

    public int getCode() {
        return code;
    }

    public String getError() {
        return error;
    }

    @Override
    public String toString() {
        return "ADSuyiError{code=" + code + ", error=" + error + "}";
    }
}
