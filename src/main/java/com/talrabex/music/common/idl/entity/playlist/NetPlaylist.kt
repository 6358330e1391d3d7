/*
 * Holds one playlist as Gson reads it from JSON, split into base, display, relation, count, state
 * and stats sections, each null when its key is absent. Identity rests only on baseInfo.id, which
 * both equals and hashCode read.
 */
package com.talrabex.music.common.idl.entity.playlist

import com.google.gson.annotations.SerializedName

import com.talrabex.music.common.idl.entity.state.NetUserItemState
import com.talrabex.music.common.idl.entity.stats.NetItemStats

class NetPlaylist {
    /**剩余信息字段 不保证一定存在*/
    @SerializedName("base_info")
    var baseInfo: NetPlaylistBaseInfo? = null
    @SerializedName("display_info")
    var displayInfo: NetPlaylistDisplayInfo? = null
        private set
    @SerializedName("relation_info")
    var relationInfo: NetPlaylistRelationInfo? = null
        private set
    @SerializedName("resource_cnt")
    var resourceCnt: NetPlaylistResourcesCnt? = null
        private set
    @SerializedName("state")
    var state: NetUserItemState? = null
        private set
    @SerializedName("stats")
    var stats: NetItemStats? = null
        private set

    /**
     * Two instances that both lack baseInfo or id compare equal, since each side evaluates to
     * null.
     */
    override fun equals(other: Any?): Boolean {
        return other is NetPlaylist && (this === other || baseInfo?.id == other.baseInfo?.id)
    }

    /**
     * Yields 0 when id is missing, which keeps it consistent with equals for id-less playlists.
     */
    override fun hashCode(): Int {
        return baseInfo?.id?.hashCode() ?: 0
    }
}
