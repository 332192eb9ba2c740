/*
 * Binds each store pack to a list row with its name, author, a strip of preview images and an add
 * button. The add button hands the row's pack to the EnableCallback given at construction. A tap
 * elsewhere on the row reports its position to itemClickListener, which the owner sets after
 * construction and may leave null.
 */
package app.packdetails.whatsapp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenrerel.festivalsticker.R;

import app.packdetails.listeners.ItemClickListener;
import e.c.b.b.g.StickerPackHelper;

import java.util.List;

/**
 * The store list: each row shows a pack's name, author, up to five previews and its add button.
 */
public class StickerPackActions extends RecyclerView.Adapter {
    public static final int MAX_PREVIEWS = 5;
    public final List<StickerPack> stickerPacks;
    public final EnableCallback enableCallback;
    /**
     * May be null, in which case row taps are ignored.
     */
    public ItemClickListener itemClickListener;

    public StickerPackActions(List<StickerPack> stickerPacks, EnableCallback enableCallback) {
        this.stickerPacks = stickerPacks;
        this.enableCallback = enableCallback;
    }

    @Override
    public int getItemCount() {
        return stickerPacks.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PackViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sticker_packs_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PackViewHolder holder = (PackViewHolder) viewHolder;
        StickerPack pack = stickerPacks.get(position);
        holder.titleView.setText(pack.name);
        holder.publisherView.setText(pack.author);
        // Rows are recycled, so the previous pack's previews are removed before new ones are
        // added; otherwise they would pile up.
        holder.previewContainer.removeAllViews();
        // Example: a pack with 3 stickers shows 3 previews, one with 12 shows 5; stickers must not
        // be null.
        for (int i = 0; i < Math.min(MAX_PREVIEWS, pack.stickers.size()); i++) {
            SimpleDraweeView preview = (SimpleDraweeView) LayoutInflater.from(holder.itemView.getContext())
                    .inflate(R.layout.sticker_pack_list_image_item, holder.previewContainer, false);
            // The image Uri comes from StickerPackHelper, built from the pack identifier and the
            // sticker identifier, which is the image file name.
            preview.setImageURI(StickerPackHelper.getStickerAssetUri(pack.identifier, pack.stickers.get(i).identifier));
            holder.previewContainer.addView(preview);
        }
        holder.addButton.setImageResource(R.drawable.ic_add);
        // A new listener on each bind ties the button to this row's current pack, so a recycled
        // row never adds the pack it showed before.
        holder.addButton.setOnClickListener(new AddClickListener(this, pack));
    }

    /**
     * Asked to add a pack to WhatsApp.
     */
    public interface EnableCallback {
        void enableStickerPack(StickerPack stickerPack);
    }

    public static class AddClickListener implements View.OnClickListener {
        public final StickerPackActions adapter;
        public final StickerPack stickerPack;

        public AddClickListener(StickerPackActions adapter, StickerPack stickerPack) {
            this.adapter = adapter;
            this.stickerPack = stickerPack;
        }

        @Override
        public void onClick(View view) {
            adapter.enableCallback.enableStickerPack(stickerPack);
        }
    }

    /**
     * Not static, so it reads the adapter's itemClickListener at click time, and a listener set
     * after the rows exist still gets taps.
     */
    public class PackViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView titleView;
        public final TextView publisherView;
        public final ImageView addButton;
        public final LinearLayout previewContainer;

        public PackViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.sticker_pack_title);
            publisherView = itemView.findViewById(R.id.sticker_pack_publisher);
            addButton = itemView.findViewById(R.id.add_button_on_list);
            previewContainer = itemView.findViewById(R.id.sticker_packs_list_item_image_list);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (itemClickListener != null) {
                // The position is read when the tap happens, so it follows any later moves of the
                // row.
                itemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }
}
