// Stand-in for the intro hint's focus setting: how much of the target the hint's shape rings.
package co.mobiwise.materialintro.shape;

public enum Focus {
    /**
     * The shape fits inside the target's area.
     */
    MINIMUM
}
