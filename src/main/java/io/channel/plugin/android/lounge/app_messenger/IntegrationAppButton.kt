/*
 * A tappable button for one contact integration. Setting item loads its icon into one of two image
 * views, chosen by whether it is an AppMessenger, and fills the title. A tap calls the item's
 * action with the current listener. On detach it clears the Glide load on the messenger icon.
 */
package io.channel.plugin.android.lounge.app_messenger

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.OnIntegrationClickListener
import com.dordavel.channel.plugin.android.databinding.ChPluginViewIntegrationAppButtonBinding
import com.dordavel.channel.plugin.android.manager.GlideManager
import com.dordavel.channel.plugin.android.model.entity.Contact
import com.dordavel.channel.plugin.android.model.rest.AppMessenger

import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.extension.ifTrue

class IntegrationAppButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ChPluginViewIntegrationAppButtonBinding>(context, attrs, defStyleAttr) {
    init {
        // The lambda reads item and listener at tap time, so they can be set after construction. A
        // tap with no item does nothing.
        binding.root.setOnClickListener {
            item?.doAction(listener)
        }
    }

    /**
     * This initializer runs after the init block, but the click lambda only reads the field later.
     */
    var listener : OnIntegrationClickListener? = null

    var item: Contact? = null
        set(value) {
            field = value

            // A null item leaves both icon views as they were, but the title below is still
            // cleared.
            if (value != null) {
                // App messengers and other integrations use separate icon views
                value.setIcon(
                    ifTrue(
                        value is AppMessenger,
                        binding.chImageIntegrationMessengerApp,
                        binding.chImageIntegrationAnotherApp
                    ).apply {
                        visibility = View.VISIBLE
                    }
                )
            }

            binding.chTextIntegrationAppName.text = value?.title
        }

    override fun initBinding() =
        ChPluginViewIntegrationAppButtonBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    override fun onDetachedFromWindow() {
        // Clears the Glide request on the messenger icon view before the view is detached.
        GlideManager.with(context).clear(binding.chImageIntegrationMessengerApp)
        super.onDetachedFromWindow()
    }
}
