/*
 * Decides how many grid columns each search-history chip spans by measuring its text with an
 * inflated copy of the item layout that is never attached. The offscreen view, its text view and
 * the paddings are built lazily on the first getSpanSize call and then reused, so the Context must
 * be usable at that point.
 */
package com.talrabex.music.car.search.history

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.talrabex.music.car.search.R
import com.talrabex.music.service.core.log.CubeLogger

/**
 * 搜索历史（Flex 规格 item），根据 spanCount 计算合适的宽度
 * @param spanUnitWidth 单个网格的宽度
 * @param spanCount 网格列数
 *
 */
class SearchHistorySpanSizeLookup(
    private val context: Context,
    private val spanUnitWidth: Int,
    private val spanCount: Int,
    private val getItem: (Int) -> UiSearchHistory?
) : GridLayoutManager.SpanSizeLookup() {
    private val virtualRoot: ConstraintLayout by lazy {
        LayoutInflater.from(context)
            .inflate(R.layout.search_item_history, FrameLayout(context), false) as ConstraintLayout
    }

    private val virtualTextView: TextView by lazy {
        virtualRoot.requireViewById(R.id.tv_item_search_history)
    }

    private val textPadding: Int by lazy {
        virtualTextView.paddingStart + virtualTextView.paddingEnd
    }
    private val itemDividerWidth: Int by lazy {
        virtualRoot.paddingStart + virtualRoot.paddingEnd
    }
    private val totalSpacing: Int by lazy {
        textPadding + itemDividerWidth
    }

    override fun getSpanSize(position: Int): Int {
        val item = getItem(position)
        val text = item?.text
        // 展示文本测量出的宽度
        val textWidth =
            text?.run { virtualTextView.paint.measureText(this) } ?: 0f
        // 展示文本实际占用的宽度（包含内边距与分隔线）
        val realWidth = if (textWidth > 0f) {
            textWidth + totalSpacing
        } else {
            0f
        }

        // Integer division plus one means every item takes at least one span. For example, text
        // 180px wide with 40px spacing and 100px units gives 220/100 = 2, plus 1 = 3, which is
        // then capped at spanCount.
        val spanSize = (realWidth / spanUnitWidth).toInt() + 1
        val result = spanSize.coerceAtMost(spanCount)
        CubeLogger.d(
            TAG,
            "getSpanSize(), text: $text, textWidth: $textWidth, spacing: $totalSpacing, spanSize: $spanSize"
        )
        return result
    }

    companion object {
        private const val TAG = "Soda_Search__SearchHistorySpanSizeLookup"
    }
}
