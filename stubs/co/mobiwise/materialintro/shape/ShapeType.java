// Stand-in for the intro hint's shape type.
package co.mobiwise.materialintro.shape;

public enum ShapeType {
    CIRCLE,
    RECTANGLE
}
