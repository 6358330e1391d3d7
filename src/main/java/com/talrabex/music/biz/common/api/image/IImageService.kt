/*
 * Contract for getting image URL formats, either for a size and template type or for the original
 * image.
 */
package com.talrabex.music.biz.common.api.image

import com.talrabex.music.common.idl.entity.image.ImageSize
import com.talrabex.music.common.idl.entity.image.ImageTemplateType
import com.talrabex.music.common.idl.entity.image.UrlInfoFormat

interface IImageService {

    /**
     * Callers that omit type get CROP_CENTER.
     */
    fun getCommonUrlFormat(size: ImageSize, type: ImageTemplateType = ImageTemplateType.CROP_CENTER): UrlInfoFormat

    fun getOriginUrlFormat(): UrlInfoFormat

}
