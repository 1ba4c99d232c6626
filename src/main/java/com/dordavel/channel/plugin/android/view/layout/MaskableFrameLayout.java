/*
 * Clips its children to a mask drawable given to setMask. With no mask, it draws exactly like a
 * plain FrameLayout.
 */
package com.dordavel.channel.plugin.android.view.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Draws its children only where the mask drawable is opaque: the children go into a layer, and the
 * mask is composited onto it with DST_IN.
 */
public class MaskableFrameLayout extends FrameLayout {
    private final Paint maskPaint = new Paint();
    private Drawable mask;

    public MaskableFrameLayout(Context context) {
        this(context, null);
    }

    public MaskableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // DST_IN keeps what is already in the layer, scaled by the alpha of what is drawn over it.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    public void setMask(Drawable drawable) {
        mask = drawable;
        // Redraws so that a new mask, or its removal, takes effect.
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (mask == null) {
            super.dispatchDraw(canvas);
            return;
        }
        // The children are drawn into an offscreen layer, so the mask affects only them and not
        // what is behind the view.
        int save = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.dispatchDraw(canvas);
        // A second layer with the mask paint: when it is restored, its content, the mask, is
        // composited onto the children with DST_IN.
        canvas.saveLayer(0, 0, getWidth(), getHeight(), maskPaint);
        // The mask is stretched to the view's full size.
        mask.setBounds(0, 0, getWidth(), getHeight());
        mask.draw(canvas);
        // Restores both layers in one call, inner first, so the mask is applied and the masked
        // children are then drawn onto the canvas.
        canvas.restoreToCount(save);
    }
}
