package com.talrabex.player.api.queue.item

import com.talrabex.player.api.quality.Quality

/**
 * 记录playSession的相关状态，当前作用域为当前Playable
 */
class PlaySessionState(
    var volumeInfo: VolumeInfo? = null,
    var playQuality:Quality? = null
)
