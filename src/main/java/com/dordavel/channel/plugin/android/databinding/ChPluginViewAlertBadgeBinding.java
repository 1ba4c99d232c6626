/*
 * Binds ch_plugin_view_alert_badge: the inflate overloads create that layout and pass its root to
 * bind, which fetches the badge's TextView and builds the binding through the private constructor.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.layout.ChBorderLayout;

/**
 * Holds ch_plugin_view_alert_badge; its root must be a ChBorderLayout holding the required
 * ch_textAlertBadge TextView.
 */
public final class ChPluginViewAlertBadgeBinding implements ViewBinding {
  @NonNull
  private final ChBorderLayout rootView;

  @NonNull
  public final TextView chTextAlertBadge;

  private ChPluginViewAlertBadgeBinding(@NonNull ChBorderLayout rootView,
      @NonNull TextView chTextAlertBadge) {
    this.rootView = rootView;
    this.chTextAlertBadge = chTextAlertBadge;
  }

  @Override
  @NonNull
  public ChBorderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChPluginViewAlertBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginViewAlertBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the inflater returns the badge root itself; parent, when
    // present, only supplies layout parameters, and a true attachToParent with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.ch_plugin_view_alert_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginViewAlertBadgeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // The TextView may sit anywhere under the root, because findViewById searches the whole
      // subtree.
      id = R.id.ch_textAlertBadge;
      TextView chTextAlertBadge = rootView.findViewById(id);
      if (chTextAlertBadge == null) {
        break missingId;
      }

      // The root is cast only after the TextView is found, so a root that is not a ChBorderLayout
      // fails with ClassCastException rather than the missing-view error.
      return new ChPluginViewAlertBadgeBinding((ChBorderLayout) rootView, chTextAlertBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
