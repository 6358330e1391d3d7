/*
 * Holds the display state for one tab, computed when it is constructed from its id and selection
 * flag.
 */
package com.talrabex.music.car.search.result.tab

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.talrabex.music.car.search.common.SearchConst
import com.talrabex.music.car.styles.R

internal data class UiSearchTab(
    private val context: Context,
    val id: String,
    val isSelected: Boolean
) {
    val visibilityIndicator: Int = if (isSelected) View.VISIBLE else View.GONE

    /** 标签名 */
    val name: String =
        SearchConst.tabIdToName[id] ?: ""

    private val textColorRes: Int =
        if (isSelected) R.color.soda_color_text_1
        else R.color.soda_color_text_2
    /** 文字颜色 */
    val textColor: Int = ContextCompat.getColor(context, textColorRes)

    /**
     * Context, id and colour are ignored, and the name is compared case-sensitively. Two unmapped
     * ids both have the name "" and compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is UiSearchTab
                && name.equals(other.name, false)
                && isSelected == other.isSelected
    }

    override fun hashCode(): Int {
        // Flipping the sign keeps this consistent with equals. An empty name hashes to 0 whether
        // or not the tab is selected.
        return name.hashCode() * if (isSelected) 1 else -1
    }

}
