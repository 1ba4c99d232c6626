/*
 * Binds ch_plugin_view_chat_start, a layout whose root is itself the CardView button. Inflating
 * hands the root to bind, which reuses the cast root as the card field. It then looks up the
 * image, inner layout and text views and passes all of them to the private constructor, so getRoot
 * and chCardChatStartButton return the same object.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.textview.CHTextView;

public final class ChPluginViewChatStartBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Not found by ID: bind fills it with the cast root, so it is the same CardView as rootView.
   */
  @NonNull
  public final CardView chCardChatStartButton;

  @NonNull
  public final AppCompatImageView chImageChatStartButton;

  @NonNull
  public final LinearLayout chLayoutChatStartButton;

  @NonNull
  public final CHTextView chTextChatStartButton;

  private ChPluginViewChatStartBinding(@NonNull CardView rootView,
      @NonNull CardView chCardChatStartButton, @NonNull AppCompatImageView chImageChatStartButton,
      @NonNull LinearLayout chLayoutChatStartButton,
      @NonNull CHTextView chTextChatStartButton) {
    this.rootView = rootView;
    this.chCardChatStartButton = chCardChatStartButton;
    this.chImageChatStartButton = chImageChatStartButton;
    this.chLayoutChatStartButton = chLayoutChatStartButton;
    this.chTextChatStartButton = chTextChatStartButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChPluginViewChatStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginViewChatStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the card; adding it to parent happens
    // below, only when attachToParent is true, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.ch_plugin_view_chat_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginViewChatStartBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a CardView fails with
      // ClassCastException before any missing ID can be reported.
      CardView chCardChatStartButton = (CardView) rootView;

      id = R.id.ch_imageChatStartButton;
      AppCompatImageView chImageChatStartButton = rootView.findViewById(id);
      if (chImageChatStartButton == null) {
        break missingId;
      }

      id = R.id.ch_layoutChatStartButton;
      LinearLayout chLayoutChatStartButton = rootView.findViewById(id);
      if (chLayoutChatStartButton == null) {
        break missingId;
      }

      // If only the text view is missing, the image and layout lookups pass, id ends as
      // R.id.ch_textChatStartButton, and the thrown message names that view.
      id = R.id.ch_textChatStartButton;
      CHTextView chTextChatStartButton = rootView.findViewById(id);
      if (chTextChatStartButton == null) {
        break missingId;
      }

      return new ChPluginViewChatStartBinding((CardView) rootView, chCardChatStartButton,
          chImageChatStartButton, chLayoutChatStartButton, chTextChatStartButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
