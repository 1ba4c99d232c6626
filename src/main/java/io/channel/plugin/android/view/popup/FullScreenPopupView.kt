/*
 * Renders a marketing popup message as a full-screen view, with a horizontally paged media area, a
 * text body, a file row, a profile area and close controls. onShow fills the view from a Message,
 * builds the media pages either from the web page alone or from the previewable files, and then
 * runs onPageChanged for page 0 so the counter and the volume button match the first page. Page
 * swipes reach onPageChanged through the registered callback, and the volume toggle is pushed into
 * the adapter. onClear resets the paging state, the adapter and the volume icon so the view can
 * show another message.
 */
package io.channel.plugin.android.view.popup

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.action.MarketingAction
import com.dordavel.channel.plugin.android.databinding.ChPluginViewPushFullScreenBinding
import com.dordavel.channel.plugin.android.model.entity.Previewable
import com.dordavel.channel.plugin.android.model.rest.Block
import com.dordavel.channel.plugin.android.model.rest.File
import com.dordavel.channel.plugin.android.model.rest.Marketing
import com.dordavel.channel.plugin.android.model.rest.Message
import com.dordavel.channel.plugin.android.model.rest.WebPage
import com.dordavel.channel.plugin.android.view.listener.OnPopupClickListener
import com.dordavel.channel.plugin.android.action.UserAction
import com.dordavel.channel.plugin.android.store.PopupStore
import io.channel.plugin.android.extension.ifTrue
import io.channel.plugin.android.extension.orElse
import io.channel.plugin.android.feature.popup.adapter.FullScreenPopUpListAdapter
import io.channel.plugin.android.util.UrlUtils
import io.channel.plugin.android.view.popup.viewbinding.FullScreenPopupViewBinding

