package com.dordavel.channel.plugin.android.enumerate;

import androidx.annotation.StringRes;

/**
 * Dialog buttons; each carries the text it shows.
 */
public enum ButtonType {
    /**
     * Platform strings, so the system's locale decides the shown text.
     */
    CANCEL(android.R.string.cancel),
    OK(android.R.string.ok);

    @StringRes
    public final int textRes;

    ButtonType(@StringRes int textRes) {
        this.textRes = textRes;
    }
}
