/*
 * Defines immutable refresh styles. Each style is a mode number with pinnable and overlay flags,
 * and the class provides five shared presets numbered 0 to 4.
 */
package app.refresh;

/**
 * 刷新样式
 */
public class RefreshStyle {
    public final boolean pinnable;
    public final int mode;
    public final boolean overlay;

    public static final RefreshStyle DEFAULT = new RefreshStyle(0, true, false);
    /**
     * This is the only preset with overlay set.
     */
    @Deprecated
    public static final RefreshStyle LEGACY = new RefreshStyle(1, true, true);
    /**
     * This is the only preset that is not pinnable.
     */
    public static final RefreshStyle FIXED = new RefreshStyle(2, false, false);
    public static final RefreshStyle FOLLOW = new RefreshStyle(3, true, false);
    public static final RefreshStyle FRONT = new RefreshStyle(4, true, false);

    /**
     * The array is ordered by mode, so VALUES[s.mode] returns s for each preset. A style built
     * with the public constructor is not in this array.
     */
    public static final RefreshStyle[] VALUES = new RefreshStyle[]{DEFAULT, LEGACY, FIXED, FOLLOW, FRONT};

    public RefreshStyle(int mode, boolean pinnable, boolean overlay) {
        this.mode = mode;
        this.pinnable = pinnable;
        this.overlay = overlay;
    }

}
