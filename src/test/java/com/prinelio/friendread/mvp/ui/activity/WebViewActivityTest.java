/*
 * Opens WebViewActivity on several URLs and checks its web client and JS bridge. A tapped link is
 * imitated by calling the WebView client's shouldOverrideUrlLoading directly, and outcomes are
 * read from Robolectric's record of loaded URLs, evaluated JavaScript and started activities. Four
 * cases are covered. The bridge named android must return the user id and answer an install check.
 * The invite link must send a guest to login with request code 1010 and then reload the page with
 * the token appended. A book link must open BookInfoActivity with MainActivity started beneath it,
 * and a reader link with a non-numeric chapter must open only MainActivity.
 */
package com.prinelio.friendread.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.prinelio.friendread.AppTestBase;
import com.prinelio.friendread.bean.PrinelioURL;
import com.prinelio.friendread.mvp.ui.login.LoginInputPhoneActivity;
import com.prinelio.friendread.utils.LoginCacheUtil;
import com.prinelio.friendread.utils.WebJsBridge;
import com.qigou.reader.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Web pages with the app's JS bridge, and the app's own qigou:// links in them. */
public class WebViewActivityTest extends AppTestBase {

    @Test
    public void aServerPageGetsTheJsBridgeThatAnswersTheUserAndInstalledApps() {
        loginAsAccount("13800017701");
        String url = server.baseUrl() + "pages/faq";
        WebViewActivity web = open(url);
        WebView page = web.agentWeb.getWebCreator().getWebView();

        assertEquals(url, shadowOf(page).getLastLoadedUrl());
        // The title comes from the "title" extra that open() passes, not from the page itself.
        assertEquals("帮助中心", ((TextView) web.findViewById(R.id.toolbar_title)).getText().toString());
        WebJsBridge bridge = (WebJsBridge) shadowOf(page).getJavascriptInterface("android");
        assertEquals(LoginCacheUtil.getUserId(), bridge.getUserId());
        // Asks about the app's own package, which is installed, so the reply should report 1.
        bridge.CheckInstall(RuntimeEnvironment.getApplication().getPackageName());
        // The bridge answers by evaluating JavaScript on the page, so the result is read from the
        // last evaluated script rather than from a return value.
        idleUntil(() -> "CheckInstall_Return(1)".equals(shadowOf(page).getLastEvaluatedJavascript()));
    }

    @Test
    public void theInviteQrLinkSendsAGuestToLoginFirst() {
        AppStart.firstStart();
        // The URL ends with an empty token parameter; after login the page must be reloaded with
        // the new token appended, which the last assertion checks.
        WebViewActivity web = open("https://invite.example/invite.html?tab=0&token=");

        tapLink(web, PrinelioURL.getActionUrl("/invitation") + "?code=10001");

        ShadowActivity.IntentForResult[] login = new ShadowActivity.IntentForResult[1];
        idleUntil(() -> {
            login[0] = shadowOf(web).getNextStartedActivityForResult();
            // Other started activities are passed over until one carries request code 1010, the
            // login request.
            return login[0] != null && login[0].requestCode == 1010;
        });
        assertEquals(LoginInputPhoneActivity.class.getName(), login[0].intent.getComponent().getClassName());

        // Logging in before the result is delivered lets the reload pick up the account's token.
        loginAsAccount("13800017702");
        shadowOf(web).receiveResult(login[0].intent, Activity.RESULT_OK, null);
        assertEquals("https://invite.example/invite.html?tab=0&token=" + LoginCacheUtil.getToken(),
                shadowOf(web.agentWeb.getWebCreator().getWebView()).getLastLoadedUrl());
    }

    @Test
    public void aBookLinkOpensTheBookPageOverHome() {
        AppStart.firstStart();
        WebViewActivity web = open(server.baseUrl() + "pages/activity");

        tapLink(web, "qigou://qigou/bookinfo?book_id=101&data_type=1");

        // Only the web page is open, so home is opened too, under the book page.
        idleUntil(() -> {
            // peek leaves the started intents in place, so nextStartedIntent below can still take
            // them one by one.
            Intent newest = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return newest != null && BookInfoActivity.class.getName().equals(newest.getComponent().getClassName());
        });
        Intent details = nextStartedIntent();
        assertEquals("101", details.getStringExtra("book_id"));
        assertEquals(1, details.getIntExtra("book_data_type", 0));
        // The intent after the book page is MainActivity's, which places home beneath the book
        // page.
        assertEquals(MainActivity.class.getName(), nextStartedIntent().getComponent().getClassName());
    }

    @Test
    public void aReaderLinkWithAChapterThatIsNoNumberOpensNoReader() {
        AppStart.firstStart();
        WebViewActivity web = open(server.baseUrl() + "pages/activity");

        tapLink(web, "qigou://qigou/reader?book_id=101&number=abc");

        // Home is still opened for the link, but the non-numeric chapter must keep the reader from
        // starting.
        assertEquals(MainActivity.class.getName(), nextStartedIntent().getComponent().getClassName());
        // Draining the main looper runs any posted work, so a reader started later by that work
        // would show up in the check below.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    private static WebViewActivity open(String url) {
        return launch(WebViewActivity.class, new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("url", url).putExtra("title", "帮助中心"));
    }

    /** The page navigates to the link, as a tap on it does. */
    private static void tapLink(WebViewActivity web, String link) {
        WebView page = web.agentWeb.getWebCreator().getWebView();
        // Calls the client's override hook directly, the same path a navigation inside the page
        // takes; its return value is not needed here.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, link);
    }
}
