/*
 * Checks how StickerPackHelper.loadStorePacks reads the bundled store packs and which rules
 * checkStorePack enforces. The two shipped packs load with the expected names, tray file, stickers
 * and emojis, and each passes the check. A pack broken one rule at a time is refused with an
 * IllegalStateException whose message names that rule.
 */
package e.c.b.b.g;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.packdetails.whatsapp.StickerPack;
import app.packdetails.whatsapp.StickerPackParcel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StorePacksTest {
    final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void shippedStorePacksAreReadAndPassTheChecks() throws Exception {
        List<StickerPack> packs = StickerPackHelper.loadStorePacks(context);

        assertEquals(2, packs.size());
        StickerPack first = packs.get(0);
        assertEquals("Diwali Lights", first.name);
        assertEquals("tray.png", first.trayImageFile);
        assertEquals(3, first.stickers.size());
        assertEquals("diya.webp", first.stickers.get(0).identifier);
        assertEquals(Arrays.asList("🪔", "✨"), first.stickers.get(0).imageFiles);
        for (StickerPack pack : packs) {
            StickerPackHelper.checkStorePack(context, pack);
        }
    }

    /**
     * Fails if the check accepts the pack, and otherwise requires the exception message to contain
     * the expected text.
     */
    static void assertRefused(Context context, StickerPack pack, String message) {
        try {
            StickerPackHelper.checkStorePack(context, pack);
            fail("accepted a pack that breaks a rule: " + message);
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage(), e.getMessage().contains(message));
        }
    }

    @Test
    public void storePacksBreakingARuleAreRefusedWithTheirMessage() throws Exception {
        StickerPack pack = StickerPackHelper.loadStorePacks(context).get(0);
        List<StickerPackParcel> stickers = pack.stickers;

        // Each step breaks one field and restores it in the next, so every refusal tests a single
        // rule. Two stickers is below the minimum of 3.
        pack.stickers = new ArrayList<>(stickers.subList(0, 2));
        assertRefused(context, pack, "must have 3 to 30 stickers, it has 2");

        pack.stickers = new ArrayList<>(stickers);
        // A fourth sticker whose file is not in the assets makes the check fail to open it, though
        // the count is within 3 to 30.
        pack.stickers.add(new StickerPackParcel("missing.webp", Arrays.asList("🙂")));
        assertRefused(context, pack, "cannot open missing.webp");

        // Restores the original sticker list before breaking the tray image.
        pack.stickers = stickers;
        pack.trayImageFile = "";
        assertRefused(context, pack, "tray image is empty");

        pack.trayImageFile = "tray.png";
        // The tray is restored first, so only the empty name can cause this refusal.
        pack.name = "";
        assertRefused(context, pack, "name is empty");
    }
}
