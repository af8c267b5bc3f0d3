/*
 * Turns a push payload into a system notification. Gson parses the JSON into a bean: its desc
 * fills the title, text and ticker, and its url decides which page a tap opens. The tap intent is
 * a back stack with MainActivity at the bottom and an optional detail page on top. Network URLs
 * open the web view, and any other string is parsed as a URI and routed by its path. Posting
 * creates a channel named after the package on Android O and later, and uses a fixed tag and id,
 * so each new notification replaces the last one.
 */
package com.prinelio.friendread.receiver;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.google.gson.Gson;
import com.qigou.reader.R;
import com.prinelio.friendread.bean.NotificationMessageBean;
import com.prinelio.friendread.mvp.ui.activity.BookInfoActivity;
import com.prinelio.friendread.mvp.ui.activity.MainActivity;
import com.prinelio.friendread.mvp.ui.activity.MyMessageActivity;
import com.prinelio.friendread.mvp.ui.activity.WebViewActivity;
import com.prinelio.friendread.mvp.ui.wallet.MyWalletActivity;
import com.prinelio.friendread.mvp.ui.wallet.MyWalletWithdrawRecordActivity;
import com.prinelio.friendread.utils.LoginCacheUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知实例化的辅助对象
 */
public class NotificationHelper {

    /**
     * Parses the JSON message and posts a new-message notification that is cancelled when clicked.
     */
    public static void showNewMessageNotification(Context context, String message, int unreadCount) {
        Resources res = context.getResources();
        // The launcher bitmap is used as the large icon beside the small status-bar icon.
        Bitmap icon = BitmapFactory.decodeResource(res, R.mipmap.ic_youdu_launcher);

        // Gson yields null for empty input and throws on malformed JSON, so the message must be a
        // non-empty JSON object.
        final NotificationMessageBean bean = parseNotificationMessage(message);
        String title = bean.getDesc();
        // desc is placed into a template string to form the heading, while the bare desc becomes
        // the body and the ticker.
        String content = res.getString(R.string.new_message_notification_title_template, title);
        // The channel id is the package name, so it matches the channel that postNotification
        // creates.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, context.getPackageName())
                .setDefaults(Notification.DEFAULT_ALL)//声音/震动/闪灯（设置 Defaults 为 DEFAULT_ALL，即表示采用系统默认的提示音、震动、Led 灯提示方式。）
                .setSmallIcon(R.drawable.ic_stat_new_message)
                .setContentTitle(content)
                .setContentText(title)
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setLargeIcon(icon)
                .setTicker(title)
                .setChannelId(context.getPackageName())
                .setNumber(unreadCount)
                .setAutoCancel(true);
        // The tap intent must be set before build(), because the built Notification is not changed
        // afterwards.
        attachContentIntent(builder, bean, context);
        Notification notification = builder.build();
        // 通过 NotificationManager 的 notify() 发送通知。
        postNotification(context, notification);
    }

    public static Intent buildIntentForUrl(Context context, String url) {
        if (!TextUtils.isEmpty(url)) {
            if (URLUtil.isNetworkUrl(url)) {
                // http(s)://
                return new Intent(context, WebViewActivity.class).putExtra("url", url);
            } else {
                // others
                return buildIntentForAction(context, url);
            }
        }
        return null;
    }

    @TargetApi(Build.VERSION_CODES.ECLAIR)
    private static void postNotification(Context context, Notification notification) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is requested on every post; on later calls, creating it again with the
            // same id does not reset the user's importance setting.
            nm.createNotificationChannel(new NotificationChannel(
                    context.getPackageName(),
                    context.getString(com.qigou.reader.R.string.app_name),
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR) {
            // The tag "NewMessage" and id 0 stay the same, so a new message replaces the visible
            // notification instead of stacking.
            nm.notify("NewMessage", 0, notification);
        } else {
            // The older notify form has no tag, so the tag's hash serves as the fixed id, which
            // keeps the same replace-on-post behaviour.
            nm.notify("NewMessage".hashCode(), notification);
        }
    }

    private static NotificationMessageBean parseNotificationMessage(String jsonMessage) {
        // A new Gson instance is created for each call; the parser keeps no state between
        // messages.
        Gson gson = new Gson();
        return gson.fromJson(jsonMessage, NotificationMessageBean.class);
    }

    private static void attachContentIntent(NotificationCompat.Builder builder,
                                            NotificationMessageBean bean, Context context) {
        // The list has room for two intents: the main page and at most one detail page.
        List<Intent> intentList = new ArrayList<>(2);
        // 主页必须加载的底
        intentList.add(new Intent(context, MainActivity.class));
        // 其后页面为具体详情
        Intent intent = buildIntentForUrl(context, bean.getUrl());
        if (null != intent) {
            intentList.add(intent);
        }

        // getActivities starts the array as a stack with the last intent on top, so Back from the
        // detail page lands on MainActivity. With request code 0 and FLAG_UPDATE_CURRENT, a later
        // notification overwrites the extras of this same PendingIntent.
        builder.setContentIntent(PendingIntent.getActivities(context, 0, intentList.toArray(new Intent[intentList.size()]), PendingIntent.FLAG_UPDATE_CURRENT));
    }

    /**
     * 指定的 url 地址，跳转到指定 activity
     */
    private static Intent buildIntentForAction(Context context, String action) {
        if (!action.startsWith("")) {
            return null;
        }

        Uri uri = Uri.parse(action);
        Intent intent = null;
        switch (uri.getPath()) {
            case "/updateChapter":
                intent = new Intent(context, MainActivity.class);
                intent.putExtra("k_params", 0);
                break;

            case "/bookinfo":
                String bookId = uri.getQueryParameter("book_id");
                String bookDataType = uri.getQueryParameter("data_type");
                intent = new Intent(context, BookInfoActivity.class);
                intent.putExtra("book_id", bookId);
                // data_type is optional; when present it must be numeric, or parseInt throws
                // NumberFormatException.
                if (!TextUtils.isEmpty(bookDataType)) {
                    intent.putExtra("book_data_type", Integer.parseInt(bookDataType));
                }
                break;

            case "/wallet":
                intent = new Intent(context, MyWalletActivity.class);
                break;

            case "/withdrawrecord":
                intent = new Intent(context, MyWalletWithdrawRecordActivity.class);
                break;

            case "/help":
                intent = new Intent(context, WebViewActivity.class);
                // The help page URL comes from the cached client config, not from the push
                // payload.
                String url = LoginCacheUtil.getClientConfig().getUrl_user_faq();
                intent.putExtra("url", url);
                intent.putExtra("title", context.getString(R.string.title_help_center));
                break;

            case "/invitation":
                intent = new Intent(context, WebViewActivity.class);
                url = String.format("https://invite.example/invite.html?tab=%s&token=%s",
                        "1", LoginCacheUtil.isAccountLogin() ? LoginCacheUtil.getToken() : "");
                intent.putExtra("url", url);
                intent.putExtra("title", context.getString(R.string.title_invitation));
                break;
            case "/message":
                intent = new Intent(context, MyMessageActivity.class);
                break;
        }
        // Null when no case matches the path, so the notification then opens MainActivity alone.
        return intent;
    }
}
