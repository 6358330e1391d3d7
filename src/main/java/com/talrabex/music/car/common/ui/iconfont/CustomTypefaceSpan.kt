/*
 * Span that draws and measures text in a typeface loaded by file name from the app's assets.
 * Typefaces go into a process-wide LRU cache of up to 12 entries, so spans and views asking for
 * the same name reuse one Typeface while it stays cached.
 */
package com.talrabex.music.car.common.ui.iconfont

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import android.util.LruCache

/**
 * 设置本地字体样式
 */
class CustomTypefaceSpan (context: Context, typefaceResId: String) : MetricAffectingSpan() {
    private val mTypeface: Typeface = createTypeface(context, typefaceResId)

    override fun updateDrawState(tp: TextPaint) {
        tp.typeface = mTypeface
        tp.flags = tp.flags or Paint.SUBPIXEL_TEXT_FLAG
    }

    override fun updateMeasureState(p: TextPaint) {
        p.typeface = mTypeface
        // Measuring uses the same typeface and flag as drawing, so laid-out widths match what is
        // drawn.
        p.flags = p.flags or Paint.SUBPIXEL_TEXT_FLAG
    }

    companion object {
        private val sTypefaceCache = LruCache<String, Typeface>(12)

        fun createTypeface(context: Context, typefaceName: String): Typeface {
            var typeface = sTypefaceCache.get(typefaceName)
            if (typeface == null) {
                typeface = Typeface.createFromAsset(context.applicationContext.assets, String.format(
                    "%s",
                    typefaceName
                )
                )
                sTypefaceCache.put(typefaceName, typeface)
            }
            return typeface
        }
    }
}
