/*
 * Calls this package's y_2.p(), then returns a new qk.y_2.
 */
package kotlinx.coroutines.flow;

public final class x_2 {
    public static qk.y_2 a() {
        y_2.p();
        return new qk.y_2();
    }
}
