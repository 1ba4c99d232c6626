/*
 * Checks that ChLoadWrapperLayout sorts its children into content, error and empty slots, and that
 * setting loadState shows exactly one of those slots or the progress bar. Custom views can come
 * from a layout attribute on the wrapper or from a contentType attribute in a child's layout
 * params. Children without a type land in the content slot.
 */
package io.channel.plugin.android.view

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.enumerate.LoadState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChLoadWrapperLayoutTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun stateSwitchesSlotsWithCustomViewsFromXml() {
        // The empty view comes from the ch_emptyView attribute, so the empty slot ends up holding
        // that inflated layout as its single child.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.ch_emptyView, "@layout/ch_ayp_empty_layout")
            .build()
        val layout = ChLoadWrapperLayout(activity, attrs)
        val b = layout.binding

        // Child params as XML gives them: a child tagged as the error view replaces the default
        // one; an untagged child is content.
        fun params(type: String?) = layout.generateLayoutParams(Robolectric.buildAttributeSet()
            .addAttribute(android.R.attr.layout_width, "match_parent")
            .addAttribute(android.R.attr.layout_height, "match_parent")
            .apply { type?.let { addAttribute(R.attr.ch_layout_lwl_contentType, it) } }.build())
        val error = TextView(activity)
        layout.addView(error, params("error"))
        val content = TextView(activity)
        layout.addView(content, params(null))
        // A child added from code with no params gets the defaults and is content too.
        val plain = View(activity)
        layout.addView(plain)
        // The content slot keeps insertion order: the child added without params follows the one
        // added with a null type.
        assertSame(error, b.chLayoutLoadWrapperError.getChildAt(0))
        assertSame(content, b.chLayoutLoadWrapperContent.getChildAt(0))
        assertSame(plain, b.chLayoutLoadWrapperContent.getChildAt(1))
        assertEquals(1, b.chLayoutLoadWrapperEmpty.childCount)

        fun visible(v: View) = v.visibility == View.VISIBLE
        // Lists content, error, empty and progress visibility in that order, so each expected list
        // below has a single true.
        fun shown() = listOf(b.chLayoutLoadWrapperContent, b.chLayoutLoadWrapperError,
            b.chLayoutLoadWrapperEmpty, b.chProgressLoadWrapperDefault).map(::visible)

        // Each state hides the other three; IDLE is the one that shows the content slot.
        layout.loadState = LoadState.LOADING
        assertEquals(listOf(false, false, false, true), shown())
        layout.loadState = LoadState.ERROR
        assertEquals(listOf(false, true, false, false), shown())
        layout.loadState = LoadState.EMPTY
        assertEquals(listOf(false, false, true, false), shown())
        layout.loadState = LoadState.IDLE
        assertEquals(listOf(true, false, false, false), shown())
    }
}
