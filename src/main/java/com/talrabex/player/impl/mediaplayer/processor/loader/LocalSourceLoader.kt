/*
 * Serves a playable from a local file when that file exists, and otherwise defers to the next link
 * in the chain. processLoad looks for local media source data on the input's playable and checks
 * that a file exists at its path. If both are present, it returns an Output keyed by the queue
 * item id, whose Observable builds a LocalFileSource. Any missing piece yields null, and the elvis
 * operator turns that into chain.load(input). Deletes are always passed along unchanged.
 */
package com.talrabex.player.impl.mediaplayer.processor.loader

import com.talrabex.player.api.mediaplayer.IEngineDataSource
import com.talrabex.player.api.mediaplayer.LocalFileSource
import com.talrabex.player.impl.logger.HostLogger
import com.talrabex.player.impl.mediaplayer.processor.Output
import com.talrabex.player.impl.mediaplayer.processor.OutputDelete
import com.talrabex.player.impl.mediaplayer.processor.api.IDataPipeline

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import java.io.File

class LocalSourceLoader : IDataPipeline {
    companion object {
        private const val TAG = "playerMusicPlay"
    }

    private val mHostLogger =
        HostLogger(TAG, "LocalSourceLoader")

    override fun processLoad(chain: IDataPipeline.Chain): Output {
        val input = chain.input()
        var audioFile: File?
        return input?.run {
            playable?.run {
                playable.localMediaSourceData?.run {
                    val audioPath: String = mediaSourcePath
                    audioFile = File(audioPath)
                    // return@run null leaves the innermost run with null, and the enclosing run
                    // blocks pass that null outward, so a missing file falls through to the next
                    // loader.
                    if (!audioFile!!.exists()) {
                        // 文件不存在
                        return@run null
                    }
                    mHostLogger.i {
                        "playable: $playable"
                    }
                    val queueItemId = playable.queueItemId
                    val dataSourceObservable = Observable
                        .fromCallable {
                            LocalFileSource(
                                playable.engineLogTag,
                                audioFile!!,
                                decryptKey,
                                null,
                                null,
                                "not_needed",
                                mediaType,
                                0,
                                playable.mediaType,
                                playable.playSource.queueType,
                                playable.playerMediaTag
                            ) as IEngineDataSource
                        }
                        .subscribeOn(Schedulers.io())
                    return@run Output(queueItemId, dataSourceObservable)
                }
            }
        } ?: chain.load(input)
    }

    override fun processDelete(chain: IDataPipeline.Chain): OutputDelete {
        // 删除音频文件不由 LocalSourceLoader 处理
        return chain.delete(chain.inputDelete())
    }
}
