/*
 * Describes a resource as a uri plus candidate urls, filled by Gson and passed through Parcels.
 * Signed urls may carry an x-expires query value in seconds; getEarliestExpireTime scans all urls
 * for it and caches the minimum, which isExpiringSoon then reads. equals and hashCode compare uri
 * first, then either path names plus earliest expiry when some url path ends in an image
 * extension, or the raw urls otherwise. Turning the object into a string is delegated to a
 * UrlInfoFormat.
 */
package com.talrabex.music.common.idl.entity.image

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import java.net.MalformedURLException
import java.net.URL

class NetUrlInfo() : Parcelable {
    @SerializedName("need_complete_url")
    var needCompleteUrl: Boolean? = null

    // 链接列表
    @SerializedName("urls")
    var urls: List<String?>? = null

    @SerializedName("uri")
    var uri: String? = null

    @SerializedName("template_prefix")
    var templatePrefix: String? = null

    @SerializedName("template")
    var template: String? = null

    @SerializedName("width")
    var width: Int? = null

    @SerializedName("height")
    var height: Int? = null

    @SerializedName("expire_time")
    var expireTime: Long? = null

    /**
     * 缓存的最早过期时间，取自 URL 查询参数 x-expires
     */
    private var urlExpireTime: Long? = null

    companion object CREATOR : Parcelable.Creator<NetUrlInfo> {
        override fun createFromParcel(parcel: Parcel): NetUrlInfo {
            return NetUrlInfo(parcel)
        }

        override fun newArray(size: Int): Array<NetUrlInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads in exactly the order writeToParcel writes; a null uri comes back as an empty string,
     * and null width, height and expireTime come back as 0.
     */
    constructor(parcel: Parcel) : this() {
        uri = parcel.readString() ?: ""
        urls = parcel.createStringArrayList()
        templatePrefix = parcel.readString()
        template = parcel.readString()
        width = parcel.readInt()
        height = parcel.readInt()
        expireTime = parcel.readLong()
        needCompleteUrl = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NetUrlInfo) return false

        // 先比较 uri
        if (uri != other.uri) return false

        // In the image branch a url with path /x/p.JPG and query x-expires=100&sig=1 equals one
        // with another host, the same path and x-expires=100&sig=2, since host and other query
        // parameters are dropped.
        return if (hasImageUrlNames()) {
            // 如果 urls 是图片格式，比较 url 名称和最早过期时间
            urlNames == other.urlNames && getEarliestExpireTime() == other.getEarliestExpireTime()
        } else {
            // 否则只比较 urls
            urls == other.urls
        }
    }

    /**
     * 检查 URL 列表是否包含图片
     *
     * 逻辑优先级：
     * 1. urls 是图片（名称判断）
     *
     * @return true 表示包含图片
     */
    private fun hasImageUrlNames(): Boolean {
        // 1. 检查 url 列表名称
        val imageExtensions = setOf(
            ".jpg", ".jpeg", ".png", ".gif", ".bmp",
            ".webp", ".svg", ".tiff"
        )
        // Names come from the URL path, so the query is excluded and p.PNG?x=1 still matches .png
        // case-insensitively.
        return urlNames.any { name ->
            name != null && imageExtensions.any { ext ->
                name.endsWith(ext, ignoreCase = true)
            }
        }
    }

    /**
     * 获取url中的最早的过期时间
     */
    fun getEarliestExpireTime(): Long? {
        val urls = urls
        if (urls.isNullOrEmpty()) return null

        // The result, null when no url has an expiry, also overwrites urlExpireTime below, and
        // equals and hashCode call this too.
        var earliestTime: Long? = null

        for (url in urls) {
            // Urls without a parsable x-expires are skipped; expiries 300, none and 200 give 200.
            val currentExpireTime = extractExpireTime(url)
            if (currentExpireTime != null) {
                if (earliestTime == null || currentExpireTime < earliestTime) {
                    earliestTime = currentExpireTime
                }
            }
        }

        // 更新缓存的过期时间
        urlExpireTime = earliestTime
        return earliestTime
    }

    fun getFormatUri(format: UrlInfoFormat): String {
        return format.format(this)
    }

