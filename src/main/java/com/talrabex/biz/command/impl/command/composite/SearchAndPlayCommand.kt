/*
 * Carries out a search-and-play command: it takes a keyword and a search type, looks the keyword
 * up through the search service, turns what it finds into a play source and starts it on the SUB
 * player controller. doExecuteAsync checks the parameters and the search service, then picks one
 * of two paths. The new path runs a single fuzzy feed query that ignores the search type. The old
 * path branches by type into a track, artist or playlist search, and the artist and playlist
 * branches chain a detail request and a 50-item track request before building a queue. Each branch
 * ends with either one CommandResult followed by onComplete, or onError.
 */
package com.talrabex.biz.command.impl.command.composite

import com.talrabex.biz.command.CommandResult
import com.talrabex.biz.command.ICommandParams
import com.talrabex.biz.command.ICommandResult
import com.talrabex.biz.command.LunaCommandKey
import com.talrabex.biz.command.LunaCommandKeys
import com.talrabex.biz.command.description
import com.talrabex.biz.command.impl.R
import com.talrabex.biz.command.impl.base.BaseCommand
import com.talrabex.biz.command.impl.base.PreCheckType
import com.talrabex.biz.command.impl.command.tea.AIControlPlayReason
import com.talrabex.biz.command.impl.error.CommandErrorCode
import com.talrabex.biz.command.impl.util.CommandLogger
import com.talrabex.biz.command.params.SearchAndPlayParams
import com.talrabex.biz.playing.getPlayingService
import com.talrabex.biz.playing.artist.IArtistService
import com.talrabex.biz.playing.artist.net.NetArtistSortType
import com.talrabex.biz.playing.player.DefaultPlayerType
import com.talrabex.biz.playing.player.queue.artist.ArtistPlaySource
import com.talrabex.biz.playing.player.queue.artist.ArtistPlaySourceBuilder
import com.talrabex.biz.playing.player.queue.memory.MemoryPlaySource
import com.talrabex.biz.playing.player.queue.memory.MemoryPlaySourceBuilder
import com.talrabex.biz.playing.player.queue.playlist.PlaylistPlaySource
import com.talrabex.biz.playing.player.queue.playlist.PlaylistPlaySourceBuilder
import com.talrabex.biz.playing.player.queue.searchtrack.SearchTrackPlaySource
import com.talrabex.biz.playing.player.queue.searchtrack.SearchTrackPlaySourceBuilder
import com.talrabex.biz.playing.player.queue.toPlayableQueue
import com.talrabex.biz.playing.player.queueitem.track.toPlayableList
import com.talrabex.biz.playing.playlist.IPlaylistService
import com.talrabex.biz.playing.search.ISearchService
import com.talrabex.biz.playing.search.net.NetFeedQueryRequest
import com.talrabex.biz.playing.search.net.NetSearchMethod
import com.talrabex.biz.playing.search.net.NetSearchRequest
import com.talrabex.biz.playing.search.net.NetSearchScene
import com.talrabex.biz.playing.search.net.NetSearchType
import com.talrabex.music.common.arch.config.SearchSettingConfig
import com.talrabex.music.common.arch.ext.getString
import com.talrabex.music.common.idl.entity.feed.toNetFeedRelatedItem
import com.talrabex.music.common.idl.entity.playlist.NetPlaylist
import com.talrabex.music.common.idl.entity.track.NetTrack
import com.talrabex.music.common.idl.player.queueitem.PlayerRequestType
import com.talrabex.music.common.idl.player.queueitem.QueueItemContext
import com.talrabex.music.common.idl.tea.EventContext
import com.talrabex.music.common.idl.tea.GroupType
import com.talrabex.music.open.sdk.api.main.ILunaClient
import com.talrabex.player.api.LunaPlayer
import com.talrabex.player.api.playercontroller.caller.toCallerContext
import com.talrabex.player.api.playercontroller.runInPlayerThread
import com.talrabex.player.api.queue.item.QueueItemRequestInfo
import com.talrabex.player.api.queue.load.PlayableQueue
import com.talrabex.player.api.queue.load.PlayerDataSource
import com.talrabex.player.api.queue.load.QueueLoadStrategy
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

/**
 * SearchAndPlayCommand - 复合指令：聚合指令
 * 实现 SearchAndPlay，支持歌名、歌手、专辑名的搜播为三种类型。
 */
