/*
 * A title-less dialog whose window is pinned to the bottom of the screen, full width and as tall
 * as its content, once addContentView sets the view.
 */
package com.dordavel.channel.plugin.android.view.dialog.bottom_sheet

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window

/**
 * Dialog that sits at the bottom of the screen, full width.
 */
open class BaseBottomSheetDialog(context: Context) : Dialog(context) {
    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    /**
     * Use this rather than setContentView to get the bottom placement and full width.
     */
    fun addContentView(view: View) {
        setContentView(view)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
    }
}
