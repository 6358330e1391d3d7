/*
 * Holds the string keys that GridColumnCalculator matches to choose a column rule for a list.
 */
package com.talrabex.music.car.common.ui.recycler.column

object GridColumnCalculationConst {
    /**
     * 主页"我的"页面内"自定义歌单"的业务 ID
     */
    const val BUSINESS_ID_HOME_ME_CUSTOM_PLAYLIST = "business_id_home_me_custom_playlist"

    /**
     * 主页"场景"页面的业务 ID
     */
    const val BUSINESS_ID_HOME_SCENE_LIST = "business_id_home_scene_list"
}
