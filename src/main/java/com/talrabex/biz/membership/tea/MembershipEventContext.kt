/*
 * Extends EventContext with membership fields: source page, source group, purchase id, entrance
 * location and action type. A context can be filled from any other context, merged from another
 * context through update, or sent through a Parcel. writeToParcel and the Parcel constructor must
 * handle the five extra strings in the same order, after the base class part. The
 * toMembershipEventContext extension builds a new instance from any context.
 */
package com.talrabex.biz.membership.tea

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import androidx.annotation.CallSuper
import com.talrabex.music.common.arch.player.queueitem.getAVEventContext
import com.talrabex.music.common.idl.tea.EventContext
import com.talrabex.music.common.idl.tea.Page
import com.talrabex.player.api.LunaPlayer

class MembershipEventContext : EventContext {
    var fromPage: Page? = null
    var fromGroupId: String? = null
    @SerializedName("purchase_id")
    var purchaseId: String? = null
    @SerializedName("entrance_location")
    var entranceLocation: String? = null
    @SerializedName("action_type")
    var actionType: String? = null

    constructor() : super()

    /**
     * Reads the strings in the order writeToParcel writes them. A null read back becomes "", so a
     * null fromPage returns as Page("") and null ids return as empty strings.
     */
    constructor(parcel: Parcel) : super(parcel) {
        this.fromPage = Page(parcel.readString() ?: "")
        this.fromGroupId = parcel.readString() ?: ""
        this.purchaseId = parcel.readString() ?: ""
        this.entranceLocation = parcel.readString() ?: ""
        this.actionType = parcel.readString() ?: ""
    }

    /**
     * Copies the event fields from another context, falling back to the currently playing item for the group.
     */
    fun fillMembershipEventContext(fromEventContext: EventContext) {
        /** page */
        this.page = fromEventContext.page
        // fromPage and fromGroupId keep the source page and group separately, because groupId and
        // groupType may be replaced below by the playing item.
        this.fromPage = fromEventContext.page
        this.fromGroupId = fromEventContext.groupId
        this.sceneName = fromEventContext.sceneName
        this.subSceneName = fromEventContext.subSceneName
        this.searchId = fromEventContext.searchId
        this.searchSessionId = fromEventContext.searchSessionId

        /** group */
        this.groupId = fromEventContext.groupId
        this.groupType = fromEventContext.groupType
        // A null requestId is stored as "".
        this.requestId = fromEventContext.requestId.orEmpty()

        /** search */
        this.searchMethod = fromEventContext.searchMethod

        /** from current play */
        if (groupId.isNullOrBlank() || this.groupType == null) {
            val currentPlayGroup = LunaPlayer.getPlayingPlayer().getShadowPlayerController()?.getCurrentQueueItem()?.getAVEventContext()
            if (null != currentPlayGroup) {
                this.groupId = currentPlayGroup.groupId
                this.groupType = currentPlayGroup.groupType
            }
        }
    }

    override fun newInstance(): EventContext {
        return MembershipEventContext()
    }

    override fun toString(): String {
        return "scene: $sceneName, group_type: $groupType, group_id: $groupId"
    }

    /**
     * Base fields are always merged. The five membership fields are copied only from another
     * MembershipEventContext; otherwise they keep their values.
     */
    override fun update(eventContext: EventContext) {
        super.update(eventContext)
        if (eventContext !is MembershipEventContext) {
            return
        }

        this.fromPage = eventContext.fromPage
        this.fromGroupId = eventContext.fromGroupId
        this.purchaseId = eventContext.purchaseId
        this.entranceLocation = eventContext.entranceLocation
        this.actionType = eventContext.actionType
    }

    @CallSuper
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        // Only the page name is written, and the Parcel constructor rebuilds the page from that
        // name.
        parcel.writeString(this.fromPage?.name)
        parcel.writeString(this.fromGroupId)
        parcel.writeString(this.purchaseId)
        parcel.writeString(this.entranceLocation)
        parcel.writeString(this.actionType)
    }
}

/**
 * Returns a new context; the receiver is only read.
 */
fun EventContext.toMembershipEventContext(): MembershipEventContext {
    return MembershipEventContext().apply {
        fillMembershipEventContext(this@toMembershipEventContext)
    }
}
