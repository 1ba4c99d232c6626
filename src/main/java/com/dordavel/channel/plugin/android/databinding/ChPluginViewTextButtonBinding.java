/*
 * Binds ch_plugin_view_text_button, a FrameLayout root with one TextView for the button label; the
 * inflate overloads create the layout and pass its root to bind, which finds the TextView and
 * builds the binding.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;

public final class ChPluginViewTextButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView chTextButtonText;

  private ChPluginViewTextButtonBinding(@NonNull FrameLayout rootView,
      @NonNull TextView chTextButtonText) {
    this.rootView = rootView;
    this.chTextButtonText = chTextButtonText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChPluginViewTextButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginViewTextButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the new root; a true attachToParent
    // then attaches it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.ch_plugin_view_text_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginViewTextButtonBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // With a single lookup, any missing-view error names ch_textButtonText.
      id = R.id.ch_textButtonText;
      TextView chTextButtonText = rootView.findViewById(id);
      if (chTextButtonText == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after the TextView is found, so a wrong root type surfaces
      // as ClassCastException, not the missing-view error.
      return new ChPluginViewTextButtonBinding((FrameLayout) rootView, chTextButtonText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
