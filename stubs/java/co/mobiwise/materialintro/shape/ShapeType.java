// Stand-in for MaterialIntroView (co.mobiwise.materialintro.shape.ShapeType): the shape of the highlight.
package co.mobiwise.materialintro.shape;

public enum ShapeType {
    /** A rounded rectangle around the target (the only shape the app uses). */
    RECTANGLE
}
