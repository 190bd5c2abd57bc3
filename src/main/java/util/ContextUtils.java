package util;

import android.app.Activity;
import android.content.Context;

public class ContextUtils {

    /**
     * False for a null context and for an activity that is finishing or destroyed, where an image
     * load would only be thrown away.
     */
    public static boolean isValid(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }
}
