/*
 * Lays out one button per contact in a centered grid. The appMessengers setter rebuilds the child
 * buttons. onMeasure measures each child, picks a row count from how many buttons fit across,
 * spreads the children evenly over those rows and stores each child's rectangle in positions.
 * onLayout only applies those stored rectangles, so it depends on a measure pass having run since
 * the children last changed.
 */
package io.channel.plugin.android.feature.lounge.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.OnIntegrationClickListener
import com.dordavel.channel.plugin.android.model.entity.Contact
import com.dordavel.channel.plugin.android.util.ResUtils
import io.channel.plugin.android.lounge.app_messenger.IntegrationAppButton
import kotlin.math.max

class LoungeIntegrationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {
    private val buttonWidthSize = ResUtils.getDimen(context, R.dimen.ch_app_messenger_button_width_size)
    private val horizontalSpace = ResUtils.getDimen(context, R.dimen.ch_lounge_integration_button_horizontal_space)
    private val verticalSpace = ResUtils.getDimen(context, R.dimen.ch_lounge_integration_button_vertical_space)

    var itemClickListener: OnIntegrationClickListener? = null

    private var positions: List<Rect> = listOf()

    var appMessengers: List<Contact>? = null
        set(value) {
            field = value
            removeAllViews()
            // A null list leaves the view empty. Each button captures itemClickListener when it is
            // created, so a listener assigned afterwards does not reach buttons that already
            // exist.
            field?.let { contacts ->
                contacts.map { IntegrationAppButton(context).apply { item = it;listener = itemClickListener } }
                    .forEach { addView(it) }
            }
        }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (childCount > 0) {
            for (i in 0 until childCount) {
                // positions is indexed by child order and holds one entry per child measured in
                // the last onMeasure.
                positions[i].also {
                    getChildAt(i).layout(it.left, it.top, it.right, it.bottom)
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (childCount == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            val availableWidth = View.MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
            // Each button needs its width plus one gap, and the last button needs no gap. For
            // example, width 300, button 60 and gap 20 give (320)/80 = 4 buttons per row, with a
            // minimum of 1.
            val span = max(1, (availableWidth + horizontalSpace) / (buttonWidthSize + horizontalSpace))
            val rows = childCount / span + (if (childCount % span > 0) 1 else 0)

            val childWidthMeasure = View.MeasureSpec.makeMeasureSpec(buttonWidthSize, View.MeasureSpec.EXACTLY)
            val childHeightMeasure = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            val heights = List(childCount) {
                getChildAt(it).let { child ->
                    child.measure(childWidthMeasure, childHeightMeasure)
                    child.measuredHeight
                }
            }
            // span only fixes the row count, and the earlier rows take the remainder. For example,
            // 7 children with span 4 give 2 rows holding [4, 3].
            val itemAmountsPerRow = List(rows) { childCount / rows + if ((childCount % rows) >= it + 1) 1 else 0 }
            val positionsEachRow = itemAmountsPerRow.mapIndexed { index, itemAmount -> List(itemAmount) { index to it } }
            val cells = positionsEachRow.flatten()
            // tallest child height of each row, ordered by row index
            val rowHeights = cells.mapIndexed { index, (row, _) -> row to heights[index] }
                .groupBy { it.first }
                .mapValues { (_, rowCells) -> rowCells.maxOf { it.second } }
                .toList()
                .sortedBy { it.first }
                .map { it.second }

            // Each row is centered on its own. A row of 3 in width 300 starts at (300-180-40)/2 =
            // 40, and each column adds 80.
            this.positions = cells.mapIndexed { index, (row, col) ->
                val left = (availableWidth - itemAmountsPerRow[row] * buttonWidthSize - horizontalSpace * (itemAmountsPerRow[row] - 1)) / 2 + (buttonWidthSize + horizontalSpace) * col + paddingLeft

                // The top of a row is the sum of all earlier row heights plus one vertical gap per
                // earlier row.
                val top = row * verticalSpace + rowHeights.take(row).sum() + paddingTop
                Rect(left, top, buttonWidthSize + left, heights[index] + top)
            }
            // The width always takes the full size from the spec, whatever its mode.
            setMeasuredDimension(
                availableWidth + paddingLeft + paddingRight,
                rowHeights.sum() + (rows - 1) * verticalSpace + paddingTop + paddingBottom
            )
        }
    }
}
