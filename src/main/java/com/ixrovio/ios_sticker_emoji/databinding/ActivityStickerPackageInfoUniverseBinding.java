/*
 * Binds the sticker pack info layout, R.layout.activity_sticker_package_info_universe, under a
 * LinearLayout root. It exposes one ImageView, one RelativeLayout and five TextViews. inflate
 * builds the tree and passes the root to bind, which resolves each view by id in field order. bind
 * throws on the first missing view, so a returned binding always has every field set.
 */
package com.ixrovio.ios_sticker_emoji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovio.ios_sticker_emoji.R;

/**
 * Immutable after construction. Callers read the public fields and use getRoot to get the
 * LinearLayout that the activity displays.
 */
public final class ActivityStickerPackageInfoUniverseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView licenseAgreement;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final RelativeLayout rlTtop;

  @NonNull
  public final TextView sendEmail;

  /**
   * Held as a TextView despite its name, so the view with id tray_icon must be a TextView or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final TextView trayIcon;

  @NonNull
  public final TextView viewWebpage;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityStickerPackageInfoUniverseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgBack, @NonNull TextView licenseAgreement,
      @NonNull TextView privacyPolicy, @NonNull RelativeLayout rlTtop, @NonNull TextView sendEmail,
      @NonNull TextView trayIcon, @NonNull TextView viewWebpage) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.licenseAgreement = licenseAgreement;
    this.privacyPolicy = privacyPolicy;
    this.rlTtop = rlTtop;
    this.sendEmail = sendEmail;
    this.trayIcon = trayIcon;
    this.viewWebpage = viewWebpage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStickerPackageInfoUniverseBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStickerPackageInfoUniverseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root for that container, while false keeps it
    // detached until the addView call below. attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_sticker_package_info_universe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStickerPackageInfoUniverseBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // The seven lookups run in field order. Once a lookup breaks out, the later ones are skipped,
    // so only one missing id is ever reported.
    missingId: {
      id = R.id.img_back;
      // The generic lookup is cast to the local's type on assignment, so a view of the wrong class
      // throws ClassCastException instead of being treated as missing.
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.license_agreement;
      TextView licenseAgreement = ViewBindings.findChildViewById(rootView, id);
      if (licenseAgreement == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.rlTtop;
      RelativeLayout rlTtop = ViewBindings.findChildViewById(rootView, id);
      if (rlTtop == null) {
        break missingId;
      }

      id = R.id.send_email;
      TextView sendEmail = ViewBindings.findChildViewById(rootView, id);
      if (sendEmail == null) {
        break missingId;
      }

      id = R.id.tray_icon;
      TextView trayIcon = ViewBindings.findChildViewById(rootView, id);
      if (trayIcon == null) {
        break missingId;
      }

      id = R.id.view_webpage;
      TextView viewWebpage = ViewBindings.findChildViewById(rootView, id);
      if (viewWebpage == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityStickerPackageInfoUniverseBinding((LinearLayout) rootView, imgBack,
          licenseAgreement, privacyPolicy, rlTtop, sendEmail, trayIcon, viewWebpage);
    }
    // Example: if img_back and license_agreement resolve but privacy_policy does not, id holds
    // R.id.privacy_policy and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
