// Stand-in for AdMob's ad request and its builder. A plain stand-in that never loads an ad.
package e.c.b.b.a;

public class d_2 {
    /**
     * The test-device id of an emulator.
     */
    public static final String a = "EMULATOR";

    public final AdRequestData b;

    public d_2(AdRequestData data) {
        b = data;
    }

    public static class a_2 {
        public final AdRequestData a = new AdRequestData();

        public d_2 a() {
            return new d_2(a);
        }
    }
}
