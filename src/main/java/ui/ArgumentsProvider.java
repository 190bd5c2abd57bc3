/*
 * Typed reads from the Bundle that getArgs returns. Every default method treats a null Bundle as
 * empty and gives null, false, 0 or the given default.
 */
package ui;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Reads the arguments of a fragment or the intent extras of an activity.
 */
public interface ArgumentsProvider {

    Bundle getArgs();

    default String getString(String name) {
        Bundle args = getArgs();
        return args == null ? null : args.getString(name);
    }

    default int getInt(String name) {
        return getInt(name, 0);
    }

    /**
     * A missing key also gives defaultValue, and getInt(name) passes 0.
     */
    default int getInt(String name, int defaultValue) {
        Bundle args = getArgs();
        return args == null ? defaultValue : args.getInt(name, defaultValue);
    }

    default boolean getBoolean(String name) {
        Bundle args = getArgs();
        return args != null && args.getBoolean(name, false);
    }

    default Serializable getSerializable(String name) {
        Bundle args = getArgs();
        return args == null ? null : args.getSerializable(name);
    }

    @SuppressWarnings("unchecked")
    default <P extends Parcelable> P getParcelable(String name) {
        Bundle args = getArgs();
        // The cast is unchecked, so a stored value of another Parcelable type fails with
        // ClassCastException at the caller's assignment, not here.
        return args == null ? null : (P) args.getParcelable(name);
    }
}