    /**
     * 获取图片名称列表
     */
    val urlNames: List<String?>
        get() = urls?.map { urlStr ->
            if (urlStr.isNullOrEmpty()) {
                // Null or empty entries map to null, keeping the list aligned with urls index by
                // index.
                null
            } else {
                try {
                    // The path loses one leading slash, so /img/a.png yields img/a.png; strings
                    // with no protocol throw and map to null.
                    val url = URL(urlStr)
                    url.path.let { path ->
                        if (path.startsWith("/")) path.substring(1) else path
                    }
                } catch (e: MalformedURLException) {
                    null
                }
            }
        } ?: emptyList()

    /**
     * 获取第一个有效的url
     */
    fun getValidUrl(): String {
        // Returns the first non-null, non-empty entry; with none, or with null urls, the result is
        // an empty string.
        val urls = urls
        if (urls != null) {
            for (url in urls) {
                if (!url.isNullOrEmpty()) {
                    return url
                }
            }
        }
        return ""
    }

    /**
     * Mirrors the branches of equals, so objects equal there hash alike; the two must change
     * together.
     */
    override fun hashCode(): Int {
        var result = uri?.hashCode() ?: 0
        if (hasImageUrlNames()) {
            result = 31 * result + urlNames.hashCode()
            result = 31 * result + (getEarliestExpireTime()?.hashCode() ?: 0)
        } else {
            result = 31 * result + (urls?.hashCode() ?: 0)
        }
        return result
    }

    /**
     * 检查URL是否即将过期
     *
     * @param thresholdMs 提前多少毫秒认为即将过期，默认5分钟
     * @return 如果URL即将过期返回true
     */
    fun isExpiringSoon(thresholdMs: Long = 5 * 60 * 1000L): Boolean {
        // x-expires is read as seconds and turned into ms; a cached value is used when present,
        // otherwise a fresh scan, and no expiry yields false. Example: now 1,000,000 ms and expiry
        // 1,200 s give 200,000 ms left, under the default 300,000, so true.
        val expireTime = (urlExpireTime ?: getEarliestExpireTime() ?: return false) * 1000L
        val now = System.currentTimeMillis()

        // An expiry already at or before now returns false.
        return expireTime > now && (expireTime - now) < thresholdMs
    }

    /**
     * 检查URL是否包含有效的url
     */
    fun isValidUrl(): Boolean {
        // A null needCompleteUrl counts as false, and entries are not checked, so a list of only
        // null entries passes this test.
        if (urls.isNullOrEmpty()) return false
        // 有 urls 时，需要补全链接或 uri 不为空才有效
        return needCompleteUrl == true || !uri.isNullOrEmpty()
    }

    override fun toString(): String {
        return uri ?: ""
    }

    /**
     * Order is the contract with the Parcel constructor; urlExpireTime is not written and is
     * rebuilt on the next scan.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uri)
        dest.writeStringList(urls)
        dest.writeString(templatePrefix)
        dest.writeString(template)
        dest.writeInt(width ?: 0)
        dest.writeInt(height ?: 0)
        dest.writeLong(expireTime ?: 0L)
        dest.writeValue(needCompleteUrl)
    }

    /**
     * 从URL中提取过期时间
     *
     * 支持的格式: https://host.example/path?x-expires=1750435200&x-signature=xxx
     *
     * @param url URL字符串
     * @return 过期时间，提取失败返回null
     */
    private fun extractExpireTime(url: String?): Long? {
        if (url.isNullOrEmpty()) return null

        return try {
            val urlObj = URL(url)
            val query = urlObj.query ?: return null

            // 解析查询参数
            val params = query.split("&")
            for (param in params) {
                // limit 2 keeps any later '=' inside the value; the key must match exactly,
                // without decoding or case folding.
                val keyValue = param.split("=", limit = 2)
                if (keyValue.size == 2 && keyValue[0] == "x-expires") {
                    // The first x-expires wins, and a non-numeric value returns null at once, so
                    // x-expires=abc&x-expires=5 gives null.
                    return keyValue[1].toLongOrNull()
                }
            }
            null
        } catch (e: MalformedURLException) {
            null
        }
    }
}
