package path;

/**
 * Joins two path or name parts as they are (the second part brings its own separator).
 */
public final class PathUtils {
    private PathUtils() {
    }

    public static String join(String first, String second) {
        return first + second;
    }
}
