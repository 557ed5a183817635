/*
 * Reads the pack from the intent's parcelable extra and fills the header, a four-column grid of
 * previews and a native ad. Tapping a preview loads its URI into an overlay, and tapping the
 * overlay hides it again. On each resume a background task asks WhitelistCheckUniverse whether
 * WhatsApp already has the pack, then shows either the add button or the already-added text. The
 * task is cancelled on pause, so a result that arrives after pause is dropped. The add button
 * calls the inherited add flow.
 */
package com.ixrovio.ios_sticker_emoji.ios_emoji_sticker;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.ixrovio.ios_sticker_emoji.databinding.ActivityStickerPackageDetailsUniverseBinding;
import com.myads.googlead.GoogleNativeAdManager;

import java.lang.ref.WeakReference;

/**
 * Shows one pack: its header, its stickers in a grid (a tapped one shown large), and the add
 * button or the already-added text by the whitelist state, checked on every resume.
 */
public class StickerPackageDetailsActivityUniverse extends AddStickerPackageActivityUniverse {
    public static final String EXTRA_STICKER_PACK_DATA = "sticker_pack";
    public static final String EXTRA_SHOW_UP_BUTTON = "show_up_button";
    private static final int STICKER_GRID_COLUMNS = 4;
    private ActivityStickerPackageDetailsUniverseBinding binding;
    private StickerPackageUniverse stickerPack;
    private WhiteListCheckAsyncTask whiteListCheckAsyncTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityStickerPackageDetailsUniverseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Every later step reads this object, so the opener must pass the pack under
        // EXTRA_STICKER_PACK_DATA.
        stickerPack = getIntent().getParcelableExtra(EXTRA_STICKER_PACK_DATA);
        // The up arrow shows only when the opener sets the extra; it is hidden by default.
        binding.imgBack.setVisibility(getIntent().getBooleanExtra(EXTRA_SHOW_UP_BUTTON, false) ? View.VISIBLE : View.GONE);
        binding.imgBack.setOnClickListener(v -> onBackPressed());
        binding.imgInfo.setOnClickListener(v -> {
            final Intent intent = new Intent(this, StickerPackageInfoActivityUniverse.class);
            intent.putExtra(EXTRA_STICKER_PACK_DATA, stickerPack);
            startActivity(intent);
        });
        binding.packName.setText(stickerPack.name);
        binding.author.setText(stickerPack.publisher);
        // The tray image is loaded through the provider URI, the same path WhatsApp uses, so it
        // passes the provider's file check.
        Glide.with(this).load(StickerPackageLoaderUniverse.getStickerAssetUri(stickerPack.identifier, stickerPack.trayImageFile)).into(binding.trayImage);
        // formatShortFileSize turns the pack's byte total into short text such as "1.2 MB", using
        // the device's locale.
        binding.packSize.setText(Formatter.formatShortFileSize(this, stickerPack.getTotalSize()));
        binding.stickerPackAnimationIndicator.setVisibility(stickerPack.animatedStickerPack ? View.VISIBLE : View.GONE);
        binding.stickerList.setLayoutManager(new GridLayoutManager(this, STICKER_GRID_COLUMNS));
        // The adapter gets expandSticker as its callback, which takes a sticker URI.
        binding.stickerList.setAdapter(new StickerPreviewAdapterUniverse(stickerPack, this::expandSticker));
        // Tapping the enlarged sticker hides it again.
        binding.stickerDetailsExpandedSticker.setOnClickListener(v -> v.setVisibility(View.GONE));
        // The pack's identifier and name go into the inherited add intent; the result comes back
        // under ADD_PACK.
        binding.addToWhatsappButton.setOnClickListener(v -> addStickerPackToWhatsApp(stickerPack.identifier, stickerPack.name));
        binding.adView.setNativeAdLoader(this, GoogleNativeAdManager.getInstacenative().getNativeAd(), 2);
        binding.adView.show();
    }

    private void expandSticker(Uri stickerUri) {
        Glide.with(this).load(stickerUri).into(binding.stickerDetailsExpandedSticker);
        binding.stickerDetailsExpandedSticker.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new task runs on every resume, so the state is checked again after the add flow
        // returns.
        whiteListCheckAsyncTask = new WhiteListCheckAsyncTask(this);
        whiteListCheckAsyncTask.execute(stickerPack);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A cancelled task skips onPostExecute, so a paused screen is not updated; onResume starts
        // a fresh check.
        if (whiteListCheckAsyncTask != null && !whiteListCheckAsyncTask.isCancelled()) {
            whiteListCheckAsyncTask.cancel(true);
        }
    }

    private void updateAddUI(boolean isWhitelisted) {
        // The two views always have opposite visibility, so exactly one of them shows.
        binding.addToWhatsappButton.setVisibility(isWhitelisted ? View.GONE : View.VISIBLE);
        binding.alreadyAddedText.setVisibility(isWhitelisted ? View.VISIBLE : View.GONE);
    }

    static class WhiteListCheckAsyncTask extends AsyncTask<StickerPackageUniverse, Void, Boolean> {
        private final WeakReference<StickerPackageDetailsActivityUniverse> stickerPackDetailsActivityWeakReference;

        WhiteListCheckAsyncTask(StickerPackageDetailsActivityUniverse stickerPackDetailsActivity) {
            this.stickerPackDetailsActivityWeakReference = new WeakReference<>(stickerPackDetailsActivity);
        }

        @Override
        protected final Boolean doInBackground(StickerPackageUniverse... stickerPacks) {
            final StickerPackageDetailsActivityUniverse stickerPackDetailsActivity = stickerPackDetailsActivityWeakReference.get();
            // stickerPacks[0] is the pack passed to execute; if the activity is gone, the pack
            // counts as not whitelisted.
            return stickerPackDetailsActivity != null && WhitelistCheckUniverse.isWhitelisted(stickerPackDetailsActivity, stickerPacks[0].identifier);
        }

        @Override
        protected void onPostExecute(Boolean isWhitelisted) {
            final StickerPackageDetailsActivityUniverse stickerPackDetailsActivity = stickerPackDetailsActivityWeakReference.get();
            // The activity may be gone by the time the result arrives.
            if (stickerPackDetailsActivity != null) {
                stickerPackDetailsActivity.updateAddUI(isWhitelisted);
            }
        }
    }
}
