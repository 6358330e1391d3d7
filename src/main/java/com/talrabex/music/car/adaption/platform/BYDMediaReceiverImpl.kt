/*
 * Hands the BYD voice media receiver the shared BYDMediaListenerImpl object and registers it only
 * for the music media type.
 */
package com.talrabex.music.car.adaption.platform

import com.elvetia.autovoice.BydMediaReceiver
import com.elvetia.autovoice.BydMediaListener

class BYDMediaReceiverImpl : BydMediaReceiver() {

    override fun getMediaListener(): BydMediaListener {
        return BYDMediaListenerImpl
    }

    override fun getRegMediaTypes(): IntArray {
        return intArrayOf(BYDVoiceConst.MEDIA_TYPE_MUSIC)
    }
}
