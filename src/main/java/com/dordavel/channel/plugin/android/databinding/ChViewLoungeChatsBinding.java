/*
 * Binds ch_view_lounge_chats, a LinearLayout root holding a header button with an image and a
 * CircularProgressView, a RecyclerView and a LoungeChatsLabelView. The inflate overloads create
 * the layout and pass its root to bind. bind fetches the five child views in a fixed order and
 * builds the binding through the private constructor. All fields are final, so the binding keeps
 * pointing at that one hierarchy.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.external.cpv.CircularProgressView;

import io.channel.plugin.android.feature.lounge.view.LoungeChatsLabelView;

public final class ChViewLoungeChatsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind assigns the findViewById result to this LinearLayout type, so if the XML view under this
   * ID were another class the assignment would throw ClassCastException.
   */
  @NonNull
  public final LinearLayout chButtonLoungeChatsHeaderItemRead;

  @NonNull
  public final AppCompatImageView chImageLoungeChatsHeaderItemRead;

  @NonNull
  public final CircularProgressView chProgressLoungeChatsHeaderItemRead;

  @NonNull
  public final RecyclerView chRecyclerViewLoungeChats;

  @NonNull
  public final LoungeChatsLabelView chViewLoungeChatsLabel;

  private ChViewLoungeChatsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chButtonLoungeChatsHeaderItemRead,
      @NonNull AppCompatImageView chImageLoungeChatsHeaderItemRead,
      @NonNull CircularProgressView chProgressLoungeChatsHeaderItemRead,
      @NonNull RecyclerView chRecyclerViewLoungeChats,
      @NonNull LoungeChatsLabelView chViewLoungeChatsLabel) {
    this.rootView = rootView;
    this.chButtonLoungeChatsHeaderItemRead = chButtonLoungeChatsHeaderItemRead;
    this.chImageLoungeChatsHeaderItemRead = chImageLoungeChatsHeaderItemRead;
    this.chProgressLoungeChatsHeaderItemRead = chProgressLoungeChatsHeaderItemRead;
    this.chRecyclerViewLoungeChats = chRecyclerViewLoungeChats;
    this.chViewLoungeChatsLabel = chViewLoungeChatsLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChViewLoungeChatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChViewLoungeChatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the LinearLayout; parent, if any, supplies
    // layout parameters, and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.ch_view_lounge_chats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChViewLoungeChatsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // Lookups run header button, image, progress, list, then label; if the list is missing, the
      // first three succeed, id ends as R.id.ch_recyclerViewLoungeChats, and the label is never
      // looked up.
      id = R.id.ch_buttonLoungeChatsHeaderItemRead;
      LinearLayout chButtonLoungeChatsHeaderItemRead = rootView.findViewById(id);
      if (chButtonLoungeChatsHeaderItemRead == null) {
        break missingId;
      }

      id = R.id.ch_imageLoungeChatsHeaderItemRead;
      AppCompatImageView chImageLoungeChatsHeaderItemRead = rootView.findViewById(id);
      if (chImageLoungeChatsHeaderItemRead == null) {
        break missingId;
      }

      id = R.id.ch_progressLoungeChatsHeaderItemRead;
      CircularProgressView chProgressLoungeChatsHeaderItemRead = rootView.findViewById(id);
      if (chProgressLoungeChatsHeaderItemRead == null) {
        break missingId;
      }

      id = R.id.ch_recyclerViewLoungeChats;
      RecyclerView chRecyclerViewLoungeChats = rootView.findViewById(id);
      if (chRecyclerViewLoungeChats == null) {
        break missingId;
      }

      id = R.id.ch_viewLoungeChatsLabel;
      LoungeChatsLabelView chViewLoungeChatsLabel = rootView.findViewById(id);
      if (chViewLoungeChatsLabel == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all five views are found, so a root of another type
      // throws ClassCastException rather than the missing-view error.
      return new ChViewLoungeChatsBinding((LinearLayout) rootView, chButtonLoungeChatsHeaderItemRead,
          chImageLoungeChatsHeaderItemRead, chProgressLoungeChatsHeaderItemRead,
          chRecyclerViewLoungeChats, chViewLoungeChatsLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
