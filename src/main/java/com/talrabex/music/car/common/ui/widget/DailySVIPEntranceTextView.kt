/*
 * A text view styled at runtime by updateEntranceUIStyle from a pair of colors. The second colors
 * the text and tints the svip icon, the first fills a rounded background, and the whole view is
 * dimmed to 70% alpha.
 */
package com.talrabex.music.car.common.ui.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.style.ImageSpan
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.bytedance.common.utility.UIUtils
import com.talrabex.music.car.common.R
import com.talrabex.music.car.common.ext.getDimenPixelSize
import com.talrabex.music.service.core.context.CubeContext

class DailySVIPEntranceTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    companion object {
        private const val DEFAULT_ALPHA = 0.7f

        internal const val PATTERN_STR = "svip"
        /**
         * Both sizes are converted through UIUtils.dip2Px from the application context on every
         * access, not cached.
         */
        internal val SVIP_ICON_HEIGHT
            get() = UIUtils.dip2Px(CubeContext.getApplication(), 24.0f).toInt()
        internal val SVIP_ICON_WIDTH
            get() = UIUtils.dip2Px(CubeContext.getApplication(), 71.0f).toInt()
    }

    fun updateEntranceUIStyle(colors: Pair<Int, Int>) {
        //设置文字颜色
        setTextColor(colors.second)

        //设置SVIP图标,设置图标为纯色
        val sColor = colors.second
        // addConfig registers the svip drawable under PATTERN_STR with a fixed size and the text
        // color as tint.
        setImageSpans {
            addConfig(
                PATTERN_STR,
                R.drawable.svip,
                width = SVIP_ICON_WIDTH,
                height = SVIP_ICON_HEIGHT,
                verticalAlignment =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ImageSpan.ALIGN_CENTER
                } else {
                    ImageSpan.ALIGN_BASELINE
                },
                tintColor = sColor
            )
        }

        //设置背景圆角矩形
        background = GradientDrawable().apply {
            setColor(colors.first)
            cornerRadius = R.dimen.common_round_radius.getDimenPixelSize().toFloat()
        }

        // Alpha applies to the text, icon and background together.
        alpha = DEFAULT_ALPHA
    }
}
