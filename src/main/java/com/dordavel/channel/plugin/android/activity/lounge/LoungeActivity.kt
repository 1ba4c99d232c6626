/*
 * Inflates its layout, then wires each part. The chat list gets a ChatAdapter, the integration
 * view gets the channel's app messengers and opens a messenger's url on tap, the start button
 * calls ChannelIO.openChat with no chat id so a new chat is made, and the settings button opens
 * SettingsActivity. onResume fetches the user's chats and hands them to the adapter, which redraws
 * the whole list.
 */
package com.dordavel.channel.plugin.android.activity.lounge

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat.requireViewById
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dordavel.channel.plugin.android.ChannelIO
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.OnIntegrationClickListener
import com.dordavel.channel.plugin.android.databinding.ChViewLoungeChatsBinding
import com.dordavel.channel.plugin.android.enumerate.StartButtonState
import com.dordavel.channel.plugin.android.global.Api
import com.dordavel.channel.plugin.android.model.rest.AppMessenger
import com.dordavel.channel.plugin.android.model.rest.Chat
import com.dordavel.channel.plugin.android.store.ChannelStore
import com.dordavel.channel.plugin.android.store.UserStore
import com.dordavel.channel.plugin.android.view.button.ChatStartButton
import io.channel.plugin.android.feature.lounge.view.LoungeIntegrationView
import io.channel.plugin.android.feature.settings.SettingsActivity

/**
 * The messenger screen: the user's chats, the channel's app messengers, a button that starts a
 * chat and the way to the settings. The chats are loaded again each time the screen comes back.
 */
class LoungeActivity : AppCompatActivity() {
    /**
     * One adapter for the activity's whole life; onResume replaces its chats rather than creating
     * a new adapter.
     */
    private val adapter = ChatAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ch_plugin_activity_lounge)

        // The chat list sits in an included layout and is reached through its generated binding.
        ChViewLoungeChatsBinding.bind(requireViewById(this, R.id.ch_viewLoungeChats)).chRecyclerViewLoungeChats.also {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }

        requireViewById<LoungeIntegrationView>(this, R.id.ch_viewLoungeIntegration).apply {
            // Only AppMessenger contacts with a url react; any other contact, or a null url, does
            // nothing. The url opens in whichever app handles ACTION_VIEW.
            itemClickListener = OnIntegrationClickListener { contact ->
                (contact as? AppMessenger)?.url?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
            }
            // Read once at creation, so a later boot does not refresh this view until the activity
            // is created again.
            appMessengers = ChannelStore.get().channelState.get()?.appMessengers
            // With no app messengers the view would take all the height the chat list needs.
            visibility = if (appMessengers.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        requireViewById<ChatStartButton>(this, R.id.ch_buttonLoungeChatStart).apply {
            // The button starts enabled; openChat does nothing when no user is booted.
            setState(StartButtonState.ENABLED)
            setOnClickListener { ChannelIO.openChat(this@LoungeActivity, null, null) }
        }

        requireViewById<View>(this, R.id.ch_buttonLoungeSettings).setOnClickListener {
            startActivity(Intent(this, SettingsActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
        // Without a booted user, the list keeps its previous chats.
        val user = UserStore.get().userState.get() ?: return
        Api.send(Api.getApi().getChats(user.id)) { adapter.chats = it }
    }

    private class ChatAdapter : RecyclerView.Adapter<ChatAdapter.Holder>() {
        var chats: List<Chat> = emptyList()
            set(value) {
                field = value
                // Redraws every row, because the list is always replaced as a whole.
                notifyDataSetChanged()
            }

        class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

        /**
         * Padding is 24 px at top and bottom, not scaled by screen density.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(TextView(parent.context).apply { setPadding(0, 24, 0, 24) })

        override fun onBindViewHolder(holder: Holder, position: Int) {
            // Shows the last message, or the chat id when the chat has none.
            holder.text.text = chats[position].lastMessage ?: chats[position].id
        }

        override fun getItemCount() = chats.size
    }
}
