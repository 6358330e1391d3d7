/*
 * Shows the full text of a shortened TextView in a popup below or above it when tapped, then
 * closes the popup after a fixed delay. bind installs one shared click listener and stores the
 * popup direction; that direction is a single field, so the last bind call sets it for every bound
 * view. A tap builds a new popup through showPopupWindow, keeps it in popupWindow, and starts a
 * coroutine in the owner's lifecycle scope that dismisses it later. The dismiss listener cancels
 * that coroutine, and unbind removes the listener and closes any open popup.
 */
package com.talrabex.music.car.player.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.talrabex.music.car.player.ui.R
import com.talrabex.music.car.player.ui.databinding.LongTextAudioFullTitleLayoutBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 长文本（如作词/作曲）过长，导致文本末端经常出现省略号（...）过多（> 1），用户不知道多出来的内容是什么。
 * 长文本展开屏后，存在上述情况时，支持点击后在组件下方弹出 PopUpWindow，显示完整文本内容。
 *
 * @param lifecycleOwner 用于在其生命周期内自动关闭气泡
 */
class LongTextExpandPopupManager(private val lifecycleOwner: LifecycleOwner) {

    private var popupDirection = POPUP_DOWN
    private var popupWindow: PopupWindow? = null

    // 文本被截断时点击弹出完整文本，并在延时后自动关闭
    private val clickListener = View.OnClickListener {
        val tv = it as TextView
        val layout = tv.layout
        // The popup opens only when the layout's text differs from the TextView's full text;
        // otherwise the tap does nothing.
        if (layout.text.toString() != tv.text.toString()) {
            // Only one popup is tracked, so the previous one is closed first, and its dismiss
            // listener cancels its own timer.
            popupWindow?.dismiss()
            popupWindow = showPopupWindow(tv.context, tv.text.toString(), tv, popupDirection)

            // Running in lifecycleScope ties the timer to the owner, so it is cancelled when the
            // owner is destroyed. When it fires, it dismisses whatever popupWindow holds at that
            // moment.
            val job = lifecycleOwner.lifecycleScope.launch {
                delay(POPUP_DISMISS_DELAY)
                popupWindow?.dismiss()
            }

            // Stops a stale timer after an outside touch closes the popup, so it cannot close a
            // popup opened by a later tap.
            popupWindow?.setOnDismissListener {
                if (job.isActive) {
                    job.cancel()
                }
            }
        }
    }

    fun bind(textView: TextView, popupDirection: Int = POPUP_DOWN) {
        this.popupDirection = popupDirection
        textView.setOnClickListener(clickListener)
    }

    fun unbind(textView: TextView) {
        textView.setOnClickListener(null)
        popupWindow?.dismiss()
        popupWindow = null
    }

    private fun showPopupWindow(context: Context, title: String, anchor: View, popupDirection: Int = POPUP_DOWN): PopupWindow {
        val layoutInflater = LayoutInflater.from(context)
        val contentView =
            LongTextAudioFullTitleLayoutBinding.inflate(layoutInflater, null, false)
        val res = context.resources

        // 设置标题文本和宽度
        contentView.title = title
        contentView.immerseTitle.text = title

        contentView.root.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The width is capped at the max-width dimension. For example, content measured at 800 px
        // with a 600 px cap gives a 600 px popup.
        val width = minOf(contentView.root.measuredWidth, res.getDimensionPixelSize(R.dimen.player_ui_audio_full_title_max_width))

        val popupWindow = PopupWindow(context)
        popupWindow.contentView = contentView.root
        popupWindow.isFocusable = true
        popupWindow.isOutsideTouchable = true
        popupWindow.width = width
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT

        // 气泡与文本水平居中对齐，纵向位置由弹出方向决定
        val xOffset = -(width - anchor.measuredWidth) / 2
        // showAsDropDown measures yoff from the anchor's bottom. POPUP_DOWN adds a spacing gap,
        // and any other value shifts the popup up by the anchor's height so it starts at the
        // anchor's top.
        val yOffset =
            if (popupDirection == POPUP_DOWN) {
                res.getDimensionPixelSize(com.talrabex.music.car.styles.R.dimen.soda_size_spacing_4)
            } else {
                -anchor.measuredHeight
            }

        if (!popupWindow.isShowing) {
            popupWindow.setBackgroundDrawable(null)
            popupWindow.showAsDropDown(anchor, xOffset, yOffset)
        }

        return popupWindow
    }

    companion object {
        /**
         * Any direction other than POPUP_DOWN takes the upward branch in showPopupWindow.
         */
        private const val POPUP_TOP = 0
        private const val POPUP_DOWN = 1

        /**
         * 气泡消失的时延间隔（单位：毫秒）
         */
        private const val POPUP_DISMISS_DELAY = 5000L
    }
}
