/*
 * Runs the splash with the API base URL aimed at a server that has already stopped, so fetching
 * the client config fails. The splash must still finish and leave the agreement unaccepted. The
 * class-level hooks set the address before any test and restore the shared server's address
 * afterwards.
 */
package com.prinelio.friendread.mvp.ui.activity;

import static org.junit.Assert.assertFalse;

import com.prinelio.friendread.AppTestBase;
import com.prinelio.friendread.app.AppConfig;
import com.prinelio.friendread.utils.LoginCacheUtil;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Without a network: a first start whose client config can't be fetched. */
public class SplashOfflineTest extends AppTestBase {

    /** Points the app at a server that has stopped, before the Application is created. */
    @BeforeClass
    public static void pointAtAStoppedServer() throws Exception {
        // The seed callback adds no data, and stopping right after starting leaves an address
        // where nothing answers.
        startServer(seed -> { }).stop();
    }

    @AfterClass
    public static void pointBack() {
        // Puts the property back to the shared server's base URL so that later test classes in the
        // same JVM reach a running server.
        System.setProperty(AppConfig.API_BASE_URL_PROPERTY, server.baseUrl());
    }

    /** With no client config there is no agreement to show: the splash closes and does not hang. */
    @Test
    public void aFirstStartWithoutNetworkCloses() {
        SplashActivity splash = launch(SplashActivity.class);

        idleUntil(splash::isFinishing);
        assertFalse(LoginCacheUtil.isUserAgreementChecked());
    }
}
