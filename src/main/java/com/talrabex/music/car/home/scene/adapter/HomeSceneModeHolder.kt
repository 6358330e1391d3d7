/*
 * Binds one sub-scene tile: it registers impression reporting and then shows or hides a corner
 * badge. The badge text is set while the view is INVISIBLE. A posted runnable waits until the
 * badge has a measured size, then applies negative margins so it overhangs the tile corner. That
 * same runnable cuts a rounded area out of the tile's clip so the badge sits in a notch. Without
 * badge data, the clip path is cleared so a recycled holder does not keep the previous item's
 * notch.
 */
package com.talrabex.music.car.home.scene.adapter

import android.graphics.Region
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.talrabex.music.car.common.ext.dip2px
import com.talrabex.music.car.common.report.impression.CubeImpressionManager
import com.talrabex.music.car.common.ui.clip.ClipPathFrameLayout
import com.talrabex.music.car.common.ui.clip.ClipPathUtil
import com.talrabex.music.car.common.ui.recycler.BaseSimpleHolder
import com.talrabex.music.car.common.ui.recycler.ItemClick
import com.talrabex.music.car.common.ui.recycler.ItemShow
import com.talrabex.music.car.common.ui.recycler.inflateBinding
import com.talrabex.music.car.common.utils.vg
import com.talrabex.music.car.home_impl.R
import com.talrabex.music.car.home_impl.databinding.HomeSceneItemModeBinding

/**
 * 子场景的holder
 */
class HomeSceneModeHolder(
    parent: ViewGroup,
    private val impressionManager: CubeImpressionManager<UiSceneMode>,
    private val onItemShow: ItemShow<UiSceneMode>,
    onItemClick: ItemClick<UiSceneMode>,
) :
    BaseSimpleHolder<UiSceneMode, HomeSceneItemModeBinding>(
        parent.inflateBinding(R.layout.home_scene_item_mode),
        onItemClick = onItemClick
    ) {
    override fun onUpdateView(
        vb: HomeSceneItemModeBinding,
        adapterPosition: Int,
        data: UiSceneMode
    ) {
        // 打点
        impressionManager.bindImpression(vb.imp, data) {
            // adapterPosition is the value captured at bind time, not the position at the moment
            // the impression fires.
            onItemShow.onShow(adapterPosition, it)
        }
        updateBadge(vb, data)
    }

    private fun updateBadge(vb: HomeSceneItemModeBinding, data: UiSceneMode) {
        val badgeTextData = data.badgeTextData
        val tvBadge = vb.tvSceneModeBadge
        val splitClipLayout = vb.clipSceneModeItem
        if (badgeTextData == null) {
            // vg(false) switches the badge view off, and the clip is reset to null for this item.
            tvBadge.vg(false)
            updateClip(splitClipLayout, tvBadge, false)
            return
        }
        tvBadge.text = badgeTextData.text
        tvBadge.setTextColor(badgeTextData.textColor)
        // 先隐藏，等测量完成再显示
        tvBadge.visibility = View.INVISIBLE
        tvBadge.post {
            // The holder can be rebound before this runs. If the badge has become GONE, or now
            // shows different text, the work belongs to a newer bind and is skipped.
            if (tvBadge.visibility == View.GONE) return@post
            val currentText = tvBadge.text?.toString()
            val expectedText = badgeTextData.text
            if (currentText != expectedText) return@post
            updateBadgeMargins(tvBadge)
            updateClip(splitClipLayout, tvBadge, true)
        }
    }

    /**
     * 更新 Badge margin（测量完成后执行）
     */
    private fun updateBadgeMargins(tvBadge: TextView) {
        // If the params are not FrameLayout params, the method returns early and the badge stays
        // INVISIBLE.
        val marginLayoutParams = tvBadge.layoutParams as? FrameLayout.LayoutParams ?: return
        // 计算重叠范围
        val bgOverWidth = BADGE_OVERLAP_WIDTH_DP.dip2px()
        val bgOverHeight = BADGE_OVERLAP_HEIGHT_DP.dip2px()
        // With density 2 the overlap height is 16px. A 40px-tall badge gets a topMargin of -24, so
        // it rises above the tile. The end margin works the same way with the 10dp width overlap.
        marginLayoutParams.topMargin = -(tvBadge.height - bgOverHeight)
        marginLayoutParams.marginEnd = -(tvBadge.width - bgOverWidth)
        tvBadge.layoutParams = marginLayoutParams

        // 所有属性设置完之后再显示
        tvBadge.visibility = View.VISIBLE
    }

    /**
     * 更新「场景按钮」ClipPathFrameLayout 的裁剪路径
     *
     * @param splitClipLayout 父布局（场景按钮容器）
     * @param tvBadge 角标 TextView
     * @param isVisible 角标是否可见
     */
    private fun updateClip(
        splitClipLayout: ClipPathFrameLayout,
        tvBadge: TextView,
        isVisible: Boolean
    ) {
        if (!isVisible) {
            splitClipLayout.setPath(null)
            return
        }

        val bgOverWidth = BADGE_OVERLAP_WIDTH_DP.dip2px()
        val bgOverHeight = BADGE_OVERLAP_HEIGHT_DP.dip2px()

        // Coordinates are in the clip layout's space. At density 2 with a 40px badge and a 16px
        // overlap, the top is -(40 - 16 + 4) = -28 and the bottom is -28 + 40 + 12 = 24, which is
        // the overlap plus 4dp below the tile's top edge.
        val badgeLeft = (splitClipLayout.width - bgOverWidth - 4.dip2px()).toFloat()
        val badgeTop = -(tvBadge.height - bgOverHeight + 2.dip2px()).toFloat()
        val badgeRight = badgeLeft + tvBadge.width.toFloat()
        val badgeBottom = badgeTop + tvBadge.height + 6.dip2px()

        val badgePath = ClipPathUtil.roundRectPath(
            badgeLeft,
            badgeTop,
            badgeRight,
            badgeBottom,
            16.dip2px().toFloat() // rx, ry
        )

        // Region.Op.DIFFERENCE keeps the area outside the rounded rect, so the rect becomes a
        // cutout and is not the only visible area.
        val resultPath = badgePath to Region.Op.DIFFERENCE

        //更新裁剪路径
        splitClipLayout.setPath(resultPath)
    }

    /**
     * Both constants are dp values converted by dip2px in both the margin and the clip code, so
     * the overhang and the cutout use the same overlap.
     */
    companion object {
        // 角标与卡片背景相互遮盖的偏移量（dp）
        private const val BADGE_OVERLAP_WIDTH_DP = 10
        private const val BADGE_OVERLAP_HEIGHT_DP = 8
    }
}
