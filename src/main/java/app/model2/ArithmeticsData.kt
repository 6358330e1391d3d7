/*
 * Gson layer linking ArithmeticsBean.data to the Arithmetics object.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class ArithmeticsData(
    @SerializedName("arithmetics")
    val arithmetics: Arithmetics? = null
)
