/*
 * Gson model holding the cakeCook entry list inside ArithmeticsData.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class Arithmetics(
    @SerializedName("cakeCook")
    val cakeCook: List<CakeCook>? = null
)
