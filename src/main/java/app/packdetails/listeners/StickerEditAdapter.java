/*
 * Binds a grid of sticker edit tiles. Each position shows a square image and a caption, with a
 * remove button for a real sticker or an add marker past the pack's stickers. Captions come from
 * the stickers list, whose size sets the item count, while images come from pack.stickers, so the
 * grid can be longer than the pack. Tile taps go to itemClickListener with the adapter position,
 * and remove taps open a delete confirmation through StickerRemoveClickListener.
 */
package app.packdetails.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenrerel.festivalsticker.R;

import java.util.List;

public class StickerEditAdapter extends RecyclerView.Adapter {
    public final LayoutInflater inflater;
    public final int itemSize;
    public StickerPack2 pack;
    public List<String> stickers;
    public ItemClickListener itemClickListener;

    public class StickerEditViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView addTrayView;
        public TextView captionView;
        public ImageButton removeButton;
        public SimpleDraweeView stickerImage;

        public void onClick(View view) {
            // With no listener set, tile taps are ignored.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(view, getAdapterPosition());
            }
        }

        public StickerEditViewHolder(View view) {
            super(view);
            this.stickerImage = view.findViewById(R.id.sticker_edit);
            this.removeButton = (ImageButton) view.findViewById(R.id.sticker_remove);
            this.captionView = view.findViewById(R.id.textView);
            this.addTrayView = view.findViewById(R.id.addTray);
            view.setTag(view);
            view.setOnClickListener(this);
        }
    }

    public StickerEditAdapter(LayoutInflater inflater, int itemSize, StickerPack2 pack, List<String> stickers) {
        this.itemSize = itemSize;
        this.inflater = inflater;
        this.pack = pack;
        this.stickers = stickers;
    }

    /**
     * Each position is its own view type, so RecyclerView never reuses a holder made for one
     * position at another.
     */
    public int getItemViewType(int position) {
        return position;
    }

    public int getItemCount() {
        return this.stickers.size();
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        // The image gets itemSize for both width and height, so tiles are square; for example,
        // itemSize 240 gives a 240 by 240 image.
        StickerEditViewHolder vh = new StickerEditViewHolder(this.inflater.inflate(R.layout.sticker_edit_item, group, false));
        ViewGroup.LayoutParams params = vh.stickerImage.getLayoutParams();
        ViewGroup.LayoutParams layoutParams = params;
        int i = this.itemSize;
        params.height = i;
        layoutParams.width = i;
        vh.stickerImage.setLayoutParams(params);
        return vh;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        StickerPack sticker = null;
        StickerEditViewHolder ht = (StickerEditViewHolder) holder;
        // Positions past pack.stickers show the add slot with no remove button, and a sticker's
        // slot shows it again when its holder is bound anew. For the add slot the sticker stays
        // null and is passed to the remove listener as null.
        if (this.pack.stickers.size() > i) {
            sticker = this.pack.stickers.get(i);
            ht.stickerImage.setImageURI(sticker.trayIcon);
            ht.removeButton.setVisibility(View.VISIBLE);
            ht.addTrayView.setVisibility(View.GONE);
        } else {
            ht.stickerImage.setImageResource(0);
            ht.removeButton.setVisibility(View.GONE);
            ht.addTrayView.setVisibility(View.VISIBLE);
        }
        // A new remove listener is attached on every bind, so it always refers to the sticker now
        // at this position.
        ht.removeButton.setOnClickListener(new StickerRemoveClickListener(this, ht.stickerImage.getContext(), sticker));
        // The index is bounded by getItemCount, which is the size of the stickers list, so this
        // get stays in range.
        String caption = this.stickers.get(i);
        ht.captionView.setText(caption);
    }
}
