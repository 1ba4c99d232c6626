/*
 * Builds a button from a MaskableFrameLayout given an image and a plain view filled with a solid
 * color. The image and color come from XML attributes at inflation and can later be replaced
 * through setMask, setColor or a theme-change callback; each path ends in apply, which pushes both
 * onto the child views. Click and touch handling share the color view's alpha: being disabled or
 * pressed lowers it to 0.3, while being enabled or released raises it back to 1.
 */
package com.dordavel.channel.plugin.android.view.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.util.Initializer;
import com.dordavel.channel.plugin.android.view.layout.MaskableFrameLayout;

import androidx.core.content.ContextCompat;

public class MaskImageButton extends FrameLayout implements View.OnTouchListener, ThemeEffectiveView {

    private MaskableFrameLayout mask;
    private View colorView;

    private Drawable image;
    /**
     * Stays 0, a fully transparent color, when the view is built without attributes; with
     * attributes it defaults to white.
     */
    private @ColorInt int color;

    private Context context;
    private View.OnClickListener listener;

    public MaskImageButton(Context context) {
        super(context);
        init(context, null);
    }

    public MaskImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MaskImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @Initializer
    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        View root = LayoutInflater.from(context).inflate(R.layout.ch_plugin_view_mask_image_button, this, true);
        mask = root.findViewById(R.id.ch_layoutMaskImageButtonMask);
        colorView = root.findViewById(R.id.ch_viewMaskImageButtonColor);

        // The TypedArray is recycled in finally, so it is released even if reading a value throws.
        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.MaskImageButton, 0, 0);
            try {
                image = a.getDrawable(R.styleable.MaskImageButton_ch_mib_image);
                color = a.getColor(R.styleable.MaskImageButton_ch_mib_color, Color.WHITE);
            } finally {
                a.recycle();
            }
        }

        apply();
    }

    private void apply() {
        // A null image leaves the mask layout untouched, while the color is applied on every call.
        if (image != null) {
            mask.setMask(image);
        }
        colorView.setBackgroundColor(color);
    }

    public void setMask(@DrawableRes int resId) {
        // Resolved against the context stored in init.
        image = ContextCompat.getDrawable(context, resId);
        apply();
    }

    public void setColor(@ColorInt int color) {
        this.color = color;
        apply();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        // The disabled alpha of 0.3 equals the pressed alpha set in onTouch.
        if (enabled) {
            colorView.setAlpha(1f);
        } else {
            colorView.setAlpha(.3f);
        }
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener listener) {
        this.listener = listener;
        // The wrapper checks the enabled flag at click time and reads the field rather than the
        // argument, so a later call that replaces the listener takes effect.
        super.setOnClickListener(v -> {
            if (v.isEnabled() && this.listener != null) {
                this.listener.onClick(v);
            }
        });

        // The press-dimming touch listener is installed only here, so a button with no click
        // listener never dims on touch.
        setOnTouchListener(this);
    }

    @Override
    public void onThemeChange(@ColorInt int before, @ColorInt int current) {
        // Only the new color is used; the previous one is ignored.
        setColor(current);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returns false in every case, so the event still reaches normal click handling; a
        // disabled view gets no alpha change and keeps the 0.3 set by setEnabled.
        if (v.isEnabled()) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    colorView.setAlpha(.3f);
                    return false;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    colorView.setAlpha(1f);
                    return false;
            }
        }
        return false;
    }
}