class SearchAndPlayCommand : BaseCommand() {

    /**
     * TAG labels every CommandLogger entry from this class, so all search-play branches can be
     * followed together in the logs.
     */
    companion object {
        private const val TAG = "SearchAndPlayCommand"
    }

    override fun getCommandKey(): LunaCommandKey = LunaCommandKeys.SEARCH_AND_PLAY

    /**
     * Reads the description attached to the SEARCH_AND_PLAY key and falls back to a fixed Chinese
     * label when that description is null.
     */
    override fun getDescription(): String = LunaCommandKeys.SEARCH_AND_PLAY.description
            ?: "搜索并播放指令"

    /**
     * Declares network and privacy-agreement checks as prerequisites, since every branch below
     * starts with a network search request.
     */
    override fun getRequiredPreChecks(): List<PreCheckType> {
        return listOf(PreCheckType.NETWORK, PreCheckType.PRIVACY_AGREEMENT)
    }

    /**
     * Observable.create defers all work until subscription, and each new subscription repeats the
     * search and starts playback again. Problems found before any request is sent are emitted as a
     * failed CommandResult followed by onComplete, not as onError. Only thrown exceptions reach
     * onError.
     */
    override fun doExecuteAsync(params: ICommandParams): Observable<ICommandResult> {
        return Observable.create { emitter ->
            try {
                // 验证参数类型
                val searchParams = params as? SearchAndPlayParams
                // The as? cast yields null for any other params type. This case reports code -1
                // rather than a CommandErrorCode constant, and return@create stops the block
                // before any service lookup.
                if (searchParams == null) {
                    emitter.onNext(CommandResult.failure(-1, "参数类型错误"))
                    emitter.onComplete()
                    return@create
                }

                // 根据搜索类型执行不同的搜播逻辑
                val searchService = ILunaClient.inst().get(ISearchService::class.java)
                // The search service is resolved from ILunaClient on every execution. If it is
                // absent, the command fails with the generic operation-failed code and localized
                // message, and no request is made.
                if (searchService == null) {
                    CommandLogger.e(TAG, "ISearchService not available")
                    emitter.onNext(
                        CommandResult.failure(
                            CommandErrorCode.ERROR_OPERATION_FAILED,
                            R.string.luna_command_error_operation_failed.getString()
                        )
                    )
                    emitter.onComplete()
                    return@create
                }

                // The new path is taken when the global switch is on, or when the config demands
                // it for this particular search type value. For example, with the switch off but
                // mustUseNewLogic returning true for a type's value, a request of that type still
                // goes through feedQuery and never reaches the per-type handlers.
                if (SearchSettingConfig.useNewSearchPlayLogic() || SearchSettingConfig.mustUseNewLogic(searchParams.searchType.value)) {
                    handleSearchPlayLogicNew(searchParams, searchService, emitter)
                } else {
                    handleSearchPlayLogicOld(searchParams, searchService, emitter)
                }
            } catch (e: Exception) {
                CommandLogger.e(TAG, "Error in executeAsync", e)
                // Only exceptions thrown synchronously while setting up land here. Failures inside
                // the asynchronous callbacks are caught and forwarded by those callbacks' own
                // handlers.
                emitter.onError(e)
            }
        }
    }

    /**
     * Dispatches by search type to one of three handlers. From here on, the chosen handler owns
     * the emitter and must finish it itself.
     */
    private fun handleSearchPlayLogicOld(
        searchParams: SearchAndPlayParams,
        searchService: ISearchService,
        emitter: ObservableEmitter<ICommandResult>
    ) {
        when (searchParams.searchType) {
            SearchAndPlayParams.SearchType.SONG_NAME -> {
                // 1.1 歌名搜播：search后收集resultGroups中的所有track，喂给SearchTrackPlaySource播放
                handleSongNameSearch(searchParams, searchService, emitter)
            }

            SearchAndPlayParams.SearchType.ARTIST -> {
                // 1.2 歌手搜播：search后取resultGroups中的第一个Artist
                // 播放逻辑：用ArtistPlaySource创建和播放
                handleArtistSearch(searchParams, searchService, emitter)
            }

            SearchAndPlayParams.SearchType.ALBUM_NAME -> {
                // 1.3 歌单搜播：search后取resultGroups中的最后一个Playlist，调用getPlayListDetail，拼成PlayableQueue，（喂给PlaylistSource播放）
                handleAlbumSearch(searchParams, searchService, emitter)
            }

            else -> {
                // Any other search type ends here with an ERROR_OPERATION_FAILED result, and no
                // request is sent.
                CommandLogger.w(
                    TAG, "Search type ${searchParams.searchType} " +
                            "not supported in logic1"
                )
                emitter.onNext(
                    CommandResult.failure(
                        CommandErrorCode.ERROR_OPERATION_FAILED,
                        "TODO jdoe: 搜索类型 ${searchParams.searchType} 的搜播逻辑待实现"
                    )
                )
                emitter.onComplete()
            }
        }
    }

