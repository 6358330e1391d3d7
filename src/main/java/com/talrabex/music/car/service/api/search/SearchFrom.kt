/*
 * Int constants for whether a search came from the user or from voice, plus a source-retained
 * IntDef annotation that limits annotated types to them.
 */
package com.talrabex.music.car.service.api.search

import androidx.annotation.IntDef

const val SEARCH_FROM_USER = 0
const val SEARCH_FROM_VOICE = 1

@IntDef(SEARCH_FROM_USER, SEARCH_FROM_VOICE)
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.TYPE)
annotation class SearchFrom
