/*
 * Int constants for the three search content kinds, with a source-retained IntDef annotation that
 * limits annotated int types to these values.
 */
package com.talrabex.music.car.service.api.search

import androidx.annotation.IntDef

const val TYPE_SONGS = 0
const val TYPE_PLAYLIST = 1
const val TYPE_ARTIST = 2

@IntDef(TYPE_ARTIST, TYPE_SONGS, TYPE_PLAYLIST)
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.TYPE)
annotation class SearchContentType
