package e.a.a.a;

/**
 * String building helper.
 */
public class a_2 {
    /**
     * A new StringBuilder holding the given text, for chained appends.
     */
    public static StringBuilder a(String text) {
        return new StringBuilder(text);
    }
}
