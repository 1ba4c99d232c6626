/*
 * Gives typed handles to the eleven required views of a ch_plugin_view_push_full_screen layout,
 * whose root is a ConstraintLayout. inflate inflates the layout and hands the root to bind. bind
 * looks up every view by id in field order and builds the holder only when all are found;
 * otherwise it throws a NullPointerException with the first missing id. Two ids also appear in
 * ChPluginViewPushBubbleBinding but are bound to other types here, so a view found under a shared
 * id must have this file's type.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dordavel.channel.plugin.android.R;

/**
 * Holds ch_plugin_view_push_full_screen: the media pager with its counter and volume button, and the content below.
 */
public final class ChPluginViewPushFullScreenBinding implements ViewBinding {
  /**
   * Kept as ConstraintLayout so getRoot returns the root under that type; bind casts to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView chButtonPopUpClose;

  @NonNull
  public final TextView chButtonPopUpLabelClose;

  /**
   * The volume button is a FrameLayout, while the volume icon is bound separately as
   * chImagePopUpVolume.
   */
  @NonNull
  public final FrameLayout chButtonPopUpVolume;

  /**
   * Typed as a LinearLayout here, where ChPluginViewPushBubbleBinding types the same id as an
   * image view.
   */
  @NonNull
  public final LinearLayout chImagePopUpImageMultiple;

  @NonNull
  public final AppCompatImageView chImagePopUpVolume;

  @NonNull
  public final LinearLayout chLayoutPopupContentLayout;

  @NonNull
  public final LinearLayout chLayoutPopupProfileContentLayout;

  @NonNull
  public final TextView chTextPopUpFileName;

  @NonNull
  public final TextView chTextPopUpImageMultiple;

  /**
   * A ViewPager2 under ch_viewPopUpMedia, the id that ChPluginViewPushBubbleBinding binds as a
   * FrameLayout.
   */
  @NonNull
  public final ViewPager2 chViewPopUpMedia;

  @NonNull
  public final TextView chViewPopUpMessage;

  /**
   * Private and reached only from bind, after every lookup has succeeded, so all eleven arguments
   * are non-null views.
   */
  private ChPluginViewPushFullScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView chButtonPopUpClose,
      @NonNull TextView chButtonPopUpLabelClose,
      @NonNull FrameLayout chButtonPopUpVolume,
      @NonNull LinearLayout chImagePopUpImageMultiple,
      @NonNull AppCompatImageView chImagePopUpVolume,
      @NonNull LinearLayout chLayoutPopupContentLayout,
      @NonNull LinearLayout chLayoutPopupProfileContentLayout,
      @NonNull TextView chTextPopUpFileName,
      @NonNull TextView chTextPopUpImageMultiple,
      @NonNull ViewPager2 chViewPopUpMedia,
      @NonNull TextView chViewPopUpMessage) {
    this.rootView = rootView;
    this.chButtonPopUpClose = chButtonPopUpClose;
    this.chButtonPopUpLabelClose = chButtonPopUpLabelClose;
    this.chButtonPopUpVolume = chButtonPopUpVolume;
    this.chImagePopUpImageMultiple = chImagePopUpImageMultiple;
    this.chImagePopUpVolume = chImagePopUpVolume;
    this.chLayoutPopupContentLayout = chLayoutPopupContentLayout;
    this.chLayoutPopupProfileContentLayout = chLayoutPopupProfileContentLayout;
    this.chTextPopUpFileName = chTextPopUpFileName;
    this.chTextPopUpImageMultiple = chTextPopUpImageMultiple;
    this.chViewPopUpMedia = chViewPopUpMedia;
    this.chViewPopUpMessage = chViewPopUpMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root gets no parent layout params and stays detached.
   */
  @NonNull
  public static ChPluginViewPushFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginViewPushFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, parent only provides layout params; the root joins parent by addView
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.ch_plugin_view_push_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginViewPushFullScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out of this block with id still naming it, so the first
    // absent view in field order is reported; for example, if both ch_buttonPopUpVolume and
    // ch_viewPopUpMessage are missing, ch_buttonPopUpVolume is reported.
    missingId: {
      id = R.id.ch_buttonPopUpClose;
      AppCompatImageView chButtonPopUpClose = rootView.findViewById(id);
      if (chButtonPopUpClose == null) {
        break missingId;
      }

      id = R.id.ch_buttonPopUpLabelClose;
      TextView chButtonPopUpLabelClose = rootView.findViewById(id);
      if (chButtonPopUpLabelClose == null) {
        break missingId;
      }

      id = R.id.ch_buttonPopUpVolume;
      FrameLayout chButtonPopUpVolume = rootView.findViewById(id);
      if (chButtonPopUpVolume == null) {
        break missingId;
      }

      id = R.id.ch_imagePopUpImageMultiple;
      LinearLayout chImagePopUpImageMultiple = rootView.findViewById(id);
      if (chImagePopUpImageMultiple == null) {
        break missingId;
      }

      id = R.id.ch_imagePopUpVolume;
      AppCompatImageView chImagePopUpVolume = rootView.findViewById(id);
      if (chImagePopUpVolume == null) {
        break missingId;
      }

      id = R.id.ch_layoutPopupContentLayout;
      LinearLayout chLayoutPopupContentLayout = rootView.findViewById(id);
      if (chLayoutPopupContentLayout == null) {
        break missingId;
      }

      id = R.id.ch_layoutPopupProfileContentLayout;
      LinearLayout chLayoutPopupProfileContentLayout = rootView.findViewById(id);
      if (chLayoutPopupProfileContentLayout == null) {
        break missingId;
      }

      id = R.id.ch_textPopUpFileName;
      TextView chTextPopUpFileName = rootView.findViewById(id);
      if (chTextPopUpFileName == null) {
        break missingId;
      }

      id = R.id.ch_textPopUpImageMultiple;
      TextView chTextPopUpImageMultiple = rootView.findViewById(id);
      if (chTextPopUpImageMultiple == null) {
        break missingId;
      }

      id = R.id.ch_viewPopUpMedia;
      ViewPager2 chViewPopUpMedia = rootView.findViewById(id);
      if (chViewPopUpMedia == null) {
        break missingId;
      }

      id = R.id.ch_viewPopUpMessage;
      TextView chViewPopUpMessage = rootView.findViewById(id);
      if (chViewPopUpMessage == null) {
        break missingId;
      }

      // The cast succeeds only when the root passed in is a ConstraintLayout; otherwise it throws
      // ClassCastException after all child lookups have passed.
      return new ChPluginViewPushFullScreenBinding((ConstraintLayout) rootView,
          chButtonPopUpClose,
          chButtonPopUpLabelClose,
          chButtonPopUpVolume,
          chImagePopUpImageMultiple,
          chImagePopUpVolume,
          chLayoutPopupContentLayout,
          chLayoutPopupProfileContentLayout,
          chTextPopUpFileName,
          chTextPopUpImageMultiple,
          chViewPopUpMedia,
          chViewPopUpMessage);
    }
    // The id is turned back into its package:id/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
