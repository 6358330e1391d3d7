/*
 * Strategy turning a NetUrlInfo into a string, called by NetUrlInfo.getFormatUri.
 */
package com.talrabex.music.common.idl.entity.image

interface UrlInfoFormat {
    fun format(urlInfo: NetUrlInfo): String
}
