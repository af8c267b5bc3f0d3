// Stand-in for the JPush Android SDK (cn.jpush.android, not served): no push server; setAlias answers the app's JPushMessageReceiver with success.
package cn.jpush.android.api;

/**
 * A custom (pass-through) message as JPush hands it to {@code JPushMessageReceiver.onMessage}:
 * the app itself decides whether and how to show it.
 */
public class CustomMessage {

    public String messageId;
    public String title;
    /** The message body the server sent. */
    public String message;
    public String contentType;
    /** Extra key/values as a JSON object string. */
    public String extra;

    @Override
    public String toString() {
        return "CustomMessage{messageId=" + messageId + ", title=" + title + ", message=" + message + "}";
    }
}
