/*
 * Replaces chosen substrings of a TextView's text with image spans. Callers register one config
 * per target string through the chainable addConfig, removeConfig and clearConfigs, then call
 * apply. apply scans the text for non-overlapping occurrences of each target and attaches an
 * ImageSpan built from a loaded, sized and optionally tinted drawable. The config map stays alive
 * across apply calls, so one helper can be reused for several texts, and registering the same
 * target again replaces its config.
 */
package com.talrabex.music.car.common.ui.widget

import android.graphics.PorterDuff
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

/**
 * 多图标配置类：支持任意数量的替换目标
 * 每个配置独立设置：替换字符串、图标资源、宽高尺寸、图标着色
 */
class TextViewImageSpanHelper {
    /**
     * width and height are used as-is for the drawable bounds, with no density conversion.
     */
    data class ImageSpanConfig(
        @DrawableRes val drawableResId: Int,
        val width: Int, // 图标宽度（px）
        val height: Int, // 图标高度（px）
        val verticalAlignment: Int = ImageSpan.ALIGN_BOTTOM, // 图标垂直对齐方式
        @ColorInt val tintColor: Int? = null, // 图标着色颜色（可选）
        @ColorRes val tintColorResId: Int? = null, // 图标着色颜色ID（可选，仅当tintColor为null时使用）
        val tintMode: PorterDuff.Mode = PorterDuff.Mode.SRC_IN, // 着色混合模式（仅当tintColor或tintColorResId不为null时有效）
        val ignoreCase: Boolean = false // 是否忽略大小写
    )

    // 存储替换字符串到配置的映射
    private val imageSpanConfigs = mutableMapOf<String, ImageSpanConfig>()

    /**
     * 添加一个替换配置
     * @param targetString 要替换的字符串
     * @param drawableResId 图标资源ID
     * @param width 图标宽度（px）
     * @param height 图标高度（px）
     * @param tintColor 图标着色颜色（可选，使用ColorInt）
     * @param tintColorResId 图标着色颜色资源ID（可选，仅当tintColor为null时使用）
     * @param tintMode 着色混合模式（默认SRC_IN）
     * @param ignoreCase 是否忽略大小写（默认false）
     */
    fun addConfig(
        targetString: String,
        @DrawableRes drawableResId: Int,
        width: Int,
        height: Int,
        verticalAlignment: Int = ImageSpan.ALIGN_BOTTOM,
        @ColorInt tintColor: Int? = null,
        @ColorRes tintColorResId: Int? = null,
        tintMode: PorterDuff.Mode = PorterDuff.Mode.SRC_IN,
        ignoreCase: Boolean = false
    ): TextViewImageSpanHelper {
        /**
         * Entries are keyed by the exact targetString even when ignoreCase is true, so "ab" and
         * "AB" are kept as two separate entries.
         */
        imageSpanConfigs[targetString] = ImageSpanConfig(
            drawableResId = drawableResId,
            width = width,
            height = height,
            verticalAlignment = verticalAlignment,
            tintColor = tintColor,
            tintColorResId = tintColorResId,
            tintMode = tintMode,
            ignoreCase = ignoreCase
        )
        return this
    }

    /**
     * 批量应用所有配置的SpannableString并设置给TextView
     * @param textView 目标TextView
     * @param originalText 原始文本
     */
    fun apply(textView: TextView, originalText: CharSequence? = null) {
        // An explicit originalText wins over the view's current text, and if both are null the
        // view is left untouched. The source is turned into a String, so any spans it already
        // carried are dropped.
        val text = originalText?.toString() ?: textView.text?.toString() ?: return
        // Empty text or an empty config map still rewrites the view with plain text, which removes
        // any earlier spans.
        if (text.isEmpty() || imageSpanConfigs.isEmpty()) {
            textView.text = text
            return
        }

        val spannableString = SpannableString(text)
        var hasReplacement = false

        // Each target scans the whole text on its own, in insertion order, so overlapping targets
        // each get their own span over the shared range.
        imageSpanConfigs.forEach { (targetString, config) ->
            if (targetString.isEmpty()) return@forEach

            // 遍历文本中所有匹配项
            var startIndex = 0
            // The loop stops once the rest of the text is shorter than the target. For example,
            // with text "a[x]b" (5 chars) and target "[x]" (3 chars), start positions 0 to 2 are
            // allowed.
            while (startIndex <= text.length - targetString.length) {
                val currentIndex = text.indexOf(
                    string = targetString,
                    startIndex = startIndex,
                    ignoreCase = config.ignoreCase
                )
                if (currentIndex == -1) break

                // 加载图标并设置尺寸
                val drawable = ContextCompat.getDrawable(textView.context, config.drawableResId)?.mutate()
                // mutate gives each occurrence its own drawable state, so tinting one span does
                // not recolor others from the same resource. A drawable that fails to load just
                // skips this occurrence.
                if (drawable == null) {
                    startIndex = currentIndex + targetString.length
                    continue
                }
                drawable.setBounds(0, 0, config.width, config.height)

                // 应用颜色（优先使用tintColor）
                when {
                    config.tintColor != null -> {
                        DrawableCompat.setTint(drawable, config.tintColor)
                        DrawableCompat.setTintMode(drawable, config.tintMode)
                    }
                    config.tintColorResId != null -> {
                        DrawableCompat.setTint(drawable, ContextCompat.getColor(textView.context, config.tintColorResId))
                        DrawableCompat.setTintMode(drawable, config.tintMode)
                    }
                }

                // 设置ImageSpan（应用垂直对齐配置）
                val imageSpan = ImageSpan(drawable, config.verticalAlignment)
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the replaced
                // range outside the image span.
                spannableString.setSpan(
                    imageSpan,
                    currentIndex,
                    currentIndex + targetString.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // Only a span that was actually placed counts, so if every drawable failed to load
                // the view gets plain text.
                hasReplacement = true
                // Moving past the whole match keeps matches from overlapping: in "aaa" with target
                // "aa", only index 0 gets a span.
                startIndex = currentIndex + targetString.length // 跳过已处理的部分
            }
        }

        // 根据是否有替换设置最终文本
        textView.text = if (hasReplacement) spannableString else text
    }

    /**
     * 清除所有配置
     */
    fun clearConfigs(): TextViewImageSpanHelper {
        // Returns this so the reset can be chained with addConfig before apply.
        imageSpanConfigs.clear()
        return this
    }

    /**
     * 移除指定字符串的配置
     * @param targetString 要移除配置的目标字符串
     */
    fun removeConfig(targetString: String): TextViewImageSpanHelper {
        // Removal looks up the exact key, so the stored config's ignoreCase flag plays no part
        // here.
        imageSpanConfigs.remove(targetString)
        return this
    }

    /**
     * 获取当前配置数量
     */
    fun getConfigCount(): Int {
        // Counts distinct target strings, not occurrences in any text.
        return imageSpanConfigs.size
    }

    /**
     * 检查是否包含指定字符串的配置
     */
    fun containsConfig(targetString: String): Boolean {
        return imageSpanConfigs.containsKey(targetString)
    }
}
