/*
 * Loads the settings screen for a channel. It marks the view as loading, then requests the
 * available languages and the channel's follow-up schemas together and pairs their results. On
 * success it binds user language and unsubscribe state to the view. On failure it closes the
 * screen.
 */
package io.channel.plugin.android.feature.settings

import com.dordavel.channel.plugin.android.enumerate.LoadState
import com.dordavel.channel.plugin.android.global.Api
import com.dordavel.channel.plugin.android.model.rest.Language
import com.dordavel.channel.plugin.android.selector.UserSelector
import rx.Observable
import io.channel.plugin.android.base.presenter.BasePresenter
import io.channel.plugin.android.extension.onComplete
import io.channel.plugin.android.model.response.ProfileSchemaResponse

class SettingsPresenter(val view: SettingsContract.View) : BasePresenter(),
                                                             SettingsContract.Presenter {

    override fun init(channelId: String) {
        // The view shows loading before either request starts, and the completion handler sets it
        // back to IDLE.
        view.onChangedLoadState(LoadState.LOADING)

        val languagesRequest = Api.getApi().getAvailableLanguages()
        val followUpSchemasRequest = Api.getApi().getFollowUpSchemas(channelId)

        // zip waits for a result from both requests; if either request fails, the combined stream
        // fails and the error handler runs instead of showing partial data.
        val merged: Observable<Pair<List<Language>, ProfileSchemaResponse>> =
            Observable.zip(languagesRequest, followUpSchemasRequest) { list, response ->
                list to response
            }

        merged.onComplete {
            view.onChangedLoadState(LoadState.IDLE)
        }.onError {
            view.finish()
        }.call {
            val (languages, response) = it

            // The languages list from this response is captured here, so each user update redraws
            // the picker with that same list.
            UserSelector.bindUser {
                view.onBindLanguageChange(
                    language = it.language,
                    languages = languages
                )
            }.bind(this)

            UserSelector.bindUnsubscribeTexting {
                view.onUnsubscribeTextingChanged(it)
            }.bind(this)

            UserSelector.bindUnsubscribeEmail {
                view.onUnsubscribeEmailChanged(it)
            }.bind(this)

            // A null schema list is passed to the view as an empty list.
            view.setFollowUpSchemas(response.profileSchemas ?: emptyList())
        }.bind(this)
    }
}
