package com.dordavel.channel.plugin.android.viewbinding;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Java counterpart of BaseView: the binding is created by initBinding in every constructor, before
 * the subclass constructor body runs.
 */
public abstract class JavaBaseView<B extends ViewBinding> extends FrameLayout {
    protected B binding;

    public JavaBaseView(@NonNull Context context) {
        super(context);
        // initBinding runs before subclass fields are set, so it must not use them.
        binding = initBinding();
    }

    public JavaBaseView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = initBinding();
    }

    public JavaBaseView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = initBinding();
    }

    public abstract B initBinding();
}
