/*
 * Counts how many times the toast dialog has been shown, starting from 0; each call to shown adds
 * one to the stored count.
 */
package com.talrabex.biz.membership.config

import com.talrabex.music.common.arch.config.base.IntConfig
import com.talrabex.music.common.arch.config.base.Option

// 记录toast弹窗已展示的次数
object ToastDialogShowLimitConfig : IntConfig("toast_dialog_show_limit", 0) {

    override fun candidates(): List<Option<Int>> {
        return emptyList()
    }

    /**
     * 弹窗展示完后+1
     */
    fun shown(){
        setValue(value() + 1)
    }
}
