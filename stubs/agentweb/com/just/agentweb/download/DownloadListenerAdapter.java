// Stand-in for AgentWeb 4.0.x (com.just.agentweb.download, not served): download callbacks.
package com.just.agentweb.download;

import android.net.Uri;

/** Callbacks of a download, each with a default; apps override the ones they need. */
public class DownloadListenerAdapter {
    /**
     * Called before a download starts, with its options to fill in. Return true when the app
     * handles the download itself, false to let it run.
     */
    public boolean onStart(String url, String userAgent, String contentDisposition, String mimetype,
            long contentLength, Extra extra) {
        return false;
    }

    /**
     * Progress of a running download. The system DownloadManager reports no progress to the app,
     * so {@link DefaultDownloadImpl} does not call this.
     */
    public void onProgress(String url, long loaded, long length, long usedTime) {
    }

    /**
     * Called when a download ends: throwable is null on success, path is the downloaded file.
     * Return true when the app handled the result (then the file is not opened automatically).
     */
    public boolean onResult(Throwable throwable, Uri path, String url, Extra extra) {
        return false;
    }
}