@SuppressLint("ViewConstructor")
internal class FullScreenPopupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BasePopupView<ChPluginViewPushFullScreenBinding>(
    context, attrs, defStyleAttr
) {
    override var onPopupClickListener: OnPopupClickListener? = null

    /**
     * Sorted, preview-capable files behind the pages; the page counter and the video check in
     * onPageChanged read it, and it stays null when a web page is shown.
     */
    private var previewableFiles: List<File>? = null
    private var marketing: Marketing? = null
    /**
     * Kept so onPageChanged can show the volume button when the URL yields a YouTube video id.
     */
    private var webPage: WebPage? = null
    private var volumeOn = false

    override val popupBinding: FullScreenPopupViewBinding by lazy {
        FullScreenPopupViewBinding(binding)
    }

    /**
     * The work is posted to the pager so it runs after the page change has been dispatched, not
     * inside the callback.
     */
    private val onPageChangeCallback = object: ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            binding.chViewPopUpMedia.post { onPageChanged(position) }
        }
    }

    /**
     * A tap on any page is routed to the base class click handling.
     */
    private val viewPagerAdapter = FullScreenPopUpListAdapter {
        onPopupClick()
    }

    init {
        with(binding) {
            // Keeps three pages on each side of the current one attached, so nearby pages are not
            // rebuilt while swiping.
            chViewPopUpMedia.offscreenPageLimit = 3
            chViewPopUpMedia.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            chViewPopUpMedia.registerOnPageChangeCallback(onPageChangeCallback)
            (chViewPopUpMedia.getChildAt(0) as? RecyclerView)?.run {
                overScrollMode = View.OVER_SCROLL_NEVER
                itemAnimator = null
            }
            chButtonPopUpVolume.setOnClickListener { onClickVolumeButton() }
            chButtonPopUpLabelClose.setOnClickListener {
                // The stored popup message is cleared before the popup is closed.
                PopupStore.get().popupMessage.set(null)
                UserAction.closePopUp()
            }
        }
    }

    /**
     * Flips the shared volume state, records a click for the current marketing, swaps the icon and
     * passes the new state to the adapter so the pages can apply it.
     */
    private fun onClickVolumeButton() {
        volumeOn = !volumeOn

        MarketingAction.sendClickEvent(marketing, null)

        binding.chImagePopUpVolume.setImageResource(
            if (volumeOn) {
                R.drawable.ch_icon_volume_up_filled
            } else {
                R.drawable.ch_icon_volume_off_filled
            }
        )

        viewPagerAdapter.changeVolume(volumeOn)
    }

    internal fun onPageChanged(position: Int) {
        // The counter is written only when there are at least two files; a null list maps to -1
        // and is skipped. Example: 3 files at position 1 gives "2/3".
        previewableFiles?.size.orElse(-1).takeIf { it > 1 }?.let { multiple ->
            binding.chTextPopUpImageMultiple.text = "${position+1}/$multiple"
        }
        val file = previewableFiles?.getOrNull(position)
        binding.chButtonPopUpVolume.apply {
            // The button shows for a video file or a YouTube web page; any other page hides it.
            if (file?.isVideo == true || UrlUtils.getYouTubeVideoId(webPage?.url) != null) {
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
        viewPagerAdapter.changePosition(position)
    }

    private fun setPreviewable(message: Message, previewables: List<Previewable>) {
        with(binding) {
            // The pager's aspect ratio comes from the first previewable's width and height, so
            // later pages reuse that shape.
            if (chViewPopUpMedia.layoutParams is ConstraintLayout.LayoutParams) {
                (chViewPopUpMedia.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio =
                    getRatio(
                        previewables.firstOrNull()?.width,
                        previewables.firstOrNull()?.height
                    )
            }
            chViewPopUpMedia.visibility = View.VISIBLE
            chViewPopUpMedia.adapter = viewPagerAdapter
            viewPagerAdapter.setPreviewables(message.id, previewables)
            chImagePopUpImageMultiple.apply {
                // The counter starts at "1/n" here, and onPageChanged updates it as pages change.
                if (previewables.size > 1) {
                    visibility = View.VISIBLE
                    chTextPopUpImageMultiple.text = "1/${previewables.size}"
                } else {
                    visibility = View.GONE
                }
            }
        }
    }

    /**
     * Blocks win over the web page. With blocks, hasPreview picks a line limit of 4 or 8. Without
     * blocks, a web page with no preview shows its title, else its URL, else an empty string. In
     * all other cases the text is hidden and emptied.
     */
    private fun setText(blocks: List<Block>, webPage: WebPage?, hasPreview: Boolean) {
        binding.chViewPopUpMessage.apply {
            if (blocks.isNotEmpty()) {
                visibility = View.VISIBLE
                maxLines = hasPreview.ifTrue(4, 8)
                setBlocks(blocks)
            } else {
                if (webPage != null && !hasPreview) {
                    visibility = View.VISIBLE
                    maxLines = 8
                    setText(webPage.title ?: webPage.url ?: "")
                } else {
                    visibility = View.GONE
                    setText("")
                }
            }
        }
    }

    override fun handleOnSetContentLayout(message: Message) {
        with(binding) {
            var contentLayoutVisible = true
            // The content area is hidden only when there are no blocks, no buttons, no files
            // outside the preview, and either a preview exists or there is no web page.
            if (message.blocks == null
                && (message.buttons.isNullOrEmpty()) && (!message.hasFiles() || message.hasPreview())
                && (message.hasPreview()
                        || message.webPage == null)) {
                contentLayoutVisible = false
            }
            if (contentLayoutVisible) {
                chLayoutPopupContentLayout.visibility = VISIBLE
            } else {
                chLayoutPopupContentLayout.visibility = GONE
            }

            // Exactly one close control is visible: the labelled close button when there is a
            // preview, and the plain close button when there is not.
            if (message.hasPreview()) {
                chButtonPopUpLabelClose.visibility = VISIBLE
            } else {
                chButtonPopUpLabelClose.visibility = GONE
            }

            if (!message.hasPreview()) {
                chButtonPopUpClose.visibility = VISIBLE
            } else {
                chButtonPopUpClose.visibility = GONE
            }
        }
    }

    override fun handleOnSetFileRow(message: Message) {
        // Sorting puts the first file first for setFile, which gets that file and the total count.
        // The row shows only when files exist and are not already shown as a preview.
        message.files?.sortedWith(fileComparator).let { files ->
            with(binding) {
                chTextPopUpFileName.apply {
                    if (message.hasFiles() && !message.hasPreview()) {
                        visibility = VISIBLE
                        setFile(files?.get(0), files?.size.orElse(0))
                    } else {
                        visibility = GONE
                    }
                }
            }
        }
    }

    override fun handleOnSetProfile(message: Message) {
        with(binding) {
            chLayoutPopupProfileContentLayout.apply {
                // The profile area stays visible when the message has blocks or lacks a preview,
                // and is hidden only for a preview with no blocks.
                if (message.hasBlocks() || !message.hasPreview()) {
                    visibility = VISIBLE
                } else {
                    visibility = GONE
                }
            }
        }
    }

    override fun initBinding(): ChPluginViewPushFullScreenBinding {
        // The layout is inflated straight into this view.
        return ChPluginViewPushFullScreenBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }

    override fun onClear() {
        previewableFiles = null
        webPage = null
        volumeOn = false

        binding.apply {
            chViewPopUpMedia.visibility = View.GONE
            chImagePopUpImageMultiple.visibility = View.GONE
            // The pager goes back to page 0 before its adapter is detached, so the next message
            // starts at the first page.
            chViewPopUpMedia.currentItem = 0
            chViewPopUpMedia.adapter = null
            // This pairs with the register call in onShow. Each show passes the callback again after the
            // clear.
            chViewPopUpMedia.unregisterOnPageChangeCallback(onPageChangeCallback)
            chImagePopUpVolume.setImageResource(R.drawable.ch_icon_volume_off_filled)
        }

        // The adapter is cleared after detaching, so it holds nothing from the previous message.
        viewPagerAdapter.clear()

    }

    override fun onShow(message: Message) {
        marketing = message.marketing
        webPage = message.webPage

        val blocks = message.blocks ?: emptyList()
        setText(blocks, message.webPage, message.hasPreview())
        // The files are sorted the same way as in handleOnSetFileRow, so the pages and the file
        // row agree on order.
        val files = message.files?.sortedWith(fileComparator)

        previewableFiles = files?.filter { it.isPreviewable }

        // A web page takes priority over files and becomes the only page. In that case
        // previewableFiles is cleared, so the counter and volume check see only the web page.
        if (message.webPage != null) {
            previewableFiles = null
            setPreviewable(
                message, listOf(message.webPage)
            )
        } else if (previewableFiles.isNullOrEmpty()) {
            // With nothing to page, the adapter is emptied and the pager keeps whatever visibility
            // it already had.
            viewPagerAdapter.clear()
        } else {
            previewableFiles?.let {
                setPreviewable(message, it)
            }
        }

        binding.chViewPopUpMedia.registerOnPageChangeCallback(onPageChangeCallback)
        // Called directly because registering the callback does not report the current page, so
        // the counter and volume button are set for page 0 here.
        onPageChanged(0)

        // The view event is sent after the content is set up.
        MarketingAction.sendViewEvent(message.marketing)
    }
}
