/*
 * The first start must lead to the preference screen, and tapping the girls' image finishes it.
 * Afterwards the guest's shelf on the server, found through the cached token, must hold exactly
 * the starter ids in that order, and home must be the next activity started.
 */
package com.prinelio.friendread.mvp.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.prinelio.friendread.AppTestBase;
import com.prinelio.friendread.utils.LoginCacheUtil;
import com.qigou.reader.R;

import java.util.Arrays;

import org.junit.Test;

/** The first start asks for the reading preference, saves it on the server and opens home. */
public class PreferencesActivityTest extends AppTestBase {

    @Test
    public void choosingAPreferenceFillsTheShelfOnTheServerAndOpensHome() {
        Intent next = AppStart.firstStart();
        assertEquals(PreferencesActivity.class.getName(), next.getComponent().getClassName());
        PreferencesActivity preferences = launch(PreferencesActivity.class, next);

        preferences.findViewById(R.id.iv_girls).performClick();
        // The screen finishing marks the moment the choice has been saved.
        idleUntil(preferences::isFinishing);

        // The server's starter books of the female channel (2) are on the guest's shelf.
        assertEquals(Arrays.asList("103", "104"),
                server.shelfBookIds(server.userIdForToken(LoginCacheUtil.getToken())));
        nextStartedActivity(MainActivity.class);
    }
}
