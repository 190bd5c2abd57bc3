/*
 * Runnable whose run calls HomeActivity.wrapShowInviteDialogEnd; both constructors are empty, and
 * the int argument is ignored.
 */
package com.gardetor.voice.ui.activity.home;

public final class HomeActivityInviteDialogRunnable implements Runnable {

    public HomeActivityInviteDialogRunnable() {}

    public HomeActivityInviteDialogRunnable(int i) {}

    @Override
    public final void run() {
        HomeActivity.wrapShowInviteDialogEnd();
    }
}
