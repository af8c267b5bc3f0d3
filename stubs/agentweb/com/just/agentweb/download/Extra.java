// Stand-in for AgentWeb 4.0.x (com.just.agentweb.download, not served): options of one download.
package com.just.agentweb.download;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Options of one download, filled in by {@link DownloadListenerAdapter#onStart}. The download runs
 * in the system DownloadManager, which resumes, times out and schedules downloads itself, so the
 * setters for those are accepted and have no further effect.
 */
public class Extra {
    private final Map<String, String> headers = new LinkedHashMap<>();
    private boolean enableIndicator = true;
    private boolean autoOpen;
    private boolean forceDownload;

    /** Resuming is always on in DownloadManager. */
    public Extra setOpenBreakPointDownload(boolean openBreakPointDownload) {
        // The flag is dropped here, whereas AgentWeb's own Extra keeps it for its built-in
        // downloader to act on.
        return this;
    }

    /** DownloadManager uses its own connect timeout. */
    public Extra setConnectTimeOut(int connectTimeOut) {
        return this;
    }

    /** DownloadManager uses its own read timeout. */
    public Extra setBlockMaxTime(int blockMaxTime) {
        return this;
    }

    /** DownloadManager downloads without an overall time limit. */
    public Extra setDownloadTimeOut(long downloadTimeOut) {
        return this;
    }

    /** DownloadManager runs downloads side by side on its own. */
    public Extra setParallelDownload(boolean parallelDownload) {
        return this;
    }

    /** Whether the download shows in the notification bar. */
    public Extra setEnableIndicator(boolean enableIndicator) {
        this.enableIndicator = enableIndicator;
        return this;
    }

    /** Adds a request header. */
    public Extra addHeader(String name, String value) {
        headers.put(name, value);
        return this;
    }

    /** Whether the file is opened once downloaded. */
    public Extra setAutoOpen(boolean autoOpen) {
        this.autoOpen = autoOpen;
        return this;
    }

    /** Whether to download over metered (mobile) networks too, rather than wait for Wi-Fi. */
    public Extra setForceDownload(boolean forceDownload) {
        this.forceDownload = forceDownload;
        return this;
    }

    Map<String, String> getHeaders() {
        return headers;
    }

    boolean isEnableIndicator() {
        return enableIndicator;
    }

    boolean isAutoOpen() {
        return autoOpen;
    }

    boolean isForceDownload() {
        return forceDownload;
    }
}