    /**
     * 1.1 歌名搜播：调用search搜索歌曲，第一首作为播放曲目，其余作为相关曲目，
     * 用SearchTrackPlaySource在子播放器中播放
     */
    private fun handleSongNameSearch(
        searchParams: SearchAndPlayParams,
        searchService: ISearchService,
        emitter: ObservableEmitter<ICommandResult>
    ) {
        // 1. 调用search搜索歌曲
        val searchObservable = searchService.search(
            NetSearchRequest(
                searchType = NetSearchType.SearchTypeTrack,
                query = searchParams.keyword,
                cursor = "0",
                searchMethod = NetSearchMethod.VOICE,
                searchId = "",
                fromSearchId = "",
                searchScene = NetSearchScene.Main
            )
        )

        // The Disposable returned by subscribe is set on the emitter, so disposing the Observable
        // from doExecuteAsync cancels this request. The emitter ignores onNext and onComplete
        // that arrive after disposal.
        emitter.setDisposable(searchObservable.subscribe(
            { result ->
                try {
                    // 2. 收集resultGroups中的所有track
                    val tracks = mutableListOf<NetTrack>()
                    // Walks every group in order, keeping only items whose entity carries a track.
                    // Groups or items with null data are skipped, so the list follows the server's
                    // group order.
                    result.data.resultGroups?.forEach { group ->
                        group.data?.forEach { item ->
                            item.entity?.track?.let { tracks.add(it) }
                        }
                    }

                    // An empty result is a normal outcome, not an error: it reports
                    // ERROR_SEARCH_NO_RESULT and then completes.
                    if (tracks.isEmpty()) {
                        CommandLogger.w(TAG, "No tracks found in search result")
                        emitter.onNext(
                            CommandResult.failure(
                                CommandErrorCode.ERROR_SEARCH_NO_RESULT,
                                "未找到相关歌曲"
                            )
                        )
                        emitter.onComplete()
                        return@subscribe
                    }

                    // 取第一首Track，其余Track拼成NetFeedRelatedItem
                    val firstTrack = tracks[0]
                    // Only the first track goes into the playable trackList, and the rest travel
                    // as related items. With five tracks found, playback starts from track one and
                    // tracks two to five become four NetFeedRelatedItem entries. With one track,
                    // relatedItems is empty.
                    val restTracks = tracks.drop(1)
                    val relatedItems = restTracks.map { it.toNetFeedRelatedItem() }

                    // requestId取自search结果的extra.searchRelatedInfo
                    val eventContext: EventContext = EventContext.CREATOR.create().apply {
                        // The same searchRelatedInfo also goes into the play source. That source's
                        // search click time is the current time in whole seconds, e.g. 12_345 ms
                        // becomes 12.
                        this.requestId = result.data.extra?.searchRelatedInfo
                    }

                    // 3. 创建SearchTrackPlaySource
                    val playSource = SearchTrackPlaySourceBuilder(
                        SearchTrackPlaySource(
                            trackList = arrayListOf(firstTrack),
                            searchClickTime = System.currentTimeMillis() / 1000L,
                            searchQuery = searchParams.keyword,
                            searchRelatedInfo = result.data.extra?.searchRelatedInfo,
                            searchRelatedItemList = relatedItems,
                            eventContext = eventContext,
                            loadedQueue = null,
                            startPlayableProvider = null,
                            playReason = AIControlPlayReason()
                        )
                    ).build()

                    // 4. 调用播放器 changePlaySource执行播放
                    // 1. For the following request executions, use a specific player type.
                    val playerController = LunaPlayer.getOrBuildPlayerController(DefaultPlayerType.SUB, true)

                    // 2. start play playerController
                    runInPlayerThread(playerController) {
                        // The play source is switched inside runInPlayerThread on the SUB
                        // controller. All four play paths in this class use this same controller
                        // type and caller context.
                        playerController.changePlaySource(
                            playSource = playSource,
                            play = true,
                            callerContext = "SearchAndPlayCommand".toCallerContext(),
                        )
                        CommandLogger.i(TAG, "Search and play success: ${searchParams.keyword}")
                        // Success is emitted only from inside the player-thread block, after
                        // changePlaySource returns, so the command's result follows the switch
                        // rather than the search response.
                        emitter.onNext(
                            CommandResult.success(
                                "搜索并播放成功: ${searchParams.keyword}"
                            )
                        )
                        emitter.onComplete()
                    }
                } catch (e: Exception) {
                    // Exceptions while building the play source become onError rather than a
                    // failed CommandResult.
                    CommandLogger.e(TAG, "Error processing search result", e)
                    emitter.onError(e)
                }
            },
            { error ->
                CommandLogger.e(TAG, "Error searching", error)
                // A failed search request is forwarded unchanged as onError.
                emitter.onError(error)
            }
        ))
    }

