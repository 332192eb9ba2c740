/*
 * Shows one row per StickerPack2 in a RecyclerView, with the publisher, the title, up to
 * maxPreviewCount sticker previews spread across the row, and an add button. Tapping the add
 * button of a pack not yet added passes that pack to the StickerPackActionListener. Tapping the
 * row itself reports the view and its adapter position to itemClickListener, if one is set. The
 * list given to the constructor is read at bind time and sets getItemCount.
 */
package app.packdetails.listeners;

import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenrerel.festivalsticker.R;

import java.util.List;

public class StickerPacksAdapter extends RecyclerView.Adapter {
    public final StickerPackActionListener actionListener;
    public List<StickerPack2> stickerPacks;
    /**
     * Never assigned in this class, so it stays 0 until outside code sets it, and with 0 no
     * previews are drawn.
     */
    public int maxPreviewCount;

    /**
     * Optional: while it is null, tapping a row does nothing.
     */
    public ItemClickListener itemClickListener;

    public StickerPacksAdapter(List<StickerPack2> stickerPacks, StickerPackActionListener listener) {
        this.stickerPacks = stickerPacks;
        this.actionListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StickerPackViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sticker_packs_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        StickerPackViewHolder holder = (StickerPackViewHolder) viewHolder;
        StickerPack2 pack = stickerPacks.get(position);
        Context context = holder.publisherView.getContext();
        holder.publisherView.setText(pack.publisher);
        holder.titleView.setText(pack.name);
        // Recycled holders keep their earlier children, so old previews are removed before new
        // ones are added.
        holder.previewContainer.removeAllViews();
        // With maxPreviewCount 4, a pack of 2 stickers draws 2 previews and a pack of 10 draws 4.
        int previewCount = Math.min(maxPreviewCount, pack.stickers.size());
        for (int i = 0; i < previewCount; i++) {
            SimpleDraweeView stickerPreview = (SimpleDraweeView) LayoutInflater.from(context).inflate(R.layout.sticker_pack_list_image_item, holder.previewContainer, false);
            stickerPreview.setImageURI(pack.getSticker(i).trayIcon);
            LinearLayout.LayoutParams layoutparams = (LinearLayout.LayoutParams) stickerPreview.getLayoutParams();
            // space the previews evenly across the row
            int horizontalMargin = (holder.previewContainer.getMeasuredWidth() - maxPreviewCount * holder.previewContainer.getContext().getResources().getDimensionPixelSize(R.dimen.sticker_pack_list_item_preview_image_size)) / (maxPreviewCount - 1) - layoutparams.leftMargin - layoutparams.rightMargin;
            // The margin is the free width (container width minus maxPreviewCount preview sizes)
            // shared across the maxPreviewCount - 1 gaps, less the preview's own side margins;
            // width 500, size 100 and count 4 give 100/3 = 33 before margins. The last preview
            // gets no extra margin, and a zero or negative result, as with an unmeasured container
            // of width 0, adds none.
            if (i != previewCount - 1 && horizontalMargin > 0) {
                layoutparams.setMargins(layoutparams.leftMargin, layoutparams.topMargin, layoutparams.rightMargin + horizontalMargin, layoutparams.bottomMargin);
                stickerPreview.setLayoutParams(layoutparams);
            }
            holder.previewContainer.addView(stickerPreview);
        }
        ImageView view = holder.addButton;
        // An added pack shows the added icon with no listener or background, which clears any
        // listener left on a recycled row. Any other pack gets the add icon, a new listener and
        // the theme's selectable background.
        if (pack.isAdded) {
            view.setImageResource(R.drawable.ic_added);
            view.setClickable(false);
            view.setOnClickListener(null);
            // setBackground exists only from Jelly Bean on, so older versions use
            // setBackgroundDrawable.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                view.setBackground(null);
            } else {
                view.setBackgroundDrawable(null);
            }
        } else {
            view.setImageResource(R.drawable.ic_add);
            view.setOnClickListener(new AddStickerClickListener(this, pack));
            TypedValue outValue = new TypedValue();
            // Resolves the theme's selectableItemBackground to a resource id so the button shows
            // the standard touch feedback.
            view.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
            view.setBackgroundResource(outValue.resourceId);
        }
    }

    @Override
    public int getItemCount() {
        return stickerPacks.size();
    }

    public class StickerPackViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView titleView;
        public TextView publisherView;
        public ImageView addButton;
        public LinearLayout previewContainer;
        public StickerPackViewHolder(final View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.sticker_pack_title);
            publisherView = itemView.findViewById(R.id.sticker_pack_publisher);
            addButton = itemView.findViewById(R.id.add_button_on_list);
            previewContainer = itemView.findViewById(R.id.sticker_packs_list_item_image_list);
            itemView.setTag(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read with getAdapterPosition at tap time, not at bind time, so it
            // reflects any later moves in the adapter.
            if (itemClickListener != null)
                itemClickListener.onItemClick(v, getAdapterPosition());
        }
    }

    /**
     * Told when a row's add button is tapped.
     */
    public interface StickerPackActionListener {
        /**
         * Receives the pack whose add button was tapped; only packs without isAdded have a
         * listener on that button.
         */
        void onAddPack(StickerPack2 pack);
    }
}
