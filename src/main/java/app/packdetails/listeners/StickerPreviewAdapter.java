/*
 * Feeds a RecyclerView with square preview images for one StickerPack2. Each row inflates
 * sticker_details_item, sizes its image view to imageSize by imageSize, and loads the trayIcon of
 * the matching entry in stickerPack.stickers, while maxCount caps how many entries are shown.
 */
package app.packdetails.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenrerel.festivalsticker.R;

public class StickerPreviewAdapter extends RecyclerView.Adapter {

    public StickerPack2 stickerPack;
    public final int placeholderResId;

    /**
     * A positive maxCount caps the count: 12 stickers with maxCount 5 give 5, and with maxCount 20
     * give 12; zero or a negative value shows all 12.
     */
    @Override
    public int getItemCount() {
        if (maxCount > 0) {
            return Math.min(stickerPack.stickers.size(), maxCount);
        }
        return stickerPack.stickers.size();
    }

    public int maxCount = 0;

    public final int imageSize;
    public final LayoutInflater inflater;

    public StickerPreviewAdapter(final LayoutInflater layoutInflater, final int placeholderResourceId,
                                 final int imageSize,  final StickerPack2 stickerPack) {
        this.imageSize = imageSize;
        inflater = layoutInflater;
        placeholderResId = placeholderResourceId;
        this.stickerPack = stickerPack;
    }

    public class StickerPreviewViewHolder extends RecyclerView.ViewHolder {

        public SimpleDraweeView imageView;

        public StickerPreviewViewHolder(final View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.sticker_preview);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int i) {
        final StickerPreviewViewHolder holder = new StickerPreviewViewHolder(inflater.inflate(R.layout.sticker_details_item, viewGroup, false));
        // Width and height are overwritten on the inflated layout params, so the XML size of
        // sticker_preview does not apply.
        final ViewGroup.LayoutParams layoutParams = holder.imageView.getLayoutParams();
        layoutParams.width = imageSize;
        layoutParams.height = imageSize;
        holder.imageView.setLayoutParams(layoutParams);
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final StickerPreviewViewHolder holder = (StickerPreviewViewHolder) viewHolder;
        final StickerPack sticker = stickerPack.stickers.get(position);
        // The placeholder resource is set before the URI on every bind, including binds of
        // recycled holders.
        holder.imageView.setImageResource(placeholderResId);
        holder.imageView.setImageURI(sticker.trayIcon);
    }
}
