/*
 * Starts a background task on create that fetches all packs through the loader, and cancels it if
 * the activity is destroyed first. The task returns a pair: either an error message with no list,
 * or no message with the list. Back on the main thread, a message becomes a log line and a toast.
 * A list goes as a parcelable extra to the pack list screen, which then replaces this one.
 */
package com.ixrovio.ios_sticker_emoji.ios_emoji_sticker;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ixrovio.ios_sticker_emoji.databinding.ActivitySplashScreenUniverseBinding;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The launcher: loads the packs in the background, then opens the pack list with them. A load
 * error is shown and nothing is opened.
 */
public class SplashScreenActivityUniverse extends AppCompatActivity {
    private static final String TAG = "SplashScreenActivity";
    private LoadListAsyncTask loadListAsyncTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivitySplashScreenUniverseBinding.inflate(getLayoutInflater()).getRoot());
        loadListAsyncTask = new LoadListAsyncTask(this);
        loadListAsyncTask.execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // cancel(true) interrupts the fetch; a cancelled AsyncTask gets onCancelled instead of
        // onPostExecute, so nothing opens after destroy.
        if (loadListAsyncTask != null && !loadListAsyncTask.isCancelled()) {
            loadListAsyncTask.cancel(true);
        }
    }

    private void showStickerPackList(ArrayList<StickerPackageUniverse> stickerPackList) {
        final Intent intent = new Intent(this, StickerPackageListActivityUniverse.class);
        intent.putParcelableArrayListExtra(StickerPackageListActivityUniverse.EXTRA_STICKER_PACK_LIST_DATA, stickerPackList);
        startActivity(intent);
        // finish takes the splash off the back stack, so pressing back on the list does not return
        // here.
        finish();
    }

    private void showErrorMessage(String errorMessage) {
        Log.e(TAG, "error fetching sticker packs, " + errorMessage);
        Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
    }

    static class LoadListAsyncTask extends AsyncTask<Void, Void, Pair<String, ArrayList<StickerPackageUniverse>>> {
        /**
         * Weak, so a task still running after the activity is gone does not keep the activity in
         * memory.
         */
        private final WeakReference<SplashScreenActivityUniverse> contextWeakReference;

        LoadListAsyncTask(SplashScreenActivityUniverse activity) {
            this.contextWeakReference = new WeakReference<>(activity);
        }

        @Override
        protected Pair<String, ArrayList<StickerPackageUniverse>> doInBackground(Void... voids) {
            final SplashScreenActivityUniverse activity = contextWeakReference.get();
            // The activity is already gone, so the task reports an error rather than load with no
            // context.
            if (activity == null) {
                return new Pair<>("could not fetch sticker packs", null);
            }
            try {
                return new Pair<>(null, StickerPackageLoaderUniverse.fetchStickerPacks(activity));
            } catch (Exception e) {
                // Any failure becomes the message, including the loader's IllegalStateException
                // when no pack is found.
                return new Pair<>(e.getMessage(), null);
            }
        }

        @Override
        protected void onPostExecute(Pair<String, ArrayList<StickerPackageUniverse>> result) {
            final SplashScreenActivityUniverse activity = contextWeakReference.get();
            if (activity != null) {
                // A non-null message wins; in that case the list is null and the list screen is
                // never opened.
                if (result.first != null) {
                    activity.showErrorMessage(result.first);
                } else {
                    activity.showStickerPackList(result.second);
                }
            }
        }
    }
}
