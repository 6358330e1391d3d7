/*
 * Shows a DialogTipInfo as a cancelable CommonDialog built from its title, message and first
 * button label, with the second button turned off.
 */
@file:JvmName("DialogTipInfoKt")

package com.talrabex.music.car.settings.data

import android.app.Activity
import com.talrabex.music.car.common.ui.dialog.CommonDialog

fun DialogTipInfo.show(activity: Activity) {
    val builder = CommonDialog.Builder(activity)
    builder.textTitle = title
    builder.textMsg = msg
    builder.textBtn1 = btnText
    builder.enableBtn2 = false
    builder.cancelable = true
    builder.build().show()
}
