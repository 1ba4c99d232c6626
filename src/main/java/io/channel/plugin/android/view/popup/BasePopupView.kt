package io.channel.plugin.android.view.popup

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.dordavel.channel.plugin.android.action.UserAction
import com.dordavel.channel.plugin.android.model.rest.Block
import com.dordavel.channel.plugin.android.model.rest.File
import com.dordavel.channel.plugin.android.model.rest.Message
import com.dordavel.channel.plugin.android.store.PopupStore
import com.dordavel.channel.plugin.android.view.listener.OnPopupClickListener
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.view.popup.viewbinding.BasePopupViewBinding

/**
 * A popup of one message. show clears the previous message, then lets the subclass fill the content
 * layout, file row, profile and the rest.
 */
abstract class BasePopupView<B : ViewBinding> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<B>(context, attrs, defStyleAttr) {
    /**
     * May be null, and then a click on the content does nothing.
     */
    abstract val onPopupClickListener: OnPopupClickListener?

    abstract val popupBinding: BasePopupViewBinding

    /**
     * Kept so that a click reports the message shown last.
     */
    private var message: Message? = null

    // Image and video files come first; the order is kept otherwise.
    protected val fileComparator: Comparator<File> = compareBy { !it.isPreviewable }

    fun show(message: Message) {
        this.message = message
        // The listeners are set again on each show and read message only when clicked.
        popupBinding.contentLayout.setOnClickListener { onPopupClick() }
        popupBinding.closeButton.setOnClickListener { closePopup() }

        // Clearing comes first so nothing of the previous message remains; the handlers then run
        // in this order, with onShow last.
        onClear()
        handleOnSetContentLayout(message)
        handleOnSetFileRow(message)
        handleOnSetProfile(message)
        onShow(message)
    }

    protected abstract fun onShow(message: Message)

    protected abstract fun onClear()

    protected abstract fun handleOnSetContentLayout(message: Message)

    protected abstract fun handleOnSetFileRow(message: Message)

    protected abstract fun handleOnSetProfile(message: Message)

    // "width:height" for ConstraintLayout's dimensionRatio; null (no ratio) without both sizes.
    protected fun getRatio(width: Int?, height: Int?): String? =
        if (width != null && height != null && width > 0 && height > 0) "$width:$height" else null

    protected fun TextView.setBlocks(blocks: List<Block>) {
        // Blocks without a value are skipped, and each remaining one gets its own line.
        text = blocks.mapNotNull { it.value }.joinToString("\n")
    }

    // The file's name, with the number of further files when there are more.
    protected fun TextView.setFile(file: File?, count: Int) {
        // Three files, the first named a.png, give "a.png (+2)"; one file gives just its name.
        text = if (count > 1) "${file?.name} (+${count - 1})" else file?.name
    }

    // A form alone, with nothing else to show, gets its own close button.
    protected fun shouldShowFormBubbleCloseButton(message: Message) =
        message.form != null && !message.hasBlocks() && !message.hasFiles() && message.webPage == null

    protected fun onPopupClick() {
        // Nothing happens before the first show or without a listener.
        message?.let { onPopupClickListener?.onPopupClick(it) }
    }

    protected fun closePopup() {
        // The stored popup message is cleared before the close is reported.
        PopupStore.get().popupMessage.set(null)
        UserAction.closePopUp()
    }
}
