package callback;

/**
 * Receives one value, e.g. the path of each file app.media.MediaCleaner deletes.
 */
public interface StringCallback<T> {
    void call(T value);
}
