/*
 * Turns a NetUrlInfo into an image request URL. Invalid input yields an empty string, and the
 * stored URL is rebuilt without its l query parameter. Unless a complete URL is wanted, the
 * subclass's format then appends a template built from the uri and a tilde-joined prefix.
 */
package com.talrabex.music.common.arch.image

import android.net.Uri
import com.talrabex.music.common.arch.util.ensureNotReachHere
import com.talrabex.music.common.idl.entity.image.NetUrlInfo
import com.talrabex.music.common.idl.entity.image.UrlInfoFormat

/**
 * 封装预处理逻辑
 */
abstract class BaseImageUrlFormat : UrlInfoFormat {

    /**
     * 拼接顺序 hostUrl uri 图片处理参数
     *
     * @param hostUrl 域名
     * @param uri 基础 uri
     * @param template 图片处理模版
     */
    protected abstract fun format(hostUrl: String, uri: String, template: String?): String

    /**
     * 拿到可用的 url,并过滤 url 中冗余的 query
     */
    private fun getValidUrl(urlInfo: NetUrlInfo): String {
        val validUrilBuilder = Uri.parse(urlInfo.getValidUrl())
        //移除多余的 query
        val validUri = validUrilBuilder.buildUpon().also { uriBuilder ->
            uriBuilder.clearQuery()
            // Only the first value of each remaining parameter is kept, because getQueryParameter
            // returns the first one; names keep their original order.
            validUrilBuilder.queryParameterNames.filter {
                //移除掉参数 l
                "l" != it
            }.forEach {
                validUrilBuilder.getQueryParameter(it)?.also { value ->
                    uriBuilder.appendQueryParameter(it, value)
                }
            }
        }.build()
        return validUri.toString()
    }

    override fun format(urlInfo: NetUrlInfo): String {
        if (!urlInfo.isValidUrl()) {
            return ""
        }
        //获取到合法的真实 url
        val validUrl = getValidUrl(urlInfo)
        // A complete URL skips templating, so the subclass format is not called.
        if (urlInfo.needCompleteUrl == true) {
            return validUrl
        }
        val customTemplatePrefix = urlInfo.templatePrefix
        // With uri a/b and prefix abc the result is a/b~abc-; an empty or null prefix falls back
        // to tplv.
        val customPrefixUri =
            if (customTemplatePrefix.isNullOrEmpty()) {
                //templatePrefix 为空时使用默认的 tplv 前缀
                ensureNotReachHere(IllegalArgumentException("templatePrefix invalid: $customTemplatePrefix"))
                "${urlInfo.uri}~tplv-"
            } else
                "${urlInfo.uri}~$customTemplatePrefix-"
        // The cleaned full URL is passed as hostUrl, so the subclass output begins with it.
        return format(validUrl, customPrefixUri, urlInfo.template)
    }
}
