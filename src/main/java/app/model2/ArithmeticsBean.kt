package app.model2

import aa.c_2

/**
 * statusCode defaults to 0 and data to null when not supplied.
 */
data class ArithmeticsBean(
    @c_2("status_code")
    val statusCode: Int = 0,
    @c_2("data")
    val data: ArithmeticsData? = null
)
