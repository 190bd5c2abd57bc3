// Stand-in for the support library's FastOutSlowInInterpolator: refresh-header-material 2.1.0 (the newest on Maven
// Central) was built against the support library and loads this class; it hands on to AndroidX's.
package android.support.v4.view.animation;

public class FastOutSlowInInterpolator extends androidx.interpolator.view.animation.FastOutSlowInInterpolator {
}
