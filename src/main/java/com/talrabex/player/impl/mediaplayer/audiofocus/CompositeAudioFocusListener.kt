package com.talrabex.player.impl.mediaplayer.audiofocus

import com.talrabex.player.api.mediaplayer.audiofocus.AVFocusState
import com.talrabex.player.api.mediaplayer.audiofocus.AudioFocusChangeReason
import com.talrabex.player.api.mediaplayer.audiofocus.IAudioFocusListener
import com.talrabex.player.api.mediaplayer.audiofocus.ICompositeAudioFocusListener

/**
 * 把音频焦点变化分发给所有已注册的监听器
 */
internal class CompositeAudioFocusListener: IAudioFocusListener, ICompositeAudioFocusListener{
    private val mListeners = ArrayList<IAudioFocusListener>()

    override fun onAudioFocusChange(
        state: AVFocusState?,
        changeReason: AudioFocusChangeReason
    ) {
        // Listeners are called in registration order; adding or removing one from inside a
        // callback changes the list while it is being iterated.
        mListeners.forEach { listener ->
            listener.onAudioFocusChange(state, changeReason)
        }
    }

    override fun addAudioFocusListener(listener: IAudioFocusListener) {
        // Duplicates are ignored, so each listener receives a change only once however often it is
        // added.
        if (!mListeners.contains(listener)) {
            mListeners.add(listener)
        }
    }

    override fun removeAudioFocusListener(listener: IAudioFocusListener) {
        mListeners.remove(listener)
    }
}
