package com.dordavel.channel.plugin.android.model.entity

import android.widget.ImageView
import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.OnIntegrationClickListener

/**
 * Something the lounge offers as a way to reach the channel.
 */
interface Contact {
    /**
     * Nullable; callers must handle a contact without a title.
     */
    val title: String?

    fun setIcon(imageView: ImageView)

    /**
     * listener may be null.
     */
    fun doAction(listener: OnIntegrationClickListener?)
}
