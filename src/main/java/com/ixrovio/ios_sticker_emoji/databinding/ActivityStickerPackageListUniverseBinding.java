/*
 * Binds the sticker pack list layout, R.layout.activity_sticker_package_list_universe, under a
 * RelativeLayout root. It holds typed fields for an ad view, an error TextView, two ImageViews, a
 * top RelativeLayout and the RecyclerView that lists packs. inflate creates the tree and passes
 * the root to bind, which resolves each view by id in field order. bind throws on the first one it
 * cannot find.
 */
package com.ixrovio.ios_sticker_emoji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.myads.googlead.GoogleNativeAdView;
import com.ixrovio.ios_sticker_emoji.R;

/**
 * Every field is final and non-null, so code using a binding never has to null-check its views.
 */
public final class ActivityStickerPackageListUniverseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GoogleNativeAdView adView;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgSetting;

  @NonNull
  public final RelativeLayout rlTtop;

  /**
   * Typed as RecyclerView, so the view with id sticker_pack_list must be a RecyclerView or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final RecyclerView stickerPackList;

  /**
   * Private, so bind is the only path that produces an instance.
   */
  private ActivityStickerPackageListUniverseBinding(@NonNull RelativeLayout rootView,
      @NonNull GoogleNativeAdView adView, @NonNull TextView errorMessage,
      @NonNull ImageView imgBack, @NonNull ImageView imgSetting, @NonNull RelativeLayout rlTtop,
      @NonNull RecyclerView stickerPackList) {
    this.rootView = rootView;
    this.adView = adView;
    this.errorMessage = errorMessage;
    this.imgBack = imgBack;
    this.imgSetting = imgSetting;
    this.rlTtop = rlTtop;
    this.stickerPackList = stickerPackList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStickerPackageListUniverseBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStickerPackageListUniverseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens in the addView call
    // below, and only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sticker_package_list_universe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStickerPackageListUniverseBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookups proceed in field order. The first null breaks out with id naming that view, and the
    // remaining lookups are skipped.
    missingId: {
      id = R.id.adView;
      // Assigning the generic lookup to a typed local inserts a cast, so a view of the wrong class
      // throws ClassCastException rather than counting as missing.
      GoogleNativeAdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_setting;
      ImageView imgSetting = ViewBindings.findChildViewById(rootView, id);
      if (imgSetting == null) {
        break missingId;
      }

      id = R.id.rlTtop;
      RelativeLayout rlTtop = ViewBindings.findChildViewById(rootView, id);
      if (rlTtop == null) {
        break missingId;
      }

      id = R.id.sticker_pack_list;
      RecyclerView stickerPackList = ViewBindings.findChildViewById(rootView, id);
      if (stickerPackList == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityStickerPackageListUniverseBinding((RelativeLayout) rootView, adView,
          errorMessage, imgBack, imgSetting, rlTtop, stickerPackList);
    }
    // Example: if error_message is missing, id holds R.id.error_message, img_back and later ids
    // are never looked up, and the message names error_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
