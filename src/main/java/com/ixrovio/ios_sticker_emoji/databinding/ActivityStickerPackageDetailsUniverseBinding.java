/*
 * Binds the sticker pack details layout, R.layout.activity_sticker_package_details_universe, to
 * sixteen typed view fields under a RelativeLayout root. These include a GoogleNativeAdView, a
 * SimpleDraweeView and a CustomFadingRecyclerViewUniverse list. inflate builds the tree and passes
 * the root to bind. bind looks up every required view in a fixed order and returns an instance
 * only when all of them are present. Otherwise it throws with the resource name of the first
 * missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.myads.googlead.GoogleNativeAdView;
import com.ixrovio.ios_sticker_emoji.R;
import com.ixrovio.ios_sticker_emoji.ios_emoji_sticker.CustomFadingRecyclerViewUniverse;

/**
 * Instances are immutable holders. Each field is assigned once in the constructor and keeps
 * pointing at the same view for as long as the tree lives.
 */
public final class ActivityStickerPackageDetailsUniverseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GoogleNativeAdView adView;

  @NonNull
  public final RelativeLayout addToWhatsappButton;

  @NonNull
  public final TextView alreadyAddedText;

  @NonNull
  public final TextView author;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Held as a plain View, so any view class carrying the divider id satisfies bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final TextView packName;

  @NonNull
  public final TextView packSize;

  @NonNull
  public final RelativeLayout rlTtop;

  @NonNull
  public final SimpleDraweeView stickerDetailsExpandedSticker;

  /**
   * Typed as the custom list class, so the view with id sticker_list must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final CustomFadingRecyclerViewUniverse stickerList;

  @NonNull
  public final ImageView stickerPackAnimationIndicator;

  @NonNull
  public final TextView stickerPackDetailsTapToPreview;

  @NonNull
  public final ImageView trayImage;

  /**
   * Takes the views in the same order as the fields. bind calls it only after every lookup has
   * returned non-null.
   */
  private ActivityStickerPackageDetailsUniverseBinding(@NonNull RelativeLayout rootView,
      @NonNull GoogleNativeAdView adView, @NonNull RelativeLayout addToWhatsappButton,
      @NonNull TextView alreadyAddedText, @NonNull TextView author,
      @NonNull ConstraintLayout constraintLayout, @NonNull View divider,
      @NonNull ImageView imgBack, @NonNull ImageView imgInfo, @NonNull TextView packName,
      @NonNull TextView packSize, @NonNull RelativeLayout rlTtop,
      @NonNull SimpleDraweeView stickerDetailsExpandedSticker,
      @NonNull CustomFadingRecyclerViewUniverse stickerList,
      @NonNull ImageView stickerPackAnimationIndicator,
      @NonNull TextView stickerPackDetailsTapToPreview, @NonNull ImageView trayImage) {
    this.rootView = rootView;
    this.adView = adView;
    this.addToWhatsappButton = addToWhatsappButton;
    this.alreadyAddedText = alreadyAddedText;
    this.author = author;
    this.constraintLayout = constraintLayout;
    this.divider = divider;
    this.imgBack = imgBack;
    this.imgInfo = imgInfo;
    this.packName = packName;
    this.packSize = packSize;
    this.rlTtop = rlTtop;
    this.stickerDetailsExpandedSticker = stickerDetailsExpandedSticker;
    this.stickerList = stickerList;
    this.stickerPackAnimationIndicator = stickerPackAnimationIndicator;
    this.stickerPackDetailsTapToPreview = stickerPackDetailsTapToPreview;
    this.trayImage = trayImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout parameters from a container and the tree stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityStickerPackageDetailsUniverseBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStickerPackageDetailsUniverseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout parameters, while false leaves attaching to the addView call
    // below, so the view is added exactly once. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_sticker_package_details_universe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStickerPackageDetailsUniverseBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookups run in field order, and only the first missing view is reported. A layout missing
    // several ids therefore reveals them one at a time across runs.
    missingId: {
      id = R.id.adView;
      // findChildViewById is generic, so assigning its result to a typed local inserts a cast. A
      // view with the right id but the wrong class throws ClassCastException here rather than
      // returning null.
      GoogleNativeAdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.add_to_whatsapp_button;
      RelativeLayout addToWhatsappButton = ViewBindings.findChildViewById(rootView, id);
      if (addToWhatsappButton == null) {
        break missingId;
      }

      id = R.id.already_added_text;
      TextView alreadyAddedText = ViewBindings.findChildViewById(rootView, id);
      if (alreadyAddedText == null) {
        break missingId;
      }

      id = R.id.author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_info;
      ImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgInfo == null) {
        break missingId;
      }

      id = R.id.pack_name;
      TextView packName = ViewBindings.findChildViewById(rootView, id);
      if (packName == null) {
        break missingId;
      }

      id = R.id.pack_size;
      TextView packSize = ViewBindings.findChildViewById(rootView, id);
      if (packSize == null) {
        break missingId;
      }

      // Each lookup searches only inside this root, so the same rlTtop id used in other layouts
      // does not interfere.
      id = R.id.rlTtop;
      RelativeLayout rlTtop = ViewBindings.findChildViewById(rootView, id);
      if (rlTtop == null) {
        break missingId;
      }

      id = R.id.sticker_details_expanded_sticker;
      SimpleDraweeView stickerDetailsExpandedSticker = ViewBindings.findChildViewById(rootView, id);
      if (stickerDetailsExpandedSticker == null) {
        break missingId;
      }

      id = R.id.sticker_list;
      CustomFadingRecyclerViewUniverse stickerList = ViewBindings.findChildViewById(rootView, id);
      if (stickerList == null) {
        break missingId;
      }

      id = R.id.sticker_pack_animation_indicator;
      ImageView stickerPackAnimationIndicator = ViewBindings.findChildViewById(rootView, id);
      if (stickerPackAnimationIndicator == null) {
        break missingId;
      }

      id = R.id.sticker_pack_details_tap_to_preview;
      TextView stickerPackDetailsTapToPreview = ViewBindings.findChildViewById(rootView, id);
      if (stickerPackDetailsTapToPreview == null) {
        break missingId;
      }

      id = R.id.tray_image;
      ImageView trayImage = ViewBindings.findChildViewById(rootView, id);
      if (trayImage == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The root cast throws ClassCastException
      // if the layout's root is not a RelativeLayout.
      return new ActivityStickerPackageDetailsUniverseBinding((RelativeLayout) rootView, adView,
          addToWhatsappButton, alreadyAddedText, author, constraintLayout, divider, imgBack,
          imgInfo, packName, packSize, rlTtop, stickerDetailsExpandedSticker, stickerList,
          stickerPackAnimationIndicator, stickerPackDetailsTapToPreview, trayImage);
    }
    // Example: if adView through alreadyAddedText are found but author is not, id holds
    // R.id.author. The views after author are never checked, and the message names author.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
