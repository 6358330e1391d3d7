/*
 * The three pager slots around the playing item, each with a lowercase string value.
 */
package com.talrabex.music.car.player.ui.pager

/**
 * ViewPager队列资源位置
 */
enum class PlayablePosition(val value: String) {

    PREV("prev"), CURRENT("current"), NEXT("next");
}
