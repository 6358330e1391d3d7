/*
 * Runs a command that plays one of the user's own playlists on the sub player. It first asks the
 * playlist service for a single page of the user's playlists. It then picks one, either by
 * position or by matching it against a requested name, and hands it to the player controller. Each
 * branch ends the returned Observable with a failure result plus completion, a success plus
 * completion, or an error. findTargetPlaylist emits its own failures, so a null return only tells
 * the caller to stop. Name matching goes from analyzeMatch to calculateSimilarity and back into
 * findTargetPlaylist's selection loop.
 */
package com.talrabex.biz.command.impl.command.playlist

import com.talrabex.biz.command.CommandResult
import com.talrabex.biz.command.ICommandParams
import com.talrabex.biz.command.ICommandResult
import com.talrabex.biz.command.LunaCommandKey
import com.talrabex.biz.command.LunaCommandKeys
import com.talrabex.biz.command.description
import com.talrabex.biz.command.getString
import com.talrabex.biz.command.impl.R
import com.talrabex.biz.command.impl.base.BaseCommand
import com.talrabex.biz.command.impl.base.PreCheckType
import com.talrabex.biz.command.impl.error.CommandErrorCode
import com.talrabex.biz.command.impl.util.CommandLogger
import com.talrabex.biz.command.params.PlayUGCPlaylistParams
import com.talrabex.biz.playing.player.DefaultPlayerType
import com.talrabex.biz.playing.player.queue.playlist.PlaylistPlaySource
import com.talrabex.biz.playing.playlist.IPlaylistService
import com.talrabex.music.common.idl.entity.playlist.NetPlaylist
import com.talrabex.music.open.sdk.api.main.ILunaClient
import com.talrabex.player.api.LunaPlayer
import com.talrabex.player.api.playercontroller.caller.toCallerContext
import com.talrabex.player.api.playercontroller.runInPlayerThread
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import java.util.Locale

class PlayUGCPlaylistCommand : BaseCommand() {

    companion object {
        private const val TAG = "PlayUGCPlaylistCommand"
    }

    override fun getCommandKey(): LunaCommandKey {
        return LunaCommandKeys.PLAY_UGC_PLAYLIST
    }

    /**
     * Uses the key's description when present, otherwise a localized fallback string.
     */
    override fun getDescription(): String {
        return LunaCommandKeys.PLAY_UGC_PLAYLIST.description
            ?: com.talrabex.biz.command.impl.R.string.luna_command_fallback_play_ugc_playlist.getString()
    }

    /**
     * Declares the checks this command needs: login, network and agreement to the privacy policy.
     */
    override fun getRequiredPreChecks(): List<PreCheckType> {
        return listOf(
            PreCheckType.USER_LOGIN,
            PreCheckType.NETWORK,
            PreCheckType.PRIVACY_AGREEMENT  // 需要先同意隐私协议
        )
    }

