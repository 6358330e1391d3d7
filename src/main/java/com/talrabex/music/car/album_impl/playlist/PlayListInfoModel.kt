/*
 * Immutable holder of a playlist's title, description and cover location.
 */
package com.talrabex.music.car.album_impl.playlist

data class PlayListInfoModel(val title: String, val desc: String, val cover: String)
