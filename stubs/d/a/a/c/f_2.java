// Stand-in for the intro hint's shape type.
package d.a.a.c;

public enum f_2 {
    CIRCLE,
    RECTANGLE
}