    /**
     * 1.2 歌手搜播：search后取resultGroups中的第一个Artist，获取艺人详情和热门歌曲
     * 播放逻辑：用ArtistPlaySource创建和播放
     */
    private fun handleArtistSearch(
        searchParams: SearchAndPlayParams,
        searchService: ISearchService,
        emitter: ObservableEmitter<ICommandResult>
    ) {
        // 1. 调用search搜索艺人
        val searchObservable = searchService.search(
            NetSearchRequest(
                searchType = NetSearchType.SearchTypeArtist,
                query = searchParams.keyword,
                cursor = "0",
                searchMethod = NetSearchMethod.VOICE,
                searchId = "",
                fromSearchId = "",
                searchScene = NetSearchScene.Main
            )
        )

        // Three requests run in sequence, each started from the previous one's success callback:
        // artist search, artist detail, then the artist's hot tracks. A missing or empty answer at
        // any stage ends the command with a failed result.
        @Suppress("CheckResult")
        searchObservable.subscribe(
            { result ->
                try {
                    // 2. 从resultGroups中取第一个艺人
                    val artist = result.data?.resultGroups?.firstOrNull()
                        ?.data?.firstOrNull()?.entity?.artist

                    // Only the first item of the first result group is checked. If that item is
                    // not an artist, the search counts as no result even when later groups contain
                    // artists.
                    if (artist == null) {
                        CommandLogger.w(TAG, "No artist found in search result")
                        emitter.onNext(
                            CommandResult.failure(
                                CommandErrorCode.ERROR_SEARCH_NO_RESULT,
                                "未找到相关艺人"
                            )
                        )
                        emitter.onComplete()
                        return@subscribe
                    }

                    // 3. 获取艺人详情，主要是艺人信息
                    val artistId = artist.baseInfo?.id
                    // Both null and empty ids are rejected, as ERROR_OPERATION_FAILED rather than
                    // no-result. Past this check, artistId is smart-cast to a non-null String for
                    // the calls below.
                    if (artistId.isNullOrEmpty()) {
                        CommandLogger.w(TAG, "Artist ID is empty")
                        emitter.onNext(
                            CommandResult.failure(
                                CommandErrorCode.ERROR_OPERATION_FAILED,
                                "艺人ID为空"
                            )
                        )
                        emitter.onComplete()
                        return@subscribe
                    }

                    // The artist service is looked up only after a usable artist id exists, so a
                    // missing service is reported only for searches that found an artist.
                    val artistService = ILunaClient.inst().get(IArtistService::class.java)
                    if (artistService == null) {
                        CommandLogger.e(TAG, "IArtistService not available")
                        emitter.onNext(
                            CommandResult.failure(
                                CommandErrorCode.ERROR_OPERATION_FAILED,
                                R.string.luna_command_error_operation_failed.getString()
                            )
                        )
                        emitter.onComplete()
                        return@subscribe
                    }
                    // Started from inside the search callback, so the detail request only begins
                    // once the search has returned an artist with an id.
                    val artistDetailObservable = artistService.getArtistDetail(artistId)

                    @Suppress("CheckResult")
                    artistDetailObservable.subscribe(
                        { artistResult ->
                            val artistInfo = artistResult.data?.artistInfo
                            // The detail response supplies the artistInfo that the play source is
                            // built around. Without it, the command fails before any tracks are
                            // requested.
                            if (artistInfo == null) {
                                CommandLogger.w(TAG, "Artist detail is null")
                                emitter.onNext(
                                    CommandResult.failure(
                                        CommandErrorCode.ERROR_OPERATION_FAILED,
                                        "获取艺人详情失败"
                                    )
                                )
                                emitter.onComplete()
                                return@subscribe
                            }

                            // 4. 获取艺人热门歌曲
                            val tracksObservable = artistService.getArtistTracks(
                                artistId = artistId,
                                cursor = "0",
                                count = 50,
                                sortType = NetArtistSortType.Hot,
                                passthrough = HashMap()
                            )

                            // Requests the first page of up to 50 tracks sorted by hotness,
                            // starting at cursor 0 with an empty passthrough map. The hasMore and
                            // nextCursor values from this page are copied into the queue below.
                            @Suppress("CheckResult")
                            tracksObservable.subscribe(
                                { tracksResult ->
                                    try {
                                        val tracks =
                                            tracksResult.data?.tracks
                                        // Null and empty track lists both end with
                                        // ERROR_SEARCH_NO_RESULT.
                                        if (tracks.isNullOrEmpty()) {
                                            CommandLogger.w(TAG, "No tracks found for artist")
                                            emitter.onNext(
                                                CommandResult.failure(
                                                    CommandErrorCode.ERROR_SEARCH_NO_RESULT,
                                                    "该艺人暂无歌曲"
                                                )
                                            )
                                            emitter.onComplete()
                                            return@subscribe
                                        }

                                        // 5. 使用ArtistPlaySource播放
                                        val eventContext: EventContext = EventContext.CREATOR.create().apply {
                                            // Ties playback to this artist, with groupId set to
                                            // the artist id and groupType set to ARTIST_USER. The
                                            // same context is passed both to queueItemContext and
                                            // to the play source.
                                            this.groupId = artistId
                                            this.groupType = GroupType.ARTIST_USER
                                        }

                                        // Request info for the queue items uses the tracks
                                        // response's log id as the request id, type ORIGIN and the
                                        // current time in milliseconds.
                                        val queueItemContext =
                                            QueueItemContext(
                                                QueueItemRequestInfo(
                                                    requestId = tracksResult.getLogId(),
                                                    requestType = PlayerRequestType.ORIGIN,
                                                    requestTime = System.currentTimeMillis()
                                                ),
                                                eventContext
                                            )

                                        // If toPlayableList returns null, queue stays null and the
                                        // play source gets no preloaded queue. Otherwise the queue
                                        // holds this first page marked as memory-sourced, with
                                        // hasMore defaulting to false when the response omits it.
                                        val queue = tracks.toPlayableList(queueItemContext)?.let {
                                            PlayableQueue(
                                                it,
                                                tracksResult.data?.hasMore ?: false,
                                                tracksResult.data?.nextCursor,
                                                dataSource = PlayerDataSource.MEMORY,
                                                extra = null,
                                                loadStrategy = QueueLoadStrategy.Default
                                            )
                                        }

                                        // The Hot sort type here matches the sort used for the
                                        // track request above.
                                        val playSource =
                                            ArtistPlaySourceBuilder(
                                                ArtistPlaySource(
                                                    artist = artistInfo,
                                                    sortType = NetArtistSortType.Hot,
                                                    eventContext = eventContext,
                                                    startPlayableProvider = null,
                                                    loadedQueue = queue,
                                                    playReason = AIControlPlayReason()
                                                )
                                            ).build()

                                        // 1. For the following request executions, use a specific player type.
                                        val playerController = LunaPlayer.getOrBuildPlayerController(DefaultPlayerType.SUB, true)

                                        // 2. start play playerController
                                        runInPlayerThread(playerController) {
                                            // Same player-thread switch as the song path. The
                                            // success message counts the tracks in the fetched
                                            // page, not the artist's full catalogue.
                                            playerController.changePlaySource(
                                                playSource = playSource,
                                                play = true,
                                                callerContext = "SearchAndPlayCommand".toCallerContext(),
                                            )

                                            CommandLogger.i(TAG, "Artist search and play success: ${searchParams.keyword}, tracks: ${tracks.size}")
                                            emitter.onNext(
                                                CommandResult.success(
                                                    "搜索艺人并播放成功: ${searchParams.keyword}，共 ${tracks.size} 首歌曲"
                                                )
                                            )
                                            emitter.onComplete()
                                        }
                                    } catch (e: Exception) {
                                        CommandLogger.e(TAG, "Error processing artist tracks", e)
                                        emitter.onError(e)
                                    }
                                },
                                { error ->
                                    CommandLogger.e(TAG, "Error getting artist tracks", error)
                                    // A failed tracks request goes straight to onError, as do
                                    // failures of the detail request and the initial search in the
                                    // callbacks below.
                                    emitter.onError(error)
                                }
                            )
                        },
                        { error ->
                            CommandLogger.e(TAG, "Error getting artist detail", error)
                            emitter.onError(error)
                        }
                    )
                } catch (e: Exception) {
                    CommandLogger.e(TAG, "Error processing artist search result", e)
                    emitter.onError(e)
                }
            },
            { error ->
                CommandLogger.e(TAG, "Error searching artist", error)
                emitter.onError(error)
            }
        )
    }

