/*
 * Wraps a content area with swappable error, empty and progress panes and shows one of them
 * according to a load state. XML children go into the content pane unless their layout params
 * carry a content type, in which case they become the error, empty or progress view. Replacement
 * views can also come from resource ids in the wrapper's own attributes or from the public
 * setters. Assigning loadState re-applies visibility to each pane, and error and progress fall
 * back to built-in default views until a replacement is set.
 */
package io.channel.plugin.android.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.databinding.ChPluginLayoutLoadWrapperBinding
import com.dordavel.channel.plugin.android.enumerate.LoadState
import io.channel.plugin.android.base.view.BaseView

internal open class ChLoadWrapperLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseView<ChPluginLayoutLoadWrapperBinding>(context, attrs, defStyle) {
    /**
     * Only LOADING, ERROR or EMPTY turns on its matching pane, and the content pane is visible
     * only for IDLE; for example, LOADING hides error and empty, shows progress and sets content
     * to GONE. The initial IDLE value does not run this setter, so visibility at first follows the
     * inflated layout.
     */
    var loadState: LoadState = LoadState.IDLE
        set(value) {
            field = value

            val isError = value == LoadState.ERROR
            setErrorVisibility(isError)

            val isEmpty = value == LoadState.EMPTY
            setEmptyVisibility(isEmpty)

            val isLoading = value == LoadState.LOADING
            setProgressVisibility(isLoading)

            binding.chLayoutLoadWrapperContent.visibility = when(value) {
                LoadState.IDLE -> VISIBLE
                else -> View.GONE
            }
        }

    /**
     * Read when the default error view's refresh is clicked, so it can be assigned any time after
     * construction.
     */
    var onErrorRefreshClickListener: (() -> Unit)? = null
    private val inflater = LayoutInflater.from(context)
    /**
     * These three stay null until a replacement is set, and the visibility helpers use them to
     * choose between the default view and the replacement container.
     */
    private var emptyView: View? = null
    private var progressView: View? = null
    private var errorView: View? = null

