/*
 * Forwards log calls to Timber at three levels, debug, info and error. Each alias method delegates
 * to d, i or e, and the tagged variants set a one-off Timber tag first.
 */
package log;

import timber.log.Timber;

/**
 * The app's log facade, backed by Timber. The short and long method names are the same operation.
 */
public final class Logger {
    /**
     * Static methods only; no instances.
     */
    private Logger() {
    }

    public static void d(String msg) {
        Timber.d(msg);
    }

    public static void d(String tag, String msg) {
        // Timber.tag applies to the next log call only.
        Timber.tag(tag).d(msg);
    }

    public static void debug(String msg) {
        d(msg);
    }

    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    public static void logDebug(String tag, String msg) {
        d(tag, msg);
    }

    public static void log(String msg) {
        d(msg);
    }

    public static void logTagged(String tag, String msg) {
        d(tag, msg);
    }

    public static void logWithTag(String tag, String msg) {
        d(tag, msg);
    }

    public static void print(String msg) {
        d(msg);
    }

    public static void i(String msg) {
        Timber.i(msg);
    }

    public static void info(String msg) {
        i(msg);
    }

    public static void logInfo(String msg) {
        i(msg);
    }

    public static void e(String msg) {
        Timber.e(msg);
    }

    public static void error(String msg) {
        e(msg);
    }

    public static void logStack(StackTraceElement[] stack) {
        // Formats each frame like a Java stack trace line: a tab, "at " and the frame, one per
        // line; an empty array logs an empty message.
        StringBuilder sb = new StringBuilder();
        for (StackTraceElement element : stack) {
            sb.append("\tat ").append(element).append('\n');
        }
        Timber.e(sb.toString());
    }
}
