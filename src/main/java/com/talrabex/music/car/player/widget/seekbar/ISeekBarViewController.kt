/*
 * Declares what a seek-bar controller adds to ISeekBar: the View it draws into, a way to push new
 * SeekBarViewData to it, and hooks to add or remove seek interceptors.
 */
package com.talrabex.music.car.player.widget.seekbar

import android.view.View
import com.talrabex.music.car.player.widget.seek.ISeekBar
import com.talrabex.music.car.player.widget.seek.ISeekInterceptor
import com.talrabex.music.car.player.widget.seek.SeekBarViewData

internal interface ISeekBarViewController : ISeekBar {

    val seekBarView: View

    fun updateSeekBar(seekBarViewData: SeekBarViewData)

    fun addSeekInterceptor(interceptor: ISeekInterceptor)

    fun removeSeekInterceptor(interceptor: ISeekInterceptor)
}