    override fun doExecuteAsync(params: ICommandParams): Observable<ICommandResult> {
        return Observable.create { emitter ->
            try {
                val playlistService = ILunaClient.inst().get(IPlaylistService::class.java)
                // A missing service yields a normal failure result followed by completion, not
                // onError, so subscribers see an ordinary failed command.
                if (playlistService == null) {
                    CommandLogger.e(TAG, "IPlaylistService not available")
                    emitter.onNext(CommandResult.failure(
                        CommandErrorCode.ERROR_OPERATION_FAILED,
                        com.talrabex.biz.command.impl.R.string.luna_command_error_operation_failed.getString()
                    ))
                    emitter.onComplete()
                    return@create
                }

                // Params of any other type are replaced with a default PlayUGCPlaylistParams,
                // whose own defaults then decide between the name branch and the index branch.
                val ugcParams = params as? PlayUGCPlaylistParams ?: PlayUGCPlaylistParams()

                // 获取自建歌单列表
                val callerContext = "PlayUGCPlaylistCommand"
                // Only the first page is requested (cursor "0", at most 50 entries), so playlists
                // outside that page can never be matched or indexed.
                val getPlaylistObservable = playlistService.getAllMyPlaylist(
                    cursor = "0",
                    count = 50
                )

                // Registering the inner subscription on the emitter means disposing the command's
                // Observable also disposes the playlist fetch.
                emitter.setDisposable(getPlaylistObservable.subscribe(
                    { result ->
                        try {
                            val playlists = result.data.playlists
                            // Covers both a null list and an empty one.
                            if (playlists.isNullOrEmpty()) {
                                CommandLogger.w(TAG, "My playlist is empty")
                                emitter.onNext(
                                    CommandResult.failure(
                                        CommandErrorCode.ERROR_NO_CUSTOM_PLAYLIST_FOUND,
                                        "暂无自建歌单"
                                    )
                                )
                                emitter.onComplete()
                                return@subscribe
                            }

                            // 查找目标歌单
                            val targetPlaylist = findTargetPlaylist(playlists.filterNotNull(), ugcParams, emitter)
                            // A null here means findTargetPlaylist has already emitted a failure
                            // and completed the emitter.
                            if (targetPlaylist == null) {
                                // 已经在 findTargetPlaylist 中处理了
                                return@subscribe
                            }

                            // 检查歌单是否为空
                            val totalCnt = targetPlaylist.resourceCnt
                            // The playlist counts as empty only when resourceCnt is present and
                            // all three counts are null or zero; a null resourceCnt skips this
                            // check and playback is attempted.
                            if (totalCnt != null && (totalCnt.trackCnt ?: 0) == 0 && (totalCnt.douyinLikeVideoCnt ?: 0) == 0 && (totalCnt.mediaCount ?: 0) == 0) {
                                CommandLogger.w(TAG, "UGC playlist is empty")
                                emitter.onNext(
                                    CommandResult.failure(
                                        CommandErrorCode.ERROR_NO_CUSTOM_PLAYLIST_FOUND,
                                        "歌单为空"
                                    )
                                )
                                emitter.onComplete()
                                return@subscribe
                            }

                            // 播放歌单
                            val playSource = PlaylistPlaySource(targetPlaylist, null, null, null)
                            val playerController = LunaPlayer.getOrBuildPlayerController(
                                playerType = DefaultPlayerType.SUB
                            )

                            // Success is emitted inside the player-thread block right after
                            // changePlaySource is called, so completion is signalled from that
                            // block.
                            runInPlayerThread(playerController) {
                                playerController.changePlaySource(
                                    playSource,
                                    play = true,
                                    callerContext = callerContext.toCallerContext()
                                )
                                val playlistTitle = targetPlaylist.baseInfo?.title
                                CommandLogger.i(TAG, "Play UGC playlist success: $playlistTitle")
                                emitter.onNext(
                                    CommandResult.success(
                                        com.talrabex.biz.command.impl.R.string.luna_command_result_play_ugc_playlist_success.getString()
                                    )
                                )
                                emitter.onComplete()
                            }


                        } catch (e: Exception) {
                            // Exceptions thrown while handling the result, including those from
                            // matching, are turned into onError instead of escaping the
                            // subscriber.
                            CommandLogger.e(TAG, "Error processing UGC playlist result", e)
                            emitter.onError(e)
                        }
                    },
                    { error ->
                        CommandLogger.e(TAG, "Error fetching UGC playlists", error)
                        emitter.onError(error)
                    }
                ))

            } catch (e: Exception) {
                // Catches synchronous failures while setting up, such as the service lookup or the
                // subscribe call.
                CommandLogger.e(TAG, "Error in executeAsync", e)
                emitter.onError(e)
            }
        }
    }

    /**
     * 分析名称匹配情况
     */
    private fun analyzeMatch(title: String, targetName: String): StringMatchResult {
        // Checks run from strictest to loosest and the first that passes wins. For exact,
        // case-insensitive and containment matches, similarity stays 0f, which findTargetPlaylist
        // relies on.
        if (title == targetName) {
            return StringMatchResult(true, matchReason = "完全相同")
        }
        
        if (title.equals(targetName, ignoreCase = true)) {
            return StringMatchResult(true, matchReason = "忽略大小写后相同")
        }
        
        // Containment works in both directions, so a target of "work" matches the title "Workout",
        // and "Workout mix" matches the title "workout".
        if (title.contains(targetName, ignoreCase = true) || 
            targetName.contains(title, ignoreCase = true)) {
            return StringMatchResult(true, matchReason = "具有包含关系")
        }
        
        // Both strings are lowercased with the default locale before the substring comparison.
        val similarity = calculateSimilarity(title.lowercase(Locale.getDefault()), targetName.lowercase(Locale.getDefault()))
        // Example: "road trip" vs "roadmix" share "road" (4 chars), and the shorter string has 7
        // chars, so 4/7 ≈ 0.571 ≥ 0.5 counts as a match.
        if (similarity >= 0.5f) {
            return StringMatchResult(
                true, 
                matchReason = "相似度较高 ($similarity)",
                similarity = similarity
            )
        }
        
        return StringMatchResult(
            false, 
            unmatchReason = "均不符合(完全相同、忽略大小写、包含关系、高相似度)",
            similarity = similarity
        )
    }

    /**
     * findTargetPlaylist reads similarity and searches the matchReason text, so changing these
     * reason strings changes which matches return immediately.
     */
    data class StringMatchResult(
        val isMatched: Boolean,
        val matchReason: String = "",
        val unmatchReason: String = "",
        val similarity: Float = 0f
    )

