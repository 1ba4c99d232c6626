/*
 * Exercises BubblePopupView and FullScreenPopupView with Message values built in the test, reading
 * their views by id after show(). The checks cover which media preview wins and the line limit of
 * the message text. They also cover when the file name row shows, how a form replaces the message
 * card, and that close buttons clear PopupStore's popupMessage. ChannelIO.appContext is pointed at
 * the test application before each test. The full-screen helper sets the view as the activity's
 * content before show, so it is attached the way it would be on screen.
 */
package io.channel.plugin.android.view.popup

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dordavel.channel.plugin.android.ChannelIO
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.model.rest.*
import com.dordavel.channel.plugin.android.store.PopupStore
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PopupViewTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val text = listOf(Block(value = "hello"))
    private val doc = File("doc.pdf", "file")
    /**
     * An image file with a URL and pixel size, 1 by 1 unless given.
     */
    private fun image(name: String, w: Int = 1, h: Int = 1) = File(name, "image", "https://files.test/$name", w, h)

    @Before
    fun setUp() {
        ChannelIO.appContext = activity.application
    }

    private fun View.text(id: Int) = requireViewById<TextView>(id)
    private fun View.shown(id: Int) = requireViewById<View>(id).visibility == View.VISIBLE

    private fun bubble(message: Message) = BubblePopupView(activity).apply { show(message) }

    private fun full(message: Message) = FullScreenPopupView(activity).apply {
        activity.setContentView(this)
        show(message)
    }

    @Test
    fun fullScreenPagerFollowsThePageAndClosingClearsTheStoredPopup() {
        // Three files with a video in the middle, so moving to page 1 should reveal the volume
        // button hidden on page 0.
        val files = listOf(image("a.png"), File("b.mp4", "video", "https://files.test/b.mp4", 1, 1), image("c.png"))
        val message = Message("m1", files = files)
        PopupStore.get().popupMessage.set(message)
        val view = full(message)
        val pager = view.requireViewById<ViewPager2>(R.id.ch_viewPopUpMedia)
        val changed = mutableListOf<Int>()
        // Records the start index of every item-range change the adapter reports, to see which
        // pages get rebound.
        pager.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(start: Int, count: Int, payload: Any?) { changed += start }
        })
        assertEquals("1/3", view.text(R.id.ch_textPopUpImageMultiple).text.toString())
        assertFalse(view.shown(R.id.ch_buttonPopUpVolume))

        pager.setCurrentItem(1, false)
        // The page change is applied without a smooth scroll, and idling the main looper lets the
        // pager's callbacks run before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("2/3", view.text(R.id.ch_textPopUpImageMultiple).text.toString())
        assertTrue(view.shown(R.id.ch_buttonPopUpVolume))
        // Exactly two change notifications arrive across the first show and the move, for item 0
        // and then item 1.
        assertEquals(listOf(0, 1), changed)

        view.requireViewById<View>(R.id.ch_buttonPopUpLabelClose).performClick()
        // Closing the full-screen popup clears the stored popup message.
        assertNull(PopupStore.get().popupMessage.get())
    }

    @Test
    fun webPageWinsOverFiles() {
        // The web page carries a 4 by 3 size; the bubble gives its media box that ratio and hides
        // the multiple-images badge even though two images are attached.
        val message = Message("m2", blocks = text, files = listOf(image("a.png"), image("b.png")),
            webPage = WebPage("https://youtu.be/abcdefghijk", "Video", 4, 3))
        val bubble = bubble(message)
        val media = bubble.requireViewById<View>(R.id.ch_viewPopUpMedia)
        assertEquals("4:3", (media.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio)
        assertFalse(bubble.shown(R.id.ch_imagePopUpImageMultiple))

        val full = full(message)
        // Full screen, the pager holds a single page for the web page, and the volume button shows
        // for it.
        assertEquals(1, full.requireViewById<ViewPager2>(R.id.ch_viewPopUpMedia).adapter!!.itemCount)
        assertTrue(full.shown(R.id.ch_buttonPopUpVolume))
    }

    @Test
    fun textLineLimitsDependOnThePreview() {
        // maxLines depends on the preview: the bubble gives 1 with a file and 2 with text alone,
        // full screen gives 4 with an image and 8 with text alone.
        assertEquals(1, bubble(Message("m", blocks = text, files = listOf(doc))).text(R.id.ch_viewPopUpMessage).maxLines)
        assertEquals(2, bubble(Message("m", blocks = text)).text(R.id.ch_viewPopUpMessage).maxLines)
        assertEquals(4, full(Message("m", blocks = text, files = listOf(image("a.png")))).text(R.id.ch_viewPopUpMessage).maxLines)
        val fullText = full(Message("m", blocks = text)).text(R.id.ch_viewPopUpMessage)
        assertEquals(8, fullText.maxLines)
        assertEquals("hello", fullText.text.toString())
    }

    @Test
    fun fileRowNamesTheFirstFileUnlessThePreviewShowsIt() {
        val files = listOf(doc, File("notes.txt", "file"))
        val bubble = bubble(Message("m", files = files))
        // The row names the first file and counts the rest, so two files read "doc.pdf (+1)".
        assertEquals("doc.pdf (+1)", bubble.text(R.id.ch_textPopUpFileName).text.toString())
        // The row hides when an image preview is shown, in the bubble with an image attached and
        // full screen when the only file is an image; plain files keep it full screen.
        assertFalse(bubble(Message("m", blocks = text, files = listOf(doc, image("a.png")))).shown(R.id.ch_textPopUpFileName))
        assertTrue(full(Message("m", files = files)).shown(R.id.ch_textPopUpFileName))
        assertFalse(full(Message("m", files = listOf(image("a.png")))).shown(R.id.ch_textPopUpFileName))
    }

    @Test
    fun formShowsItsInputsAndAloneGetsACloseButton() {
        // A form replaces the message card; its title is the first input's label and the
        // description counts the inputs, two giving the plural wording.
        val two = bubble(Message("m", form = Form(listOf(FormInput("Name"), FormInput("Age")))))
        assertEquals("Name", two.text(R.id.ch_textBubblePopupFormTitle).text.toString())
        assertEquals("Answer 2 questions", two.text(R.id.ch_textBubblePopupFormDescription).text.toString())
        assertTrue(two.shown(R.id.ch_buttonBubblePopupFormClose))
        assertFalse(two.shown(R.id.ch_cardBubbleContents))

        // With message text and one input the card stays and the form gets no close button.
        val one = bubble(Message("m", blocks = text, form = Form(listOf(FormInput("Name")))))
        assertEquals("Answer a question", one.text(R.id.ch_textBubblePopupFormDescription).text.toString())
        assertFalse(one.shown(R.id.ch_buttonBubblePopupFormClose))
        assertTrue(one.shown(R.id.ch_cardBubbleContents))

        // Seeded with any message so the close click can be seen clearing it.
        PopupStore.get().popupMessage.set(Message("m"))
        two.requireViewById<View>(R.id.ch_buttonBubblePopupFormClose).performClick()
        assertNull(PopupStore.get().popupMessage.get())
    }
}
