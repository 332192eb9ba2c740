/*
 * Handles a tap on a pack row's add button: it holds the adapter and the pack of that row, and
 * passes the pack to the adapter's action listener.
 */
package app.packdetails.listeners;

import android.view.View;

public class AddStickerClickListener implements View.OnClickListener {
    public final StickerPacksAdapter adapter;
    public final StickerPack2 stickerPack;

    public AddStickerClickListener(StickerPacksAdapter adapter, StickerPack2 stickerPack) {
        this.adapter = adapter;
        this.stickerPack = stickerPack;
    }

    @Override
    public void onClick(View v) {
        adapter.actionListener.onAddPack(stickerPack);
    }
}
