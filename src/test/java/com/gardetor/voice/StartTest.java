/*
 * Drives the app's start in Robolectric: a launcher intent builds SplashActivity, the agreement
 * dialog is accepted, and the shadow application's started-activity queue leads to HomeActivity.
 * Three scenarios share the helpers here: the first run through Home's five tabs, a config host
 * that cannot load so the splash closes with a toast, and the service notice popup that must
 * appear once per day. Text is gathered by walking a view tree depth first, so checks use contains
 * on the joined text rather than on one view.
 */
package com.gardetor.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.gardetor.voice.ui.activity.SplashActivity;
import com.gardetor.voice.ui.activity.home.HomeActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import ai.dalravio.AiDalraVioFragment;

/** J1 / J30: the first run from the launcher to Home, the config failure, the daily notice. */
public class StartTest extends AppTestBase {

    /**
     * ACTION_MAIN with CATEGORY_LAUNCHER makes the splash see a start from the launcher; setup()
     * takes the activity through create, start and resume before it is returned.
     */
    private SplashActivity launchSplash() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    /**
     * Returns null both when no popup was ever shown and when the latest one is dismissed, so
     * callers can poll on it; otherwise each TextView's text in the popup, one per line.
     */
    private static String popupText() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup == null || !popup.isShowing()) {
            return null;
        }
        StringBuilder text = new StringBuilder();
        collect(popup.getContentView(), text);
        return text.toString();
    }

    /**
     * Appends a TextView's text before visiting its children, so the output follows layout order;
     * a null view appends nothing, since instanceof is false for null.
     */
    private static void collect(android.view.View view, StringBuilder out) {
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    @Test
    public void firstRunAgreesAndOpensHomeWithItsTabsFilledFromTheServer() {
        SplashActivity splash = launchSplash();
        settle(300);
        assertNotNull("the agreement shows on the first run", splash.agreementDialog);
        // Peeking leaves the queue untouched; null here means the splash started no activity
        // before the agreement was accepted.
        assertNull("no config is asked for before the agreement", shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        splash.agreementDialog.findViewById(R.id.tv_agree).performClick();
        waitUntil("Home is opened", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // The false default makes a missing key fail this check, so the flag must really have been
        // written by accepting.
        assertTrue(MMKV.mmkvWithID("SETTING").getBoolean("SHOW_PERMISSION_PAGE_v2", false));
        assertTrue(splash.isFinishing());

        HomeActivity home = nextActivity(HomeActivity.class);
        settle(1500);
        assertEquals(5, home.binding.navigationList.getAdapter().getItemCount());
        assertEquals(5, home.binding.homePager.getAdapter().getCount());
        // the first tab lists the server's voice templates
        waitUntil("voice templates", () -> texts(home.getWindow().getDecorView()).contains("晓晓"));
        // a tab left far enough to lose its view shows its list again on the way back
        AiDalraVioFragment song = (AiDalraVioFragment) home.fragmentAdapter.getItem(HomeActivity.TabIndex.SONG);
        tapRow(home.binding.navigationList, HomeActivity.TabIndex.SONG);
        waitUntil("song templates", () -> texts(song.getView()).contains("高音歌手"));
        // Moving to ME and back lets the pager drop the song fragment's view; the last wait checks
        // getView() for null because the view exists again only once the tab returns.
        tapRow(home.binding.navigationList, HomeActivity.TabIndex.ME);
        settle(300);
        tapRow(home.binding.navigationList, HomeActivity.TabIndex.SONG);
        waitUntil("song templates again", () -> song.getView() != null && texts(song.getView()).contains("高音歌手"));

        // a later start skips the agreement
        SplashActivity again = launchSplash();
        // A second launch in the same test finds the agreement accepted, so no dialog is created.
        assertNull(again.agreementDialog);
    }

    @Test
    public void withoutConfigAndWithoutCacheTheSplashSaysSoAndCloses() {
        // Pointing the API host under nowhere/ makes the config fetch fail; the finally block puts
        // the base URL back so later tests use the normal host.
        System.setProperty("api.host", server.baseUrl() + "nowhere/");
        try {
            SplashActivity splash = launchSplash();
            splash.agreementDialog.findViewById(R.id.tv_agree).performClick();
            waitUntil("the splash closes", splash::isFinishing);
            assertEquals(splash.getString(R.string.load_config_failed_tip), latestToastText());
            // getNextStartedActivity consumes the queue; null shows the splash finished without
            // opening Home.
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        } finally {
            System.setProperty("api.host", server.baseUrl());
        }
    }

    @Test
    public void theServiceNoticeShowsOnceADay() {
        SplashActivity splash = launchSplash();
        splash.agreementDialog.findViewById(R.id.tv_agree).performClick();
        waitUntil("Home is opened", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        nextActivity(HomeActivity.class);
        waitUntil("the notice", () -> popupText() != null && popupText().contains("服务公告"));

        PopupWindow notice = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // the chain waits for the notice: nothing else pops up over it
        settle(1500);
        // Identity check: had any popup been shown after the notice, getLatestPopupWindow would
        // return that one instead.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() == notice);

        // A second Home the same day must not show the notice again: the latest popup is either
        // still the first notice or one without its text.
        Robolectric.buildActivity(HomeActivity.class).setup();
        settle(1500);
        PopupWindow latest = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("the notice is not shown again the same day", latest == notice || !texts(latest.getContentView()).contains("服务公告"));
    }

    static String texts(android.view.View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }
}
