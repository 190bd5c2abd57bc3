/*
 * Runnable whose run calls HomeActivity.wrapLoadPromotionVipPackageEndAlt; both constructors are
 * empty, and the int argument is ignored.
 */
package com.gardetor.voice.ui.activity.home;

public final class HomeActivityPromotionAltRunnable implements Runnable {

    public HomeActivityPromotionAltRunnable() {}

    public HomeActivityPromotionAltRunnable(int i) {}

    @Override
    public final void run() {
        HomeActivity.wrapLoadPromotionVipPackageEndAlt();
    }
}
