/*
 * Implements IPlaylistService by forwarding each playlist call to a PlaylistRepo looked up from
 * UserLifecyclePluginStore at call time. The query methods unwrap the response data, wrap it in a
 * result object, and update that object with request info taken from the response. When no repo is
 * registered, every method returns a failed Single instead of throwing. Nothing is cached, so each
 * call uses whichever repo the store holds at that moment.
 */
package com.talrabex.biz.playlist

import com.talrabex.biz.playing.playlist.IPlaylistService
import com.talrabex.biz.playing.playlist.net.NetAppendPlaylistMediaResponseData
import com.talrabex.biz.playing.playlist.net.NetDeletePlaylistMediaResponseData
import com.talrabex.biz.playing.playlist.result.GetPlaylistDetailResult
import com.talrabex.biz.playing.playlist.result.GetUserAllPlaylistResult
import com.talrabex.biz.playing.playlist.result.GetUserCollectionMixedResult
import com.talrabex.biz.playlist.repo.PlaylistRepo
import com.talrabex.music.common.arch.error.toError
import com.talrabex.music.common.arch.net.toQueueItemRequestInfo
import com.talrabex.music.common.arch.userplugin.UserLifecyclePluginStore
import com.talrabex.music.common.idl.entity.media.NetItemName
import com.talrabex.music.common.idl.entity.media.NetMediaBrief
import com.talrabex.music.common.idl.entity.playlist.NetPlaylist
import com.talrabex.music.common.idl.entity.playlist.NetPlaylistType
import com.talrabex.music.open.sdk.api.main.FetchScene
import com.talrabex.music.open.sdk.api.main.ILunaDepend

import io.reactivex.Completable
import io.reactivex.Single

class PlaylistServiceImpl : IPlaylistService {
    /**
     * Needs no setup, because the repo is resolved on every call through getRepo.
     */
    override fun init(hostDepend: ILunaDepend) {
    }

    /**
     * Adds nothing to the interface's default fetch for any scene.
     */
    override fun fetch(depend: ILunaDepend, scene: FetchScene): Completable {
        return super.fetch(depend, scene)
    }

    override fun release() = super.release()

    /**
     * Returns null when the store holds no PlaylistRepo plugin, and each caller turns that into an
     * error Single.
     */
    private fun getRepo(): PlaylistRepo? {
        return UserLifecyclePluginStore.getPlugin(PlaylistRepo::class.java)
    }

    override fun getPlayListDetail(
        playlistId: String?,
        cursor: String?,
        count: Int?,
        ownerId: String?,
        type: NetPlaylistType?
    ): Single<GetPlaylistDetailResult> {
        // The safe calls and the elvis mean that a null repo yields an error Single carrying
        // "PlaylistRepo is null", and no repo request is made.
        return getRepo()?.getPlaylistDetail(
            playlistId, cursor, count, ownerId, type
        )?.map {
            // A null data throws inside map, and RxJava delivers that to the subscriber as an
            // error, not a result.
            val result = it.data!!
            // update receives info built from the whole response, not just its data, so the result
            // also carries request details.
            GetPlaylistDetailResult(result).also { r ->
                r.update(it.toQueueItemRequestInfo())
            }
        } ?: Single.error("PlaylistRepo is null".toError())
    }

    override fun getPlaylistDetail(
        playlist: NetPlaylist,
        cursor: String?,
        count: Int?
    ): Single<GetPlaylistDetailResult> {
        // Follows the same flow as the id-based overload, but the repo receives the whole
        // NetPlaylist instead of a separate id, owner and type.
        return getRepo()?.getPlaylistDetail(playlist, cursor, count)
            ?.map {
                GetPlaylistDetailResult(it.data!!).also { r ->
                    r.update(it.toQueueItemRequestInfo())
                }
            } ?: Single.error("PlaylistRepo is null".toError())
    }

    override fun appendPlaylistMedia(
        playlistId: String?,
        media: List<NetMediaBrief>?
    ): Single<NetAppendPlaylistMediaResponseData> {
        // Append and delete return the bare response data with no request info attached.
        return getRepo()?.appendPlaylistMedia(playlistId, media)?.map { it.data!! }
            ?: Single.error("PlaylistRepo is null".toError())
    }

    override fun deletePlaylistMedia(
        playlistId: String?,
        media: List<NetMediaBrief>?
    ): Single<NetDeletePlaylistMediaResponseData> {
        return getRepo()?.deletePlaylistMedia(playlistId, media)?.map { it.data!! }
            ?: Single.error("PlaylistRepo is null".toError())
    }

    override fun getAllMyPlaylist(
        cursor: String?,
        count: Int?
    ): Single<GetUserAllPlaylistResult> {
        return getRepo()?.getUserAllPlaylist(cursor, count)?.map {
            val result = it.data!!
            GetUserAllPlaylistResult(result).also { r ->
                r.update(it.toQueueItemRequestInfo())
            }
        } ?: Single.error("PlaylistRepo is null".toError())
    }

    override fun getUserAllCollections(
        cursor: String?,
        count: Int?,
        itemTypes: List<NetItemName>
    ): Single<GetUserCollectionMixedResult> {
        // itemTypes goes to the repo unchanged, and the mixed result is wrapped and updated like
        // the other queries.
        return getRepo()?.getUserAllCollections(cursor, count, itemTypes)?.map {
            val result = it.data!!
            GetUserCollectionMixedResult(result).also { r ->
                r.update(it.toQueueItemRequestInfo())
            }
        } ?: Single.error("PlaylistRepo is null".toError())
    }
}
