/*
 * Text view whose typeface is the icon font from the asset iconfont.ttf, so its text renders as
 * glyphs. The nested holder loads that font once under a lock. Loading happens either on demand
 * when a view is created, or ahead of time on a background thread via initIconfontTypeface.
 */
package com.talrabex.music.car.common.ui.iconfont

import android.content.Context
import android.graphics.Typeface
import android.os.AsyncTask
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import java.util.concurrent.locks.ReentrantLock

import kotlin.concurrent.withLock

/**
 * 字体图标控件
 */
open class IconFontView @JvmOverloads constructor(context: Context,
                                                  attributeSet: AttributeSet? = null,
                                                  defStyleAttr: Int = 0)
    : AppCompatTextView(context, attributeSet, defStyleAttr) {

    init {
        typeface = IconFontTypeFace.getTypeface(context)
    }

    /**
     * 字体图标 Typeface 的加载与缓存
     */
    object IconFontTypeFace {
        /**
         * Volatile lets the lock-free null checks in getTypeface and initIconfontTypeface see a
         * typeface stored by another thread.
         */
        @Volatile
        private var ttfTypeface: Typeface? = null
        private val lock = ReentrantLock()

        private fun loadTypeface(context: Context) {
            lock.withLock {
                // Checked again inside the lock so concurrent callers load the font only once; a
                // caller waits here while another thread loads.
                if (ttfTypeface == null) {
                    ttfTypeface = CustomTypefaceSpan.createTypeface(context, "iconfont.ttf")
                }
            }
        }

        fun getTypeface(context: Context): Typeface? {
            if (ttfTypeface == null) {
                loadTypeface(context)
            }
            return ttfTypeface
        }

        fun initIconfontTypeface(context: Context) {
            if (ttfTypeface == null) {
                AsyncTask.execute {
                    loadTypeface(context)
                }
            }
        }
    }
}
