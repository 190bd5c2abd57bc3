/*
 * Compile-time build constants: debug flag off, application id and build type.
 */
package app.image;

public final class AppConfig {

    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.yalantis.ucrop";
    public static final String BUILD_TYPE = "release";
}
