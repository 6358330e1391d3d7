/*
 * Adds the same bottom gap below every RecyclerView item, converting the dp size to pixels once.
 */
package com.talrabex.music.car.album_impl

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class VerticalSpaceItemDecoration(verticalSpaceDp: Int, context: Context): RecyclerView.ItemDecoration() {
  /**
   * toInt truncates, so 8dp at density 1.5 gives 12px, while 5dp gives 7px.
   */
  private val verticalSpacePx: Int =
    TypedValue.applyDimension(
      TypedValue.COMPLEX_UNIT_DIP,
      verticalSpaceDp.toFloat(),
      context.resources.displayMetrics
    ).toInt()

  override fun getItemOffsets(
    outRect: Rect,
    view: View,
    parent: RecyclerView,
    state: RecyclerView.State
  ) {
    outRect.bottom = verticalSpacePx
  }
}
