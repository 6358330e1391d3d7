/*
 * Adds a bottom gap of spacingPx below every item of a vertically scrolling RecyclerView except
 * the last adapter item, so space appears only between items and lists that cannot scroll
 * vertically get no offsets.
 */
package com.talrabex.music.car.common.ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 一个VerticalOnlyInnerSpacingDecoration类
 * 里面可以传入一个spacingPx，竖直列表中除最后一项外，每项底部添加spacingPx的间距
 */


class VerticalOnlyInnerSpacingDecoration(private val spacingPx: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Views without an adapter position get NO_POSITION and no gap. With 3 items, positions 0
        // and 1 get spacingPx and position 2 gets none.
        val position = parent.getChildAdapterPosition(view)
        val itemCount = state.itemCount

        // 默认不加边距
        outRect.set(0, 0, 0, 0)

        // If there is no layout manager, or it cannot scroll vertically, the rect stays at the
        // zero set above.
        val layoutManager = parent.layoutManager ?: return
        if (!layoutManager.canScrollVertically()) return // 非竖直滑动，这里不处理

        // 对非尾项添加下边距
        if (position != RecyclerView.NO_POSITION &&
            position != itemCount - 1 // 尾部不加
        ) {
            //其他的加spacingPx的 距离
            outRect.bottom = spacingPx
        }
    }

}
