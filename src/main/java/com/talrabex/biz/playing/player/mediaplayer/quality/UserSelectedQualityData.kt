package com.talrabex.biz.playing.player.mediaplayer.quality

import com.talrabex.player.api.quality.UserSelectedQuality

/**
 * 用户选择的音质Model
 */
data class UserSelectedQualityData(
    val quality: UserSelectedQuality, //音质Model
    val displayText: String?, //音质展示文本
    val subTitle: String?,  //音质二级标题
    val simplifiedDisplayText:
    String?, //音质简化展示文本
    val icon: String?, //音质展示icon
    val tags: List<String>?, //音质展示tag
    val showEmphasizedColor: Boolean? //音质展示字体颜色是否突出显示
)
