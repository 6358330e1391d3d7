/*
 * Pairs the media type being preloaded with the caller context that asked for it.
 */
package com.talrabex.player.api.preload

class PreloadTaskContext(
    val preloadMediaType: PreloadMediaType,
    val callerContext: IPreloadCallerContext
)
