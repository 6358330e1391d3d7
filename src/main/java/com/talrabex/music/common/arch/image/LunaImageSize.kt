/*
 * Fixed and custom pixel sizes passed to the formatters; widthPx and heightPx return the stored
 * values unchanged.
 */
package com.talrabex.music.common.arch.image

import com.talrabex.music.common.arch.ext.dip2px
import com.talrabex.music.common.idl.entity.image.ImageSize

/**
 * 统一注册可用 size
 */
sealed class LunaImageSize(
    val width: Int,
    val height: Int,
) : ImageSize {

    override fun widthPx(): Int {
        return width
    }

    override fun heightPx(): Int {
        return height
    }

    /**
     * Its pixel values are computed by dip2px when the object is first initialized and are then
     * kept.
     */
    object Dp48 : LunaImageSize(48.dip2px(), 48.dip2px())

    object Px480 : LunaImageSize(480, 480)

    object Px540 : LunaImageSize(540, 540)

    object Px720 : LunaImageSize(720, 720)

    object Px1080 : LunaImageSize(1080, 1080)

    class Custom(w: Int, h: Int) : LunaImageSize(w, h)
}
