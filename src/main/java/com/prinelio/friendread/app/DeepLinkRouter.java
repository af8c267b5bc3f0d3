package com.prinelio.friendread.app;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.integration.AppManager;
import com.qigou.reader.R;
import com.prinelio.friendread.utils.LoginCacheUtil;

public class DeepLinkRouter {

    /**
     * @return true:成功处理此url
     */
    public static boolean handleUri(final String url) {

        if (TextUtils.isEmpty(url)) {

            return false;
        }

        final Uri uri = Uri.parse(url);

        final String path = uri.getPath();

        if (TextUtils.isEmpty(path)) {

            return false;
        }

        final String host = uri.getHost();

        final String scheme = uri.getScheme();

        if (!TextUtils.equals(host, "qigou") || !TextUtils.equals(scheme, "qigou")) {

            return false;
        }

        if (AppManager.getAppManager().getActivityList().size() > 1) {

            dispatchPath(uri);

            return true;

        }

        //页面不超过一个时先打开主页，到达后再分发路径
        ARouter.getInstance()
                .build("/tingshuo/activity/main")
                .navigation(TsApplication.getsInstance(), new NavCallback() {
                    // Dispatch waits until the main page has arrived, so the target page opens on
                    // top of it rather than as the only screen.
                    @Override
                    public void onArrival(Postcard postcard) {
                        dispatchPath(uri);
                    }
                });

        return true;
    }

    /**
     * Returns false for an empty or unrecognised path, and for /reader when openReader rejects the
     * query. The other known paths always return true.
     */
    private static boolean dispatchPath(@NonNull final Uri uri) {

        final String path = uri.getPath();

        if (TextUtils.isEmpty(path)) {

            return false;
        }

        boolean result;

        switch (path) {
            case "/reader":

                result = openReader(uri);

                break;

            case "/bookinfo":

                openBookDetails(uri);

                result = true;

                break;

            case "/help":

                openHelpCenter();

                result = true;

                break;

            case "/faq":

                openFeedback();

                result = true;

                break;

            case "/login":

                openLogin();

                result = true;

                break;

            default:

                result = false;

        }

        return result;
    }

    private static boolean openReader(@NonNull Uri uri) {

        final String book = uri.getQueryParameter("book_id");

        final String part = uri.getQueryParameter("number");

        final String dataType = uri.getQueryParameter("data_type");

        if (TextUtils.isEmpty(book)) {

            return false;
        }

        if (TextUtils.isEmpty(part)) {

            openBookDetails(uri);

            return true;
        }

        // data_type "2" opens the comic page with an int part; any other value, or none, opens the
        // book reader with a long part. A non-numeric "number" is rejected.
        try {
            if (!TextUtils.isEmpty(dataType) && TextUtils.equals(dataType, "2")) {

                ARouter.getInstance()
                        .build("/tingshuo/activity/comic")
                        .withString("book_id", book)
                        .withInt("book_part", Integer.parseInt(part))
                        .navigation();

            } else {

                // For example, book_id=7&number=3 with no data_type sends book_part as 3L. The
                // same link with data_type=2 goes to the comic branch above with the int 3.
                ARouter.getInstance()
                        .build("/tingshuo/activity/book_reader")
                        .withString("book_id", book)
                        .withLong("book_part", Long.parseLong(part))
                        .navigation();
            }
        } catch (NumberFormatException e) {

            return false;
        }

        return true;
    }

    private static void openBookDetails(@NonNull Uri uri) {

        final String bookId = uri.getQueryParameter("book_id");

        final String dataType = uri.getQueryParameter("data_type");

        // book_id is passed exactly as getQueryParameter returns it, so a /bookinfo link without
        // it still navigates, carrying null.
        Postcard postcard = ARouter.getInstance()
                .build("/tingshuo/activity/book_details")
                .withString("book_id", uri.getQueryParameter("book_id"));

        // book_data_type is only set when data_type is present; a non-numeric value is
        // ignored.
        if (!TextUtils.isEmpty(dataType)) {

            try {
                postcard.withInt("book_data_type", Integer.parseInt(dataType));
            } catch (NumberFormatException ignored) {
            }
        }

        postcard.navigation();

    }

    private static void openHelpCenter() {

        // Opens the shared webview page with the FAQ URL from the cached client config and a title
        // taken from app resources.
        ARouter.getInstance()
                .build("/tingshuo/activity/webview")
                .withString("url", LoginCacheUtil.getClientConfig().getUrl_user_faq())
                .withString("title", TsApplication.getsInstance().getString(R.string.title_help_center))
                .navigation();
    }

    private static void openFeedback() {

        ARouter.getInstance()
                .build("/tingshuo/activity/user_feedback")
                .navigation();
    }

    private static void openLogin() {

        // Started for a result with request code 1010 from the current activity, so that activity
        // receives the login outcome in onActivityResult.
        ARouter.getInstance()
                .build("/tingshuo/activity/login")
                .navigation(AppManager.getAppManager().getCurrentActivity(), 1010);
    }
}
