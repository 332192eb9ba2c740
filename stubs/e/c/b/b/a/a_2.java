// Stand-in for AdMob's ad listener. A plain stand-in that never loads an ad: nothing ever calls
// these back.
package e.c.b.b.a;

public abstract class a_2 {
    /**
     * The ad was closed.
     */
    public void a() {
    }

    /**
     * The ad failed to load.
     */
    public void a(int errorCode) {
    }

    /**
     * The ad was clicked, leaving the app.
     */
    public void b() {
    }

    /**
     * The ad was opened.
     */
    public void c() {
    }
}
