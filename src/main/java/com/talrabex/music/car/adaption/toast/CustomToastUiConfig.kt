package com.talrabex.music.car.adaption.toast

import androidx.annotation.ColorInt

/**
 * desc: 该配置文件只支持原生Toast，其他业务请不要使用
 */
data class CustomToastUiConfig(
    val gravity: Int? = null,
    val xOffset: Int? = null,
    val yOffset: Int? = null,
    @ColorInt
    val toastTextColor: Int? = null,
    val toastBgRes: Int? = null,
    val isRestoreToastShowDensity: Boolean? = null,
    var dismissWhenTouchOutside: Boolean = false
)
