// Stand-in for the app's fork of MaterialIntroView (co.mobiwise.materialintro.animation.MaterialIntroListener).
package co.mobiwise.materialintro.animation;

public interface MaterialIntroListener {

    /** The guide was shown before (same usage id), so show() did not show it again. */
    void onAlreadyShown();

    /** The user closed the guide by tapping it. */
    void onUserClicked(String usageId);
}
