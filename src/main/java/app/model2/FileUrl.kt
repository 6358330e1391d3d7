package app.model2

import aa.c_2

/**
 * All fields are nullable; either URL list may be null rather than empty.
 */
data class FileUrl(
    @c_2("uri")
    val uri: String? = null,

    @c_2("url_list")
    val urlList: List<String>? = null,

    @c_2("zip_url_list")
    val zipUrlList: List<String>? = null
)
