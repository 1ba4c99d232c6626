/*
 * Gives typed handles to the fifteen required views of a ch_plugin_view_push_bubble layout. These
 * include the avatar, the two close buttons, the two cards, the media holders and the message,
 * file-name and form texts. The inflate overloads inflate the layout and pass its root to bind,
 * and bind also accepts a root obtained elsewhere. bind looks up each view by id in field order
 * and builds the holder only once every lookup succeeds, so no field of a holder is null. When a
 * lookup fails, bind throws a NullPointerException naming the id of that view.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;

import io.channel.plugin.android.view.video.PopupMediaView;

/**
 * Holds ch_plugin_view_push_bubble: the message card (media, text, file row) above the form card.
 */
public final class ChPluginViewPushBubbleBinding implements ViewBinding {
  /**
   * The root bind received, kept under its LinearLayout type so getRoot can return it without a
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView chAvatarPopUp;

  @NonNull
  public final AppCompatImageView chButtonBubblePopupFormClose;

  @NonNull
  public final AppCompatImageView chButtonPopUpClose;

  @NonNull
  public final CardView chCardBubbleContents;

  @NonNull
  public final CardView chCardBubblePopupForm;

  @NonNull
  public final AppCompatImageView chImageBubblePopupForm;

  /**
   * Typed as an image view here, while ChPluginViewPushFullScreenBinding binds the same id as a
   * LinearLayout.
   */
  @NonNull
  public final AppCompatImageView chImagePopUpImageMultiple;

  @NonNull
  public final LinearLayout chLayoutBubbleForms;

  @NonNull
  public final LinearLayout chLayoutPopupContentLayout;

  /**
   * A PopupMediaView looked up by its own id, separately from the FrameLayout chViewPopUpMedia;
   * the two are distinct views under distinct ids.
   */
  @NonNull
  public final PopupMediaView chPopUpMedia;

  @NonNull
  public final TextView chTextBubblePopupFormDescription;

  @NonNull
  public final TextView chTextBubblePopupFormTitle;

  @NonNull
  public final TextView chTextPopUpFileName;

  @NonNull
  public final FrameLayout chViewPopUpMedia;

  @NonNull
  public final TextView chViewPopUpMessage;

  private ChPluginViewPushBubbleBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView chAvatarPopUp,
      @NonNull AppCompatImageView chButtonBubblePopupFormClose,
      @NonNull AppCompatImageView chButtonPopUpClose,
      @NonNull CardView chCardBubbleContents,
      @NonNull CardView chCardBubblePopupForm,
      @NonNull AppCompatImageView chImageBubblePopupForm,
      @NonNull AppCompatImageView chImagePopUpImageMultiple,
      @NonNull LinearLayout chLayoutBubbleForms,
      @NonNull LinearLayout chLayoutPopupContentLayout,
      @NonNull PopupMediaView chPopUpMedia,
      @NonNull TextView chTextBubblePopupFormDescription,
      @NonNull TextView chTextBubblePopupFormTitle,
      @NonNull TextView chTextPopUpFileName,
      @NonNull FrameLayout chViewPopUpMedia,
      @NonNull TextView chViewPopUpMessage) {
    this.rootView = rootView;
    this.chAvatarPopUp = chAvatarPopUp;
    this.chButtonBubblePopupFormClose = chButtonBubblePopupFormClose;
    this.chButtonPopUpClose = chButtonPopUpClose;
    this.chCardBubbleContents = chCardBubbleContents;
    this.chCardBubblePopupForm = chCardBubblePopupForm;
    this.chImageBubblePopupForm = chImageBubblePopupForm;
    this.chImagePopUpImageMultiple = chImagePopUpImageMultiple;
    this.chLayoutBubbleForms = chLayoutBubbleForms;
    this.chLayoutPopupContentLayout = chLayoutPopupContentLayout;
    this.chPopUpMedia = chPopUpMedia;
    this.chTextBubblePopupFormDescription = chTextBubblePopupFormDescription;
    this.chTextBubblePopupFormTitle = chTextBubblePopupFormTitle;
    this.chTextPopUpFileName = chTextPopUpFileName;
    this.chViewPopUpMedia = chViewPopUpMedia;
    this.chViewPopUpMessage = chViewPopUpMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is left
   * unattached.
   */
  @NonNull
  public static ChPluginViewPushBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginViewPushBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root layout params from parent without
    // adding it; addView below does the adding, and only when asked.
    View root = inflater.inflate(R.layout.ch_plugin_view_push_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginViewPushBubbleBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this labeled block with id still set to that lookup's id, so
    // the exception names the first absent view in field order. For example, if both the avatar
    // and ch_viewPopUpMessage are missing, the avatar's id is reported, because its lookup runs
    // first.
    missingId: {
      id = R.id.ch_avatarPopUp;
      AppCompatImageView chAvatarPopUp = rootView.findViewById(id);
      if (chAvatarPopUp == null) {
        break missingId;
      }

      id = R.id.ch_buttonBubblePopupFormClose;
      AppCompatImageView chButtonBubblePopupFormClose = rootView.findViewById(id);
      if (chButtonBubblePopupFormClose == null) {
        break missingId;
      }

      id = R.id.ch_buttonPopUpClose;
      AppCompatImageView chButtonPopUpClose = rootView.findViewById(id);
      if (chButtonPopUpClose == null) {
        break missingId;
      }

      id = R.id.ch_cardBubbleContents;
      CardView chCardBubbleContents = rootView.findViewById(id);
      if (chCardBubbleContents == null) {
        break missingId;
      }

      id = R.id.ch_cardBubblePopupForm;
      CardView chCardBubblePopupForm = rootView.findViewById(id);
      if (chCardBubblePopupForm == null) {
        break missingId;
      }

      id = R.id.ch_imageBubblePopupForm;
      AppCompatImageView chImageBubblePopupForm = rootView.findViewById(id);
      if (chImageBubblePopupForm == null) {
        break missingId;
      }

      id = R.id.ch_imagePopUpImageMultiple;
      AppCompatImageView chImagePopUpImageMultiple = rootView.findViewById(id);
      if (chImagePopUpImageMultiple == null) {
        break missingId;
      }

      id = R.id.ch_layoutBubbleForms;
      LinearLayout chLayoutBubbleForms = rootView.findViewById(id);
      if (chLayoutBubbleForms == null) {
        break missingId;
      }

      id = R.id.ch_layoutPopupContentLayout;
      LinearLayout chLayoutPopupContentLayout = rootView.findViewById(id);
      if (chLayoutPopupContentLayout == null) {
        break missingId;
      }

      id = R.id.ch_popUpMedia;
      PopupMediaView chPopUpMedia = rootView.findViewById(id);
      if (chPopUpMedia == null) {
        break missingId;
      }

      id = R.id.ch_textBubblePopupFormDescription;
      TextView chTextBubblePopupFormDescription = rootView.findViewById(id);
      if (chTextBubblePopupFormDescription == null) {
        break missingId;
      }

      id = R.id.ch_textBubblePopupFormTitle;
      TextView chTextBubblePopupFormTitle = rootView.findViewById(id);
      if (chTextBubblePopupFormTitle == null) {
        break missingId;
      }

      id = R.id.ch_textPopUpFileName;
      TextView chTextPopUpFileName = rootView.findViewById(id);
      if (chTextPopUpFileName == null) {
        break missingId;
      }

      // Looked up as a FrameLayout, unlike the full-screen layout, where ch_viewPopUpMedia is a
      // ViewPager2; a view of another type under this id makes the assignment throw
      // ClassCastException.
      id = R.id.ch_viewPopUpMedia;
      FrameLayout chViewPopUpMedia = rootView.findViewById(id);
      if (chViewPopUpMedia == null) {
        break missingId;
      }

      id = R.id.ch_viewPopUpMessage;
      TextView chViewPopUpMessage = rootView.findViewById(id);
      if (chViewPopUpMessage == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; a root of another type makes this cast throw
      // ClassCastException even when every child was found.
      return new ChPluginViewPushBubbleBinding((LinearLayout) rootView,
          chAvatarPopUp,
          chButtonBubblePopupFormClose,
          chButtonPopUpClose,
          chCardBubbleContents,
          chCardBubblePopupForm,
          chImageBubblePopupForm,
          chImagePopUpImageMultiple,
          chLayoutBubbleForms,
          chLayoutPopupContentLayout,
          chPopUpMedia,
          chTextBubblePopupFormDescription,
          chTextBubblePopupFormTitle,
          chTextPopUpFileName,
          chViewPopUpMedia,
          chViewPopUpMessage);
    }
    // getResourceName turns the int id back into its package:id/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
