/*
 * Adds songs to or removes songs from the user's favorites through the media collect service, and
 * reports the outcome as an Observable carrying one command result. The checks run in a fixed
 * order: parameter type, item type, a non-empty list and then service availability. A failed check
 * emits a failure result and completes instead of signalling an error. Adding passes the queue
 * items straight to the service, while removing first reduces them to playables. In the successful
 * paths the result is emitted later from the service callbacks, so the emitter stays open until
 * one of them fires.
 */
package com.talrabex.biz.command.impl.command.collect

import com.talrabex.biz.command.CommandResult
import com.talrabex.biz.command.ICommandParams
import com.talrabex.biz.command.ICommandResult
import com.talrabex.biz.command.LunaCommandKey
import com.talrabex.biz.command.LunaCommandKeys
import com.talrabex.biz.command.getString
import com.talrabex.biz.command.description
import com.talrabex.biz.command.impl.R
import com.talrabex.biz.command.impl.base.BaseCommand
import com.talrabex.biz.command.impl.base.PreCheckType
import com.talrabex.biz.command.impl.error.CommandErrorCode
import com.talrabex.biz.command.impl.util.CommandLogger
import com.talrabex.biz.command.params.FavoriteParams
import com.talrabex.music.biz.common.api.getMediaCollectService
import com.talrabex.music.biz.common.api.collect.tea.CollectType
import com.talrabex.player.api.queue.item.asPlayable
import io.reactivex.Observable

/**
 * 管理收藏列表命令
 */
class ManageFavoriteCommand : BaseCommand() {

    /**
     * Log tag shared by every CommandLogger call in this command.
     */
    companion object {
        private const val TAG = "ManageFavoriteCommand"
    }

    override fun getCommandKey(): LunaCommandKey = LunaCommandKeys.MANAGE_FAVORITE

    /**
     * Uses the description registered on the command key and falls back to the local string
     * resource when the key has none.
     */
    override fun getDescription(): String {
        return (LunaCommandKeys.MANAGE_FAVORITE.description
            ?: R.string.luna_command_fallback_manage_favorite.getString())
    }

    /**
     * Declares that login, network access and privacy agreement must all be satisfied before the
     * command runs.
     */
    override fun getRequiredPreChecks(): List<PreCheckType> {
        return listOf(PreCheckType.USER_LOGIN, PreCheckType.NETWORK, PreCheckType.PRIVACY_AGREEMENT)
    }

