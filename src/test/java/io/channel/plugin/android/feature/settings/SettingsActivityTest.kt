/*
 * Drives SettingsActivity under Robolectric against the in-process ChatServer. Each test resets
 * the server, registers a channel with its profile schemas and a user, initializes and boots
 * ChannelIO, then builds the activity and reads its view binding. The checks cover what the screen
 * renders from the booted user and channel, and that switches write through to SettingsStore,
 * PrefSupervisor or the server user. They also cover the language and follow-up contact screens it
 * starts, which report their saves back to it. Boot has to succeed before open() runs, and the
 * last test shows the screen finishing itself when that state is gone.
 */
package io.channel.plugin.android.feature.settings

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.dordavel.channel.plugin.android.ChannelIO
import com.dordavel.channel.plugin.android.activity.language_selector.LanguageSelectorActivity
import com.dordavel.channel.plugin.android.enumerate.LoadState
import com.dordavel.channel.plugin.android.global.PrefSupervisor
import com.dordavel.channel.plugin.android.model.rest.Channel
import com.dordavel.channel.plugin.android.model.rest.User
import com.dordavel.channel.plugin.android.open.config.BootConfig
import com.dordavel.channel.plugin.android.open.enumerate.BootStatus
import com.dordavel.channel.plugin.android.store.SettingsStore
import com.dordavel.channel.server.ChatServer
import io.channel.plugin.android.feature.follow_up_contact_settings.FollowUpContactSettingsActivity
import io.channel.plugin.android.model.api.ProfileSchema
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * The defaults give a channel that asks for name and mobile number and a user with both filled
     * and language "ko", so the follow-up section renders fully; tests override schemas or user to
     * reach the other branches.
     */
    private fun boot(
        schemas: List<ProfileSchema> = listOf(ProfileSchema("name", "Name"), ProfileSchema("mobileNumber", "Mobile")),
        user: User = User("u1", "42", language = "ko", profile = mapOf("name" to "Hana", "mobileNumber" to "+821012345678"))
    ) {
        // Resetting first lets a second boot in the same test start with no channel or user left
        // over from the first.
        ChatServer.reset()
        ChatServer.registerChannel("key", Channel("ch-1", "Sample Channel"), schemas)
        ChatServer.putUser(user)
        ChannelIO.initialize(app)
        // The callback asserts SUCCESS, so a failed boot fails the test here rather than at a
        // later view check.
        ChannelIO.boot(BootConfig.create("key").setMemberId("42")) { status, _ -> assertEquals(BootStatus.SUCCESS, status) }
    }

    /**
     * setup() runs create, start and resume, so the returned activity has already bound and filled
     * its views.
     */
    private fun open() = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()

    /**
     * Depth-first walk that returns the view itself followed by every descendant; a view that is
     * not a group contributes only itself.
     */
    private fun all(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    /**
     * first throws NoSuchElementException when no TextView has exactly this text, so a missing
     * label fails the test at the lookup.
     */
    private fun find(view: View, text: String) = all(view).first { it is TextView && it.text.toString() == text }

    /**
     * Searches only the most recently shown dialog's window, so it must follow the click that
     * opened that dialog.
     */
    private fun tapInDialog(text: String) = find(ShadowDialog.getLatestDialog().window!!.decorView, text).performClick()

    @Test
    fun showsLanguageVersionAndFollowUpContact() {
        boot()
        val b = open().binding
        // IDLE with the progress bar gone means loading had finished by the time setup returned.
        assertEquals(LoadState.IDLE, b.chLoadWrapperSettings.loadState)
        assertEquals(View.GONE, b.chLoadWrapperSettings.binding.chProgressLoadWrapperDefault.visibility)
        assertEquals("한국어", b.chTextSettingsLanguage.text.toString())
        assertEquals("v10.0.8", b.chTextSettingsVersion.text.toString())
        assertEquals("Sample Channel", b.chViewSettingsHeader.text.toString())
        assertEquals("Name", b.chContactEntrySettingsFollowUpName.key)
        assertEquals("Hana", b.chContactEntrySettingsFollowUpName.value)
        // The number is shown formatted with a space and hyphens, not as the profile stores it.
        assertEquals("+82 10-1234-5678", b.chContactEntrySettingsFollowUpMobileNumber.value)
        // The email row is hidden because the default schemas ask only for name and mobile number.
        assertEquals(View.GONE, b.chContactEntrySettingsFollowUpEmail.visibility)
        assertEquals(View.VISIBLE, b.chButtonSettingsEditFollowUpContact.visibility)
        assertEquals(View.VISIBLE, b.chLayoutSettingsFollowUpContactSettingsHeader.visibility)
    }

    @Test
    fun followUpSectionFollowsSchemasAndQualification() {
        // With no schemas the whole follow-up section, divider and description included, is
        // hidden.
        boot(schemas = emptyList())
        var b = open().binding
        assertEquals(View.GONE, b.chDividerSettingsFollowUpContact.visibility)
        assertEquals(View.GONE, b.chLayoutSettingsFollowUpContactSettingsDescription.visibility)
        assertEquals(View.GONE, b.chContactEntrySettingsFollowUpName.visibility)

        // An email-only schema with a user that has no profile or language: the email row shows,
        // the edit button stays hidden, and ifEmpty turns the empty language label into null for
        // the assertion.
        boot(schemas = listOf(ProfileSchema("email", "Email")), user = User("u1", "42"))
        b = open().binding
        assertEquals(View.VISIBLE, b.chContactEntrySettingsFollowUpEmail.visibility)
        assertEquals(View.GONE, b.chButtonSettingsEditFollowUpContact.visibility)
        assertNull(b.chTextSettingsLanguage.text.toString().ifEmpty { null })
    }

    @Test
    fun translationAndSoundTogglesSave() {
        boot()
        // Both settings start true, so one click on each switch has to turn it off.
        SettingsStore.get().showTranslation.set(true)
        SettingsStore.get().raiseSoundVibrate.set(true)
        val b = open().binding
        b.chSwitchSettingsTranslation.performClick()
        b.chSwitchSettingsSoundVibrate.performClick()
        assertFalse(SettingsStore.get().showTranslation.get())
        assertFalse(SettingsStore.get().raiseSoundVibrate.get())
        // The toggles are also persisted through PrefSupervisor, not only held in SettingsStore.
        assertFalse(PrefSupervisor.getTranslateOption(app))
        assertFalse(PrefSupervisor.getPopupAlarm(app))
    }

    @Test
    fun unsubscribeAsksFirstAndResubscribeIsImmediate() {
        // The user starts unsubscribed from email, so that switch is checked, and no dialog may
        // exist before any click.
        boot(user = User("u1", "42", unsubscribeEmail = true))
        val b = open().binding
        assertTrue(b.chSwitchSettingsEmailSubscribe.isChecked)
        assertNull(ShadowDialog.getLatestDialog())

        // Turning on the texting unsubscribe waits for a confirmation; only after Yes does the
        // server user change and the dialog close.
        b.chSwitchSettingsTextingSubscribe.performClick()
        tapInDialog("Yes")
        assertTrue(ChatServer.user("42")!!.unsubscribeTexting)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        // Unchecking email resubscribes at once with no dialog; checking it again asks first, and
        // No leaves both the switch and the server value unchanged.
        b.chSwitchSettingsEmailSubscribe.performClick()
        assertFalse(ChatServer.user("42")!!.unsubscribeEmail)
        b.chSwitchSettingsEmailSubscribe.performClick()
        tapInDialog("No")
        assertFalse(b.chSwitchSettingsEmailSubscribe.isChecked)
        assertFalse(ChatServer.user("42")!!.unsubscribeEmail)
    }

    @Test
    fun languageSelectorAndFollowUpContactSave() {
        boot()
        val settings = open()
        settings.binding.chOptionSettingsLanguage.performClick()
        // The intent the language row started is handed to a new controller, so the selector runs
        // with the extras settings gave it.
        val selector = Robolectric.buildActivity(LanguageSelectorActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        // Picking a language updates the server user, finishes the selector and refreshes the
        // settings label without rebuilding settings.
        find(selector.window.decorView, "日本語").performClick()
        assertEquals("ja", ChatServer.user("42")!!.language)
        assertTrue(selector.isFinishing)
        assertEquals("日本語", settings.binding.chTextSettingsLanguage.text.toString())

        settings.binding.chButtonSettingsEditFollowUpContact.performClick()
        val edit = Robolectric.buildActivity(FollowUpContactSettingsActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        val inputs = all(edit.window.decorView).filterIsInstance<EditText>()
        // The editor's inputs follow schema order, name then mobile, and are filled from the
        // profile.
        assertEquals(listOf("Hana", "+821012345678"), inputs.map { it.text.toString() })
        inputs[0].setText("Mina")
        // Save writes the edited first input to the server profile, finishes the editor and
        // updates the settings row.
        find(edit.window.decorView, "Save").performClick()
        assertEquals("Mina", ChatServer.user("42")!!.profile!!["name"])
        assertTrue(edit.isFinishing)
        assertEquals("Mina", settings.binding.chContactEntrySettingsFollowUpName.value)
    }

    @Test
    fun failedLoadOrNoChannelEndsTheScreen() {
        boot()
        // Resetting the server after a good boot makes the screen's load fail, and the activity
        // finishes itself.
        ChatServer.reset()
        assertTrue(open().isFinishing)

        // With ChannelIO shut down no presenter is made, the activity finishes, and the wrapper
        // still shows its progress bar because it never left loading.
        ChannelIO.shutdown()
        val settings = open()
        assertNull(settings.presenter)
        assertTrue(settings.isFinishing)
        assertEquals(View.VISIBLE, settings.binding.chLoadWrapperSettings.binding.chProgressLoadWrapperDefault.visibility)
    }
}
