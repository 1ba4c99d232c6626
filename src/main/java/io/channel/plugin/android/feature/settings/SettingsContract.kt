/*
 * Contract of the settings screen: a presenter started with a channel id through init, and a view
 * that takes load state, the current and offered languages, follow-up profile schemas, email and
 * texting unsubscribe flags, and a finish request.
 */
package io.channel.plugin.android.feature.settings

import com.dordavel.channel.plugin.android.enumerate.LoadState
import com.dordavel.channel.plugin.android.model.rest.Language
import io.channel.plugin.android.model.api.ProfileSchema

interface SettingsContract {
    interface View {
        fun onChangedLoadState(loadState: LoadState)

        fun onBindLanguageChange(language: String?, languages: List<Language>)

        fun setFollowUpSchemas(schemas: List<ProfileSchema>)

        fun onUnsubscribeEmailChanged(unsubscribed: Boolean)

        fun onUnsubscribeTextingChanged(unsubscribed: Boolean)

        fun finish()
    }

    interface Presenter {
        fun init(channelId: String)
    }
}
