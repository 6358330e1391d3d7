/*
 * Builds a resized static-image URL by appending the template type, the pixel width and height,
 * and the current codec's static suffix.
 */
package com.talrabex.music.common.arch.image

import com.talrabex.music.common.idl.entity.image.ImageSize
import com.talrabex.music.common.idl.entity.image.ImageTemplateType

class CommonUrlInfoFormat(
    //缩放尺寸
    val size: ImageSize,
    //处理方式
    val type: ImageTemplateType = ImageTemplateType.CROP_CENTER
) : BaseImageUrlFormat() {

    /**
     * 仅使用静态图后缀
     */
    override fun format(
        hostUrl: String,
        uri: String,
        template: String?
    ): String {
        val staticSuffix = ImageCodecType.value().staticSuffix
        // For Px480 this gives the type text followed by :480:480.webp; the template argument is
        // not used.
        val param: String = "" + type +
                ":" + size.widthPx() + ":" + size.heightPx() +
                "." +
                staticSuffix
        return "${hostUrl}$uri$param"
    }
}
