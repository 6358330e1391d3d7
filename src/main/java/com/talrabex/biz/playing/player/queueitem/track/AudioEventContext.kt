/*
 * Audio subtype of the shared audio/video event context. It adds no state of its own: update and
 * writeToParcel defer to the base class. CREATOR rebuilds instances from a parcel through the
 * parcel constructor.
 */
package com.talrabex.biz.playing.player.queueitem.track

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

import com.talrabex.music.common.arch.player.queueitem.tea.BasicAVEventContext
import com.talrabex.music.common.idl.tea.EventContext
import com.talrabex.player.api.tea.FinishStatus

class AudioEventContext : BasicAVEventContext {
    constructor() : super()

    constructor(parcel: Parcel) : super(parcel)

    /**
     * Gives an empty instance of this subtype, not of the base type.
     */
    override fun newInstance(): EventContext = AudioEventContext()
    override fun update(eventContext: EventContext) {
        super.update(eventContext)
        if (eventContext is AudioEventContext) {

        }
    }

    //音视频的finishStatus给的别字段
    @SerializedName("audio_finish_status")
    fun getAudioFinishStatus(): FinishStatus? = finishStatus

    /**
     * Only the base fields are written, so the parcel constructor reads the same layout through
     * super. Any new field must be written here and read there in the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<EventContext> {
        override fun createFromParcel(parcel: Parcel): AudioEventContext {
            return AudioEventContext(parcel)
        }

        override fun newArray(size: Int): Array<AudioEventContext?> {
            return arrayOfNulls<AudioEventContext>(size)
        }
    }
}
