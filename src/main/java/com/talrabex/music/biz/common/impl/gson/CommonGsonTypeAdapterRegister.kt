/*
 * Registers Gson type adapters with the shared JSONUtil for the collect action type, playlist
 * type, follow status, album status and the collect event Status. Each call hands JSONUtil one
 * class together with a new adapter instance. Once registered, JSONUtil's Gson handles these types
 * through their adapters rather than its default reflection or enum handling.
 */
package com.talrabex.music.biz.common.impl.gson

import com.talrabex.music.biz.common.api.collect.media.NetCollectActionType
import com.talrabex.music.biz.common.api.collect.media.NetCollectActionTypeAdapter
import com.talrabex.music.biz.common.impl.collect.tea.Status
import com.talrabex.music.biz.common.impl.collect.tea.StatusTypeAdapter
import com.talrabex.music.common.arch.util.json.IGsonTypeAdapterRegister
import com.talrabex.music.common.arch.util.json.JSONUtil
import com.talrabex.music.common.idl.entity.album.NetAlbumStatus
import com.talrabex.music.common.idl.entity.album.NetAlbumStatusAdapter
import com.talrabex.music.common.idl.entity.playlist.NetPlaylistType
import com.talrabex.music.common.idl.entity.playlist.NetPlaylistTypeAdapter
import com.talrabex.music.common.idl.entity.user.NetFollowStatusType
import com.talrabex.music.common.idl.entity.user.NetFollowStatusTypeAdapter

internal class CommonGsonTypeAdapterRegister : IGsonTypeAdapterRegister {

    override fun registerGsonTypeAdapters() {
        // run makes JSONUtil the receiver, so each registerTypeAdapter call below goes to
        // JSONUtil.
        JSONUtil.run {
            // NetCollectActionType is the type of NetCollectMediaRequest.collectAction, so this
            // adapter shapes that field when JSONUtil serializes the request.
            registerTypeAdapter(NetCollectActionType::class.java, NetCollectActionTypeAdapter())
            registerTypeAdapter(NetPlaylistType::class.java, NetPlaylistTypeAdapter())
            registerTypeAdapter(NetFollowStatusType::class.java, NetFollowStatusTypeAdapter())
            registerTypeAdapter(NetAlbumStatus::class.java, NetAlbumStatusAdapter())
            // Without this entry Gson's default enum handling would write the constant name, such
            // as SUCCESS, instead of "success" for BaseCollectEvent.status.
            registerTypeAdapter(Status::class.java, StatusTypeAdapter())
        }
    }

}
