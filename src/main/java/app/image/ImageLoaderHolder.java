/*
 * Static slot for the app's ImageLoader; clear sets it to null.
 */
package app.image;

public final class ImageLoaderHolder {

    public static ImageLoader imageLoader;

    public static void clear() {
        imageLoader = null;
    }
}
