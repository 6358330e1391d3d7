/*
 * Log tag strings for search: a shared prefix and a reporting tag.
 */
package com.talrabex.music.car.search.common

object SearchLogTag {
    const val PREFIX = "Soda_Search__"
    const val REPORT = "Soda_Search_report"
}
