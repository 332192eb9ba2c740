// Stand-in for the data of an AdMob ad request. A plain stand-in that never loads an ad: it only
// keeps the test devices it is given.
package e.c.b.b.a;

import java.util.ArrayList;
import java.util.List;

public class AdRequestData {
    public final List<String> testDevices = new ArrayList<>();

    /**
     * Adds a test device.
     */
    public void a(String deviceId) {
        testDevices.add(deviceId);
    }
}
