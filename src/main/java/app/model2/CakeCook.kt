/*
 * Gson model of one Arithmetics.cakeCook entry, mapped from snake_case JSON keys.
 */
package app.model2

import com.google.gson.annotations.SerializedName

/**
 * Without a supplied value, status falls back to 1 and type to 0.
 */
data class CakeCook(
    @SerializedName("name")
    val name: String? = null,

    @SerializedName("version")
    val version: String? = null,

    @SerializedName("type")
    val type: Int = 0,

    @SerializedName("status")
    val status: Int = 1,

    @SerializedName("file_type")
    val fileType: String? = null,

    @SerializedName("file_url")
    val fileUrl: FileUrl? = null
)
