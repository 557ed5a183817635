/*
 * Shows a vertical list of sticker packs passed in through the launching intent, keeps each pack's
 * whitelist state current, and turns back presses into a rating prompt or an exit sheet. onCreate
 * reads the pack list, builds the adapter, and adds a global layout listener that measures the
 * first visible row so the adapter knows how many preview images fit and how far apart to place
 * them. Each onResume starts a WhiteListCheckAsyncTask that sets flags on the shared pack objects
 * and hands the list back to the adapter; onPause cancels it. A preference counter decides whether
 * a back press opens the rating dialog or the exit sheet.
 */
package com.ixrovio.ios_sticker_emoji.ios_emoji_sticker;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.myads.googlead.GoogleNativeAdManager;
import com.myads.googlead.GoogleNativeAdView;
import com.myads.googlead.InterstitialAdManager;
import com.myads.googlead.NetworkChangeReceiver;
import com.ixrovio.ios_sticker_emoji.ConstantUniverse;
import com.ixrovio.ios_sticker_emoji.IOSEmojiStickerApplicationUniverse;
import com.ixrovio.ios_sticker_emoji.PreferenceUniverse;
import com.ixrovio.ios_sticker_emoji.R;
import com.ixrovio.ios_sticker_emoji.SettingsActivityUniverse;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class StickerPackageListActivityUniverse extends AddStickerPackageActivityUniverse {
    /**
     * Intent extra key that the caller must fill with a parcelable ArrayList of packs; onCreate
     * and onResume both call methods on the list, so a missing extra fails with a null list.
     */
    public static final String EXTRA_STICKER_PACK_LIST_DATA = "sticker_pack_list";
    /**
     * Upper bound on preview images per row, applied in recalculateColumnCount however wide the
     * row is.
     */
    private static final int STICKER_PREVIEW_DISPLAY_LIMIT = 5;
    private RecyclerView packRecyclerView;
    private StickerPackageListAdapterUniverse allStickerPacksListAdapter;
    private WhiteListCheckAsyncTask whiteListCheckAsyncTask;
    private LinearLayoutManager packLayoutManager;
    private ArrayList<StickerPackageUniverse> stickerPackList;
    public InterstitialAdManager interstitialAdManager;
    PreferenceUniverse mPreference;

    /**
     * Adapter callback for the add button; it passes the pack's identifier and name to the add
     * flow inherited from the parent activity.
     */
    private final StickerPackageListAdapterUniverse.OnAddButtonClickedListener onAddButtonClickedListener = stickerPack -> addStickerPackToWhatsApp(stickerPack.identifier, stickerPack.name);

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_package_list_universe);
        // The application context must be IOSEmojiStickerApplicationUniverse, or this cast throws.
        interstitialAdManager = ((IOSEmojiStickerApplicationUniverse) getApplicationContext()).getInterstitialAdManager();
        mPreference = new PreferenceUniverse(StickerPackageListActivityUniverse.this);
        ImageView back_btn = findViewById(R.id.img_back);
        ImageView img_setting = findViewById(R.id.img_setting);
        back_btn.setOnClickListener(v -> onBackPressed());
        img_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(StickerPackageListActivityUniverse.this, SettingsActivityUniverse.class);
                startActivity(i);

            }
        });
        packRecyclerView = findViewById(R.id.sticker_pack_list);
        // The list must be read before showStickerPackList, because the adapter holds this same
        // list and onResume later feeds it to the whitelist task.
        stickerPackList = getIntent().getParcelableArrayListExtra(EXTRA_STICKER_PACK_LIST_DATA);
        showStickerPackList(stickerPackList);
        if (getSupportActionBar() != null) {
            // The plural resource chooses its wording from the pack count.
            getSupportActionBar().setTitle(getResources().getQuantityString(R.plurals.title_activity_sticker_packs_list, stickerPackList.size()));
        }


        GoogleNativeAdView adView = findViewById(R.id.adView);
        adView.setNativeAdLoader(this, GoogleNativeAdManager.getInstacenative().getNativeAd(), 2);
        adView.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new task is built on every resume because an AsyncTask can run only once; this
        // re-checks whitelist state after the user returns from the add flow.
        whiteListCheckAsyncTask = new WhiteListCheckAsyncTask(this);
        whiteListCheckAsyncTask.execute(stickerPackList.toArray(new StickerPackageUniverse[0]));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancelling stops a late onPostExecute from touching the adapter after pause; flags
        // already written to pack objects stay set.
        if (whiteListCheckAsyncTask != null && !whiteListCheckAsyncTask.isCancelled()) {
            whiteListCheckAsyncTask.cancel(true);
        }
    }

    private void showStickerPackList(List<StickerPackageUniverse> stickerPackList) {
        allStickerPacksListAdapter = new StickerPackageListAdapterUniverse(stickerPackList, onAddButtonClickedListener);
        packRecyclerView.setAdapter(allStickerPacksListAdapter);
        packLayoutManager = new LinearLayoutManager(this);
        packLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerItemDecoration divider = new DividerItemDecoration(packRecyclerView.getContext(), packLayoutManager.getOrientation());
        packRecyclerView.addItemDecoration(divider);
        packRecyclerView.setLayoutManager(packLayoutManager);
        // The listener runs after every layout pass and is never removed, so the row spec follows
        // width changes such as rotation.
        packRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(this::recalculateColumnCount);
    }

    /**
     * Derives how many previews fit in a row and the gap between them. For a 400px row and 72px
     * previews: 400/72 = 5, capped at 5, and the gap is (400 - 360) / 4 = 10. If the first visible
     * holder is null, for example with an empty list, nothing is sent and the adapter keeps its
     * current spec.
     */
    private void recalculateColumnCount() {
        final int previewSize = getResources().getDimensionPixelSize(R.dimen.sticker_pack_list_item_preview_image_size);
        int firstVisibleItemPosition = packLayoutManager.findFirstVisibleItemPosition();
        StickerPackageListViewHolderUniverse viewHolder = (StickerPackageListViewHolderUniverse) packRecyclerView.findViewHolderForAdapterPosition(firstVisibleItemPosition);
        if (viewHolder != null) {
            final int max_Quantity = viewHolder.imageRowView.getMeasuredWidth() / previewSize;
            int maxNumberOfImagesInARow = Math.min(STICKER_PREVIEW_DISPLAY_LIMIT, Math.max(max_Quantity, 1));
            // Math.max keeps the divisor at least 1 when only one image fits. For a 100px row, one
            // preview leaves a gap of (100 - 72) / 1 = 28.
            int minMarginBetweenImages = (viewHolder.imageRowView.getMeasuredWidth() - (maxNumberOfImagesInARow * previewSize)) / Math.max(maxNumberOfImagesInARow - 1, 1);
            allStickerPacksListAdapter.setImageRowSpec(maxNumberOfImagesInARow, minMarginBetweenImages);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After an ADD_PACK request, an interstitial is shown whatever the result code, if one is
        // ready; the completion callback does nothing.
        if (requestCode == ADD_PACK) {


            interstitialAdManager.showAdIfAvailable(this, () -> {

            });
        }
    }

    @Override
    public void onBackPressed() {
        ratingDialog();
    }

    /**
     * Counter trace with rateCnt of 5: a stored value of 0 shows the dialog and stores 1; values 1
     * to 4 each add one and show the exit sheet; at 5 the dialog shows again and the counter
     * resets to 1. Once ratingGiven is true, only the exit sheet appears.
     */
    public void ratingDialog() {
        try {
            if (!mPreference.getBoolean("ratingGiven", false)) {
                // The rating dialog shows on the first back press and whenever the counter reaches rateCnt
                if ((mPreference.getInteger("ratingCnt") == ConstantUniverse.rateCnt) || mPreference.getInteger("ratingCnt") == 0) {
                    mPreference.setInteger("ratingCnt", 1);
                    dialogBox();
                } else {
                    mPreference.setInteger("ratingCnt", mPreference.getInteger("ratingCnt") + 1);
                    exitDialog(StickerPackageListActivityUniverse.this);
                }
            } else {
                exitDialog(StickerPackageListActivityUniverse.this);
            }
        } catch (Exception e) {
            // Exceptions are only printed, so a failure here makes the back press do nothing.
            e.printStackTrace();
        }
    }

    /**
     * Shows the rating dialog. Four or five stars lead to the store listing, and fewer stars lead
     * to a feedback email.
     */
    public void dialogBox() {
        try {
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.rate_d);
            try {
                // requireNonNull turns a missing window into a NullPointerException, which is
                // caught here so the dialog still shows with the default background.
                Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            } catch (NullPointerException e) {
                e.printStackTrace();
            }


            RatingBar ratingBar = dialog.findViewById(R.id.ratingBar);
            RelativeLayout okay = dialog.findViewById(R.id.okay);
            RelativeLayout share = dialog.findViewById(R.id.share);
            TextView okayTxt = dialog.findViewById(R.id.okayText);
            TextView cancel = dialog.findViewById(R.id.cancel);


            LinearLayout loutClose = dialog.findViewById(R.id.loutClose);
            loutClose.setOnClickListener(v -> dialog.dismiss());

            // A one-element array lets the listener lambda store the rating; it stays 0 until the
            // user moves the bar, and the okay handler checks for that.
            final int[] starSelected = {0};
            ratingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> {
                starSelected[0] = (int) rating;
                // Only 4 or 5 stars pass this check. The button label carries this choice to the
                // okay handler.
                if (rating > 3) {
                    okayTxt.setText(R.string.now);
                } else {
                    okayTxt.setText(R.string.feedback);
                }
            });
            okay.setOnClickListener(v -> {
                if (starSelected[0] != 0) {
                    // The branch is picked by comparing the label with the string resource, so the
                    // label text and this test must stay in step.
                    if (okayTxt.getText().toString().equals(getResources().getString(R.string.now))) {
                        if (ConstantUniverse.isNetworkAvailable(StickerPackageListActivityUniverse.this)) {
                            // ratingGiven is stored only when a network is reported, so a tap
                            // while offline leaves the prompt active for later back presses.
                            mPreference.setBoolean("ratingGiven", true);
                        }
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.ixrovio.ios.sticker.emoji")));
                        } catch (ActivityNotFoundException anfe) {
                            // If no app handles the market scheme, this falls back to the
                            // share-link prefix plus the same package id.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.menu_share_link) + "com.ixrovio.ios.sticker.emoji")));
                        }
                        dialog.dismiss();
                        finish();

                    } else {
                        String subject = getResources().getString(R.string.app_name);
                        try {
                            Intent intent = new Intent(Intent.ACTION_SEND);
                            String to = getString(R.string.company_email);
                            intent.setType("text/email");
                            // The first attempt targets one mail app package; if starting it
                            // throws, the catch repeats the intent without a package so any mail
                            // handler can take it.
                            intent.setPackage("com.google.android.gm");
                            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
                            intent.putExtra(Intent.EXTRA_SUBJECT, subject + " Feedback");
                            // The leading blank lines leave room for the user's message above the
                            // device details.
                            intent.putExtra(Intent.EXTRA_TEXT, "\n\n\n" + ConstantUniverse.getDeviceDetails(StickerPackageListActivityUniverse.this));
                            startActivity(intent);
                        } catch (Exception e) {
                            Intent intent = new Intent(Intent.ACTION_SEND);
                            String to = getString(R.string.company_email);
                            intent.setType("text/email");
                            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
                            intent.putExtra(Intent.EXTRA_SUBJECT, subject + " Feedback");
                            intent.putExtra(Intent.EXTRA_TEXT, "\n\n\n" + ConstantUniverse.getDeviceDetails(StickerPackageListActivityUniverse.this));
                            startActivity(intent);
                        }
                        dialog.dismiss();
                    }
                } else {
                    // Shown when okay is tapped before any star is chosen.
                    Toast.makeText(StickerPackageListActivityUniverse.this, "Please select star between 1 to 5", Toast.LENGTH_SHORT).show();
                }
            });
            share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.menu_share_link) + "com.ixrovio.ios.sticker.emoji");
                    sendIntent.setType("text/plain");
                    startActivity(Intent.createChooser(sendIntent, getResources().getString(R.string.share_link_using)));
                }
            });
            // Cancel closes the dialog and the activity, while loutClose only dismisses the dialog
            // and leaves the activity open.
            cancel.setOnClickListener(v -> {
                dialog.dismiss();
                finish();
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static and holding only a weak reference, so a task still running does not keep a destroyed
     * activity alive.
     */
    static class WhiteListCheckAsyncTask extends AsyncTask<StickerPackageUniverse, Void, List<StickerPackageUniverse>> {
        private final WeakReference<StickerPackageListActivityUniverse> stickerPackListActivityWeakReference;

        WhiteListCheckAsyncTask(StickerPackageListActivityUniverse stickerPackListActivity) {
            this.stickerPackListActivityWeakReference = new WeakReference<>(stickerPackListActivity);
        }

        @SafeVarargs
        @Override
        protected final List<StickerPackageUniverse> doInBackground(StickerPackageUniverse... stickerPackArray) {
            final StickerPackageListActivityUniverse stickerPackListActivity = stickerPackListActivityWeakReference.get();
            if (stickerPackListActivity == null) {
                // If the activity is already gone, the packs are returned unchanged.
                return Arrays.asList(stickerPackArray);
            }
            for (StickerPackageUniverse stickerPack : stickerPackArray) {
                // The array was built from stickerPackList, so this updates the same pack objects
                // the adapter is showing.
                stickerPack.setIsWhitelisted(WhitelistCheckUniverse.isWhitelisted(stickerPackListActivity, stickerPack.identifier));
            }
            return Arrays.asList(stickerPackArray);
        }

        @Override
        protected void onPostExecute(List<StickerPackageUniverse> stickerPackList) {
            final StickerPackageListActivityUniverse stickerPackListActivity = stickerPackListActivityWeakReference.get();
            if (stickerPackListActivity != null) {
                // The adapter gets a list view over the task's array, then a full redraw refreshes
                // each add button from the new flags.
                stickerPackListActivity.allStickerPacksListAdapter.setStickerPackList(stickerPackList);
                stickerPackListActivity.allStickerPacksListAdapter.notifyDataSetChanged();
            }
        }
    }

    public void exitDialog(Activity activity) {
        // Offline, the activity finishes at once. Online, the exit sheet shows with a confirm
        // button and a native ad, and dismissing the sheet any other way keeps the activity open.
        if (NetworkChangeReceiver.isOnline(activity)) {

            final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
            View exitView = LayoutInflater.from(activity).inflate(R.layout.dialog_exit, null);
            bottomSheetDialog.setContentView(exitView);
            bottomSheetDialog.show();
            RelativeLayout rlConfirmExit = exitView.findViewById(R.id.rlConfirmExit);
            rlConfirmExit.setOnClickListener(view -> {
                bottomSheetDialog.dismiss();
                activity.finish();
            });

            GoogleNativeAdView adView = exitView.findViewById(R.id.adView);
            adView.setNativeAdLoader(this, GoogleNativeAdManager.getInstacenative().getNativeAd(), 3);
            adView.show();

        } else {
            activity.finish();
        }
    }
}
