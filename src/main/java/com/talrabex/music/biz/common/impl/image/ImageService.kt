/*
 * Singleton implementation of IImageService that returns URL format objects: a CommonUrlInfoFormat
 * built from the requested size and template type, or an OriginUrlFormat that takes no arguments.
 */
package com.talrabex.music.biz.common.impl.image

import com.talrabex.music.biz.common.api.image.IImageService
import com.talrabex.music.common.arch.image.CommonUrlInfoFormat
import com.talrabex.music.common.arch.image.OriginUrlFormat
import com.talrabex.music.common.idl.entity.image.ImageSize
import com.talrabex.music.common.idl.entity.image.ImageTemplateType
import com.talrabex.music.common.idl.entity.image.UrlInfoFormat

object ImageService : IImageService {
    override fun getCommonUrlFormat(size: ImageSize, type: ImageTemplateType): UrlInfoFormat {
        return CommonUrlInfoFormat(size, type)
    }

    /**
     * Each call builds a new format object, and neither method caches one.
     */
    override fun getOriginUrlFormat(): UrlInfoFormat {
        return OriginUrlFormat()
    }
}
