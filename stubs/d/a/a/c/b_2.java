// Stand-in for the intro hint's focus setting: how much of the target the hint's shape rings.
package d.a.a.c;

public enum b_2 {
    /**
     * The shape fits inside the target's area.
     */
    MINIMUM
}
