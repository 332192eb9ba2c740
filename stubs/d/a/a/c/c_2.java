// Stand-in for the intro hint's focus gravity: where on the target the hint's shape sits.
package d.a.a.c;

public enum c_2 {
    CENTER
}
