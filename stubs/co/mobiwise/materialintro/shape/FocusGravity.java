// Stand-in for the intro hint's focus gravity: where on the target the hint's shape sits.
package co.mobiwise.materialintro.shape;

public enum FocusGravity {
    CENTER
}
