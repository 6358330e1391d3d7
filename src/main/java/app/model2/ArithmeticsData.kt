package app.model2

import aa.c_2

/**
 * Reaching the list from the bean is data?.arithmetics?.cakeCook; any step may be null.
 */
data class ArithmeticsData(
    @c_2("arithmetics")
    val arithmetics: Arithmetics? = null
)
