// Stand-in for the JPush Android SDK (cn.jpush.android, not served): no push server; setAlias answers the app's JPushMessageReceiver with success.
package cn.jpush.android.api;

/**
 * The result of an alias operation, as handed to {@code JPushMessageReceiver}.
 */
public class JPushMessage {

    private final String alias;
    private final int sequence;
    private final int errorCode;

    public JPushMessage(String alias, int sequence, int errorCode) {
        this.alias = alias;
        this.sequence = sequence;
        this.errorCode = errorCode;
    }

    public String getAlias() {
        return alias;
    }

    /** The sequence number the app passed with the operation. */
    public int getSequence() {
        return sequence;
    }

    /** 0 on success. */
    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return "JPushMessage{alias=" + alias + ", sequence=" + sequence + ", errorCode=" + errorCode + "}";
    }
}
