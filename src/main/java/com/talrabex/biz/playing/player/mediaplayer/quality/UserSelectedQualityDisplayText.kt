package com.talrabex.biz.playing.player.mediaplayer.quality

/**
 * 音质展示文本Model
 */
data class UserSelectedQualityDisplayText(
    val displayText: String, //音质展示文本
    val subTitle: String?, //音质二级标题
    val simplifiedDisplayText: String  //音质简化展示文本
)
