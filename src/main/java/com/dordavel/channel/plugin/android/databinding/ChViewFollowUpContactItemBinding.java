/*
 * Gives typed handles to the key and value CHTextViews of a ch_view_follow_up_contact_item layout.
 * inflate inflates the layout and passes its root to bind. bind finds both texts by id and builds
 * the holder only when both exist; otherwise it throws a NullPointerException naming the missing
 * id, checking the key first.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.textview.CHTextView;

/**
 * Holds ch_view_follow_up_contact_item: a LinearLayout root with the entry's key and value texts.
 */
public final class ChViewFollowUpContactItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CHTextView chTextFollowUpContactEntryKey;

  @NonNull
  public final CHTextView chTextFollowUpContactEntryValue;

  private ChViewFollowUpContactItemBinding(@NonNull LinearLayout rootView,
      @NonNull CHTextView chTextFollowUpContactEntryKey,
      @NonNull CHTextView chTextFollowUpContactEntryValue) {
    this.rootView = rootView;
    this.chTextFollowUpContactEntryKey = chTextFollowUpContactEntryKey;
    this.chTextFollowUpContactEntryValue = chTextFollowUpContactEntryValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChViewFollowUpContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChViewFollowUpContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the root is attached by addView below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ch_view_follow_up_contact_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChViewFollowUpContactItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out here with id set to it, so if both texts are absent the key's id
    // is reported.
    missingId: {
      id = R.id.ch_textFollowUpContactEntryKey;
      CHTextView chTextFollowUpContactEntryKey = rootView.findViewById(id);
      if (chTextFollowUpContactEntryKey == null) {
        break missingId;
      }

      id = R.id.ch_textFollowUpContactEntryValue;
      CHTextView chTextFollowUpContactEntryValue = rootView.findViewById(id);
      if (chTextFollowUpContactEntryValue == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ChViewFollowUpContactItemBinding((LinearLayout) rootView,
          chTextFollowUpContactEntryKey, chTextFollowUpContactEntryValue);
    }
    // getResourceName renders the id as package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
