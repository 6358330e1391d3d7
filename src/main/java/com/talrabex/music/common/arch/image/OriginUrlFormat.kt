/*
 * Requests the original-quality image by appending the IMG_ORIGIN template value and the static
 * suffix, ignoring the template argument.
 */
package com.talrabex.music.common.arch.image

import com.talrabex.music.common.idl.entity.image.ImageTemplateType

/**
 * 获取原始质量的 url
 */
class OriginUrlFormat : BaseImageUrlFormat() {

    override fun format(
        hostUrl: String,
        uri: String,
        template: String?
    ): String {
        val staticSuffix = ImageCodecType.value().staticSuffix
        return "${hostUrl}${uri}${ImageTemplateType.IMG_ORIGIN.value}.$staticSuffix"
    }

}
