/*
 * Named constants for the three pager indices; toPlayablePosition maps them in order to PREV,
 * CURRENT and NEXT.
 */
package com.talrabex.music.car.player.ui.pager

/**
 * ViewPager页面中ViewPager的坐标系索引
 * ```java
 * 0 -> PREV
 * 1 -> CURRENT
 * 2 -> NEXT
 * ```
 */
object PlayablePositionIndex {

    const val TOP_IN_PLAY_PAGE_VIEWPAGER = 0

    const val MIDDLE_IN_PLAY_PAGE_VIEWPAGER = 1

    const val BOTTOM_IN_PLAY_PAGE_VIEWPAGER = 2
}
