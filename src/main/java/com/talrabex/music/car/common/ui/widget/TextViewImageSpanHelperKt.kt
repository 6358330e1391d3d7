@file:JvmName("TextViewImageSpanHelperKt")

package com.talrabex.music.car.common.ui.widget

import android.graphics.PorterDuff
import android.text.style.ImageSpan
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

// 便捷扩展函数：使用指定的helper为TextView应用图标
fun TextView.applyImageSpans(helper: TextViewImageSpanHelper, originalText: CharSequence? = null) {
    helper.apply(this, originalText)
}

/**
 * 单图标配置快速设置扩展函数：直接在TextView上添加一个图标配置并应用
 * @param targetString 要替换的字符串
 * @param drawableResId 图标资源ID
 * @param width 图标宽度（px）
 * @param height 图标高度（px）
 * @param tintColorResId 图标着色颜色ID（可选）
 * @param tintMode 着色混合模式（默认SRC_IN）
 * @param ignoreCase 是否忽略大小写（默认false）
 * @param text 原始文本（默认使用TextView中的文本）
 */
fun TextView.setImageSpan(
    targetString: String,
    @DrawableRes drawableResId: Int,
    width: Int,
    height: Int,
    verticalAlignment: Int = ImageSpan.ALIGN_BOTTOM,
    @ColorRes tintColorResId: Int? = null,
    tintMode: PorterDuff.Mode = PorterDuff.Mode.SRC_IN,
    ignoreCase: Boolean = false,
    text: CharSequence? = null
) {
    // A new helper is built for each call, so configs never persist between calls. Only a colour
    // resource id is offered here, not a ColorInt.
    TextViewImageSpanHelper()
        .addConfig(
            targetString = targetString,
            drawableResId = drawableResId,
            width = width,
            height = height,
            verticalAlignment = verticalAlignment,
            tintColorResId = tintColorResId,
            tintMode = tintMode,
            ignoreCase = ignoreCase
        )
        .apply(this, text)
}

/**
 * 多图标配置快速设置扩展函数：使用Lambda配置多个图标并应用到TextView中的文本
 * @param config 配置函数，用于添加多个图标配置
 *
 * 使用示例:
 * textView.setImageSpans {
 *     addConfig("[热]", R.drawable.ic_hot, 16, 16)
 *     addConfig("[新]", R.drawable.ic_new, 16, 16)
 * }
 */
fun TextView.setImageSpans(
    config: TextViewImageSpanHelper.() -> Unit
) {
    // There is no text parameter, so this always uses the view's current text; set the text before
    // calling. Each call starts from an empty config set.
    val helper = TextViewImageSpanHelper()
    helper.config()
    helper.apply(this)
}
