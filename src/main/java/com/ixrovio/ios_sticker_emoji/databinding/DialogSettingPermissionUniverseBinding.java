/*
 * Binds the permission dialog layout, R.layout.dialog_setting_permission_universe, under a
 * RelativeLayout root. It exposes a CardView, an inner RelativeLayout, an ImageView and four
 * TextViews. inflate builds the tree and passes the root to bind. bind resolves each view by id in
 * field order and returns a binding only when all seven are present, otherwise it throws with the
 * name of the first missing id.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovio.ios_sticker_emoji.R;

/**
 * Immutable once built. Callers read the public fields and attach getRoot to a dialog or
 * container.
 */
public final class DialogSettingPermissionUniverseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView card;

  /**
   * Found through a child lookup, so this is a RelativeLayout inside the root, not the root
   * itself.
   */
  @NonNull
  public final RelativeLayout parentLyt1;

  @NonNull
  public final ImageView permissionImage;

  @NonNull
  public final TextView permissionMessage;

  @NonNull
  public final TextView permissionNotNow;

  @NonNull
  public final TextView permissionRequired;

  @NonNull
  public final TextView permissionSetting;

  /**
   * Private, so the only instances are those bind creates after every lookup succeeded.
   */
  private DialogSettingPermissionUniverseBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView card, @NonNull RelativeLayout parentLyt1,
      @NonNull ImageView permissionImage, @NonNull TextView permissionMessage,
      @NonNull TextView permissionNotNow, @NonNull TextView permissionRequired,
      @NonNull TextView permissionSetting) {
    this.rootView = rootView;
    this.card = card;
    this.parentLyt1 = parentLyt1;
    this.permissionImage = permissionImage;
    this.permissionMessage = permissionMessage;
    this.permissionNotNow = permissionNotNow;
    this.permissionRequired = permissionRequired;
    this.permissionSetting = permissionSetting;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSettingPermissionUniverseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingPermissionUniverseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters, and attaching is left to the addView call below.
    // attachToParent true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.dialog_setting_permission_universe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSettingPermissionUniverseBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Seven lookups run in field order. Breaking out on the first null skips the rest, so one run
    // reports at most one missing id.
    missingId: {
      id = R.id.card;
      // The generic lookup is cast to CardView on assignment, so a view with this id but another
      // class throws ClassCastException instead of counting as missing.
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.parentLyt1;
      // findChildViewById searches only below rootView, so this id must belong to a descendant; an
      // id set on the root itself would not be found.
      RelativeLayout parentLyt1 = ViewBindings.findChildViewById(rootView, id);
      if (parentLyt1 == null) {
        break missingId;
      }

      id = R.id.permissionImage;
      ImageView permissionImage = ViewBindings.findChildViewById(rootView, id);
      if (permissionImage == null) {
        break missingId;
      }

      id = R.id.permissionMessage;
      TextView permissionMessage = ViewBindings.findChildViewById(rootView, id);
      if (permissionMessage == null) {
        break missingId;
      }

      id = R.id.permissionNotNow;
      TextView permissionNotNow = ViewBindings.findChildViewById(rootView, id);
      if (permissionNotNow == null) {
        break missingId;
      }

      id = R.id.permissionRequired;
      TextView permissionRequired = ViewBindings.findChildViewById(rootView, id);
      if (permissionRequired == null) {
        break missingId;
      }

      id = R.id.permissionSetting;
      TextView permissionSetting = ViewBindings.findChildViewById(rootView, id);
      if (permissionSetting == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new DialogSettingPermissionUniverseBinding((RelativeLayout) rootView, card,
          parentLyt1, permissionImage, permissionMessage, permissionNotNow, permissionRequired,
          permissionSetting);
    }
    // Example: if card through permissionMessage resolve but permissionNotNow does not, id holds
    // R.id.permissionNotNow and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
