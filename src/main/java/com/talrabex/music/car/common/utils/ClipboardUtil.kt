/*
 * Wraps the system clipboard for plain-text copy, read, presence checks and clearing. Every method
 * fetches the ClipboardManager again from the given context and catches all exceptions, printing
 * the stack trace. Reads and checks fall back to null or false. Copy and clear optionally show a
 * fixed toast, or report through callbacks in copyToClipboardWithCallback.
 */
package com.talrabex.music.car.common.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast

object ClipboardUtil {

    /**
     * 复制文本到剪切板
     * @param context 上下文
     * @param text 要复制的文本
     * @param label 剪切板标签（可选）
     * @param showToast 是否显示提示（默认显示）
     */
    @JvmStatic
    @JvmOverloads
    fun copyToClipboard(
        context: Context,
        text: String,
        label: String = "text",
        showToast: Boolean = true
    ) {
        // A failure never propagates to the caller. It is printed and, when showToast is set,
        // shown in a toast carrying the exception message.
        try {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText(label, text)
            clipboard.setPrimaryClip(clip)

            if (showToast) {
                Toast.makeText(context, "已复制到剪切板", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if (showToast) {
                Toast.makeText(context, "复制失败：${e.message}", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * 从剪切板获取文本
     * @param context 上下文
     * @return 剪切板中的文本，如果没有则返回 null
     */
    @JvmStatic
    fun getTextFromClipboard(context: Context): String? {
        // Only the first clip item is read. The result is null when there is no clip, the clip has
        // no items, or that item carries no text (for example a URI-only item). It is also null
        // when any exception occurs.
        return try {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

            // 检查剪切板是否有内容
            if (!clipboard.hasPrimaryClip()) {
                return null
            }

            val clip = clipboard.primaryClip
            // 检查第一项是否存在
            if (clip == null || clip.itemCount == 0) {
                return null
            }

            // 尝试以文本形式获取
            val text = clip.getItemAt(0).text
            text?.toString()

        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 检查剪切板是否有内容
     */
    @JvmStatic
    fun hasClipboardContent(context: Context): Boolean {
        // This reports any primary clip, including the empty one set by clearClipboard, so it is
        // not a test for non-empty text.
        return try {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.hasPrimaryClip()
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 检查剪切板是否有文本内容
     */
    @JvmStatic
    fun hasTextInClipboard(context: Context): Boolean {
        // Applies the same checks as getTextFromClipboard, so it is true exactly when that method
        // would return non-null text, an empty string included.
        return try {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

            if (!clipboard.hasPrimaryClip()) {
                return false
            }

            val clip = clipboard.primaryClip
            if (clip == null || clip.itemCount == 0) {
                return false
            }

            val text = clip.getItemAt(0).text
            text != null
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 清空剪切板
     * @param context 上下文
     * @param showToast 是否显示提示（默认不显示）
     */
    @JvmStatic
    @JvmOverloads
    fun clearClipboard(context: Context, showToast: Boolean = false) {
        try {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Clearing replaces the clip with an empty plain-text clip rather than removing it.
            // Afterwards hasClipboardContent and hasTextInClipboard both still return true, and
            // getTextFromClipboard returns "".
            val emptyClip = ClipData.newPlainText("", "")
            clipboard.setPrimaryClip(emptyClip)

            if (showToast) {
                Toast.makeText(context, "剪切板已清空", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if (showToast) {
                Toast.makeText(context, "清空失败：${e.message}", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * 复制长文本到剪切板
     *
     * @param context 上下文
     * @param text 要复制的长文本
     * @param label 剪切板标签（可选）
     * @param showToast 是否显示提示（默认显示）
     */
    @JvmStatic
    @JvmOverloads
    fun copyLongText(
        context: Context,
        text: String,
        label: String = "long_text",
        showToast: Boolean = true
        ) {
        // Behaves like copyToClipboard and differs only in the default label.
        copyToClipboard(context, text, label, showToast)
    }

    /**
     * 复制文本到剪切板（带回调）
     *
     * @param context 上下文
     * @param text 要复制的文本
     * @param label 剪切板标签（可选）
     * @param onSuccess 成功回调
     * @param onError 失败回调
     */
    @JvmStatic
    fun copyToClipboardWithCallback(
        context: Context,
        text: String,
        label: String = "text",
        onSuccess: (() -> Unit)? = null,
        onError: ((Exception) -> Unit)? = null
    ) {
        // No toast is shown here. Without @JvmOverloads, Java callers must pass every argument. If
        // onSuccess itself throws, the exception is caught and passed to onError.
        try {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText(label, text)
            clipboard.setPrimaryClip(clip)
            onSuccess?.invoke()
        } catch (e: Exception) {
            e.printStackTrace()
            onError?.invoke(e)
        }
    }
}
