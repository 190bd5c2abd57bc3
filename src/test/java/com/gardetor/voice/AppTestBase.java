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
        waitUntil("the SMS code", () -> ApiServer.lastSmsCode(phone) != null);
        login.binding.etCode.setText(ApiServer.lastSmsCode(phone));
        login.binding.tvAgreement.setChecked(true);
        login.binding.tvLogin.performClick();
        waitUntil("signed in", com.gardetor.voice.utils.login.UserUtils::isLogin);
        return login;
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
