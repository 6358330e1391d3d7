/*
 * A text view that renders glyphs from the bundled iconfont.ttf asset. The typeface is held once
 * per process. getTypeface loads it on first use on the calling thread. initIconfontTypeface can
 * start that load earlier on a background thread, so that later views find it already set.
 */
package com.talrabex.music.car.lyrics_impl.iconfont

import android.content.Context
import android.graphics.Typeface
import android.os.AsyncTask
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.util.concurrent.locks.ReentrantLock

open class IconFontView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attributeSet, defStyleAttr) {
    init {
        this.setTypeface(IconFontTypeFace.getTypeface(context))
    }

    object IconFontTypeFace {
        @Volatile
        private var ttfTypeface: Typeface? = null
        private val lock = ReentrantLock()
        private fun loadTypeface(context: Context) {
            lock.lock()
            // Rechecked under the lock so that concurrent first callers load the asset only once.
            // The unlocked check in getTypeface skips the lock once the typeface is loaded, and
            // @Volatile makes the write visible to other threads.
            if (ttfTypeface == null) {
                ttfTypeface = CustomTypefaceSpan.createTypeface(context, "iconfont.ttf")
            }
            lock.unlock()
        }

        fun getTypeface(context: Context): Typeface? {
            if (ttfTypeface == null) {
                loadTypeface(context)
            }
            return ttfTypeface
        }


        /**
         * 在后台线程预加载字体
         */
        fun initIconfontTypeface(context: Context) {
            if (ttfTypeface == null) {
                // This runs the load on AsyncTask's shared serial executor, not on the calling
                // thread.
                AsyncTask.execute {
                    loadTypeface(context)
                }
            }
        }
    }

}
