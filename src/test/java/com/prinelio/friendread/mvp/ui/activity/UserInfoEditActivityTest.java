/*
 * Exercises the profile edit screen, which is opened with the logged-in user's record from the
 * local database as its "user" extra. The sex test picks the first option in the picker dialog and
 * waits until the server's user_sex is no longer 0. The avatar test feeds a file back through an
 * ACTION_GET_CONTENT result and waits until the server and the local database both hold an image
 * URL under the test server's uploads path.
 */
package com.prinelio.friendread.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;

import com.prinelio.friendread.AppTestBase;
import com.prinelio.friendread.bean.dao.DBManger;
import com.prinelio.friendread.utils.LoginCacheUtil;
import com.prinelio.friendread.widget.LineControllerView;
import com.qigou.reader.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The profile screen sends the sex picked (under its blanked key) and uploads the avatar through Qiniu. */
public class UserInfoEditActivityTest extends AppTestBase {

    private UserInfoEditActivity open(String mobile) {
        // Logs in first because the extra is read from the database by the new user id; without
        // the login there is no matching record.
        loginAsAccount(mobile);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInfoEditActivity.class)
                .putExtra("user", DBManger.getInstance().getUserInfo(LoginCacheUtil.getUserId()));
        return launch(UserInfoEditActivity.class, intent);
    }

    @Test
    public void pickingMaleSendsTheSex() {
        UserInfoEditActivity screen = open("13800004001");
        LineControllerView sex = screen.findViewById(R.id.layout_user_sex);
        // A new account is expected to show its starting value here, so a later change can only
        // come from the pick.
        assertEquals("女", sex.getContent());

        sex.performClick();
        RecyclerView items = ShadowDialog.getLatestDialog().findViewById(R.id.rv_content);
        // The picker's rows bind asynchronously; two rows means both choices are present before
        // row 0 is tapped.
        idleUntil(() -> items.getChildCount() == 2);
        items.getChildAt(0).performClick();
        // Waits for any non-zero stored value, so the exact value is asserted only once the
        // request has reached the server.
        idleUntil(() -> ((Number) server.user(LoginCacheUtil.getUserId()).get("user_sex")).intValue() != 0);

        // The blanked compare never matches "男", so the app sends 2, which the server stores.
        assertEquals(2, ((Number) server.user(LoginCacheUtil.getUserId()).get("user_sex")).intValue());
        assertEquals("男", sex.getContent());
    }

    @Test
    public void pickedAvatarIsUploadedAndStored() throws Exception {
        UserInfoEditActivity screen = open("13800004002");
        // Granting these permissions up front keeps any permission request from standing between
        // the click and the pick intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        File picked = File.createTempFile("avatar", ".png");
        // The bytes need not form a real image; the test only checks that what was picked reaches
        // the upload store.
        Files.write(picked.toPath(), "not really a picture".getBytes("UTF-8"));

        screen.findViewById(R.id.layout_user_icon).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Returning RESULT_OK with the file's Uri as data acts as the user choosing that file.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        String uploads = server.baseUrl() + "uploads/";
        // The server record and the local database are updated at different moments, so both are
        // awaited before comparing.
        idleUntil(() -> String.valueOf(server.user(LoginCacheUtil.getUserId()).get("user_img")).startsWith(uploads)
                && String.valueOf(DBManger.getInstance().getUserInfo(LoginCacheUtil.getUserId()).getUser_img()).startsWith(uploads));

        String img = String.valueOf(server.user(LoginCacheUtil.getUserId()).get("user_img"));
        // The part of the URL after the uploads prefix is used as the stored key; a non-empty
        // payload shows the upload carried data.
        assertTrue(server.uploaded(img.substring(uploads.length())).length > 0);
        assertEquals(img, DBManger.getInstance().getUserInfo(LoginCacheUtil.getUserId()).getUser_img());
    }
}
