package kotlin.time;

import qk.i0_2;

@i0_2(d1 = "\0\b\n\0\n\u0002\u0010\t\n\0*\f\b\0\u0010\0\"\u00020\u00012\u00020\u0001\u00a8\u0006\u0002", d2 = {"ValueTimeMarkReading", "", "kotlin-stdlib"}, k = 2, mv = {1, 9, 0}, xi = 48)
public final class o_2 {
    public static void a() {
    }
}
