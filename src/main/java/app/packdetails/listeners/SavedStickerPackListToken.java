package app.packdetails.listeners;

import java.util.ArrayList;

/**
 * Empty subclass that fixes the type argument ArrayList<StickerPack2> in its declaration.
 */
public final class SavedStickerPackListToken extends e.c.c.c.a_2<ArrayList<StickerPack2>> {
}
