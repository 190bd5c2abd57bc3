package errorhandler;

import timber.log.Timber;

/**
 * Logs a caught error with its stack trace, for the error branches of Rx subscriptions.
 */
public class ErrorLogger {

    public static void log(String message, Throwable throwable) {
        Timber.e(throwable, message);
    }
}
