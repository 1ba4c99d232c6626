/*
 * Wraps the inflated ch_plugin_layout_load_wrapper hierarchy in one object whose fields give typed
 * access to its views. Either inflate overload creates the hierarchy and hands its root to bind,
 * or a caller passes an existing root straight to bind. bind fetches the six child views, casts
 * the root to FrameLayout, and passes everything to the private constructor. Each field is set
 * once there and never reassigned, so the binding stays tied to the one hierarchy it was built
 * from.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.common.error.ErrorRefreshView;
import com.dordavel.channel.plugin.android.view.external.cpv.CircularProgressView;

public final class ChPluginLayoutLoadWrapperBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ErrorRefreshView chErrorLoadWrapperDefault;

  @NonNull
  public final FrameLayout chLayoutLoadWrapperContent;

  @NonNull
  public final FrameLayout chLayoutLoadWrapperEmpty;

  @NonNull
  public final FrameLayout chLayoutLoadWrapperError;

  @NonNull
  public final FrameLayout chLayoutLoadWrapperProgress;

  @NonNull
  public final CircularProgressView chProgressLoadWrapperDefault;

  /**
   * Holds the same FrameLayout object as rootView, because bind passes the cast root for both; it
   * is not looked up by ID.
   */
  @NonNull
  public final FrameLayout chRootLoadWrapper;

  private ChPluginLayoutLoadWrapperBinding(@NonNull FrameLayout rootView,
      @NonNull ErrorRefreshView chErrorLoadWrapperDefault,
      @NonNull FrameLayout chLayoutLoadWrapperContent,
      @NonNull FrameLayout chLayoutLoadWrapperEmpty,
      @NonNull FrameLayout chLayoutLoadWrapperError,
      @NonNull FrameLayout chLayoutLoadWrapperProgress,
      @NonNull CircularProgressView chProgressLoadWrapperDefault,
      @NonNull FrameLayout chRootLoadWrapper) {
    this.rootView = rootView;
    this.chErrorLoadWrapperDefault = chErrorLoadWrapperDefault;
    this.chLayoutLoadWrapperContent = chLayoutLoadWrapperContent;
    this.chLayoutLoadWrapperEmpty = chLayoutLoadWrapperEmpty;
    this.chLayoutLoadWrapperError = chLayoutLoadWrapperError;
    this.chLayoutLoadWrapperProgress = chLayoutLoadWrapperProgress;
    this.chProgressLoadWrapperDefault = chProgressLoadWrapperDefault;
    this.chRootLoadWrapper = chRootLoadWrapper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach the result, so the caller must add the root to a
   * container itself.
   */
  @NonNull
  public static ChPluginLayoutLoadWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginLayoutLoadWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so LayoutInflater returns the new root rather than
    // the parent; parent, if given, still supplies the root's layout parameters, and attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.ch_plugin_layout_load_wrapper, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginLayoutLoadWrapperBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by ID.
    int id;
    // Suppose ch_layoutLoadWrapperEmpty is absent: id holds that value at the break, the error and
    // progress lookups are skipped, and control lands on the throw below with that ID.
    missingId: {
      id = R.id.ch_errorLoadWrapperDefault;
      ErrorRefreshView chErrorLoadWrapperDefault = rootView.findViewById(id);
      if (chErrorLoadWrapperDefault == null) {
        break missingId;
      }

      id = R.id.ch_layoutLoadWrapperContent;
      FrameLayout chLayoutLoadWrapperContent = rootView.findViewById(id);
      if (chLayoutLoadWrapperContent == null) {
        break missingId;
      }

      id = R.id.ch_layoutLoadWrapperEmpty;
      FrameLayout chLayoutLoadWrapperEmpty = rootView.findViewById(id);
      if (chLayoutLoadWrapperEmpty == null) {
        break missingId;
      }

      id = R.id.ch_layoutLoadWrapperError;
      FrameLayout chLayoutLoadWrapperError = rootView.findViewById(id);
      if (chLayoutLoadWrapperError == null) {
        break missingId;
      }

      id = R.id.ch_layoutLoadWrapperProgress;
      FrameLayout chLayoutLoadWrapperProgress = rootView.findViewById(id);
      if (chLayoutLoadWrapperProgress == null) {
        break missingId;
      }

      id = R.id.ch_progressLoadWrapperDefault;
      CircularProgressView chProgressLoadWrapperDefault = rootView.findViewById(id);
      if (chProgressLoadWrapperDefault == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all six lookups succeed, so a root of another
      // type throws ClassCastException here rather than the missing-view error.
      FrameLayout chRootLoadWrapper = (FrameLayout) rootView;

      return new ChPluginLayoutLoadWrapperBinding((FrameLayout) rootView,
          chErrorLoadWrapperDefault, chLayoutLoadWrapperContent, chLayoutLoadWrapperEmpty,
          chLayoutLoadWrapperError, chLayoutLoadWrapperProgress, chProgressLoadWrapperDefault,
          chRootLoadWrapper);
    }
    // getResourceName turns the integer ID into its full package:type/entry name, so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
