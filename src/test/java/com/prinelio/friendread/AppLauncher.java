/*
 * Runs a full cold start under Robolectric without asserting anything. It takes the launcher
 * intent from the package manager, runs the splash, and accepts the agreement dialog if one
 * appears. It then starts whichever activity the splash launched and lets it settle. Finally it
 * walks that activity's views for text and renders the window into a PNG. The server used is
 * AppTestBase's shared one.
 */
package com.prinelio.friendread;


import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prinelio.friendread.mvp.ui.activity.SplashActivity;
import com.qigou.reader.R;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (README): runs the app as Android does, the manifest's Application and then its
 * launcher activity, against the stand-in server; once the splash has handed over, prints the
 * texts on the screen and writes a screenshot to target/screen.png. Not part of the test run.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher extends AppTestBase {

    @Test
    public void start() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // The splash either finishes, when the agreement was accepted before, or shows the
        // agreement dialog; waiting for either covers both starts.
        idleUntil(() -> splash.isFinishing() || ShadowDialog.getLatestDialog() != null);
        if (!splash.isFinishing()) {
            // First start: accept the user agreement as a user would.
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
            idleUntil(splash::isFinishing);
        }

        Intent next = nextStartedIntent();
        // The next screen is not known ahead of time, so its class is loaded by the name in the
        // intent's component.
        Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, next).setup().get();
        idleUntil(() -> true);
        // The pause gives work off the main looper time to post its results, which the second idle
        // then runs.
        Thread.sleep(2000);
        idleUntil(() -> true);

        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + screen.getSimpleName());
        printTexts(root);
        // The native graphics mode makes this drawing produce real pixels of the laid-out decor
        // view.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screen.png");
    }

    private static void printTexts(View view) {
        // A view that is not VISIBLE ends the walk for its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
