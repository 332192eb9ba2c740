/*
 * Gson type token holding ArrayList<StickerPack2>, so a JSON array can be read into that list
 * type.
 */
package app.packdetails.listeners;

import java.util.ArrayList;

public final class StickerPackListTypeToken extends com.google.gson.reflect.TypeToken<ArrayList<StickerPack2>> {
}
