/*
 * Extension shortcuts on NetUrlInfo that delegate to ImageUrlParseUtil; the JvmName annotation
 * makes Java callers reach them through the class ImageUrlParseUtilKt.
 */
@file:JvmName("ImageUrlParseUtilKt")

package com.talrabex.music.car.player.utils

import com.talrabex.music.common.idl.entity.image.ImageTemplateType
import com.talrabex.music.common.idl.entity.image.NetUrlInfo

fun NetUrlInfo.getUrlOriginal(): String? {
    return ImageUrlParseUtil.parseUrlOriginal(this)
}

/**
 * @param [w] 单位：像素
 * @param [h] 单位：像素
 * @param [scaleType] 图片裁剪类型，默认居中
 */
fun NetUrlInfo.getUrlWithSize(
    w: Int, 
    h: Int, 
    scaleType: ImageTemplateType = ImageTemplateType.CROP_CENTER
): String? {
    // w and h are in pixels, exactly as parseUrlWithSize takes them.
    return ImageUrlParseUtil.parseUrlWithSize(this, w, h, scaleType)
}
