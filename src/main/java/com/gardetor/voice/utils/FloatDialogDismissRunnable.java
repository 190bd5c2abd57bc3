/*
 * A Runnable whose run does nothing but call FloatDialogUtil.noOpStaticD.
 */
package com.gardetor.voice.utils;

public final class FloatDialogDismissRunnable implements Runnable {
    @Override
    public final void run() {
        FloatDialogUtil.noOpStaticD();
    }
}
