package setup;

import android.app.Application;

import app.widget.AppConfig;
import app.widget.StackTraceFormatter;
import timber.log.Timber;

/**
 * The first setup step of the application: logging, before anything logs.
 */
public final class EarlySetup {
    private EarlySetup() {
    }

    public static void init(Application application) {
        // Log output (log.Logger goes through Timber) only where logging is enabled.
        if (AppConfig.isLogEnabled() && Timber.treeCount() == 0) {
            Timber.plant(new StackTraceFormatter());
        }
    }
}
