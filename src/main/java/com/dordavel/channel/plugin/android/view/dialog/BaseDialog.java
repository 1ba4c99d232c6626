/*
 * Builds a title-less dialog from a white vertical layout: a frame holding one content view, above
 * a right-aligned row of text buttons. The setters return the subclass type T, so a subclass's own
 * setters can be chained after them. addButton(type) gives a transparent button with the darkest
 * black text and no listener, so it only closes the dialog.
 */
package com.dordavel.channel.plugin.android.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.enumerate.ButtonType;
import com.dordavel.channel.plugin.android.util.ResUtils;
import com.dordavel.channel.plugin.android.util.Utils;

/**
 * Dialog with a content slot above a row of buttons. A button runs its listener, then closes the
 * dialog.
 */
@SuppressWarnings("unchecked")
public class BaseDialog<T extends BaseDialog<T>> extends android.app.Dialog {
    private final FrameLayout content;
    private final LinearLayout buttons;

    public BaseDialog(@NonNull Context context) {
        super(context);
        // Must come before setContentView, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        content = new FrameLayout(context);
        buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        root.addView(content);
        root.addView(buttons);
        setContentView(root);
    }

    public T setContent(View view) {
        // Replaces any earlier content, so the frame holds at most one view.
        content.removeAllViews();
        content.addView(view);
        // The cast holds as long as each subclass passes itself as T.
        return (T) this;
    }

    public T addButton(ButtonType type) {
        return addButton(type, Color.TRANSPARENT, ResUtils.getColor(R.color.ch_txt_black_darkest), null);
    }

    public T addButton(ButtonType type, @ColorInt int background, @ColorInt int textColor,
            @Nullable View.OnClickListener listener) {
        TextView button = new TextView(getContext());
        // 12 dp at density 3 is 36 px of padding on every side.
        int padding = (int) Utils.dpToPx(12);
        button.setPadding(padding, padding, padding, padding);
        button.setText(type.textRes);
        button.setBackgroundColor(background);
        button.setTextColor(textColor);
        // The listener, if there is one, runs first; the dialog is dismissed after it in every
        // case.
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            dismiss();
        });
        buttons.addView(button);
        return (T) this;
    }
}
