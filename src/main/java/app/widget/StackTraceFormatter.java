/*
 * Tags Timber log lines with the caller's source location, such as "(MainActivity.java:123)",
 * instead of the class name.
 */
package app.widget;

import android.os.Build;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

public final class StackTraceFormatter extends Timber.DebugTree {
    public static final int MAX_LOCATION_LENGTH = 23;

    @Override
    public String createStackElementTag(@NotNull StackTraceElement stackTraceElement) {
        String text = "(" + stackTraceElement.getFileName() + ":" +
                stackTraceElement.getLineNumber() +
                ")";
        // Before Android 8.0 log tags are limited to 23 characters, so longer tags are cut at that
        // length there; "(MainActivity.java:123)" is exactly 23 and stays whole.
        if (text.length() > MAX_LOCATION_LENGTH
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            text = text.substring(0, MAX_LOCATION_LENGTH);
        }
        return text;
    }
}
