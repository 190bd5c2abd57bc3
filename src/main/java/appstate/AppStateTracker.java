package appstate;

import com.gardetor.voice.common.AppApplication;

/**
 * Tells whether the app is in the foreground, from the started-activity count AppApplication keeps.
 */
public final class AppStateTracker {
    private static final AppStateTracker INSTANCE = new AppStateTracker();

    private AppStateTracker() {
    }

    public static AppStateTracker getInstance() {
        return INSTANCE;
    }

    public boolean isForeground() {
        return AppApplication.startedActivityCount > 0;
    }
}
