package com.ixrovio.ios_sticker_emoji;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.bumptech.glide.request.RequestOptions;

public class ConstantUniverse {
    /** The rating dialog comes back on every rateCnt-th back press on the list. */
    public static final int rateCnt = 3;
    /** Glide options for the pack previews on the list. */
    public static final RequestOptions thumoption = new RequestOptions().optionalFitCenter();

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /** The device and app details that feedback mails carry below the user's text. */
    public static String getDeviceDetails(Context context) {
        String versionName;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "";
        }
        return "Device: " + Build.MANUFACTURER + " " + Build.MODEL
                + "\nAndroid: " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")"
                + "\nApp version: " + versionName;
    }
}