    /**
     * 计算字符串相似度（最长公共子串长度 / 较短字符串长度）
     */
    private fun calculateSimilarity(s1: String, s2: String): Float {
        /**
         * The empty cases return early so the division below never divides by zero.
         */
        if (s1.isEmpty() && s2.isEmpty()) return 1.0f
        if (s1.isEmpty() || s2.isEmpty()) return 0.0f

        var matchCount = 0
        val m = s1.length
        val n = s2.length
        /**
         * dp[i][j] holds the length of the common run ending at s1[i-1] and s2[j-1]. Cells stay 0
         * on a mismatch, which restarts the run, and memory use grows with m×n.
         */
        val dp = Array(m + 1) { IntArray(n + 1) }
        
        for (i in 1..m) {
            for (j in 1..n) {
                if (s1[i - 1] == s2[j - 1]) {
                    dp[i][j] = dp[i - 1][j - 1] + 1
                    matchCount = maxOf(matchCount, dp[i][j])
                }
            }
        }
        /**
         * Dividing by the shorter length keeps the result between 0 and 1. Example: "abcd" and
         * "xbcy" share "bc", giving 2/4 = 0.5.
         */
        return matchCount.toFloat() / minOf(m, n)
    }

    /**
     * 查找目标歌单
     */
    private fun findTargetPlaylist(
        playlists: List<com.talrabex.music.common.idl.entity.playlist.NetPlaylist>,
        params: PlayUGCPlaylistParams,
        emitter: ObservableEmitter<ICommandResult>
    ): com.talrabex.music.common.idl.entity.playlist.NetPlaylist? {
        val targetPlaylistName = params.playlistName

        // A null or empty name selects a playlist by startIndex instead of by name.
        if (targetPlaylistName.isNullOrEmpty()) {
            // 播放默认歌单
            val defaultPlaylist = getDefaultPlaylist(playlists, params.startIndex)
            // The failure is emitted here, so the caller must not emit anything after receiving
            // null.
            if (defaultPlaylist == null) {
                CommandLogger.w(TAG, "No default playlist at index ${params.startIndex}")
                emitter.onNext(
                    CommandResult.failure(
                        CommandErrorCode.ERROR_NO_CUSTOM_PLAYLIST_FOUND,
                        "未找到指定的自建歌单"
                    )
                )
                emitter.onComplete()
            }
            return defaultPlaylist
        } else {
            // 搜索指定名称的歌单，使用包容性匹配
            var matchedPlaylist: com.talrabex.music.common.idl.entity.playlist.NetPlaylist? = null
            var bestSimilarity = 0.0f
            var bestMatchReason = ""

            for (playlist in playlists) {
                // Playlists without a title are skipped and can never match by name.
                val title = playlist.baseInfo?.title ?: continue
                val matchResult = analyzeMatch(title, targetPlaylistName)
                
                if (matchResult.isMatched) {
                    // 如果是高相似度匹配(>=0.5)，暂存并寻找更好的，但如果是完全相同或包含，直接返回
                    if (matchResult.similarity == 0f || matchResult.similarity == 1f || matchResult.matchReason.contains("包含") || matchResult.matchReason.contains("相同")) {
                        CommandLogger.d(TAG, "Matched playlist '$title' for target '$targetPlaylistName', reason: ${matchResult.matchReason}")
                        return playlist
                    } else if (matchResult.similarity > bestSimilarity) {
                        bestSimilarity = matchResult.similarity
                        matchedPlaylist = playlist
                        bestMatchReason = matchResult.matchReason
                    }
                }
            }

            // The best similarity match is used only when no exact or containment match appeared
            // in the whole list.
            if (matchedPlaylist != null) {
                CommandLogger.d(TAG, "Matched playlist by best similarity '${matchedPlaylist.baseInfo?.title}' for target '$targetPlaylistName', reason: $bestMatchReason")
                return matchedPlaylist
            }

            // 未找到
            CommandLogger.w(TAG, "No playlist matched for '$targetPlaylistName', returning failure")
            // The failure message includes the requested name, and the emitter is completed before
            // returning null.
            emitter.onNext(
                CommandResult.failure(
                    CommandErrorCode.ERROR_NO_CUSTOM_PLAYLIST_FOUND,
                    "未找到指定的自建歌单，原因：歌单列表中没有与 $targetPlaylistName 具有完全相同、包含关系或高相似度的名字"
                )
            )
            emitter.onComplete()  // 确保调用 onComplete
            return null
        }
    }

    /**
     * 获取默认歌单
     */
    private fun getDefaultPlaylist(
        playlists: List<com.talrabex.music.common.idl.entity.playlist.NetPlaylist>,
        startIndex: Int
    ): com.talrabex.music.common.idl.entity.playlist.NetPlaylist? {
        // With two or fewer playlists, startIndex is ignored and the first is used. Otherwise
        // getOrNull returns null for any out-of-range index: with 5 playlists, startIndex 3 gives
        // the fourth and 7 gives null.
        return if (playlists.size <= 2) {
            playlists.getOrNull(0)
        } else {
            playlists.getOrNull(startIndex)
        }
    }
}
