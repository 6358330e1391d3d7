/*
 * Top-level Gson response carrying status_code and the optional data payload.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class ArithmeticsBean(
    @SerializedName("status_code")
    val statusCode: Int = 0,
    @SerializedName("data")
    val data: ArithmeticsData? = null
)
