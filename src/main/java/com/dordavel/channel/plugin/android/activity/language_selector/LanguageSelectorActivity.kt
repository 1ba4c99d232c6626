/*
 * Builds its layout in code: the navigation bar above a radio group that is filled when the
 * language request answers. The request is tied to the activity through bind(this), and onDestroy
 * calls Binder.unbindAll for the same activity.
 */
package com.dordavel.channel.plugin.android.activity.language_selector

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatRadioButton
import com.dordavel.channel.plugin.android.action.UserAction
import com.dordavel.channel.plugin.android.activity.base.navigation.GlobalNavigation
import com.dordavel.channel.plugin.android.bind.Binder
import com.dordavel.channel.plugin.android.global.Api
import com.dordavel.channel.plugin.android.store.UserStore
import io.channel.plugin.android.extension.onComplete

/**
 * Lists the available languages with the user's own checked; picking one makes it the user's
 * language and closes the screen. A failed load closes it too.
 */
class LanguageSelectorActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val content = LinearLayout(this)
        val list = RadioGroup(this)
        content.orientation = LinearLayout.VERTICAL
        // The back button goes before the title, and the title text is looked up by key.
        content.addView(GlobalNavigation(this).activateBackpress().setTitleKey("ch.settings.language"))
        content.addView(list)
        setContentView(content)

        Api.getApi().getAvailableLanguages().onComplete {
        }.onError {
            finish()
        }.call { languages ->
            val current = UserStore.get().userState.get()?.language
            // The user is read when the languages arrive, not in onCreate. With no booted user,
            // current is null and no button starts checked; otherwise the button whose code equals
            // the user's language is checked.
            languages.forEach { language ->
                list.addView(AppCompatRadioButton(this).also {
                    it.text = language.localizedName
                    it.isChecked = language.code == current
                    it.setOnClickListener {
                        // UserAction sends the change and updates the stored user only when the
                        // server answers; the screen closes without waiting for that answer.
                        UserAction.updateField("language", language.code)
                        finish()
                    }
                })
            }
        }.bind(this)
    }

    override fun onDestroy() {
        // Pairs with bind(this) in onCreate.
        Binder.unbindAll(this)
        super.onDestroy()
    }
}
