package com.talrabex.player.impl.mediaplayer.listener

import com.talrabex.player.api.mediaplayer.InternalMediaPlayerListener
import com.talrabex.player.api.model.MediaResType
import com.talrabex.player.api.queue.item.IPlayable
import com.talrabex.player.impl.playercontroller.forEachSafe

/**
 * Shares the listener list of the base composite. Only listeners that also implement
 * InternalMediaPlayerListener receive these internal events. The safe cast skips all others.
 */
internal open class CompositeInternalMediaPlayerListener : CompositeMediaPlayerListener(),
    InternalMediaPlayerListener {

    override fun onPlayableChanged(playable: IPlayable?) {
        listeners.forEachSafe {
            (it as? InternalMediaPlayerListener)?.onPlayableChanged(playable)
        }
    }

    override fun onMediaResTypeChanged(mediaRes: MediaResType?) {
        listeners.forEachSafe {
            (it as? InternalMediaPlayerListener)?.onMediaResTypeChanged(mediaRes)
        }
    }

    override fun onDestroyed() {
        listeners.forEachSafe {
            (it as? InternalMediaPlayerListener)?.onDestroyed()
        }
    }
}
