/*
 * Returns fixed build settings as constants. Logging and mocking are off and the build type is
 * release; every call gives the same base address, package name and version.
 */
package app.widget;

public final class AppConfig {

    public static boolean isLogEnabled() {
        return false;
    }

    public static String baseUrl() {
        return "http://api.example/";
    }

    public static String packageName() {
        return "com.gardetor.voice";
    }

    public static int versionCode() {
        return 152;
    }

    public static String versionName() {
        return "1.5.2";
    }

    public static boolean isMockEnabled() {
        return false;
    }

    public static String buildType() {
        return "release";
    }

}
