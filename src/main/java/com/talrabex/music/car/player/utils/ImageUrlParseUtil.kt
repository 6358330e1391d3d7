/*
 * Turns a NetUrlInfo into an image URL string by asking the image service for a format, and
 * letting the NetUrlInfo apply it. The format is either the original or one sized in pixels with a
 * crop type.
 */
package com.talrabex.music.car.player.utils

import com.talrabex.music.biz.common.api.ICommonService
import com.talrabex.music.biz.common.api.image.IImageService
import com.talrabex.music.common.idl.entity.image.ImageSize
import com.talrabex.music.common.idl.entity.image.ImageTemplateType
import com.talrabex.music.common.idl.entity.image.NetUrlInfo
import com.talrabex.music.open.sdk.api.main.ILunaClient

object ImageUrlParseUtil {
    /**
     * Fetched from ILunaClient on first use, not when the object is initialised.
     */
    private val imageService: IImageService by lazy {
        ILunaClient.inst().get(ICommonService::class.java).getImageService()
    }

    fun parseUrlOriginal(urlInfo: NetUrlInfo): String {
        return urlInfo.getFormatUri(imageService.getOriginUrlFormat())
    }

    /**
     * @param width 单位：像素
     * @param height 单位：像素
     * @param scaleType 图片裁剪类型，默认居中
     */
    fun parseUrlWithSize(
        urlInfo: NetUrlInfo,
        width: Int,
        height: Int,
        scaleType: ImageTemplateType = ImageTemplateType.CROP_CENTER
    ): String {
        // Width and height are wrapped in Size so the service receives them as an ImageSize.
        return urlInfo.getFormatUri(
            imageService.getCommonUrlFormat(
                Size(width, height),
                scaleType
            )
        )
    }

    /**
     * Adapts a plain width and height in pixels to ImageSize; values pass through unchecked, so 0
     * stays 0.
     */
    class Size(private val w:Int, private val h:Int) : ImageSize {
        override fun heightPx(): Int {
            return h
        }

        override fun widthPx(): Int {
            return w
        }

    }
}
