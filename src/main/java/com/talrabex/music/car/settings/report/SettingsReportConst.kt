/*
 * Result codes for submitting a report: zero is success, and each negative code names the check
 * that failed.
 */
package com.talrabex.music.car.settings.report

object SettingsReportConst {


    const val RESULT_CODE_SUCCESS = 0

    // 没有选中当前歌曲
    const val RESULT_CODE_NO_MUSIC_SELECTED = -1

    // 没有选中的举报原因
    const val RESULT_CODE_NO_REASON_SELECTED = -2

    // 输入的内容已经超出限制
    const val RESULT_CODE_INPUT_OVER_LIMIT = -3
}
