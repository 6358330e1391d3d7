/*
 * Resolves Android resources, strings, colors and dp/px sizes through the application context held
 * by HostContext. Most helpers catch lookup exceptions and return a fallback instead: an empty
 * string, white, null, 0 or a caller default. Because of this, callers get no error signal.
 */
package com.talrabex.music.common.arch.ext

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri

import com.talrabex.music.common.arch.context.HostContext

private const val LOCAL_URL_PREFIX = "android.resource://"

// 格式: android.resource://<包名>/<资源id>
fun Int.getLocalUrl(): String {
    return LOCAL_URL_PREFIX + getMContext().packageName + "/" + this
}

fun Int.getLocalUri(): Uri = Uri.parse(getLocalUrl())

private fun getMContext() = HostContext.appInfo.mContext

fun String.isLocalUrl(): Boolean {
    return this.startsWith(LOCAL_URL_PREFIX)
}

fun Int.getString(): String {
    return try {
        getMContext().getString(this)
    } catch (ignore: Exception) {
        ""
    }
}

@JvmName("stringOf")
fun getString(resId: Int): String = resId.getString()

fun Int.getColorHex(): String {
    // Integer.toHexString prints the ARGB int without padding, so opaque red gives #ffff0000. A
    // failed lookup falls back to white, giving #ffffffff.
    return "#" + Integer.toHexString(this.getColor())
}

fun Int.getString(vararg formatArgs: Any): String {
    return try {
        getMContext().getString(this, *formatArgs)
    } catch (ignore: Exception) {
        ""
    }
}

fun Int.getColor(context: Context? = null, defaultColor: Int = Color.WHITE): Int =
        try {
            if (context != null) {
                context.resources.getColor(this)
            } else {
                getMContext().resources.getColor(this)
            }
        } catch (ignors: Exception) {
            defaultColor
        }


fun Int.getDrawable(): Drawable? =
        try {
            getMContext().getDrawable(this)
        } catch (ignors: Exception) {
            null
        }

fun Number.dip2px(): Int {
    val scale = getMContext().resources.displayMetrics.density
    // Adding 0.5 before truncating rounds to nearest for positive values. For example, 10 dp at
    // density 2.75 gives 27.5 + 0.5, which is 28 px.
    return (this.toFloat() * scale + 0.5f).toInt()
}

fun Number.px2dip(): Int {
    val scale = getMContext().resources.displayMetrics.density
    return (this.toFloat() / scale + 0.5f).toInt()
}

fun Int.getInteger(): Int? =
        try {
            getMContext().resources.getInteger(this)
        } catch (ignors: Exception) {
            null
        }

fun String.getResourceId(defType: String): Int? =
        try {
            val context = getMContext()
            // getIdentifier returns 0 rather than throwing for an unknown name, so a missing
            // resource usually yields 0, not null.
            context.resources.getIdentifier(this, defType, context.packageName)
        } catch (ignors: Exception) {
            null
        }

fun String.getRawId(): Int? = getResourceId("raw")

fun Int.getDimenPixelSize(): Int {
    val resources = getMContext().resources
    return try {
        resources.getDimensionPixelSize(this)
    } catch (e: Resources.NotFoundException) {
        0
    }
}

fun String.getStringByName(default: String = ""): String {
    return try {
        val context = getMContext()
        // An unknown name resolves to id 0, and getString throws on that id, so default is
        // returned.
        context.getString(
                context.resources.getIdentifier(this, "string", context.packageName)
        )
    } catch (ex: Exception) {
        default
    }
}

fun Int.getResourceName(): String {
    val resources = getMContext().resources
    return try {
        resources.getResourceEntryName(this)
    } catch (nfe: Resources.NotFoundException) {
        "invalid resId: $this"
    }
}
