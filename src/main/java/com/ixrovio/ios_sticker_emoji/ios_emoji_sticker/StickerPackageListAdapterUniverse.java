/*
 * Binds each sticker pack to a list row that shows its publisher, size, title, a strip of preview
 * images, an add button and an animated-pack marker. The preview count and spacing come from
 * setImageRowSpec, which the list activity calls after measuring a row. Before that call the count
 * is 0, so rows show no previews. Tapping a row opens the details screen, and the add button
 * forwards to the listener only for packs that are not whitelisted.
 */
package com.ixrovio.ios_sticker_emoji.ios_emoji_sticker;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.format.Formatter;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ixrovio.ios_sticker_emoji.ConstantUniverse;
import com.ixrovio.ios_sticker_emoji.R;

import java.util.List;

public class StickerPackageListAdapterUniverse extends RecyclerView.Adapter<StickerPackageListViewHolderUniverse> {

    private final OnAddButtonClickedListener onAddButtonClickedListener;
    private List<StickerPackageUniverse> stickerPacks;
    /**
     * Stays 0 until setImageRowSpec is first called.
     */
    private int maxNumberOfStickersInARow;
    private int minMarginBetweenImages;

    StickerPackageListAdapterUniverse(final List<StickerPackageUniverse> stickerPacks, OnAddButtonClickedListener onAddButtonClickedListener) {
        // Stored as given; setStickerPackList later swaps in a different list.
        this.stickerPacks = stickerPacks;
        this.onAddButtonClickedListener = onAddButtonClickedListener;
    }

    @Override
    public StickerPackageListViewHolderUniverse onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.sticker_packages_list_view_item_universe, parent, false);
        return new StickerPackageListViewHolderUniverse(itemView);
    }

    @Override
    public void onBindViewHolder(final StickerPackageListViewHolderUniverse holder, final int position) {
        final StickerPackageUniverse stickerPack = stickerPacks.get(position);
        final Context context = holder.publisherView.getContext();
        holder.publisherView.setText(stickerPack.publisher);
        holder.filesizeView.setText(Formatter.formatShortFileSize(context, stickerPack.getTotalSize()));
        holder.titleView.setText(stickerPack.name);

        holder.container.setOnClickListener(view -> {
            final Intent intent = new Intent(view.getContext(), StickerPackageDetailsActivityUniverse.class);
            intent.putExtra("show_up_button", true);
            // Passes the whole pack under the sticker_pack key, with show_up_button set to true.
            intent.putExtra("sticker_pack", stickerPack);
            view.getContext().startActivity(intent);
        });
        // Row views are recycled, so previews from an earlier binding must be cleared before new
        // ones are added.
        holder.imageRowView.removeAllViews();
        // For example, a limit of 5 and a pack with 3 stickers gives 3 previews.
        final int numberOfStickersInARow = Math.min(maxNumberOfStickersInARow, stickerPack.getStickers().size());
        for (int i = 0; i < numberOfStickersInARow; i++) {
            final SimpleDraweeView sticker = (SimpleDraweeView) LayoutInflater.from(context).inflate(R.layout.sticker_packages_list_image_view_item_universe, holder.imageRowView, false);

            Glide.with(context).load(StickerPackageLoaderUniverse.getStickerAssetUri(stickerPack.identifier, stickerPack.getStickers().get(i).imageFileName)).apply(ConstantUniverse.thumoption).into(sticker);
            final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) sticker.getLayoutParams();

            // Widen the right margin of every sticker but the last so they spread across the row
            int diff = minMarginBetweenImages - layoutParams.leftMargin - layoutParams.rightMargin;
            // Example: a minimum gap of 10 with layout margins of 2 and 2 gives diff 6, so the
            // right margin becomes 8 and the gap to the next image's left margin totals 10. The
            // last image keeps its margins, and a diff of 0 or less leaves all margins unchanged.
            if (i != numberOfStickersInARow - 1 && diff > 0) {
                layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin + diff, layoutParams.bottomMargin);
                sticker.setLayoutParams(layoutParams);
            }
            holder.imageRowView.addView(sticker);
        }

        setAddButtonAppearance(holder.addButton, stickerPack);
        holder.animatedStickerPackIndicator.setVisibility(stickerPack.animatedStickerPack ? View.VISIBLE : View.GONE);
    }

    private void setAddButtonAppearance(ImageView addButton, StickerPackageUniverse stickerPack) {
        // A whitelisted pack shows the added icon with no click handler or background; otherwise
        // the add icon gets the listener and the theme's selectable background.
        if (stickerPack.getIsWhitelisted()) {
            addButton.setImageResource(R.drawable.sticker_3rdparty_added_universe);
            addButton.setClickable(false);
            addButton.setOnClickListener(null);
            setBackground(addButton, null);
        } else {
            addButton.setImageResource(R.drawable.sticker_3rdparty_add_universe);
            addButton.setOnClickListener(v -> onAddButtonClickedListener.onAddButtonClicked(stickerPack));
            final TypedValue outValue = new TypedValue();
            addButton.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
            addButton.setBackgroundResource(outValue.resourceId);
        }
    }

    private void setBackground(View view, Drawable drawable) {
        // View.setBackground exists only from API 16, so older versions use the older setter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(drawable);
        } else {
            view.setBackgroundDrawable(drawable);
        }
    }

    @Override
    public int getItemCount() {
        return stickerPacks.size();
    }

    /**
     * The margin is always stored, but a rebind happens only when the count changes, so a
     * margin-only change shows on rows bound later.
     */
    void setImageRowSpec(final int maxNumberOfStickersInARow, final int minMarginBetweenImages) {
        this.minMarginBetweenImages = minMarginBetweenImages;
        if (this.maxNumberOfStickersInARow != maxNumberOfStickersInARow) {
            this.maxNumberOfStickersInARow = maxNumberOfStickersInARow;
            notifyDataSetChanged();
        }
    }

    /**
     * No notification is sent here; the caller must refresh the adapter, as the activity's
     * whitelist task does.
     */
    void setStickerPackList(final List<StickerPackageUniverse> stickerPacks) {
        this.stickerPacks = stickerPacks;
    }

    public interface OnAddButtonClickedListener {
        void onAddButtonClicked(StickerPackageUniverse stickerPack);
    }
}
