/*
 * A FrameLayout with one constructor for creation in code and one for inflation from XML; all its
 * behaviour is inherited.
 */
package com.dordavel.channel.plugin.android.view.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Frame whose border comes from its background drawable.
 */
public class ChBorderLayout extends FrameLayout {
    public ChBorderLayout(Context context) {
        super(context);
    }

    public ChBorderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
