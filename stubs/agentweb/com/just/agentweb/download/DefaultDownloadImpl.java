// Stand-in for AgentWeb 4.0.x (com.just.agentweb.download, not served): the WebView's downloader.
package com.just.agentweb.download;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebView;

import com.just.agentweb.PermissionInterceptor;

import java.io.IOException;
import java.util.Map;

/**
 * Download listener of a WebView that hands each download to the system DownloadManager (into the
 * app's external Downloads folder), after asking the permission interceptor and the app's
 * {@link DownloadListenerAdapter}, and reports the result back to the adapter.
 */
public class DefaultDownloadImpl implements DownloadListener {
    private final Context context;
    private final DownloadListenerAdapter adapter;
    private final PermissionInterceptor permissionInterceptor;

    private DefaultDownloadImpl(Context context, DownloadListenerAdapter adapter,
            PermissionInterceptor permissionInterceptor) {
        this.context = context;
        this.adapter = adapter;
        this.permissionInterceptor = permissionInterceptor;
    }

    /**
     * A downloader for webView's page in activity; adapter and permissionInterceptor may be null.
     */
    public static DefaultDownloadImpl create(Activity activity, WebView webView,
            DownloadListenerAdapter adapter, PermissionInterceptor permissionInterceptor) {
        return new DefaultDownloadImpl(activity.getApplicationContext(), adapter, permissionInterceptor);
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition,
            String mimetype, long contentLength) {
        // The interceptor gets an empty permission list here, whereas AgentWeb passes the storage
        // permissions that a download needs.
        if (permissionInterceptor != null
                && permissionInterceptor.intercept(url, new String[0], "download")) {
            return;
        }
        Extra extra = new Extra();
        if (adapter != null
                && adapter.onStart(url, userAgent, contentDisposition, mimetype, contentLength, extra)) {
            return;
        }
        try {
            // The file goes through the system DownloadManager here, whereas AgentWeb's own
            // downloader fetches it itself and posts its own progress notification.
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            for (Map.Entry<String, String> header : extra.getHeaders().entrySet()) {
                request.addRequestHeader(header.getKey(), header.getValue());
            }
            if (userAgent != null) {
                request.addRequestHeader("User-Agent", userAgent);
            }
            request.setMimeType(mimetype);
            request.setNotificationVisibility(extra.isEnableIndicator()
                    ? DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
                    : DownloadManager.Request.VISIBILITY_HIDDEN);
            // A download that is not forced waits for an unmetered network here, whereas AgentWeb
            // asks the user before it uses mobile data.
            request.setAllowedOverMetered(extra.isForceDownload());
            request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS,
                    URLUtil.guessFileName(url, contentDisposition, mimetype));
            DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            watch(manager, manager.enqueue(request), url, mimetype, extra);
        } catch (RuntimeException e) {
            if (adapter != null) {
                adapter.onResult(e, null, url, extra);
            }
        }
    }

    /** Waits for the end of download id, then reports it and opens the file if asked to. */
    private void watch(DownloadManager manager, long id, String url, String mimetype, Extra extra) {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context receiverContext, Intent intent) {
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != id) {
                    return;
                }
                context.unregisterReceiver(this);
                Uri path = manager.getUriForDownloadedFile(id);
                Throwable error = path == null ? new IOException("Download failed: " + url) : null;
                boolean handled = adapter != null && adapter.onResult(error, path, url, extra);
                if (!handled && path != null && extra.isAutoOpen()) {
                    open(path, mimetype);
                }
            }
        };
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        if (Build.VERSION.SDK_INT >= 33) {
            // sent by the system's download provider, another app
            context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    private void open(Uri path, String mimetype) {
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(path, mimetype)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // no app opens this type; the file stays in Downloads
        }
    }
}
