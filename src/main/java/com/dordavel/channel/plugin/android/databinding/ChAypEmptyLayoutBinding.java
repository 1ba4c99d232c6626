/*
 * Wraps an inflated ch_ayp_empty_layout, whose root is a FrameLayout, as a ViewBinding. The
 * inflate overloads build the view and hand it to bind, which rejects null, casts the view and
 * stores it as the root that getRoot returns.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.R;

import androidx.viewbinding.ViewBinding;

@SuppressWarnings("all")
public final class ChAypEmptyLayoutBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    private ChAypEmptyLayoutBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChAypEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChAypEmptyLayoutBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false so the inflater can take layout parameters
        // from it without adding the view. The addView below does the attaching, so parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.ch_ayp_empty_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChAypEmptyLayoutBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // This cast throws ClassCastException when the view is not a FrameLayout.
        return new ChAypEmptyLayoutBinding((FrameLayout) rootView);
    }
}
