/*
 * Resolves the launcher activity through the package manager instead of naming a class, builds it
 * with Robolectric, then takes each intent the app starts by itself and builds that, so the last
 * activity built is the screen the app stops on. Between steps it calls the base class's settle to
 * idle the main looper, so network answers get handled. The recursive collectTexts then walks that
 * activity's decor view, and the same view is drawn into a bitmap and saved.
 */
package com.gardetor.voice;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.gardetor.voice.ui.activity.SplashActivity;

/**
 * The README's start command (not part of the test run): launches the manifest's launcher activity against the
 * stand-in server, accepts the agreement on the first run, follows the app to the screen it reaches, prints that
 * screen's activity and visible texts, and writes target/screenshots/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // resolveActivity returns null when no activity in this package declares MAIN with
        // LAUNCHER, and the assertion turns that into a readable failure.
        ResolveInfo info = app.getPackageManager().resolveActivity(launch, 0);
        assertNotNull("the manifest names a launcher activity", info);
        // Setting the resolved component on the intent gives the activity the same intent an
        // explicit launch would.
        launch.setClassName(app, info.activityInfo.name);
        Activity activity = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), launch).setup().get();
        settle(500);
        // agreementDialog is null when the agreement was already accepted, so the click happens
        // only on a first run.
        if (activity instanceof SplashActivity && ((SplashActivity) activity).agreementDialog != null) {
            ((SplashActivity) activity).agreementDialog.findViewById(R.id.tv_agree).performClick();
        }
        // follow the screens the app opens by itself
        for (int i = 0; i < 5; i++) {
            settle(3000);
            // getNextStartedActivity removes the intent it returns, so each pass sees the next
            // one. For splash to home, the first pass builds Home and the second finds null and
            // stops. At most five hops are followed.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null) {
                break;
            }
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        settle(3000);

        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("SCREEN: " + activity.getClass().getName());
        System.out.println("TEXTS: " + texts);

        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White goes down first so transparent parts of the window come out white in the PNG.
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        File out = new File("target/screenshots/start.png");
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            // compress returns false when encoding fails, which fails the run.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, os));
        }
        System.out.println("SCREENSHOT: " + out.getAbsolutePath());
    }

    private static void collectTexts(View view, List<String> texts) {
        // isShown also checks the ancestors, so returning here skips a hidden view's whole
        // subtree. Buttons and edit fields are TextViews too, so their trimmed, non-blank text is
        // collected in depth-first order.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
