/*
 * Contract for showing a text message; showing toasts is enabled unless an implementation
 * overrides it.
 */
package com.talrabex.music.car.adaption.toast

import android.content.Context

interface IToastManager {

    //是否开启toast展示
    fun enableToast() = true

    fun show(message: String, context: Context)
}
