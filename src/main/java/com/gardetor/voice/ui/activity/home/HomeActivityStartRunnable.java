/*
 * Runnable whose run calls HomeActivity.wrapInviteDialogEnd; both constructors are empty and
 * ignore their argument.
 */
package com.gardetor.voice.ui.activity.home;

public final class HomeActivityStartRunnable implements Runnable {

    public HomeActivityStartRunnable() {}

    public HomeActivityStartRunnable(int i) {}

    @Override
    public final void run() {
        HomeActivity.wrapInviteDialogEnd();
    }
}
