// Stand-in for AdMob's banner size. A plain stand-in that never loads an ad.
package e.c.b.b.a;

public class e_2 {
    /**
     * The standard 320x50 banner.
     */
    public static final e_2 a = new e_2(320, 50);

    public final int width;
    public final int height;

    public e_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
