// Stand-in for MaterialIntroView (co.mobiwise.materialintro.shape.FocusGravity): where on the target the highlight sits.
package co.mobiwise.materialintro.shape;

public enum FocusGravity {
    /** Centred on the target (the only placement the app uses). */
    CENTER
}
