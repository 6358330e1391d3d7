/*
 * Applies a typeface loaded from the app's assets to a text span, for both drawing and measuring,
 * and turns on subpixel text positioning. Typefaces are kept in a shared LRU cache of 12 entries
 * keyed by asset name, so spans with the same name reuse one Typeface.
 */
package com.talrabex.music.car.lyrics_impl.iconfont

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import android.util.LruCache

class CustomTypefaceSpan constructor(
    context: Context,
    typefaceResId: String
) : MetricAffectingSpan() {
    private val typeface: Typeface = createTypeface(context, typefaceResId)

    override fun updateDrawState(tp: TextPaint) {
        tp.typeface = typeface
        tp.flags = tp.flags or Paint.SUBPIXEL_TEXT_FLAG
    }

    /**
     * Setting the typeface here too makes layout widths match the glyphs that are drawn.
     */
    override fun updateMeasureState(p: TextPaint) {
        p.typeface = typeface
        p.flags = p.flags or Paint.SUBPIXEL_TEXT_FLAG
    }


    companion object {
        private val typefaceCache = LruCache<String, Typeface>(12)

        fun createTypeface(context: Context, typefaceName: String): Typeface {
            // On a miss the asset is loaded and stored; once more than 12 names are cached, the
            // least recently used entry is dropped.
            var typeface = typefaceCache.get(typefaceName)
            if (typeface == null) {
                typeface =
                    Typeface.createFromAsset(context.applicationContext.assets, String.format("%s", typefaceName))
                typefaceCache.put(typefaceName, typeface)
            }
            return typeface
        }
    }

}
