/*
 * Wraps an inflated ch_holder_full_screen_pop_up, whose root is a PopupMediaView, with the same
 * flow. inflate creates the view and optionally adds it to parent, then passes it to bind, which
 * rejects null, casts the view and keeps it as the root that getRoot returns.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.R;

import androidx.viewbinding.ViewBinding;

import io.channel.plugin.android.view.video.PopupMediaView;

@SuppressWarnings("all")
public final class ChHolderFullScreenPopUpBinding implements ViewBinding {

    @NonNull
    private final PopupMediaView rootView;

    private ChHolderFullScreenPopUpBinding(@NonNull PopupMediaView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public PopupMediaView getRoot() {
        return rootView;
    }

    @NonNull
    public static ChHolderFullScreenPopUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChHolderFullScreenPopUpBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the inflater return the layout root itself
        // rather than parent, which the cast in bind depends on.
        View root = inflater.inflate(R.layout.ch_holder_full_screen_pop_up, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChHolderFullScreenPopUpBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException for any view that is not a PopupMediaView, so bind
        // accepts only a view of that type.
        return new ChHolderFullScreenPopUpBinding((PopupMediaView) rootView);
    }
}
