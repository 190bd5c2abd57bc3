package com.gardetor.voice;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.ApiServer;

/** Runs the app under Robolectric against the stand-in API server on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static ApiServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = ApiServer.start(0);
        System.setProperty("api.host", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Each test is a fresh start of the app, but the JVM keeps the app's statics: forget the user an
     * earlier test posted to the process-wide UserLiveData (a new Me tab would save it again).
     */
    @Before
    public void forgetPostedUser() throws ReflectiveOperationException {
        androidx.lifecycle.LiveData<?> live = com.gardetor.voice.utils.UserLiveData.getInstance();
        java.lang.reflect.Field data = androidx.lifecycle.LiveData.class.getDeclaredField("mData");
        java.lang.reflect.Field version = androidx.lifecycle.LiveData.class.getDeclaredField("mVersion");
        java.lang.reflect.Field notSet = androidx.lifecycle.LiveData.class.getDeclaredField("NOT_SET");
        data.setAccessible(true);
        version.setAccessible(true);
        notSet.setAccessible(true);
        data.set(live, notSet.get(null));
        version.setInt(live, -1);
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Idles the main looper for a while, so that answers of requests under way are handled. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        waitUntil("time", () -> System.currentTimeMillis() > end);
    }

    /** The text of the toast shown last (the app's toasts carry their text in android.R.id.message). */
    public static String latestToastText() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        String text = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        if ((text == null || text.isEmpty()) && toast.getView() != null) {
            android.widget.TextView message = toast.getView().findViewById(android.R.id.message);
            text = message == null ? null : message.getText().toString();
        }
        return text;
    }

    /**
     * Signs in through LoginActivity by SMS code, as a person would (the stand-in server prints and keeps the code
     * it issued). Returns the finished LoginActivity.
     */
    public static com.gardetor.voice.ui.activity.login.LoginActivity signIn(String phone) {
        com.gardetor.voice.ui.activity.login.LoginActivity login =
                Robolectric.buildActivity(com.gardetor.voice.ui.activity.login.LoginActivity.class).setup().get();
        login.binding.tvPhoneLogin.performClick();
        if (!login.binding.tvLoginLabel.isChecked()) {
            login.binding.tvLoginLabel.performClick();
        }
        login.binding.etPhone.setText(phone);
        login.binding.tvGetCode.performClick();
        // the countdown starts once the app has the server's answer (a second sign-in must not take the old code)
        waitUntil("the SMS code", () -> !login.binding.tvGetCode.isEnabled());
        login.binding.etCode.setText(ApiServer.lastSmsCode(phone));
        login.binding.tvAgreement.setChecked(true);
        login.binding.tvLogin.performClick();
        // finished: a second sign-in in a row would otherwise see the first one as done
        waitUntil("signed in", login::isFinishing);
        return login;
    }

    /** From the launcher (agreeing on the first run) to Home, with the start's popups closed. */
    public static com.gardetor.voice.ui.activity.home.HomeActivity launchHome() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), com.gardetor.voice.ui.activity.SplashActivity.class.getName());
        com.gardetor.voice.ui.activity.SplashActivity splash =
                Robolectric.buildActivity(com.gardetor.voice.ui.activity.SplashActivity.class, launch).setup().get();
        if (splash.agreementDialog != null) {
            splash.agreementDialog.findViewById(R.id.tv_agree).performClick();
        }
        waitUntil("Home is opened", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        com.gardetor.voice.ui.activity.home.HomeActivity home = nextActivity(com.gardetor.voice.ui.activity.home.HomeActivity.class);
        settle(500);
        android.widget.PopupWindow popup;
        while ((popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null && popup.isShowing()) {
            popup.dismiss();
            settle(300);
        }
        return home;
    }

    /** launchHome, signs in by SMS code, then opens Home again as it stands after a login. */
    public static com.gardetor.voice.ui.activity.home.HomeActivity launchHomeSignedIn(String phone) {
        launchHome();
        signIn(phone);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        com.gardetor.voice.ui.activity.home.HomeActivity home =
                Robolectric.buildActivity(com.gardetor.voice.ui.activity.home.HomeActivity.class).setup().get();
        settle(500);
        return home;
    }

    /** Taps the Me tab of Home's navigation and returns its fragment. */
    public static ai.dalravio.UserFragment meTab(com.gardetor.voice.ui.activity.home.HomeActivity home) {
        int me = com.gardetor.voice.ui.activity.home.HomeActivity.TabIndex.ME;
        tapRow(home.binding.navigationList, me);
        settle(300);
        return (ai.dalravio.UserFragment) home.fragmentAdapter.getItem(me);
    }

    /** Lays the list out on a phone-sized screen and taps the row at position. */
    public static void tapRow(androidx.recyclerview.widget.RecyclerView list, int position) {
        Ui.holder(list, position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity the app started last, launched as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T nextActivity(Class<T> expected) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity started; expected " + expected.getSimpleName(), intent);
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            fail("started " + intent.getComponent().getClassName() + ", expected " + expected.getName());
        }
        return Robolectric.buildActivity(expected, intent).setup().get();
    }
}
