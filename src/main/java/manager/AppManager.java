/*
 * Tracks the app's activities. Once init registers the singleton for lifecycle callbacks on the
 * Application, each created activity is added to a list in creation order and removed when
 * destroyed. currentActivity follows creation and resume. finishActivity and exitApp walk copies
 * of that list to finish activities, so init must run before any activity it should see is
 * created.
 */
package manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Process;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Registry of the app's live activities, filled through the activity lifecycle callbacks.
 */
public final class AppManager implements Application.ActivityLifecycleCallbacks {
    /**
     * volatile, together with the double check in getInstance, lets threads share one instance
     * while locking only on the first calls.
     */
    private static volatile AppManager instance;

    /**
     * Ordered by creation; only the lifecycle callbacks change it.
     */
    private final List<Activity> activities = new ArrayList<>();
    /**
     * The most recently resumed activity that is still alive, or null.
     */
    public Activity currentActivity;

    private AppManager() {
    }

    public static AppManager getInstance() {
        if (instance == null) {
            synchronized (AppManager.class) {
                if (instance == null) {
                    instance = new AppManager();
                }
            }
        }
        return instance;
    }

    public void init(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    /**
     * Finishes every live activity of the given class.
     */
    public void finishActivity(Class<? extends Activity> clazz) {
        // Iterates a copy, since finishing can lead to onActivityDestroyed removing entries from
        // the list.
        for (Activity activity : new ArrayList<>(activities)) {
            // Matches the exact class only, so subclasses of clazz are left running.
            if (activity.getClass() == clazz && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes all activities, then ends the process.
     */
    public void exitApp() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Kills the process right away, without waiting for the finishing activities to be
        // destroyed.
        Process.killProcess(Process.myPid());
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        activities.add(activity);
        currentActivity = activity;
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        activities.remove(activity);
        if (currentActivity == activity) {
            // Falls back to the most recently created survivor, which need not be the one on
            // screen; null when none remain.
            currentActivity = activities.isEmpty() ? null : activities.get(activities.size() - 1);
        }
    }
}
