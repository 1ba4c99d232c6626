/*
 * A Contact whose title is its name and whose icon is loaded from iconUrl through Glide.
 */
package com.dordavel.channel.plugin.android.model.rest

import android.widget.ImageView
import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.OnIntegrationClickListener
import com.dordavel.channel.plugin.android.manager.GlideManager
import com.dordavel.channel.plugin.android.model.entity.Contact

data class AppMessenger(val name: String, val iconUrl: String? = null, val url: String? = null) : Contact {
    override val title: String?
        get() = name

    override fun setIcon(imageView: ImageView) {
        GlideManager.with(imageView.context).load(iconUrl).into(imageView)
    }

    override fun doAction(listener: OnIntegrationClickListener?) {
        // Passes itself, name and urls included, to the listener; with a null listener this does
        // nothing.
        listener?.onIntegrationClick(this)
    }
}