    /**
     * 1.3 歌单搜播：调用search后，取resultGroups中的最后一个Playlist，调用getPlayListDetail，拼成PlayableQueue，（喂给PlaylistSource播放）
     */
    private fun handleAlbumSearch(
        searchParams: SearchAndPlayParams,
        searchService: ISearchService,
        emitter: ObservableEmitter<ICommandResult>
    ) {
        // 1. 调用search搜索歌单
        val searchObservable = searchService.search(
            NetSearchRequest(
                searchType = NetSearchType.SearchTypePlaylist,
                query = searchParams.keyword,
                cursor = "0",
                searchMethod = NetSearchMethod.VOICE,
                searchId = "",
                fromSearchId = "",
                searchScene = NetSearchScene.Main
            )
        )

        // Follows the same three-stage pattern as the artist path: playlist search, playlist
        // detail with its first tracks, then playback.
        @Suppress("CheckResult")
        searchObservable.subscribe(
            { result ->
                try {
                    // 2. 遍历resultGroups，取最后一个歌单
                    var playlist: NetPlaylist? = null
                    // Each item with a playlist overwrites the variable, so the last playlist
                    // found across all groups wins. If the groups hold playlists A, B and then C,
                    // C is played.
                    result.data.resultGroups?.forEach { group ->
                        group.data?.forEach { item ->
                            if (item.entity?.playlist != null) {
                                playlist = item.entity?.playlist
                            }
                        }
                    }

                    if (playlist == null) {
                        CommandLogger.w(TAG, "No playlist found in search result")
                        emitter.onNext(
                            CommandResult.failure(
                                CommandErrorCode.ERROR_SEARCH_NO_RESULT,
                                "未找到相关歌单"
                            )
                        )
                        emitter.onComplete()
                        return@subscribe
                    }

                    // 3. 调用getPlayListDetail获取歌单详情和歌曲
                    val playlistId = playlist?.baseInfo?.id
                    // playlist is a var that is captured and assigned inside the forEach lambda,
                    // so Kotlin cannot smart-cast it after the null check, and these reads still
                    // use ?.
                    val groupType = playlist?.baseInfo?.type
                    val creatorUserId = playlist?.baseInfo?.ownerId
                    // Only the id is checked. The type and ownerId may be null and are passed to
                    // getPlayListDetail as they are.
                    if (playlistId.isNullOrEmpty()) {
                        CommandLogger.w(TAG, "Playlist ID is empty")
                        emitter.onNext(
                            CommandResult.failure(
                                CommandErrorCode.ERROR_OPERATION_FAILED,
                                "歌单ID为空"
                            )
                        )
                        emitter.onComplete()
                        return@subscribe
                    }

                    val playlistService = ILunaClient.inst().get(IPlaylistService::class.java)
                    if (playlistService == null) {
                        CommandLogger.e(TAG, "IPlaylistService not available")
                        emitter.onNext(
                            CommandResult.failure(
                                CommandErrorCode.ERROR_OPERATION_FAILED,
                                R.string.luna_command_error_operation_failed.getString()
                            )
                        )
                        emitter.onComplete()
                        return@subscribe
                    }
                    // Asks for 50 entries starting at cursor 0, sending the owner id and type
                    // taken from the search result along with the playlist id.
                    val playlistDetailObservable =
                        playlistService.getPlayListDetail(
                            playlistId = playlistId,
                            cursor = "0",
                            count = 50,
                            ownerId = creatorUserId,
                            type = groupType
                        )

                    @Suppress("CheckResult")
                    playlistDetailObservable.subscribe(
                        { playlistResult ->
                            try {
                                // 4. 解析歌单详情，提取track列表
                                val tracks = playlistResult.data?.mediaEntities
                                    ?.mapNotNull { it?.trackEntity }
                                // Null entries and entries without a trackEntity are dropped by
                                // mapNotNull. A playlist holding only non-track media therefore
                                // counts as empty here and fails with ERROR_SEARCH_NO_RESULT.
                                if (tracks.isNullOrEmpty()) {
                                    CommandLogger.w(TAG, "No tracks found for playlist")
                                    emitter.onNext(
                                        CommandResult.failure(
                                            CommandErrorCode.ERROR_SEARCH_NO_RESULT,
                                            "该歌单暂无歌曲"
                                        )
                                    )
                                    emitter.onComplete()
                                    return@subscribe
                                }

                                // 5. 创建PlaylistPlaySource，创建播放器执行播放
                                val eventContext: EventContext = EventContext.CREATOR.create().apply {
                                    // groupId is the playlist id and groupType is always PLAYLIST,
                                    // whatever baseInfo type was sent with the detail request.
                                    this.groupId = playlistId
                                    this.groupType = GroupType.PLAYLIST
                                }

                                val queueItemContext =
                                    QueueItemContext(
                                        QueueItemRequestInfo(
                                            requestId = playlistResult.getLogId(),
                                            requestType = PlayerRequestType.ORIGIN,
                                            requestTime = System.currentTimeMillis()
                                        ),
                                        eventContext
                                    )

                                // As in the artist path, hasMore and nextCursor from the detail
                                // response are kept on the queue, and a null from toPlayableList
                                // leaves loadedQueue null.
                                val queue =
                                    tracks.toPlayableList(queueItemContext)
                                        ?.let {
                                            PlayableQueue(
                                                it,
                                                playlistResult.data?.hasMore ?: false,
                                                playlistResult.data?.nextCursor,
                                                dataSource = PlayerDataSource.MEMORY,
                                                extra = null,
                                                loadStrategy = QueueLoadStrategy.Default
                                            )
                                        }

                                // The play source receives the NetPlaylist taken from the search
                                // result, together with the queue built from the detail tracks.
                                val playSource =
                                    PlaylistPlaySourceBuilder(
                                        PlaylistPlaySource(
                                            playlist = playlist,
                                            loadedQueue = queue,
                                            eventContext = eventContext,
                                            startPlayableProvider = null,
                                            playReason = AIControlPlayReason()
                                        )
                                    ).build()

                                // 1. For the following request executions, use a specific player type.
                                val playerController = LunaPlayer.getOrBuildPlayerController(DefaultPlayerType.SUB, true)

                                // 2. start play playerController
                                runInPlayerThread(playerController) {
                                    playerController.changePlaySource(
                                        playSource = playSource,
                                        play = true,
                                        callerContext = "SearchAndPlayCommand".toCallerContext(),
                                    )

                                    // The logged and reported count is the number of tracks kept
                                    // after filtering, not the playlist's total size.
                                    CommandLogger.i(TAG, "Playlist search and play success: ${searchParams.keyword}, tracks: ${tracks.size}")
                                    emitter.onNext(
                                        CommandResult.success(
                                            "搜索歌单并播放成功: ${searchParams.keyword}，共 ${tracks.size} 首歌曲"
                                        )
                                    )
                                    emitter.onComplete()
                                }
                            } catch (e: Exception) {
                                CommandLogger.e(TAG, "Error processing playlist tracks", e)
                                emitter.onError(e)
                            }
                        },
                        { error ->
                            CommandLogger.e(TAG, "Error getting playlist detail", error)
                            emitter.onError(error)
                        }
                    )
                } catch (e: Exception) {
                    CommandLogger.e(TAG, "Error processing playlist search result", e)
                    emitter.onError(e)
                }
            },
            { error ->
                CommandLogger.e(TAG, "Error searching playlist", error)
                // A failed playlist search is forwarded unchanged as onError.
                emitter.onError(error)
            }
        )
    }