    /**
     * Each path emits at most one onNext and then onComplete. onError is reserved for exceptions
     * thrown while this block runs.
     */
    override fun doExecuteAsync(params: ICommandParams): Observable<ICommandResult> = Observable.create { emitter ->
        try {
            // 1. 参数校验
            val favoriteParams = params as? FavoriteParams
            // A safe cast is used, so params of another type produce an ERROR_INVALID_PARAM_TYPE
            // result rather than a ClassCastException.
            if (favoriteParams == null) {
                CommandLogger.e(TAG, "Invalid params type")
                emitter.onNext(CommandResult.failure(CommandErrorCode.ERROR_INVALID_PARAM_TYPE, R.string.luna_command_error_invalid_params.getString()))
                emitter.onComplete()
                return@create
            }

            // 2. 暂只支持歌曲类型，其他类型返回异常结果
            if (favoriteParams.itemType != FavoriteParams.ItemType.SONG) {
                // The rejected item type's name is inserted into the user-facing message.
                CommandLogger.w(TAG, "Only SONG type is supported, got: ${favoriteParams.itemType}")
                emitter.onNext(
                    CommandResult.failure(
                        CommandErrorCode.ERROR_INVALID_PARAMS,
                        R.string.luna_command_error_unsupported_params.getString(favoriteParams.itemType.name)
                    )
                )
                emitter.onComplete()
                return@create
            }

            // 3. 校验歌曲列表是否为空
            if (favoriteParams.queueItemList.isEmpty()) {
                // This check comes before the service lookup, so an empty request never reaches
                // the service.
                CommandLogger.w(TAG, "queueItemList is empty")
                emitter.onNext(CommandResult.failure(CommandErrorCode.ERROR_INVALID_PARAMS, "歌曲列表为空"))
                emitter.onComplete()
                return@create
            }

            // 4. 获取 IMediaCollectService
            val collectService = getMediaCollectService()
            // The service getter can return null, and that case is reported as a generic operation
            // failure.
            if (collectService == null) {
                CommandLogger.e(TAG, "IMediaCollectService not available")
                emitter.onNext(CommandResult.failure(CommandErrorCode.ERROR_OPERATION_FAILED, R.string.luna_command_error_operation_failed.getString()))
                emitter.onComplete()
                return@create
            }

            // 5. 根据操作类型调用相应的 API
            val action = favoriteParams.action
            // This when is used as an expression, so it must name every action, and any new action
            // needs a label here.
            val actionName = when (action) {
                FavoriteParams.FavoriteAction.ADD -> R.string.luna_command_favorite_action_add.getString()
                FavoriteParams.FavoriteAction.REMOVE -> R.string.luna_command_favorite_action_remove.getString()
            }
            // Fixed to the song label because only SONG gets past the item type check.
            val itemTypeName = R.string.luna_command_favorite_item_song.getString()
            CommandLogger.d(TAG, "Execute ${favoriteParams.action} for ${favoriteParams.queueItemList.size} items")

            when (favoriteParams.action) {
                FavoriteParams.FavoriteAction.ADD -> {
                    // The success count comes from the list the service returns, not from the
                    // input. For example, three items sent and two synced gives a message saying
                    // two. On failure, the service's own error code is passed through, with a
                    // fixed text used when errorMsg is null.
                    collectService.collect(
                        items = favoriteParams.queueItemList,
                        pageEventContext = null,
                        collectType = CollectType.AI_CONTROL,
                        onCollectSuccess = { syncableList ->
                            val message = R.string.luna_command_result_manage_favorite_success.getString(actionName,
                                itemTypeName,
                                syncableList.size.toString()
                            )
                            CommandLogger.i(TAG, "Collect success: ${syncableList.size} items")
                            emitter.onNext(CommandResult.success(message))
                            emitter.onComplete()
                        },
                        onCollectFailed = { error ->
                            val message = error.errorMsg ?: "收藏失败"
                            CommandLogger.e(TAG, "Collect failed: ${error.errorCode} - $message")
                            emitter.onNext(CommandResult.failure(error.errorCode, message))
                            emitter.onComplete()
                        }
                    )
                }

                FavoriteParams.FavoriteAction.REMOVE -> {
                    // unCollect 需要 List<IPlayable>，从 IQueueItem 中提取 IPlayable
                    val playableList = favoriteParams.queueItemList.mapNotNull { it.asPlayable() }
                    
                    // If every item was dropped, the request fails here without calling the
                    // service.
                    if (playableList.isEmpty()) {
                        CommandLogger.w(TAG, "No valid IPlayable found in queueItemList")
                        emitter.onNext(CommandResult.failure(CommandErrorCode.ERROR_INVALID_PARAMS, "无法获取可播放的媒体信息"))
                        emitter.onComplete()
                        return@create
                    }

                    // Unlike the add path, the reported count is the size of the filtered playable
                    // list, because the success callback supplies no list.
                    collectService.unCollect(
                        items = playableList,
                        pageEventContext = null,
                        collectType = CollectType.AI_CONTROL,
                        onUnCollectSuccess = {
                            val message = R.string.luna_command_result_manage_favorite_success.getString(actionName,
                                itemTypeName,
                                playableList.size.toString()
                            )
                            CommandLogger.i(TAG, "Uncollect success: ${playableList.size} items")
                            emitter.onNext(CommandResult.success(message))
                            emitter.onComplete()
                        },
                        onUnCollectFailed = { error ->
                            val message = error.errorMsg ?: "取消收藏失败"
                            CommandLogger.e(TAG, "Uncollect failed: ${error.errorCode} - $message")
                            emitter.onNext(CommandResult.failure(error.errorCode, message))
                            emitter.onComplete()
                        }
                    )
                }
            }
        } catch (e: Exception) {
            // Only exceptions thrown synchronously inside this block reach here, and they are
            // forwarded as stream errors.
            CommandLogger.e(TAG, "Error in executeAsync", e)
            emitter.onError(e)
        }
    }
}
