/*
 * Downloads image files through Glide on a background pool, copies each into a comic folder under
 * the app's external cache, and reports the saved path on the main thread. init must run first,
 * because download and execute read the static context and worker it creates. A caller chains
 * download(url), setCallback and execute. execute puts the task on a queue shared by three worker
 * threads; their loop calls process and sends any exception it throws to onFailure. cancel
 * suppresses the pending callback.
 */
package com.prinelio.friendread.imagecache;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * File download manager, download and cache image files to disk
 */

public class FileDownloader {
    private static Context appContext;
    private static TaskWorker worker;

    /**
     * 图片缓存目录
     */
    private static String cacheDir() {
        // Built on every call; mkdirs recreates the folder if it was removed since the last
        // download.
        File file = new File(appContext.getExternalCacheDir() + File.separator + "comic");
        if (!file.exists()) {
            file.mkdirs();
        }

        return file.getAbsolutePath();
    }

    public static void init(Context context) {
        // Only the first call takes effect, so repeated init calls do not start more worker
        // threads.
        if (appContext == null) {
            appContext = context.getApplicationContext();
            worker = new TaskWorker().start();
        }
    }

    public static DownloadRequest download(String url) {
        DownloadTask downloadTask = new DownloadTask(appContext);
        downloadTask.setUrl(url);
        return downloadTask;
    }

    public interface DownloadRequest {
        DownloadRequest setCallback(DownloadCallback callback);
        DownloadRequest execute();
        void cancel();
    }

    public interface DownloadCallback {
        void onSuccess(String url, String filePath);
        void onError(String url, Exception e);
    }

    /**
     * A working task interface
     */
    public interface Task {
        void process() throws InterruptedException, ExecutionException, IOException;
        void onFailure(Exception e);
    }

    /**
     * A thread pool worker to process Tasks
     */
    private static class TaskWorker implements Runnable {
        private static final LinkedBlockingQueue<Task> taskQueue = new LinkedBlockingQueue<>();
        private ExecutorService executor;
        private static volatile boolean stopped;

        public TaskWorker() {
            executor = Executors.newFixedThreadPool(3);
        }

        public TaskWorker start() {
            // The same Runnable is submitted three times, giving three threads that each loop over
            // the static queue, so a task runs on whichever thread takes it first.
            for (int i = 0; i < 3; i++) {
                executor.execute(this);
            }
            return this;
        }

        @Override
        public void run() {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            while (true) {
                Task task;
                try {
                    task = taskQueue.take();
                } catch (InterruptedException e) {
                    // An interrupt ends the loop only when stopped is set; otherwise the thread
                    // goes back to waiting.
                    if (stopped) {
                        return;
                    } else {
                        continue;
                    }
                }

                try {
                    task.process();
                } catch (Exception e) {
                    e.printStackTrace();
                    task.onFailure(e);
                }
            }
        }

        public TaskWorker enqueue(Task task) {
            taskQueue.add(task);
            return this;
        }
    }

    private static class FileUtil {
        public static void copyFile(File srcFile, File destFile) throws IOException {
            FileInputStream in = null;
            FileOutputStream out = null;
            try {
                in = new FileInputStream(srcFile);
                out = new FileOutputStream(destFile);
                byte[] bytes = new byte[1024];
                int length;
                // read returns -1 at end of stream, which ends the loop. Bytes are copied in
                // 1024-byte chunks, and FileOutputStream replaces any existing destination file.
                while ((length = in.read(bytes)) > 0) {
                    out.write(bytes, 0, length);
                }
            }finally {
                try {
                    if (in != null) {
                        in.close();
                    }
                    if (out != null) {
                        out.close();
                    }
                }catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        public static void deleteFile(File file) {
            if (file != null && file.exists() && file.isFile()) {
                file.delete();
            }
        }
    }

    private static class DownloadTask implements Task, DownloadRequest {
        /**
         * Bound to the main looper, so both callbacks run on the UI thread.
         */
        private static final Handler mainHandler = new Handler(Looper.getMainLooper());

        private Context context;
        private String url;
        private volatile boolean cancelled;
        /**
         * Held softly, so the callback can be cleared under memory pressure; the result is then
         * dropped without notice.
         */
        private SoftReference<DownloadCallback> callbackRef;

        public DownloadTask(Context context) {
            this.context = context;
        }

        /**
         * Fetches the file synchronously through Glide
         */
        private File fetchFile() throws InterruptedException, ExecutionException {
            // Blocks until Glide finishes, which is why it runs inside process on a TaskWorker
            // thread.
            return Glide.with(context).asFile().load(url).submit().get();
        }

        @Override
        public void process() throws InterruptedException, ExecutionException, IOException {
            // Cancellation is checked before the fetch and again after the copy. A cancel during
            // the fetch still lets the copy finish but skips the callback.
            if (cancelled) {
                return;
            }
            File file = fetchFile();
            // The cached copy keeps Glide's file name, and Glide's own file is deleted once
            // copied.
            File newFile = new File(cacheDir() + File.separator + file.getName());
            FileUtil.copyFile(file, newFile);
            FileUtil.deleteFile(file);

            if (cancelled) {
                return;
            }
            mainHandler.post(() -> {
                if (getCallback() != null) {
                    getCallback().onSuccess(url, newFile.getAbsolutePath());
                }
            });
        }

        @Override
        public void cancel() {
            cancelled = true;
            // Clearing the reference also silences a result already posted to mainHandler, because
            // the posted code looks up the callback only when it runs.
            callbackRef = null;
        }

        @Override
        public DownloadRequest execute() {
            worker.enqueue(this);
            return this;
        }

        private DownloadCallback getCallback() {
            return callbackRef != null ? callbackRef.get() : null;
        }

        @Override
        public void onFailure(Exception e) {
            if (cancelled) {
                return;
            }

            mainHandler.post(() -> {
                if (getCallback() != null) {
                    getCallback().onError(url, e);
                }
            });
        }

        public DownloadTask setUrl(String url) {
            this.url = url;
            return this;
        }

        @Override
        public DownloadRequest setCallback(DownloadCallback callback) {
            this.callbackRef = new SoftReference<>(callback);
            return this;
        }
    }
}
