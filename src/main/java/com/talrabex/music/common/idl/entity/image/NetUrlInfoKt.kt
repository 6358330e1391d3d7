/*
 * Computes width divided by height, null when the receiver is null or either side is missing or
 * not positive; 1080 by 1920 gives 0.5625.
 */
package com.talrabex.music.common.idl.entity.image

fun NetUrlInfo?.getImageWidthAndHeightRatio(): Float? {
    val width = this?.width
    val height = this?.height
    return if (width != null && width > 0 && height != null && height > 0) (width.toFloat() / height.toFloat()) else null
}
