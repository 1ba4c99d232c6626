/*
 * Robolectric tests for the plugin's custom views, drawn with native graphics so bitmaps and pixel
 * colours are real. Each test builds a view on one activity and drives it through state setters,
 * touch events or clicks. It then reads back text, colours, alpha, layout positions or callbacks.
 * setUp gives ChannelIO an app context before each test. The last test inflates each generated
 * view binding and checks that bind fails on a layout that lacks a required id.
 */
package com.dordavel.channel.plugin.android.view

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.View.MeasureSpec
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.TimePicker
import androidx.core.content.ContextCompat
import com.dordavel.channel.plugin.android.ChannelIO
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.OnIntegrationClickListener
import com.dordavel.channel.plugin.android.databinding.*
import com.dordavel.channel.plugin.android.enumerate.StartButtonState
import com.dordavel.channel.plugin.android.model.entity.Contact
import com.dordavel.channel.plugin.android.model.rest.AppMessenger
import com.dordavel.channel.plugin.android.view.button.ChatStartButton
import com.dordavel.channel.plugin.android.view.button.MaskImageButton
import com.dordavel.channel.plugin.android.view.dialog.DatetimeDialog
import io.channel.plugin.android.feature.lounge.view.LoungeIntegrationView
import io.channel.plugin.android.lounge.app_messenger.AppMessengerBottomSheetDialog
import io.channel.plugin.android.selector.ColorSelector
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ViewsTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets a fresh activity.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Before
    fun setUp() {
        ChannelIO.appContext = activity.application
    }

    private fun color(id: Int) = ContextCompat.getColor(activity, id)

    /**
     * Reads the middle pixel of a bitmap drawable, enough to tell the icon's fill colour. Any
     * other drawable type fails the cast.
     */
    private fun centre(d: android.graphics.drawable.Drawable) = (d as BitmapDrawable).bitmap.let { it.getPixel(it.width / 2, it.height / 2) }

    /**
     * Finds the one view showing the given string resource. single throws if none or several
     * match.
     */
    private fun dialogButton(root: View, text: Int) = ArrayList<View>()
        .also { root.findViewsWithText(it, activity.getString(text), View.FIND_VIEWS_WITH_TEXT) }.single()

    @Test
    fun chatStartButtonStyleFollowsStateAndClicksOnlyWhileEnabled() {
        val button = ChatStartButton(activity)
        activity.setContentView(button)
        val text = button.requireViewById<TextView>(R.id.ch_textChatStartButton)
        val icon = button.requireViewById<android.widget.ImageView>(R.id.ch_imageChatStartButton)
        val layout = button.requireViewById<View>(R.id.ch_layoutChatStartButton)

        // Each state sets its own text, text colour, icon colour and background.
        button.setState(StartButtonState.DISABLED)
        assertEquals("Chat is closed", text.text.toString())
        assertEquals(color(R.color.ch_txt_black_dark), text.currentTextColor)
        assertEquals(0xFFF7C23D.toInt(), centre(icon.drawable))
        assertEquals(color(R.color.ch_bg_black_lighter), (layout.background as ColorDrawable).color)

        button.setState(StartButtonState.DIMMED)
        assertEquals("Start a new chat", text.text.toString())
        assertEquals(color(R.color.ch_txt_black_darkest), text.currentTextColor)
        assertEquals(0xFF3D7BF7.toInt(), centre(icon.drawable))

        // Enabled swaps the flat background for a gradient and takes both text and icon colour
        // from ColorSelector.
        button.setState(StartButtonState.ENABLED)
        assertTrue(layout.background is GradientDrawable)
        assertEquals(ColorSelector.getTextColor(), text.currentTextColor)
        assertEquals(ColorSelector.getTextColor(), icon.imageTintList!!.defaultColor)

        var clicks = 0
        button.setOnClickListener { clicks++ }
        val card = button.requireViewById<View>(R.id.ch_cardChatStartButton)
        // Clicks go to the inner card. Once the button is disabled, the second click must not
        // reach the listener, so clicks stays 1.
        card.performClick()
        button.isEnabled = false
        card.performClick()
        assertEquals(1, clicks)
    }

    @Test
    fun maskImageButtonShowsColourThroughMaskAndDimsWhenPressedOrDisabled() {
        // The attributes give the mask image and a red colour the way a layout file would.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.ch_mib_image, "@drawable/ch_icon_volume_up_filled")
            .addAttribute(R.attr.ch_mib_color, "#FFFF0000")
            .build()
        val button = MaskImageButton(activity, attrs)
        button.measure(MeasureSpec.makeMeasureSpec(40, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(40, MeasureSpec.EXACTLY))
        button.layout(0, 0, 40, 40)
        val bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)
        button.draw(Canvas(bitmap))
        // At the centre the icon mask lets the red show through, while the corner pixel lies
        // outside the mask and stays transparent.
        assertEquals(Color.RED, bitmap.getPixel(20, 20))
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(1, 1))

        val colorView = button.requireViewById<View>(R.id.ch_viewMaskImageButtonColor)
        var clicks = 0
        button.setOnClickListener { clicks++ }
        // A press dims the colour layer to 0.3 alpha, and a cancel restores 1. Disabling dims it
        // the same way and blocks clicks until the button is enabled again.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        assertEquals(.3f, colorView.alpha)
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 5f, 5f, 0))
        assertEquals(1f, colorView.alpha)

        button.isEnabled = false
        assertEquals(.3f, colorView.alpha)
        button.performClick()
        assertEquals(0, clicks)
        button.isEnabled = true
        button.performClick()
        assertEquals(1, clicks)
    }

    @Test
    fun datetimeDialogShowsTimestampAndReportsPickedMoment() {
        // Seconds are zeroed but milliseconds keep the current clock's, which is why the
        // comparison below divides both values by 1000.
        val moment = Calendar.getInstance().apply { set(2024, Calendar.MARCH, 5, 14, 30, 0) }.timeInMillis
        var picked: Long? = null
        val dialog = DatetimeDialog(activity)
        dialog.show(moment) { picked = it }

        val date = dialog.requireViewById<DatePicker>(R.id.ch_datepickerDateTimeDialog)
        val time = dialog.requireViewById<TimePicker>(R.id.ch_timepickerDateTimeDialog)
        // Months are zero-based Calendar constants, and the time picker reports the hour on a
        // 24-hour scale.
        assertEquals(listOf(2024, Calendar.MARCH, 5, 14, 30), listOf(date.year, date.month, date.dayOfMonth, time.hour, time.minute))

        // Only the date changes, so the picked moment must keep the time of day the dialog showed.
        date.updateDate(2025, Calendar.JANUARY, 2)
        dialogButton(dialog.window!!.decorView, android.R.string.ok).performClick()
        val expected = Calendar.getInstance().apply { set(2025, Calendar.JANUARY, 2, 14, 30, 0) }.timeInMillis
        assertEquals(expected / 1000, picked!! / 1000)
        // Pressing OK reports the moment and then closes the dialog.
        assertFalse(dialog.isShowing)
    }

    @Test
    fun integrationButtonsLayOutInCentredRowsAndRunTheirContact() {
        val view = LoungeIntegrationView(activity)
        var clicked: Contact? = null
        view.itemClickListener = OnIntegrationClickListener { clicked = it }
        val messengers = (1..7).map { AppMessenger("m$it") }
        view.appMessengers = messengers

        val res = activity.resources
        val button = res.getDimensionPixelSize(R.dimen.ch_app_messenger_button_width_size)
        val space = res.getDimensionPixelSize(R.dimen.ch_lounge_integration_button_horizontal_space)
        // The width fits exactly three buttons and two gaps, so seven buttons wrap into rows of 3,
        // 2 and 2.
        val width = 3 * button + 2 * space
        view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        view.layout(0, 0, width, view.measuredHeight)

        val children = (0 until 7).map { view.getChildAt(it) }
        assertEquals(listOf(3, 2, 2), children.groupBy { it.top }.values.map { it.size })
        // Shorter rows are centred. The second row's free width, width minus two buttons and one
        // gap, is split evenly, so its first button starts at half of it.
        assertEquals((width - 2 * button - space) / 2, children[3].left)
        assertEquals("m5", children[4].requireViewById<TextView>(R.id.ch_textIntegrationAppName).text.toString())

        (children[4] as android.view.ViewGroup).getChildAt(0).performClick()
        assertSame(messengers[4], clicked)

        // Given two messengers, the bottom sheet shows two buttons, and its close button dismisses
        // it.
        val dialog = AppMessengerBottomSheetDialog(activity, null, messengers.take(2))
        dialog.show()
        assertEquals(2, dialog.requireViewById<LoungeIntegrationView>(R.id.ch_viewDialogAppMessengerIntegration).childCount)
        dialog.requireViewById<View>(R.id.ch_buttonDialogAppMessenger).performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun everyBindingInflatesItsLayout() {
        val inflater = LayoutInflater.from(activity)
        listOf(
            ChAypEmptyLayoutBinding.inflate(inflater), ChHolderFullScreenPopUpBinding.inflate(inflater),
            ChPluginViewAlertBadgeBinding.inflate(inflater), ChPluginViewChatStartBinding.inflate(inflater),
            ChPluginViewMaskImageButtonBinding.inflate(inflater), ChPluginViewTextButtonBinding.inflate(inflater),
            ChViewCheckBinding.inflate(inflater), ChViewDatetimeDialogBinding.inflate(inflater),
            ChViewLoungeChatsBinding.inflate(inflater), ChPluginViewIntegrationAppButtonBinding.inflate(inflater),
            ChDialogBottomSheetAppMessengerBinding.inflate(inflater), ChPluginViewPushBubbleBinding.inflate(inflater),
            ChPluginViewPushFullScreenBinding.inflate(inflater)
        ).forEach { assertNotNull(it.root) }

        // bind looks up required children by id. An empty layout makes it throw
        // NullPointerException, with a message ending in the missing id's resource name.
        val error = assertThrows(NullPointerException::class.java) { ChViewCheckBinding.bind(LinearLayout(activity)) }
        assertTrue(error.message!!.endsWith(":id/ch_imageCheckViewCheck"))
    }
}
