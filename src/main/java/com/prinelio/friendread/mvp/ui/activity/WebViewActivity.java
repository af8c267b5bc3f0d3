/*
 * Hosts a web page in an AgentWeb view, opened through the webview route with url, title and
 * optional type extras. initData reads the extras, builds the web view with a custom download
 * setup, a title hook and a URL hook, loads the page and registers a JavaScript bridge. handleUrl
 * filters links: asset pages load in place, invitation links become a QR code offered through the
 * share board, and the rest go to DeepLinkRouter. Ad pages, marked by the type extra, report one
 * action when opened and a matching one when destroyed. A login started from here returns through
 * onActivityResult with request code 1010.
 */
package com.prinelio.friendread.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.DownloadListener;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.LogUtils;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.PreAgentWeb;
import com.just.agentweb.download.Extra;
import com.just.agentweb.download.DownloadListenerAdapter;
import com.just.agentweb.WebViewClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.WebListenerManager;
import com.qigou.reader.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.prinelio.friendread.analytics.EventNames;
import com.prinelio.friendread.analytics.StatsReporter;
import com.prinelio.friendread.app.DeepLinkRouter;
import com.prinelio.friendread.bean.PrinelioURL;
import com.prinelio.friendread.utils.BitmapUtils;
import com.prinelio.friendread.utils.FileUtils;
import com.prinelio.friendread.utils.LoginCacheUtil;
import com.prinelio.friendread.utils.WebJsBridge;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

