/*
 * Builds its screen in code: a navigation bar and, once the stored channel's follow-up schemas
 * load, one text field for each allowed key, then a save button. The fields are kept in inputs by
 * schema key, in the order they were added. save sends each key's current text to
 * UserAction.updateProfile and then finishes. The load is bound to the activity and unbound in
 * onDestroy.
 */
package io.channel.plugin.android.feature.follow_up_contact_settings

import android.os.Bundle
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import com.dordavel.channel.plugin.android.action.UserAction
import com.dordavel.channel.plugin.android.activity.base.navigation.GlobalNavigation
import com.dordavel.channel.plugin.android.bind.Binder
import com.dordavel.channel.plugin.android.global.Api
import com.dordavel.channel.plugin.android.store.ChannelStore
import com.dordavel.channel.plugin.android.store.UserStore
import com.dordavel.channel.plugin.android.util.ResUtils
import com.dordavel.channel.plugin.android.view.textview.CHTextView
import io.channel.plugin.android.extension.onComplete

/**
 * Edits the follow-up contact values (name, mobile number, email) that the channel's schemas
 * allow, each filled with the user's value; saving sends them as the user's profile and closes
 * the screen. A failed load closes it too.
 */
class FollowUpContactSettingsActivity : AppCompatActivity() {
    /**
     * A LinkedHashMap keeps the fields in schema order; save maps each key to its text.
     */
    private val inputs = LinkedHashMap<String, EditText>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val content = LinearLayout(this)
        content.orientation = LinearLayout.VERTICAL
        content.addView(GlobalNavigation(this).activateBackpress().setTitleKey("ch.settings.follow_up_contact"))
        setContentView(content)

        // Read once, before the load; a null user or profile leaves every field empty.
        val profile = UserStore.get().userState.get()?.profile
        // A channel must be stored before this screen opens, or the !! throws.
        Api.getApi().getFollowUpSchemas(ChannelStore.get().channelState.get()!!.id).onComplete {
        }.onError {
            finish()
        }.call { response ->
            response.profileSchemas.orEmpty().filter { it.key in KEYS }.forEach { schema ->
                val input = AppCompatEditText(this)
                input.hint = schema.name
                // A missing value gives setText(null), which leaves the field empty.
                input.setText(profile?.get(schema.key)?.toString())
                inputs[schema.key] = input
                content.addView(input)
            }
            content.addView(CHTextView(this).also {
                it.text = ResUtils.getString("ch.common.save")
                it.setOnClickListener { save() }
            })
        }.bind(this)
    }

    private fun save() {
        // Every shown field is sent, so a field the user cleared sends an empty string.
        UserAction.updateProfile(inputs.mapValues { it.value.text.toString() })
        finish()
    }

    override fun onDestroy() {
        // Ends the schema subscription, so a late response adds no views to a finished screen.
        Binder.unbindAll(this)
        super.onDestroy()
    }

    private companion object {
        /**
         * Only schemas with these keys get a field; all other schemas are skipped.
         */
        val KEYS = listOf("name", "mobileNumber", "email")
    }
}
