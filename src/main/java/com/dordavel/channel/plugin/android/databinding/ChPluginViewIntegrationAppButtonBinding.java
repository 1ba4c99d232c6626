/*
 * Gives typed handles to the two icon views and the name text of a
 * ch_plugin_view_integration_app_button layout. inflate inflates the layout and passes the root to
 * bind, which finds each child by id in turn. A holder is built only once all three are found;
 * otherwise bind throws a NullPointerException naming the first missing id. The handles are final,
 * so one holder stays tied to the views of one inflated root.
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

/**
 * Holds ch_plugin_view_integration_app_button: two icon views, one per kind of contact, above the name.
 */
public final class ChPluginViewIntegrationAppButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView chImageIntegrationAnotherApp;

  @NonNull
  public final AppCompatImageView chImageIntegrationMessengerApp;

  @NonNull
  public final TextView chTextIntegrationAppName;

  private ChPluginViewIntegrationAppButtonBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView chImageIntegrationAnotherApp,
      @NonNull AppCompatImageView chImageIntegrationMessengerApp,
      @NonNull TextView chTextIntegrationAppName) {
    this.rootView = rootView;
    this.chImageIntegrationAnotherApp = chImageIntegrationAnotherApp;
    this.chImageIntegrationMessengerApp = chImageIntegrationMessengerApp;
    this.chTextIntegrationAppName = chTextIntegrationAppName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChPluginViewIntegrationAppButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginViewIntegrationAppButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is attached by addView below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.ch_plugin_view_integration_app_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginViewIntegrationAppButtonBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id set to that lookup's id, so the message names the
    // first absent view in the order another-app icon, messenger icon, name; for example, with
    // only the name missing it reports ch_textIntegrationAppName.
    missingId: {
      id = R.id.ch_imageIntegrationAnotherApp;
      AppCompatImageView chImageIntegrationAnotherApp = rootView.findViewById(id);
      if (chImageIntegrationAnotherApp == null) {
        break missingId;
      }

      id = R.id.ch_imageIntegrationMessengerApp;
      AppCompatImageView chImageIntegrationMessengerApp = rootView.findViewById(id);
      if (chImageIntegrationMessengerApp == null) {
        break missingId;
      }

      id = R.id.ch_textIntegrationAppName;
      TextView chTextIntegrationAppName = rootView.findViewById(id);
      if (chTextIntegrationAppName == null) {
        break missingId;
      }

      return new ChPluginViewIntegrationAppButtonBinding((LinearLayout) rootView,
          chImageIntegrationAnotherApp,
          chImageIntegrationMessengerApp,
          chTextIntegrationAppName);
    }
    // getResourceName gives the package:type/entry form, for example ending in
    // id/ch_imageIntegrationMessengerApp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
