package com.talrabex.music.car.adaption.platform

import com.elvetia.autovoice.b_2
import com.elvetia.autovoice.e_2

class BYDMediaReceiverImpl : b_2() {

    override fun getMediaListener(): e_2 {
        return BYDMediaListenerImpl
    }

    /**
     * Only the music media type is registered with the voice SDK.
     */
    override fun getRegMediaTypes(): IntArray {
        return intArrayOf(BYDVoiceConst.MEDIA_TYPE_MUSIC)
    }
}
