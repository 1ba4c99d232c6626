/*
 * Shows the plugin settings screen: language, translation and sound toggles, subscription toggles,
 * and follow-up contact fields. onCreate wires navigation and listeners, then creates a
 * SettingsPresenter for the current channel. The presenter reports back through the View callbacks
 * for load state, language, profile schemas and subscription state. Local toggles write both
 * SettingsStore and PrefSupervisor, while subscription toggles update user fields through
 * UserAction.
 */
package io.channel.plugin.android.feature.settings

import android.view.View

import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.action.UserAction
import com.dordavel.channel.plugin.android.activity.base.navigation.GlobalNavigation
import com.dordavel.channel.plugin.android.activity.language_selector.LanguageSelectorActivity
import com.dordavel.channel.plugin.android.bind.BindAction
import com.dordavel.channel.plugin.android.databinding.ChPluginActivitySettingsBinding
import com.dordavel.channel.plugin.android.enumerate.LoadState
import com.dordavel.channel.plugin.android.global.PrefSupervisor
import com.dordavel.channel.plugin.android.model.rest.Language
import com.dordavel.channel.plugin.android.selector.UserSelector
import com.dordavel.channel.plugin.android.store.ChannelStore
import com.dordavel.channel.plugin.android.store.SettingsStore
import com.dordavel.channel.plugin.android.util.IntentUtils
import com.dordavel.channel.plugin.android.util.ParseUtils
import com.dordavel.channel.plugin.android.util.ResUtils
import com.dordavel.channel.plugin.android.view.dialog.ChannelDialog
import com.dordavel.channel.plugin.android.view.toggle.CHToggleView

import io.channel.plugin.android.base.view.BaseActivity
import io.channel.plugin.android.feature.follow_up_contact_settings.FollowUpContactSettingsActivity
import io.channel.plugin.android.model.api.ProfileSchema

class SettingsActivity: BaseActivity<ChPluginActivitySettingsBinding>(), SettingsContract.View {
    override var presenter: SettingsContract.Presenter? = null

    override fun onCreate(): Boolean {
        initNavigation()
            .activateBackpress()
            .activateBackground()
            .addButton(GlobalNavigation.Button.EXIT)
            .setTitleKey("ch.settings_and_info")

        // The screen stays in the loading state until the presenter reports through
        // onChangedLoadState.
        binding.chLoadWrapperSettings.loadState = LoadState.LOADING

        binding.chOptionSettingsLanguage.setOnClickListener {
            IntentUtils.setNextActivity(this, LanguageSelectorActivity::class.java).startActivity()
        }

        // Each switch is seeded from the store before its listener is attached, so seeding does
        // not write back.
        binding.chSwitchSettingsTranslation.setChecked(SettingsStore.get().showTranslation.get())
        binding.chSwitchSettingsTranslation.setOnCheckedChangeListener { _, isChecked ->
            SettingsStore.get().showTranslation.set(isChecked)
            // The in-memory store value and the saved preference are both updated, keeping them in
            // step.
            PrefSupervisor.setTranslateOption(this, isChecked)
        }

        binding.chSwitchSettingsSoundVibrate.setChecked(SettingsStore.get().raiseSoundVibrate.get())
        binding.chSwitchSettingsSoundVibrate.setOnCheckedChangeListener { _, isChecked ->
            SettingsStore.get().raiseSoundVibrate.set(isChecked)
            PrefSupervisor.setPopupAlarm(this, isChecked)
        }

        // A checked switch means unsubscribed, matching onUnsubscribeTextingChanged. Only
        // callbacks with changed true act. Checking asks for confirmation before writing true,
        // while unchecking writes false right away.
        binding.chSwitchSettingsTextingSubscribe.setOnCheckedValueChangedListener { view, checked, changed ->
            if (changed) {
                if (checked) {
                    showUnsubscribeAlertDialog(view, "unsubscribeTexting", ResUtils.getString("ch.settings.subscribe.mobile.description"))
                } else {
                    UserAction.updateField("unsubscribeTexting", false)
                }
            }
        }
        // Same flow as the texting switch, for the unsubscribeEmail field.
        binding.chSwitchSettingsEmailSubscribe.setOnCheckedValueChangedListener { view, checked, changed ->
            if (changed) {
                if (checked) {
                    showUnsubscribeAlertDialog(view, "unsubscribeEmail", ResUtils.getString("ch.settings.subscribe.email.description"))
                } else {
                    UserAction.updateField("unsubscribeEmail", false)
                }
            }
        }

        binding.chButtonSettingsEditFollowUpContact.setOnClickListener {
            IntentUtils.setNextActivity(this, FollowUpContactSettingsActivity::class.java).startActivity()
        }

        binding.chTextSettingsVersion.text = String.format("v%s", "10.0.8")

        // With no channel state the method returns false and creates no presenter; otherwise the
        // presenter is initialised with the channel id.
        return ChannelStore.get().channelState.get()?.let { channel ->
            presenter = SettingsPresenter(this)
            presenter?.init(channel.id)
            true
        } ?: false
    }

