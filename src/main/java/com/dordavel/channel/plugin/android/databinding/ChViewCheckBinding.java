/*
 * Binds ch_view_check, a LinearLayout root holding a check image and a text view. inflate creates
 * the layout and calls bind, which finds both views in a fixed order and passes them with the cast
 * root to the private constructor.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;

public final class ChViewCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView chImageCheckViewCheck;

  @NonNull
  public final TextView chTextCheckView;

  private ChViewCheckBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView chImageCheckViewCheck, @NonNull TextView chTextCheckView) {
    this.rootView = rootView;
    this.chImageCheckViewCheck = chImageCheckViewCheck;
    this.chTextCheckView = chTextCheckView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChViewCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChViewCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the new root is returned; parent only lends layout parameters unless
    // attachToParent is true, in which case it must be non-null for addView.
    View root = inflater.inflate(R.layout.ch_view_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChViewCheckBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // The image is looked up first, so when both views are missing the error names
      // ch_imageCheckViewCheck and the text lookup never runs.
      id = R.id.ch_imageCheckViewCheck;
      AppCompatImageView chImageCheckViewCheck = rootView.findViewById(id);
      if (chImageCheckViewCheck == null) {
        break missingId;
      }

      id = R.id.ch_textCheckView;
      TextView chTextCheckView = rootView.findViewById(id);
      if (chTextCheckView == null) {
        break missingId;
      }

      // The LinearLayout cast happens after both lookups succeed, so a wrong root type throws
      // ClassCastException at this point.
      return new ChViewCheckBinding((LinearLayout) rootView, chImageCheckViewCheck,
          chTextCheckView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
