package app.model2

import aa.c_2

/**
 * cakeCook defaults to null, not an empty list; null-check before iterating.
 */
data class Arithmetics(
    @c_2("cakeCook")
    val cakeCook: List<CakeCook>? = null
)
