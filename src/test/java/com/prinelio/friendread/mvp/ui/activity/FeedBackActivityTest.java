/*
 * Checks feedback sending: with a picked screenshot, the picture is uploaded to the test server
 * and the stored suggestion holds its URL; with an invalid phone number nothing is sent. The
 * picker is answered through Robolectric's ShadowActivity with a file URI to a PNG written by
 * ImageIO. Server rows are compared as counts before and after, since earlier tests may already
 * have left feedback there.
 */
package com.prinelio.friendread.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.prinelio.friendread.AppTestBase;
import com.qigou.reader.R;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Feedback with a screenshot: the picture goes to the (Qiniu-style) upload, then the suggestion is sent. */
public class FeedBackActivityTest extends AppTestBase {

    @Test
    public void aScreenshotIsUploadedAndTheSuggestionNamesIt() throws Exception {
        loginAsAccount("13800017601");
        FeedBackActivity feedback = launch(FeedBackActivity.class);
        ((EditText) feedback.findViewById(R.id.et_input_content)).setText("目录加载很慢");
        RecyclerView images = feedback.findViewById(R.id.rv_images);
        // The image list starts with just the add tile.
        idleUntil(() -> images.getChildCount() == 1);

        // The add tile opens the picker; the user picks one screenshot.
        images.getChildAt(0).performClick();
        // The add tile started an activity for a result, and its intent must be a GET_CONTENT
        // pick.
        ShadowActivity.IntentForResult picker = shadowOf(feedback).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        // Answers the pick with RESULT_OK and the file URI as data.
        shadowOf(feedback).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(screenshot())));
        // Two children now: the picked image and the add tile.
        idleUntil(() -> images.getChildCount() == 2);

        int before = server.received("feedback").size();
        feedback.findViewById(R.id.btn_commit).performClick();
        idleUntil(feedback::isFinishing);

        List<Map<String, String>> received = server.received("feedback");
        assertEquals(before + 1, received.size());
        // The new row sits at index before, right after any earlier rows.
        Map<String, String> row = received.get(before);
        assertEquals("目录加载很慢", row.get("content"));
        assertEquals("13800017601", row.get("mobile"));
        // The images value is the server's base URL plus "uploads/" and a key; server.uploaded
        // finds the stored file by that key.
        String prefix = server.baseUrl() + "uploads/";
        // The message shows the actual value when the prefix is wrong.
        assertTrue(row.get("images"), row.get("images").startsWith(prefix));
        assertNotNull(server.uploaded(row.get("images").substring(prefix.length())));
        assertEquals("反馈成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anInvalidPhoneNumberIsRefusedAndNothingIsSent() {
        FeedBackActivity feedback = launch(FeedBackActivity.class);
        ((EditText) feedback.findViewById(R.id.et_input_content)).setText("目录加载很慢");
        ((EditText) feedback.findViewById(R.id.et_phone_number)).setText("12345");
        int before = server.received("feedback").size();

        feedback.findViewById(R.id.btn_commit).performClick();
        idleUntil(() -> true);

        assertEquals("请输入合法的手机号码！", ShadowToast.getTextOfLatestToast());
        // The activity stays open after the refusal.
        assertFalse(feedback.isFinishing());
        assertEquals(before, server.received("feedback").size());
    }

    private static File screenshot() throws Exception {
        // The app's external files directory; mkdirs creates it when it is missing.
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "screenshot.png");
        file.getParentFile().mkdirs();
        // A blank 64×48 RGB image is enough for a readable PNG file.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }
}
