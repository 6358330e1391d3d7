/*
 * Gson model for CakeCook.fileUrl: a uri plus plain and zip URL lists, each possibly null.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class FileUrl(
    @SerializedName("uri")
    val uri: String? = null,

    @SerializedName("url_list")
    val urlList: List<String>? = null,

    @SerializedName("zip_url_list")
    val zipUrlList: List<String>? = null
)
