/*
 * Implements the artist service by looking up the repository in the per-user plugin store on every
 * call and turning its network responses into result objects. Each call wraps the response data in
 * a result, then updates it with request info taken from the same response. When no repository is
 * registered, the returned Single fails instead.
 */
package com.talrabex.biz.artist

import com.talrabex.biz.artist.repo.ArtistRepo
import com.talrabex.biz.playing.artist.GetArtistTracksResult
import com.talrabex.biz.playing.artist.IArtistService
import com.talrabex.biz.playing.artist.net.NetArtistSortType
import com.talrabex.biz.playing.artist.result.GetArtistDetailResult
import com.talrabex.music.common.arch.error.toError
import com.talrabex.music.common.arch.net.toQueueItemRequestInfo
import com.talrabex.music.common.arch.userplugin.UserLifecyclePluginStore
import com.talrabex.music.open.sdk.api.main.ILunaDepend
import io.reactivex.Single

class ArtistServiceImpl : IArtistService {

    override fun init(hostDepend: ILunaDepend) {}

    /**
     * Looked up fresh each time, so a call made while the plugin is absent gets null.
     */
    private fun getRepo() = UserLifecyclePluginStore.getPlugin(ArtistRepo::class.java)

    override fun getArtistDetail(artistId: String): Single<GetArtistDetailResult> {
        val repo = getRepo()
        return (repo?.getArtistDetail(artistId) ?: Single.error("repo is null".toError()))
            .map { response ->
                (GetArtistDetailResult(response.data!!)).apply {
                    update(response.toQueueItemRequestInfo())
                }
            }
    }

    override fun getArtistTracks(
        artistId: String,
        cursor: String,
        count: Int,
        sortType: NetArtistSortType,
        passthrough: HashMap<String, String>
    ): Single<GetArtistTracksResult> {
        val repo = getRepo()
        return (repo?.getArtistTracks(artistId, cursor, count, sortType, passthrough)
            ?.map { response ->
                GetArtistTracksResult(response.data).apply {
                    update(response.toQueueItemRequestInfo())
                }
            }
            ?: Single.error("repo is null".toError()))
    }

}
