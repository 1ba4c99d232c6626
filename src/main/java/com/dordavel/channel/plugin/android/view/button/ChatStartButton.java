/*
 * Renders the start-chat button as a card whose background, icon tint, text color and elevation
 * follow one of three states. Colors come from ColorSelector each time the view is attached to a
 * window: setTheme builds a left-to-right gradient and stores the text color. setState swaps the
 * icon and label, then reapplies the colors. Both paths end in applyTheme, which reads the shared
 * state, gradientDrawable and textColor fields, so the gradient exists only after the view has
 * been attached. Clicks land on the inner card and reach the stored listener only while the view
 * is enabled.
 */
package com.dordavel.channel.plugin.android.view.button;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.channel.plugin.android.databinding.ChPluginViewChatStartBinding;
import com.dordavel.channel.plugin.android.enumerate.StartButtonState;
import com.dordavel.channel.plugin.android.extension.ImageViews;
import com.dordavel.channel.plugin.android.util.ResUtils;
import com.dordavel.channel.plugin.android.util.Utils;
import com.dordavel.channel.plugin.android.viewbinding.JavaBaseView;

import androidx.core.content.ContextCompat;

import io.channel.plugin.android.selector.ColorSelector;

public class ChatStartButton extends JavaBaseView<ChPluginViewChatStartBinding> implements View.OnClickListener {
    /**
     * Receives clicks forwarded from the card; it is held here rather than registered with the
     * base View, so only card clicks reach it.
     */
    private View.OnClickListener listener;
    private GradientDrawable gradientDrawable;
    /**
     * Starts as ENABLED, so the first applyTheme on attach draws the gradient look even if
     * setState was never called.
     */
    private StartButtonState state = StartButtonState.ENABLED;
    /**
     * Used for the icon tint and label only in the ENABLED state; the other states take fixed
     * resource colors.
     */
    private @ColorInt int textColor = Color.WHITE;

    private Binder channelBinder;

    public ChatStartButton(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ChatStartButton(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChatStartButton(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Shared by all three constructors: it routes card clicks into onClick, makes this view's own
     * background transparent and turns off child clipping so children may draw beyond their
     * bounds.
     */
    private void init(Context context) {
        binding.chCardChatStartButton.setOnClickListener(this);
        setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
        setClipChildren(false);
    }

    @Override
    public @NonNull ChPluginViewChatStartBinding initBinding() {
        // attachToRoot is true, so the inflated views become children of this view.
        return ChPluginViewChatStartBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Rereads the colors on every attach, so a color change made while the view was detached
        // shows the next time it is attached.
        setTheme(ColorSelector.getSafeColor(), ColorSelector.getGradientColor(), ColorSelector.getTextColor());
    }

    /**
     * start and end become the gradient's left and right colors; for example, start red and end
     * blue fades from red on the left to blue on the right.
     */
    private void setTheme(@ColorInt int start, @ColorInt int end, @ColorInt int textColor) {
        this.textColor = textColor;
        this.gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[] {start, end});

        applyTheme();
    }

    private void applyTheme() {
        // ENABLED uses the theme gradient and a 6dp card elevation; DISABLED and DIMMED share a
        // flat light background with no elevation and differ only in how dark the icon and text
        // are.
        switch (state) {
            case ENABLED:
                binding.chLayoutChatStartButton.setBackground(gradientDrawable);
                ImageViews.setTint(binding.chImageChatStartButton, textColor);
                binding.chTextChatStartButton.setTextColor(textColor);
                binding.chCardChatStartButton.setCardElevation(Utils.dpToPx(6));
                break;
            case DISABLED:
                binding.chLayoutChatStartButton.setBackgroundColor(ResUtils.getColor(R.color.ch_bg_black_lighter));
                ImageViews.setTintId(binding.chImageChatStartButton, R.color.ch_txt_black_dark);
                binding.chTextChatStartButton.setTextColor(ResUtils.getColor(R.color.ch_txt_black_dark));
                binding.chCardChatStartButton.setCardElevation(0);
                break;
            case DIMMED:
                binding.chLayoutChatStartButton.setBackgroundColor(ResUtils.getColor(R.color.ch_bg_black_lighter));
                ImageViews.setTintId(binding.chImageChatStartButton, R.color.ch_txt_black_darkest);
                binding.chTextChatStartButton.setTextColor(ResUtils.getColor(R.color.ch_txt_black_darkest));
                binding.chCardChatStartButton.setCardElevation(0);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // isEnabled is the View's enabled flag, not the StartButtonState, so a button in the
        // DISABLED state still forwards clicks unless setEnabled(false) was also called.
        if (listener != null && isEnabled()) {
            listener.onClick(v);
        }
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        // Does not call super, so the listener is never attached to this view itself and is
        // reached only through the card's click callback.
        this.listener = listener;
    }

    public void setState(StartButtonState state) {
        this.state = state;
        // DIMMED keeps the ENABLED icon and start-new-chat label and changes only colors; DISABLED
        // swaps in the hand-wave icon and the disabled label.
        switch (state) {
            case ENABLED:
            case DIMMED:
                binding.chImageChatStartButton.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ch_icon_send_filled));
                binding.chTextChatStartButton.setText(ResUtils.getString(getContext(), "ch.chat.start_new_chat"));
                break;
            case DISABLED:
                binding.chImageChatStartButton.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ch_icon_hand_wave));
                binding.chTextChatStartButton.setText(ResUtils.getString(getContext(), "ch.chat.disabled_chat"));
                break;
        }
        // Runs after the content change because applyTheme picks its colors from the state just
        // stored.
        applyTheme();
    }
}
