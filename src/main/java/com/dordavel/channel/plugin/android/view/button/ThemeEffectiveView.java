package com.dordavel.channel.plugin.android.view.button;

import androidx.annotation.ColorInt;

/**
 * A view that restyles itself when the theme colour changes.
 */
public interface ThemeEffectiveView {
    /**
     * Both arguments are ARGB colour ints, not resource ids.
     */
    void onThemeChange(@ColorInt int before, @ColorInt int current);
}
