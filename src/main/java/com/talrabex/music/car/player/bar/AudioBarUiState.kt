/*
 * Describes how the audio bar looks for each drag state and builds that description.
 * AudioBarUiState holds three View visibility constants plus a background drawable.
 * generateAudioBarUiState maps every ViewDragState case to one of these, loading drawables through
 * obtainDrawable with the caller's context.
 */
package com.talrabex.music.car.player.bar

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import com.talrabex.music.car.player.ui.R

/**
 * Visibility fields take View.VISIBLE, View.INVISIBLE or View.GONE as produced below; the
 * background is nullable because obtainDrawable is.
 */
data class AudioBarUiState(
    //背景框显隐
    val visibilityBg: Int,
    //背景框样式
    val srcResBg: Drawable?,
    //关闭按钮(左侧)显隐
    val visibilityBtnCloseLeft: Int,
    //关闭按钮(右侧)显隐
    val visibilityBtnCloseRight: Int,
)

/**
 * Moving states (Dragging, Settling) give an invisible center background with no close buttons.
 * Idle states give a visible background whose drawable matches the side: center for both center
 * cases, left or right for the edge cases. The close button shown is on the side in the state's
 * name; for example, CenterRight keeps the center background and shows only the right button.
 */
fun ViewDragState.generateAudioBarUiState(context: Context): AudioBarUiState {
    return when (this) {
        ViewDragState.ViewDragStateDragging,
        ViewDragState.ViewDragStateSettling,
        -> {
            AudioBarUiState(
                visibilityBg = View.INVISIBLE,
                srcResBg = context.obtainDrawable(R.drawable.player_ui_bg_audio_bar_center),
                visibilityBtnCloseLeft = View.GONE,
                visibilityBtnCloseRight = View.GONE
            )
        }

        is ViewDragState.ViewDragStateIdle -> {
            // The smart cast to ViewDragStateIdle lets this inner when be exhaustive over its four
            // cases without an else.
            when (this) {
                ViewDragState.ViewDragStateIdle.ViewDragStateIdleCenterLeft -> {
                    AudioBarUiState(
                        visibilityBg = View.VISIBLE,
                        srcResBg = context.obtainDrawable(R.drawable.player_ui_bg_audio_bar_center),
                        visibilityBtnCloseLeft = View.VISIBLE,
                        visibilityBtnCloseRight = View.GONE
                    )
                }

                ViewDragState.ViewDragStateIdle.ViewDragStateIdleCenterRight -> {
                    AudioBarUiState(
                        visibilityBg = View.VISIBLE,
                        srcResBg = context.obtainDrawable(R.drawable.player_ui_bg_audio_bar_center),
                        visibilityBtnCloseLeft = View.GONE,
                        visibilityBtnCloseRight = View.VISIBLE
                    )
                }

                ViewDragState.ViewDragStateIdle.ViewDragStateIdleEdgeLeft -> {
                    AudioBarUiState(
                        visibilityBg = View.VISIBLE,
                        srcResBg = context.obtainDrawable(R.drawable.player_ui_bg_audio_bar_left),
                        visibilityBtnCloseLeft = View.VISIBLE,
                        visibilityBtnCloseRight = View.GONE
                    )
                }

                ViewDragState.ViewDragStateIdle.ViewDragStateIdleEdgeRight -> {
                    AudioBarUiState(
                        visibilityBg = View.VISIBLE,
                        srcResBg = context.obtainDrawable(R.drawable.player_ui_bg_audio_bar_right),
                        visibilityBtnCloseLeft = View.GONE,
                        visibilityBtnCloseRight = View.VISIBLE
                    )
                }
            }
        }
    }
}

fun Context.obtainDrawable(@DrawableRes id: Int): Drawable? {
    // Passing the context theme resolves theme attributes referenced inside the drawable; the
    // nullable result follows the ResourcesCompat signature.
    return ResourcesCompat.getDrawable(resources, id, theme)
}
