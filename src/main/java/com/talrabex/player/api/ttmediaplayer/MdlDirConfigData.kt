/*
 * One cache directory entry: selectors, paths, cache size limit and a personalization flag.
 */
package com.talrabex.player.api.ttmediaplayer

data class MdlDirConfigData(
    val queueType: String?,
    val mediaType: String?,
    val mediaTag: PlayerMediaTag?,
    val path: String,
    val settingsPath: String,
    val maxCache: Long,
    val enablePersonalization: Boolean
)
