/*
 * Process-wide store of sticker packs held in static fields, filled from JSON saved in shared
 * preferences and searched by identifier.
 */
package app.packdetails.listeners;

import android.content.Context;
import android.net.Uri;

import com.google.gson.GsonBuilder;

import java.util.ArrayList;

public class StickerPackRegistry {
    public static Context context;
    public static ArrayList<StickerPack2> stickerPacks;

    static {
        ArrayList<StickerPack2> packs = StickerPackRegistry.stickerPacks;
        // At class load the list is still null, so it starts as an empty list; loadPacks only
        // replaces it with a non-empty list.
        StickerPackRegistry.stickerPacks = packs == null ? new ArrayList<>() : packs;
    }


    public static StickerPack2 findPack(String id) {
        // An empty list triggers a load with the context saved by the last loadPacks call.
        if(stickerPacks.isEmpty())
            loadPacks(context);

        for (StickerPack2 pack : stickerPacks) {
            // A linear scan returns the first match, so if addPack added two packs with the same
            // identifier, the earlier one wins.
            if (pack.identifier.equals(id))
                return pack;
        }

        return null;
    }

    public static void loadPacks(Context context) {
        StickerPackRegistry.context=context;
        GsonBuilder gson = new GsonBuilder();
        gson.registerTypeAdapter(Uri.class, new StickerDialogs.UriAdapter());
        String spacks = context.getSharedPreferences("StickerMaker", Context.MODE_PRIVATE).getString("stickerbook", "");
        ArrayList<StickerPack2> sPacks = gson.create().fromJson(spacks, new StickerPackListTypeToken().getType());
        // A null or empty parse result leaves the current list in place, so a reload never clears
        // it.
        if (sPacks != null && sPacks.size() != 0) {
            stickerPacks = sPacks;
        }
    }

    public static void addPack(StickerPack2 pack) {
        stickerPacks.add(pack);
    }
}
