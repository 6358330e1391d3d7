/*
 * Extension shortcuts on NetUrlInfo that forward to ImageUrlParseUtil; JvmName fixes the class
 * name Java callers see.
 */
@file:JvmName("ImageUrlParseUtilKt")

package com.talrabex.music.car.album_impl

import com.talrabex.music.common.idl.entity.image.ImageTemplateType
import com.talrabex.music.common.idl.entity.image.NetUrlInfo

fun NetUrlInfo.getUrlOriginal(): String{
    return ImageUrlParseUtil.parseUrlOriginal(this)
}

fun NetUrlInfo.getUrlWithSize(w: Int, h: Int, scaleType: ImageTemplateType = ImageTemplateType.CROP_CENTER): String{
    return ImageUrlParseUtil.parseUrlWithSize(this, w, h, scaleType)
}
