package com.talrabex.player.api.mediaplayer

import com.talrabex.player.api.model.MediaResType

/**
 * Pairs the engine's data-source entries with the media type they describe.
 */
interface IEngineDataSource {
    /**
     * supplier map data for engine to set data source,etc: local file path
     */
    fun supplierDataSourceForEngine(): MutableMap<String, Any?>

    /**
     * media res type
     */
    fun getMediaResType(): MediaResType?
}
