/*
 * Shows a received message as a bubble popup. onShow places the view using the stored bubble
 * option, fills the message text, picks one media source (web page first, then previewable files)
 * and fills the form card. The handleOnSet* overrides separately decide whether the content
 * layout, file row and avatar are visible. Every view is reached through the binding built in
 * initBinding, which bubblePopupBinding wraps and exposes as popupBinding; onClear resets the
 * media area.
 */
package io.channel.plugin.android.view.popup

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.dordavel.channel.plugin.android.databinding.ChPluginViewPushBubbleBinding
import com.dordavel.channel.plugin.android.model.entity.Previewable
import com.dordavel.channel.plugin.android.model.rest.Block
import com.dordavel.channel.plugin.android.model.rest.File
import com.dordavel.channel.plugin.android.model.rest.Message
import com.dordavel.channel.plugin.android.model.rest.WebPage
import com.dordavel.channel.plugin.android.store.SettingsStore
import com.dordavel.channel.plugin.android.util.ResUtils
import com.dordavel.channel.plugin.android.view.listener.OnPopupClickListener

import io.channel.plugin.android.enumerate.BubblePosition
import io.channel.plugin.android.extension.ifTrue
import io.channel.plugin.android.extension.orElse
import io.channel.plugin.android.open.option.BubbleOption
import io.channel.plugin.android.selector.ColorSelector
import io.channel.plugin.android.view.popup.viewbinding.BasePopupViewBinding
import io.channel.plugin.android.view.popup.viewbinding.BubblePopupViewBinding

