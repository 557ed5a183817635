/*
 * Looks up the views of one pack-list row once, when the holder is created, and keeps them in
 * package-private final fields. Binding a recycled row then reuses these fields without calling
 * findViewById again.
 */
package com.ixrovio.ios_sticker_emoji.ios_emoji_sticker;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrovio.ios_sticker_emoji.R;

/**
 * The views of one row on the pack list.
 */
public class StickerPackageListViewHolderUniverse extends RecyclerView.ViewHolder {
    final View container;
    final TextView titleView;
    final TextView publisherView;
    final TextView filesizeView;
    final ImageView addButton;
    final LinearLayout imageRowView;
    final ImageView animatedStickerPackIndicator;

    /**
     * Each id is looked up in the given row view; an id the layout lacks leaves its field null.
     */
    StickerPackageListViewHolderUniverse(final View itemView) {
        super(itemView);
        container = itemView.findViewById(R.id.sticker_store_row_container);
        titleView = itemView.findViewById(R.id.sticker_pack_title);
        publisherView = itemView.findViewById(R.id.sticker_pack_publisher);
        filesizeView = itemView.findViewById(R.id.sticker_pack_filesize);
        addButton = itemView.findViewById(R.id.add_button_on_list);
        imageRowView = itemView.findViewById(R.id.sticker_packs_list_item_image_list);
        animatedStickerPackIndicator = itemView.findViewById(R.id.sticker_pack_animation_indicator);
    }
}
