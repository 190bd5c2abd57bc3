/*
 * Checked exception with a message; ApkChannelReader catches it from ZipSections calls.
 */
package app.apk;

public class ApkChannelException extends Exception {

    public ApkChannelException(String exceptionHint) {
        super(exceptionHint);
    }
}
