/*
 * Binds each sticker of one pack to a grid cell: the cell's image is loaded with Glide from the
 * sticker's asset URI, and a tap passes that same URI to the listener given at construction. The
 * item count and each position come straight from the pack's sticker list, so the grid shows the
 * stickers in list order.
 */
package com.ixrovio.ios_sticker_emoji.ios_emoji_sticker;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixrovio.ios_sticker_emoji.R;

/**
 * Fills the details screen's grid with a pack's stickers; a tapped sticker is handed on to be
 * shown large.
 */
public class StickerPreviewAdapterUniverse extends RecyclerView.Adapter<StickerPreviewAdapterUniverse.StickerPreviewViewHolder> {
    private final StickerPackageUniverse stickerPack;
    private final OnStickerClickedListener onStickerClickedListener;

    StickerPreviewAdapterUniverse(StickerPackageUniverse stickerPack, OnStickerClickedListener onStickerClickedListener) {
        this.stickerPack = stickerPack;
        this.onStickerClickedListener = onStickerClickedListener;
    }

    @NonNull
    @Override
    public StickerPreviewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StickerPreviewViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sticker_image_view_item_universe, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull StickerPreviewViewHolder holder, int position) {
        // The URI is built from the pack identifier and the file name at this position, and
        // captured once so that the loaded image and the tap report the same sticker.
        final Uri stickerUri = StickerPackageLoaderUniverse.getStickerAssetUri(stickerPack.identifier, stickerPack.getStickers().get(position).imageFileName);
        Glide.with(holder.stickerPreviewView.getContext()).load(stickerUri).into(holder.stickerPreviewView);
        holder.stickerPreviewView.setOnClickListener(v -> onStickerClickedListener.onStickerClicked(stickerUri));
    }

    @Override
    public int getItemCount() {
        return stickerPack.getStickers().size();
    }

    public interface OnStickerClickedListener {
        void onStickerClicked(Uri stickerUri);
    }

    /**
     * Looks up the image view once when a cell is inflated, so rebinding a recycled cell does not
     * search the view tree again.
     */
    static class StickerPreviewViewHolder extends RecyclerView.ViewHolder {
        final ImageView stickerPreviewView;

        StickerPreviewViewHolder(View itemView) {
            super(itemView);
            stickerPreviewView = itemView.findViewById(R.id.sticker_preview);
        }
    }
}
