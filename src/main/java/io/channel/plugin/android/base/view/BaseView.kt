package io.channel.plugin.android.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding

abstract class BaseView<B : ViewBinding> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Declared before binding, so it is still false while initBinding runs.
     */
    private var isBound = false

    val binding: B = initBinding()

    init {
        // From here on, added views go through onChildViewAdd.
        isBound = true
    }

    abstract fun initBinding(): B

    /**
     * Views added while the binding inflates stay children of this view; the ones added later
     * (XML children) go to onChildViewAdd.
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        if (isBound) {
            onChildViewAdd(child, params)
        } else {
            super.addView(child, index, params)
        }
    }

    /**
     * By default the child stays here, appended last; override to move XML children into the
     * binding.
     */
    open fun onChildViewAdd(child: View, params: ViewGroup.LayoutParams) {
        super.addView(child, -1, params)
    }
}