class BubblePopupView
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BasePopupView<ChPluginViewPushBubbleBinding>(context, attrs, defStyle) {

    // Lazy, so the wrapper is built only on the first read of popupBinding and wraps whatever
    // binding holds at that moment.
    private val bubblePopupBinding by lazy { BubblePopupViewBinding(binding) }
    // The setter is private, so outside code can change the listener only through
    // setOnPopupClickListener.
    override var onPopupClickListener: OnPopupClickListener? = null
        private set

    override fun onShow(message: Message) {
        setPopupPosition(SettingsStore.get().bubbleOptionState.get())

        val blocks = message.blocks ?: listOf()
        val webPage = message.webPage
        val isMsgPreviewable = message.primaryFile?.isPreviewable

        setText(blocks, webPage, isMsgPreviewable)

        // Sorted before filtering, so index 0 is the first previewable file in fileComparator
        // order. The list is null when message.files is null.
        val previewableFileList: List<File>? = message.files
            ?.sortedWith(fileComparator)
            ?.filter { it.isPreviewable }

        when {
            // A web page wins over files: a message with a link and two previewable images
            // previews only the link. Because that list has one item, the multiple-items indicator
            // stays hidden.
            webPage != null -> {
                setPreviewable(message, listOf(webPage))
            }
            !previewableFileList.isNullOrEmpty() -> {
                setPreviewable(message, previewableFileList)
            }
            else -> {
                // Neither a web page nor a previewable file exists, so the media view is reset
                // instead of bound.
                binding.chPopUpMedia.reset()
            }
        }

        // The contents card and the form close button (set in setFormContent) use the same check
        // with opposite results, so the card shows exactly when the close button is hidden.
        if (shouldShowFormBubbleCloseButton(message).not()) {
            binding.chCardBubbleContents.visibility = View.VISIBLE
        } else {
            binding.chCardBubbleContents.visibility = View.GONE
        }

        setFormContent(message)
    }

    private fun setFormContent(message: Message) = with(binding) {
        val form = message.form
        if (form == null) {
            chLayoutBubbleForms.visibility = View.GONE
        } else {
            chLayoutBubbleForms.visibility = View.VISIBLE
            chLayoutBubbleForms.setOnClickListener {
                onPopupClick()
            }
            // The title is the first input's label, or null when the form has no inputs.
            chTextBubblePopupFormTitle.text = form.inputs.getOrNull(0)?.label
            // With 3 inputs the count string is formatted with 3. With 0 or 1 input the singular
            // string is used.
            chTextBubblePopupFormDescription.text =
                if (form.inputs.size > 1) {
                    ResUtils.getString(context, "ch.popup.question_count").format(form.inputs.size)
                } else {
                    ResUtils.getString(context, "ch.popup.question")
                }

            // The first color fills the card. The second tints the icon with SRC_IN, which keeps
            // only the icon's shape and paints it that color.
            val (backgroundColor, filterColor) = ColorSelector.getChannelColor(context)
            chImageBubblePopupForm.setColorFilter(
                filterColor,
                PorterDuff.Mode.SRC_IN
            )
            chCardBubblePopupForm.setCardBackgroundColor(backgroundColor)

            if (shouldShowFormBubbleCloseButton(message)) {
                chButtonBubblePopupFormClose.visibility = View.VISIBLE
            } else {
                chButtonBubblePopupFormClose.visibility = View.GONE
            }
            chButtonBubblePopupFormClose.setOnClickListener {
                closePopup()
            }
        }
    }

    private fun setPopupPosition(bubbleOption: BubbleOption?) {
        // A null option falls back to a default BubbleOption. Nothing changes unless the layout
        // params are FrameLayout params.
        val option = bubbleOption ?: BubbleOption()

        (layoutParams as? FrameLayout.LayoutParams)?.apply {
            when (option.position) {
                BubblePosition.TOP -> {
                    gravity = Gravity.TOP
                    // The current left and right margins are kept, the bottom margin is zeroed and
                    // the top margin takes pixelsYMargin truncated by toInt, so 24.7 becomes 24.
                    // BOTTOM mirrors this.
                    setMargins(
                        leftMargin,
                        option.pixelsYMargin.toInt(),
                        rightMargin,
                        0
                    )
                }
                BubblePosition.BOTTOM -> {
                    gravity = Gravity.BOTTOM
                    setMargins(
                        leftMargin,
                        0,
                        rightMargin,
                        option.pixelsYMargin.toInt()
                    )
                }
                else -> {
                    // do nothing
                }
            }

            // The params are assigned back to the view so the changed gravity and margins take
            // effect.
            layoutParams = this
        }
    }

    private fun setText(
        blocks: List<Block>,
        webPage: WebPage?,
        isMsgPreviewable: Boolean?
    ) =
        with(binding.chViewPopUpMessage) {
            val shouldShowMessageBlocks = blocks.isNotEmpty()
            if (shouldShowMessageBlocks) {
                visibility = View.VISIBLE
                maxLines = (isMsgPreviewable == false).ifTrue(1, 2)
                setBlocks(blocks)
            } else {
                // When there are no blocks and no web page, the empty text is still set, which
                // clears any earlier text.
                var text = ""
                if (webPage != null) {
                    visibility = View.VISIBLE
                    maxLines = 2
                    // The page title is used, otherwise the URL, otherwise an empty string.
                    text = webPage.title.orElse(webPage.url).orEmpty()
                } else {
                    visibility = View.GONE
                }
                setText(text)
            }
        }

    // Only the first item sets the media aspect ratio and is bound. The rest only turn on the
    // multiple-items indicator.
    private fun setPreviewable(message: Message, previewableList: List<Previewable>) = with(binding) {
        (chViewPopUpMedia.layoutParams as? ConstraintLayout.LayoutParams)?.dimensionRatio =
            getRatio(
                width = previewableList[0].width,
                height = previewableList[0].height
            )

        if (previewableList.size > 1) {
            chImagePopUpImageMultiple.visibility = View.VISIBLE
        } else {
            chImagePopUpImageMultiple.visibility = View.GONE
        }


        // Media visibility follows message.hasPreview(), not the list passed in.
        if (message.hasPreview()) {
            chViewPopUpMedia.visibility = View.VISIBLE
        } else {
            chViewPopUpMedia.visibility = View.GONE
        }

        chPopUpMedia.bind(
            messageId = message.id,
            previewable = previewableList[0],
            isShownBubble = true,
            isEplEnabled = false,
            shouldBePriority = true,
            onClick = { onPopupClick() }
        )

        // Returns Unit so this with block does not yield the result of bind.
        Unit
    }

    override fun handleOnSetContentLayout(message: Message) =
        with(binding.chLayoutPopupContentLayout) {
            val shouldShow = message.run {
                // A non-null blocks list shows the layout even when it is empty.
                blocks != null || hasFiles() || webPage != null
            }

            visibility = if (shouldShow) View.VISIBLE else View.GONE
        }

    override fun handleOnSetFileRow(message: Message) = with(binding.chTextPopUpFileName) {
        val files = message.files?.sortedWith(fileComparator)
        val filesCount = files?.size.orElse(0)

        // The file row is hidden when there are no files, or when the message has blocks and a
        // previewable file. Blocks plus an image hides it; null blocks plus an image shows it.
        val shouldShow = !files.isNullOrEmpty() &&
            !(message.blocks != null && message.containsPreviewableFile())

        if (shouldShow) {
            visibility = View.VISIBLE
            // Shows the first file in fileComparator order together with the total file count.
            setFile(files?.get(0), filesCount)
        } else {
            visibility = View.GONE
        }
    }

    override fun handleOnSetProfile(message: Message) {
        with(binding) {
            // The avatar and a message preview are never shown together.
            if (message.hasPreview().not()) {
                chAvatarPopUp.visibility = View.VISIBLE
            } else {
                chAvatarPopUp.visibility = View.GONE
            }
        }
    }

    fun setOnPopupClickListener(listener: OnPopupClickListener?) {
        onPopupClickListener = listener
    }

    override fun initBinding(): ChPluginViewPushBubbleBinding =
        ChPluginViewPushBubbleBinding.inflate(
            LayoutInflater.from(context), this, true
        )

    override val popupBinding: BasePopupViewBinding get() = bubblePopupBinding

    // Resets the media and hides its container so nothing from the previous message stays visible.
    override fun onClear() {
        binding.apply {
            chPopUpMedia.reset()
            chViewPopUpMedia.visibility = View.GONE
        }
    }
}
