// Stand-in for MaterialIntroView (co.mobiwise.materialintro.shape.Focus): how much of the target the highlight takes in.
package co.mobiwise.materialintro.shape;

public enum Focus {
    /** The target with a small margin (the only size the app uses). */
    NORMAL
}