    /**
     * Runs one fuzzy feedQuery with the raw keyword, ignoring searchType entirely, then plays the
     * returned tracks as an in-memory queue.
     */
    private fun handleSearchPlayLogicNew(
        searchParams: SearchAndPlayParams,
        searchService: ISearchService,
        emitter: ObservableEmitter<ICommandResult>
    ) {

        // 取每日推荐的请求参数 JSON 作为 feedRequest，取不到时用空对象
        val feedRequest: String = getPlayingService()?.getDailyMixRequestParamsJson() ?: "{}"

        // The feed request is the daily-mix request JSON from the playing service. When the
        // service or its JSON is null, the empty JSON object "{}" is sent instead, and this log
        // shows which one was used.
        CommandLogger.d(TAG, "feedQuery feedRequest: $feedRequest")

        // 调用模糊搜索 (NetFeedQueryRequest)
        val searchObservable = searchService.feedQuery(
            NetFeedQueryRequest(
                query = searchParams.keyword,
                feedRequest = feedRequest,
                count = SearchSettingConfig.getFuzzySearchCount().toLong()
            )
        )

        // The number of results requested comes from SearchSettingConfig.getFuzzySearchCount,
        // widened to Long for the request.
        @Suppress("CheckResult")
        searchObservable.subscribe(
            { result ->
                try {
                    val tracks = mutableListOf<NetTrack>()

                    // Only items whose entity.media holds a trackEntity are kept, in response
                    // order. All other items are skipped without a log entry.
                    result.data.items?.forEach { item ->
                        // 从 entity.media 中取 trackEntity
                        val track = item.entity?.media?.trackEntity

                        track?.let {
                            tracks.add(it)
                        }
                    }

                    // No usable track ends the command with ERROR_SEARCH_NO_RESULT and completion,
                    // not onError.
                    if (tracks.isEmpty()) {
                        CommandLogger.w(TAG, "No tracks found in feedQuery result")
                        emitter.onNext(
                            CommandResult.failure(
                                CommandErrorCode.ERROR_SEARCH_NO_RESULT,
                                "未找到相关歌曲"
                            )
                        )
                        emitter.onComplete()
                        return@subscribe
                    }

                    // 构造播放队列
                    val eventContext = EventContext.CREATOR.create()

                    // The QueueItemContext carries no request info, only a fresh event context.
                    // The queue declares no further pages in either direction, with both cursors
                    // null, so it holds exactly the tracks returned.
                    val queue = tracks.toPlayableList(QueueItemContext(null, eventContext))
                        .toPlayableQueue(
                            dataSource = PlayerDataSource.MEMORY,
                            nextHasMore = false,
                            nextCursor = null,
                            prevHasMore = false,
                            prevCursor = null
                        )

                    // rawId and name are built from the keyword: searching "jazz" gives rawId
                    // "search_jazz" and the display name "搜索: jazz". Two searches for the same
                    // keyword therefore share a rawId.
                    val playSource = MemoryPlaySourceBuilder(
                        MemoryPlaySource(
                            eventContext = eventContext,
                            loadedQueue = queue,
                            rawId = "search_${searchParams.keyword}",
                            name = "搜索: ${searchParams.keyword}",
                            playReason = AIControlPlayReason()
                        )
                    ).build()

                    // 1. For the following request executions, use a specific player type.
                    val playerController = LunaPlayer.getOrBuildPlayerController(DefaultPlayerType.SUB, true)

                    // 2. start play playerController
                    runInPlayerThread(playerController) {
                        // As in the old paths, the source is switched on the SUB controller inside
                        // runInPlayerThread. The reported count is the number of tracks kept from
                        // the feed items.
                        playerController.changePlaySource(
                            playSource = playSource,
                            play = true,
                            callerContext = "SearchAndPlayCommand".toCallerContext(),
                        )

                        CommandLogger.i(TAG, "Search and play success (feedQuery): ${searchParams.keyword}, tracks: ${tracks.size}")
                        emitter.onNext(
                            CommandResult.success(
                                "搜索并播放成功: ${searchParams.keyword}，共 ${tracks.size} 首歌曲"
                            )
                        )
                        emitter.onComplete()
                    }
                } catch (e: Exception) {
                    CommandLogger.e(TAG, "Error processing feedQuery result", e)
                    emitter.onError(e)
                }
            },
            { error ->
                CommandLogger.e(TAG, "Error in feedQuery", error)
                // Errors from feedQuery go to onError, with no fallback to the old per-type search
                // logic.
                emitter.onError(error)
            }
        )
    }
}
