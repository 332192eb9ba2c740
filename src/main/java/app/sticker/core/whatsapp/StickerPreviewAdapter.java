/*
 * Shows one square image per sticker of a single pack in a RecyclerView. Each cell is inflated
 * from sticker_details_item and sized and padded once when created. On bind, a cell loads its
 * sticker through the content Uri that StickerPackHelper.getStickerAssetUri builds, which the
 * store provider answers. The item count follows stickerPack.stickers, so that list must be
 * non-null while the adapter is attached.
 */
package app.sticker.core.whatsapp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenrerel.festivalsticker.R;

import app.packdetails.whatsapp.StickerPack;
import e.c.b.b.g.StickerPackHelper;

/**
 * The sticker grid of a store pack; each image comes from the store provider.
 */
public class StickerPreviewAdapter extends RecyclerView.Adapter {
    public final LayoutInflater inflater;
    public final int errorResource;
    public final int imageSize;
    public final int imagePadding;
    public final StickerPack stickerPack;

    public StickerPreviewAdapter(LayoutInflater inflater, int errorResource, int imageSize, int imagePadding, StickerPack stickerPack) {
        this.inflater = inflater;
        this.errorResource = errorResource;
        this.imageSize = imageSize;
        this.imagePadding = imagePadding;
        this.stickerPack = stickerPack;
    }

    @Override
    public int getItemCount() {
        return stickerPack.stickers.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself; parent is passed so the
        // item layout's params are built for it.
        View itemView = inflater.inflate(R.layout.sticker_details_item, parent, false);
        SimpleDraweeView image = itemView.findViewById(R.id.sticker_preview);
        ViewGroup.LayoutParams params = image.getLayoutParams();
        // Both sides take imageSize, so every cell is a square of the same size whatever the
        // layout file says.
        params.width = imageSize;
        params.height = imageSize;
        image.setLayoutParams(params);
        image.setPadding(imagePadding, imagePadding, imagePadding, imagePadding);
        // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract;
        // onBindViewHolder finds the image again through itemView.
        return new RecyclerView.ViewHolder(itemView) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SimpleDraweeView image = holder.itemView.findViewById(R.id.sticker_preview);
        image.setImageResource(errorResource);
        image.setImageURI(StickerPackHelper.getStickerAssetUri(stickerPack.identifier, stickerPack.stickers.get(position).identifier));
    }
}