    /**
     * The dialog cannot be closed by back press or an outside touch, so the user must pick a
     * button. Otherwise the switch could stay checked with no field written. "No" unchecks the
     * switch and writes nothing, while "Yes" writes true to the given field and leaves the switch
     * checked.
     */
    private fun showUnsubscribeAlertDialog(view: CHToggleView, field: String, description: String) {
        ChannelDialog(this)
            .setTitle(ResUtils.getString("ch.settings.subscribe.modal"))
            .setDescription(description)
            .addButton(
                ResUtils.getString("ch.common.no"),
                ResUtils.getColor(R.color.ch_bg_black_lighter),
                ResUtils.getColor(R.color.ch_txt_black_darkest),
                object: View.OnClickListener {
                    override fun onClick(v: View?) {
                        view.setChecked(false, false)
                    }
                }
            )
            .addButton(
                ResUtils.getString("ch.common.yes"),
                ResUtils.getColor(R.color.ch_bgtxt_navy_normal),
                ResUtils.getColor(R.color.ch_bgtxt_absolute_white_normal),
                object: View.OnClickListener {
                    override fun onClick(v: View?) {
                        UserAction.updateField(field, true)
                    }
                }
            )
            .allowBackpress(false)
            .setCanceledOnTouchOut(false)
            .show()
    }

    override fun onChangedLoadState(loadState: LoadState) {
        binding.chLoadWrapperSettings.loadState = loadState
    }

    override fun onBindLanguageChange(language: String?, languages: List<Language>) {
        // If no language matches the language code, or it is null, the label is set to null.
        binding.chTextSettingsLanguage.text = languages
            .find { it.code == language }
            ?.localizedName
    }

    override fun setFollowUpSchemas(schemas: List<ProfileSchema>) {
        // associateBy keeps the last schema when two share a key.
        val schemaMap = schemas.associateBy { it.key }
        val schemaKeys = schemaMap.keys
        // The block receives the user from the binding registered below with BIND_USER. It reads
        // name, mobileNumber and email from the profile map as strings.
        UserSelector
            .bindUser { user ->
                val name = user.profile?.get("name")?.toString()
                val mobileNumber = user.profile?.get("mobileNumber")?.toString()
                val email = user.profile?.get("email")?.toString()

                binding.chContactEntrySettingsFollowUpName.value = name
                binding.chContactEntrySettingsFollowUpMobileNumber.value = (
                    ParseUtils.formatPhoneNumber(this, mobileNumber)
                )
                binding.chContactEntrySettingsFollowUpEmail.value = email

                // The edit button shows if the user qualifies for at least one schema key; with no
                // schemas it is hidden.
                if (schemaKeys.any { user.isQualified(it) }) {
                    binding.chButtonSettingsEditFollowUpContact.visibility = View.VISIBLE
                } else {
                    binding.chButtonSettingsEditFollowUpContact.visibility = View.GONE
                }

                // Each contact row is shown only when its key has a schema, and its label is that
                // schema's name. For example, schemas keyed name and email hide the mobile row.
                if (schemaMap.contains("name")) {
                    binding.chContactEntrySettingsFollowUpName.visibility = View.VISIBLE
                    binding.chContactEntrySettingsFollowUpName.key = schemaMap["name"]?.name
                } else {
                    binding.chContactEntrySettingsFollowUpName.visibility = View.GONE
                }

                if (schemaMap.contains("mobileNumber")) {
                    binding.chContactEntrySettingsFollowUpMobileNumber.visibility = View.VISIBLE
                    binding.chContactEntrySettingsFollowUpMobileNumber.key = schemaMap["mobileNumber"]?.name
                } else {
                    binding.chContactEntrySettingsFollowUpMobileNumber.visibility = View.GONE
                }

                if (schemaMap.contains("email")) {
                    binding.chContactEntrySettingsFollowUpEmail.visibility = View.VISIBLE
                    binding.chContactEntrySettingsFollowUpEmail.key = schemaMap["email"]?.name
                } else {
                    binding.chContactEntrySettingsFollowUpEmail.visibility = View.GONE
                }
            }
            .bind(this, BindAction.BIND_USER)

        // The divider, header and description all follow one rule: visible only when at least one
        // schema exists.
        if (schemaKeys.isNotEmpty()) {
            binding.chDividerSettingsFollowUpContact.visibility = View.VISIBLE
        } else {
            binding.chDividerSettingsFollowUpContact.visibility = View.GONE
        }

        if (schemaKeys.isNotEmpty()) {
            binding.chLayoutSettingsFollowUpContactSettingsHeader.visibility = View.VISIBLE
        } else {
            binding.chLayoutSettingsFollowUpContactSettingsHeader.visibility = View.GONE
        }

        if (schemaKeys.isNotEmpty()) {
            binding.chLayoutSettingsFollowUpContactSettingsDescription.visibility = View.VISIBLE
        } else {
            binding.chLayoutSettingsFollowUpContactSettingsDescription.visibility = View.GONE
        }
    }

    /**
     * Checked mirrors the unsubscribed state reported by the presenter.
     */
    override fun onUnsubscribeEmailChanged(unsubscribed: Boolean) {
        binding.chSwitchSettingsEmailSubscribe.setChecked(unsubscribed, false)
    }

    override fun onUnsubscribeTextingChanged(unsubscribed: Boolean) {
        binding.chSwitchSettingsTextingSubscribe.setChecked(unsubscribed, false)
    }
}