@Route(path = "/tingshuo/activity/webview")
public class WebViewActivity extends BaseActivity {
    /**
     * The URL currently shown; onActivityResult replaces it after a login.
     */
    String url;
    AgentWeb agentWeb;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.layout_webview)
    LinearLayout layoutWebview;
    /**
     * Value of the "type" extra; isAdPage reads it in both initData and onDestroy.
     */
    private String pageType;

    /**
     * Ad tracking fields, filled only on ad pages and reused in onDestroy so both reports carry
     * the same identifiers.
     */
    private String directoryId;
    private String adId;
    private String adSdkCode;
    private String adPositionId;

    /**
     * Started for a result with request code 1010, which onActivityResult checks before reloading
     * the page after login.
     */
    private void navigateToLogin() {
        ARouter.getInstance().build("/tingshuo/activity/login").navigation(this, 1010);
    }

    /**
     * True only when the type extra equals "type_ad"; a null or empty type gives false.
     */
    private boolean isAdPage() {
        if (TextUtils.isEmpty(pageType)) {
            return false;
        }

        if (TextUtils.equals(pageType, "type_ad")) {
            return true;
        }

        return false;
    }

    /**
     * Callbacks for a platform share started from shareQrCode. Start and success are reported with
     * the platform name as the means, while errors are logged and shown with their message.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param share_media 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            reportEvent(EventNames.inviteButtonClick, share_media.getName());
        }
        /**
         * @descrption 分享成功的回调
         * @param share_media 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            reportEvent(EventNames.inviteSucceedToast, share_media.getName());
            Toast.makeText(WebViewActivity.this,"成功了",Toast.LENGTH_LONG).show();
        }
        /**
         * @descrption 分享失败的回调
         * @param share_media 平台类型
         * @param throwable 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            LogUtils.debugInfo("share",throwable.getMessage());
            Toast.makeText(WebViewActivity.this,"失败"+throwable.getMessage(),Toast.LENGTH_LONG).show();
        }
        /**
         * @descrption 分享取消的回调
         * @param share_media 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toast.makeText(WebViewActivity.this,"取消了",Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Writes the bitmap as a JPEG on the io scheduler and handles the result on the main thread.
     * The media-scan broadcast makes the saved file visible to gallery apps. A null bitmap does
     * nothing, and an exception from the save reaches onError, which shows a retry message.
     */
    private void saveQrCode(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }

        Observable.<File>create(emitter -> {
            emitter.onNext(FileUtils.saveBitmapAsJpeg(bitmap,"invite_qr_code.jpg"));
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<File>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(File file) {
                        Intent intent =  new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        intent.setData(Uri.fromFile(file));
                        sendBroadcast(intent);
                        ArmsUtils.snackbarText("保存成功！");
                        reportEvent(EventNames.inviteSucceedToast, "umeng_sharebutton_save_sdcard");
                    }

                    @Override
                    public void onError(Throwable e) {
                        ArmsUtils.snackbarText("保存失败，请重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Opens the share board with four platforms plus a custom save button. The callback tells them
     * apart by share_media: null means the custom button, matched by its keyword, which saves the
     * code locally. A platform instead gets a fresh ShareAction with the same image and
     * shareListener.
     */
    private void shareQrCode(Bitmap bitmap) {
        UMImage shareImage = new UMImage(this,bitmap);
        shareImage.setThumb(shareImage);
        ShareAction shareAction =new ShareAction(this);
        shareAction
                .withMedia(shareImage)
                .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .addButton("保存邀请码","umeng_sharebutton_save_sdcard", "umeng_socialize_copy", "umeng_socialize_copy")
                .setShareboardclickCallback((snsPlatform, share_media) -> {
                    if (share_media == null) {
                        if (TextUtils.equals(snsPlatform.mKeyword,"umeng_sharebutton_save_sdcard")) {
                            reportEvent(EventNames.inviteButtonClick, snsPlatform.mKeyword);
                            saveQrCode(bitmap);
                        }
                    }else {
                        new ShareAction(WebViewActivity.this)
                                .setPlatform(share_media)
                                .setCallback(shareListener)
                                .withMedia(shareImage)
                                .share();
                    }
                })
                .open();
    }

    /**
     * Replaces the default download listener with one built from downloadListener. setDownloader
     * reads currentAgentWeb, which only bindAgentWebSupport stores, so binding has to happen
     * before the downloader is set.
     */
    public IAgentWebSettings createWebClient(){
        IAgentWebSettings webClient = new com.just.agentweb.AbsAgentWebSettings() {

            private AgentWeb currentAgentWeb;

            @Override
            public WebListenerManager setDownloader(WebView webView, DownloadListener originDowndLoadListener) {
                Activity activity = (Activity) webView.getContext();
                super.setDownloader(webView,
                        com.just.agentweb.download.DefaultDownloadImpl.create(activity, webView, downloadListener, currentAgentWeb.getPermissionInterceptor()));
                return this;
            }

            @Override
            protected void bindAgentWebSupport(AgentWeb agentWeb) {
                currentAgentWeb = agentWeb;
            }
        };
        return webClient ;
    }


    /**
     * Before each download starts, this enables resume, parallel download, the indicator,
     * auto-open and forced download. It also sets the timeouts and shows a notice.
     */
    protected DownloadListenerAdapter downloadListener = new DownloadListenerAdapter() {

        @Override
        public boolean onStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength, Extra extra) {
            extra.setOpenBreakPointDownload(true);
            extra.setConnectTimeOut(6000);
            extra.setBlockMaxTime(600000);
            extra.setDownloadTimeOut(Long.MAX_VALUE);
            extra.setParallelDownload( true);
            extra.setEnableIndicator(true);
            extra.addHeader("Cookie", "xx");
            extra.setAutoOpen(true);
            extra.setForceDownload(true);
            ArmsUtils.snackbarTextWithLong("文件正在下载中。。。");
            return false;
        }

        @Override
        public boolean onResult(Throwable throwable, Uri path, String url, Extra extra) {
            return false;
        }


        @Override
        public void onProgress(String url, long loaded, long length, long speed) {
            Float.valueOf(length).floatValue();
            super.onProgress(url, loaded, length, speed);
        }
    };

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_web_view;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    /**
     * Finishes and returns early when url is empty, so no web view is built. Otherwise it builds
     * and loads the page.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        pageType = getIntent().getStringExtra("type");
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }

        // An empty title leaves the toolbar blank, so that onReceivedTitle can fill it from the
        // page.
        if (!TextUtils.isEmpty(title)) {
            toolbarTitle.setText(title);
        }

        AgentWeb.CommonBuilder agentBuilder = AgentWeb.with(this)
                .setAgentWebParent(layoutWebview, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator();

        // ASK makes a link that targets another app prompt the user instead of opening that app
        // directly.
        agentBuilder.setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK);
        // When the main frame fails to load, the view_load_404 layout is shown in place of the
        // page.
        agentBuilder.setMainFrameErrorView(R.layout.view_load_404, R.id.iv_404);

        agentBuilder.setAgentWebWebSettings(createWebClient()); // 自定义下载监听
        agentBuilder.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The page title is used only while the toolbar is still empty, so a title passed
                // in the intent takes priority.
                if (toolbarTitle != null && TextUtils.isEmpty(toolbarTitle.getText())) {
                    toolbarTitle.setText(title);
                }
            }
        });

        agentBuilder.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // On API 21 and later the request URL goes through handleUrl; when handleUrl
                // returns false, default AgentWeb handling loads the URL.
                if (Build.VERSION.SDK_INT >= 21) {
                    String inputUrl = request.getUrl().toString();
                    if (!handleUrl(view, inputUrl)) {
                        return super.shouldOverrideUrlLoading(view, request);
                    }

                    return true;
                }
                return true;
            }

            // String-based variant of the callback, applying the same handleUrl rule.
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                if (!handleUrl(webView, url)) {
                    return super.shouldOverrideUrlLoading(webView, url);
                }

                return true;
            }
        });

        // ready() prepares the web view before go(url) starts the load and returns the AgentWeb
        // used from then on.
        PreAgentWeb preSetAgent = agentBuilder.createAgentWeb();
        preSetAgent.ready();
        agentWeb = preSetAgent.go(url);
        agentWeb.getAgentWebSettings().getWebSettings().setUseWideViewPort(true);
        agentWeb.getAgentWebSettings().getWebSettings().setLoadWithOverviewMode(true);

        //注册jscall
        agentWeb.getJsInterfaceHolder().addJavaObject("android", new WebJsBridge(this.agentWeb, this));//向js注册

        // Ad extras are read only on ad pages. An ad with an id clears the toolbar, so the page
        // title fills it later.
        if (isAdPage()) {
            directoryId = getIntent().getStringExtra("k_directory_id");
            adId = getIntent().getStringExtra("k_ad_id");
            adSdkCode = getIntent().getStringExtra("k_ad_sdk_code");
            adPositionId = getIntent().getStringExtra("k_ad_position_id");

            // Action code "3" here pairs with "4" in onDestroy; both calls use the same
            // identifiers.
            StatsReporter.getInstance().reportUserAction(directoryId, adId, "3", adPositionId, adSdkCode);

            if (!TextUtils.isEmpty(adId)) {
                toolbarTitle.setText("");
            }
        }

    }


    /**
     * Returns true when the URL was handled here. For an invitation URL, everything after the
     * first "=" is the code, so "...?code=AB12" gives "AB12". An invitation URL without "=" is
     * still consumed but does nothing. Empty URLs, and those matching neither prefix, go to
     * DeepLinkRouter.handleUri.
     */
    private boolean handleUrl(WebView webView, String url) {
        if (!TextUtils.isEmpty(url)) {
            if (url.startsWith("file:///android_asset")) {
                webView.loadUrl(url);
                return true;
            }else if (url.startsWith(PrinelioURL.getActionUrl("/invitation"))) {
                int index = url.indexOf("=");
                if (index >= 0) {
                    String invitationCode = url.substring(index + 1);
                    loadInviteQrCode(invitationCode);
                }
                return true;
            }
        }

        return DeepLinkRouter.handleUri(url);
    }

    /**
     * Every event carries a fixed "code" of "1104" plus the given means, such as a platform name
     * or the save button keyword.
     */
    private void reportEvent(String eventName, String means) {
        Map<String, String> data = new HashMap<>();
        data.put("code", "1104");
        data.put("means", means);
        StatsReporter.getInstance().reportEvent(eventName, data);
    }

    /**
     * Needs a non-empty code and a logged-in account; without a login it starts login for result
     * instead. The QR bitmap is built on io and handed to shareQrCode on the main thread, and a
     * failure shows a retry message.
     */
    private void loadInviteQrCode(String invitationCode) {
        if (TextUtils.isEmpty(invitationCode)) {
            return;
        }

        if (!LoginCacheUtil.isAccountLogin()) {
            navigateToLogin();
            return;
        }

        Observable.<Bitmap>create(emitter -> {
            emitter.onNext(BitmapUtils.createQrCode(WebViewActivity.this,invitationCode));
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Bitmap>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        shareQrCode(bitmap);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ArmsUtils.snackbarText("邀请码还未加载完成，请稍后重试。。");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Forwards every result to UMShareAPI so the share SDK can complete platform callbacks. After
     * a login started with 1010 succeeds, an invite page is reloaded with the fresh token. Its
     * history is cleared 1000 ms later, so back does not return to the page loaded before login.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1010 &&
                LoginCacheUtil.isAccountLogin()) {
            if (url.startsWith("https://invite.example")) {
                url = String.format("https://invite.example/invite.html?tab=%s&token=%s",
                        "0", LoginCacheUtil.getToken());
                agentWeb.getUrlLoader().loadUrl(url);

                agentWeb.getWebCreator().getWebView().postDelayed(() -> {
                    if (agentWeb != null) {
                        agentWeb.getWebCreator().getWebView().clearHistory();
                    }
                }, 1000);

            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through web history first; the activity closes only when no history is left.
        if (agentWeb.back()) {
            return;
        }

        super.onBackPressed();
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Item id 2 is the always-visible close action that onOptionsItemSelected handles.
        menu.add(0, 2, 0, "关闭").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        // Clears the web cache and destroys the view before super.onDestroy. For ad pages, it
        // reports the close with the identifiers stored when the page opened.
        if (agentWeb != null) {
            agentWeb.clearWebCache();
            agentWeb.destroy();
        }

        if (isAdPage()) {
            StatsReporter.getInstance().reportUserAction(directoryId, adId, "4", adPositionId, adSdkCode);
        }

        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Close finishes at once, skipping any web history that back would walk through.
        if (item.getItemId() == 2) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
