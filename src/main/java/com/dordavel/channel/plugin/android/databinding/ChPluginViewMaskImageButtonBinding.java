/*
 * Binds ch_plugin_view_mask_image_button, whose root is a MaskableFrameLayout holding one colour
 * view. bind casts the root for the mask field, finds the colour view by ID and builds the
 * binding; the inflate overloads just create the layout and call bind.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.layout.MaskableFrameLayout;

public final class ChPluginViewMaskImageButtonBinding implements ViewBinding {
  @NonNull
  private final MaskableFrameLayout rootView;

  /**
   * Same object as rootView; bind assigns the cast root here instead of looking it up.
   */
  @NonNull
  public final MaskableFrameLayout chLayoutMaskImageButtonMask;

  @NonNull
  public final View chViewMaskImageButtonColor;

  private ChPluginViewMaskImageButtonBinding(@NonNull MaskableFrameLayout rootView,
      @NonNull MaskableFrameLayout chLayoutMaskImageButtonMask, @NonNull View chViewMaskImageButtonColor) {
    this.rootView = rootView;
    this.chLayoutMaskImageButtonMask = chLayoutMaskImageButtonMask;
    this.chViewMaskImageButtonColor = chViewMaskImageButtonColor;
  }

  @Override
  @NonNull
  public MaskableFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChPluginViewMaskImageButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginViewMaskImageButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so this call returns it; attaching, when asked, is done by
    // addView below and requires a non-null parent.
    View root = inflater.inflate(R.layout.ch_plugin_view_mask_image_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginViewMaskImageButtonBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // The cast comes first, so a root of any other type throws ClassCastException before the
      // colour-view lookup runs.
      MaskableFrameLayout chLayoutMaskImageButtonMask = (MaskableFrameLayout) rootView;

      // Only one lookup exists, so a missing-view error always names ch_viewMaskImageButtonColor.
      id = R.id.ch_viewMaskImageButtonColor;
      View chViewMaskImageButtonColor = rootView.findViewById(id);
      if (chViewMaskImageButtonColor == null) {
        break missingId;
      }

      return new ChPluginViewMaskImageButtonBinding((MaskableFrameLayout) rootView,
          chLayoutMaskImageButtonMask, chViewMaskImageButtonColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
