/*
 * Runnable whose run calls HomeActivity.wrapLoadPromotionVipPackageEnd; both constructors are
 * empty and ignore their argument.
 */
package com.gardetor.voice.ui.activity.home;

public final class HomeActivityAutoRunnable implements Runnable {

    public HomeActivityAutoRunnable() {}

    public HomeActivityAutoRunnable(int i) {}

    @Override
    public final void run() {
        HomeActivity.wrapLoadPromotionVipPackageEnd();
    }
}
