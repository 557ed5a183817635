/*
 * Binds the onboarding layout, R.layout.onboarding, exposing two TextViews and an ImageView under
 * a RelativeLayout root. inflate creates the tree and passes the root to bind. bind resolves each
 * view by id in field order and either returns a fully populated binding or throws, naming the
 * first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovio.ios_sticker_emoji.R;

public final class OnboardingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView heading;

  @NonNull
  public final ImageView image;

  /**
   * Private, so bind, after its null checks, is the only source of instances.
   */
  private OnboardingBinding(@NonNull RelativeLayout rootView, @NonNull TextView description,
      @NonNull TextView heading, @NonNull ImageView image) {
    this.rootView = rootView;
    this.description = description;
    this.heading = heading;
    this.image = image;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for that container. The tree is
    // attached only by the addView call below, and only when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // The lookups run description, heading, image. The first null breaks out, and the later
    // lookups are skipped.
    missingId: {
      id = R.id.description;
      // Assigning the generic lookup to a typed local inserts a cast, so a view with this id but
      // another class throws ClassCastException.
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new OnboardingBinding((RelativeLayout) rootView, description, heading, image);
    }
    // Example: if description resolves but heading does not, id holds R.id.heading, image is never
    // checked, and the message names heading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
