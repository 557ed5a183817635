/*
 * Wraps the splash screen layout so callers reach its two LinearLayout children through typed
 * fields instead of looking views up by id. Both inflate overloads build the tree from
 * R.layout.activity_splash_screen_universe and pass the root to bind. bind finds each required
 * child and throws on the first one that is absent. bind can also be called directly on a tree
 * that was inflated elsewhere.
 */
package com.ixrovio.ios_sticker_emoji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovio.ios_sticker_emoji.R;

public final class ActivitySplashScreenUniverseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dotLayout1;

  @NonNull
  public final LinearLayout linLay;

  /**
   * Private, so bind is the only way to get an instance, and every field is non-null from the
   * start.
   */
  private ActivitySplashScreenUniverseBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dotLayout1, @NonNull LinearLayout linLay) {
    this.rootView = rootView;
    this.dotLayout1 = dotLayout1;
    this.linLay = linLay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashScreenUniverseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashScreenUniverseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters from it, while false defers
    // attaching so it happens once, below. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_splash_screen_universe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashScreenUniverseBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.dot_layout1;
      LinearLayout dotLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (dotLayout1 == null) {
        break missingId;
      }

      id = R.id.lin_lay;
      LinearLayout linLay = ViewBindings.findChildViewById(rootView, id);
      if (linLay == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivitySplashScreenUniverseBinding((RelativeLayout) rootView, dotLayout1, linLay);
    }
    // Example: if dot_layout1 is found but lin_lay is not, id still holds R.id.lin_lay here, and
    // the message ends with lin_lay's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
