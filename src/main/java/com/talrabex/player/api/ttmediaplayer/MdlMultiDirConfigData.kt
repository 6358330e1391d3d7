/*
 * Picks a directory path from the configured entries, falling back to the default entry's path.
 */
package com.talrabex.player.api.ttmediaplayer

data class MdlMultiDirConfigData(
    val defaultDirConfigData: MdlDirConfigData,
    val dirConfigDataList: List<MdlDirConfigData>?,
    val invalidDirConfigDataList: List<MdlDirConfigData>?,
    val deviceAvailableBytes: Long
) {
    /**
     * Tries queueType, then mediaTag, then mediaType, each over the whole list, so a queueType
     * match anywhere wins; entries with a null field never match on it.
     */
    fun getDirPath(queueType: String?, mediaType: String?, mediaTag: PlayerMediaTag?): String {
        val roundList = dirConfigDataList ?: return defaultDirConfigData.path
        for (configData in roundList) {
            if (configData.queueType?.equals(queueType) == true) return configData.path
        }
        for (configData in roundList) {
            if (configData.mediaTag?.equals(mediaTag) == true) return configData.path
        }
        for (configData in roundList) {
            if (configData.mediaType?.equals(mediaType) == true) return configData.path
        }
        return defaultDirConfigData.path
    }

    fun isMultiDirEnabled(): Boolean {
        return !dirConfigDataList.isNullOrEmpty()
    }
}
