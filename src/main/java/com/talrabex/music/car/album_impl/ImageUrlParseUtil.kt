/*
 * Builds image URL strings from a NetUrlInfo. It asks the shared image service for a format and
 * applies it with getFormatUri. One path requests the original-size format; the other requests a
 * format for a given width and height, with a scale type defaulting to center crop.
 */
package com.talrabex.music.car.album_impl

import com.talrabex.music.biz.common.api.ICommonService
import com.talrabex.music.biz.common.api.image.IImageService
import com.talrabex.music.common.idl.entity.image.ImageSize
import com.talrabex.music.common.idl.entity.image.ImageTemplateType
import com.talrabex.music.common.idl.entity.image.NetUrlInfo
import com.talrabex.music.open.sdk.api.main.ILunaClient

object ImageUrlParseUtil {

    /**
     * Looked up from the client on first use, then reused for every later call.
     */
    private val imageService: IImageService by lazy {
        ILunaClient.inst().get(ICommonService::class.java).getImageService()
    }

    fun parseUrlOriginal(urlInfo: NetUrlInfo): String {
        val format = imageService.getOriginUrlFormat()
        return urlInfo.getFormatUri(format)
    }

    fun parseUrlWithSize(urlInfo: NetUrlInfo, width: Int, height: Int, scaleType: ImageTemplateType = ImageTemplateType.CROP_CENTER): String {
        val format = imageService.getCommonUrlFormat(Size(width, height), scaleType)
        return urlInfo.getFormatUri(format)
    }

    /**
     * Wraps a plain width and height pair in the ImageSize interface the image service takes.
     */
    class Size(private val w: Int, private val h: Int) : ImageSize {
        override fun widthPx(): Int = w
        override fun heightPx(): Int = h
    }
}