    init {
        // The listener is looked up through the property on each click instead of being captured
        // here, so later assignments take effect.
        binding.chErrorLoadWrapperDefault.setOnErrorRefreshClickListener {
            onErrorRefreshClickListener?.invoke()
        }

        val attr = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ChLoadWrapperLayout,
            0,
            0
        )
        try {
            // getResourceId yields 0 when an attribute is absent, and the id setters return early
            // on 0.
            setErrorView(attr.getResourceId(R.styleable.ChLoadWrapperLayout_ch_errorView, 0))
            setEmptyView(attr.getResourceId(R.styleable.ChLoadWrapperLayout_ch_emptyView, 0))
            setProgressView(attr.getResourceId(R.styleable.ChLoadWrapperLayout_ch_progressView, 0))
        } finally {
            // Recycling in finally returns the typed array even if inflating a replacement throws.
            attr.recycle()
        }
    }

    /**
     * Only one of the two candidates changes: the default view while no replacement exists,
     * otherwise the replacement container.
     */
    private fun setErrorVisibility(isVisible: Boolean) {
        if(errorView == null) {
            binding.chErrorLoadWrapperDefault.visibility = if(isVisible) {
                VISIBLE
            } else {
                GONE
            }
        } else {
            binding.chLayoutLoadWrapperError.visibility = if(isVisible) {
                VISIBLE
            } else {
                GONE
            }
        }
    }

    private fun setEmptyVisibility(isVisible: Boolean) {
        // There is no default empty view, so nothing is shown until one is set
        if(emptyView == null) return
        binding.chLayoutLoadWrapperEmpty.visibility = if(isVisible) {
            VISIBLE
        } else {
            GONE
        }
    }

    private fun setProgressVisibility(isVisible: Boolean) {
        if(progressView == null) {
            binding.chProgressLoadWrapperDefault.visibility = if(isVisible) {
                VISIBLE
            } else {
                GONE
            }
        } else {
            binding.chLayoutLoadWrapperProgress.visibility = if(isVisible) {
                VISIBLE
            } else {
                GONE
            }
        }
    }

    override fun generateDefaultLayoutParams(): FrameLayout.LayoutParams {
        return LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    /**
     * Children declared in XML get params that can carry the content type attribute read by
     * onChildViewAdd.
     */
    override fun generateLayoutParams(attrs: AttributeSet?): FrameLayout.LayoutParams {
        return ChLoadWrapperLayoutParams(context, attrs)
    }

    override fun initBinding(): ChPluginLayoutLoadWrapperBinding {
        return ChPluginLayoutLoadWrapperBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun onChildViewAdd(child: View, params: ViewGroup.LayoutParams) {
        // Params without a content type, or of another class, send the child to the content pane,
        // appended at index -1.
        val type = (params as? ChLoadWrapperLayoutParams)?.contentType
            ?: return binding.chLayoutLoadWrapperContent.addView(child, -1, params)

        when(type) {
            ContentType.ERROR -> setErrorView(child, params as LayoutParams)
            ContentType.EMPTY -> setEmptyView(child, params as LayoutParams)
            ContentType.PROGRESS -> setProgressView(child, params as LayoutParams)
        }
    }

    fun setErrorView(id: Int) {
        if(id == 0) return
        // Inflating with a null root drops the layout's own root params, so the replacement gets
        // the default match-parent params.
        val view = inflater.inflate(id, null)
        setErrorView(view)
    }

    fun setErrorView(view: View, params: LayoutParams = LayoutParams(
        LayoutParams.MATCH_PARENT,
        LayoutParams.MATCH_PARENT
    )) {
        // removeAllViews before adding keeps at most one replacement in the container, and the
        // stored reference switches visibility handling away from the default.
        errorView = view
        binding.chLayoutLoadWrapperError.run {
            removeAllViews()
            addView(view, -1, params)
        }
    }

    fun setEmptyView(id: Int) {
        if(id == 0) return
        val view = inflater.inflate(id, null)
        setEmptyView(view)
    }

    fun setEmptyView(view: View, params: LayoutParams = LayoutParams(
        LayoutParams.MATCH_PARENT,
        LayoutParams.MATCH_PARENT
    )) {
        emptyView = view
        binding.chLayoutLoadWrapperEmpty.run {
            removeAllViews()
            addView(view, -1, params)
        }
    }

    fun setProgressView(id: Int) {
        if(id == 0) return
        val view = inflater.inflate(id, null)
        setProgressView(view)
    }

    fun setProgressView(view: View, params: LayoutParams = LayoutParams(
        LayoutParams.MATCH_PARENT,
        LayoutParams.MATCH_PARENT
    )) {
        progressView = view
        binding.chLayoutLoadWrapperProgress.run {
            removeAllViews()
            addView(view, -1, params)
        }
    }

    inner class ChLoadWrapperLayoutParams(context: Context, attrs: AttributeSet?): LayoutParams(context, attrs) {
        var contentType: ContentType? = null
            private set

        init {
            val attr = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.ChLoadWrapperLayout_Layout,
                0,
                0
            )
            try {
                // The -1 fallback matches no enum id, so a missing attribute leaves contentType
                // null and the child is treated as content; a value of 2 yields PROGRESS.
                contentType = ContentType.fromId(
                    attr.getInt(R.styleable.ChLoadWrapperLayout_Layout_ch_layout_lwl_contentType, -1)
                )
            } finally {
                attr.recycle()
            }
        }
    }

    enum class ContentType(val id: Int) {
        ERROR(0),
        EMPTY(1),
        PROGRESS(2);

        internal companion object {
            fun fromId(id: Int?): ContentType? {
                // A null or unknown id matches nothing and returns null.
                return values().find { it.id == id }
            }
        }
    }
}
