/*
 * Sends pending media collect and uncollect changes to the server in batches and reports which
 * items the server confirmed. Each operation splits the items and sends one request per batch, in
 * sequence. After each batch it adds to a local list the wrapped items whose media id and type
 * appear in that batch's response. The list is emitted once, after the last batch.
 */
package com.talrabex.music.biz.common.impl.collect.media

import com.talrabex.music.biz.common.api.sync.ISyncable
import com.talrabex.music.biz.common.impl.collect.media.net.MediaCollectApi
import com.talrabex.music.biz.common.impl.collect.media.net.NetCollectMediaRequest
import com.talrabex.music.biz.common.impl.collect.media.net.NetDeleteCollectedMediaListRequest
import com.talrabex.music.biz.common.impl.sync.NotifyStrategy
import com.talrabex.music.common.arch.net.RetrofitManager
import com.talrabex.music.common.arch.util.isTrue
import com.talrabex.music.common.arch.util.split
import com.talrabex.music.common.idl.entity.media.NetMediaBrief
import io.reactivex.Observable
import io.reactivex.Single

class MediaCollectService : BaseQueueItemCollectService(NotifyStrategy.FAKE) {

    // 用作获取收藏数据的返回体中的字段, 来判断Syncable的收藏是否成功

    fun MediaSyncable.inResponse(collectedMedia: List<NetMediaBrief>?): Boolean {
        // Matches on both id and type, so a returned entry with the same id but a different type
        // does not confirm the item.
        return collectedMedia?.any {
            media.id == it.id && media.type == it.type
        }.isTrue()
    }

    private val mCollectApi by lazy {
        RetrofitManager.create(MediaCollectApi::class.java)
    }

    override fun addItemsToServer(items: List<ISyncable>): Observable<List<ISyncable>> {
        // 返回成功的列表
        val allSuccessItems = ArrayList<ISyncable>()

        // 分页, 每100条一个请求
        val batchJobs = items
            .split(100)
            .map { list ->
                val mediaSyncable = list
                    .filterIsInstance<MediaSyncable>()

                // Only MediaSyncable items are sent; other items are dropped and never reported as
                // successes. The scene name and collect action come from the first item in the
                // batch and apply to the whole request.
                val request = NetCollectMediaRequest(
                    ArrayList(mediaSyncable.map { it.media }),
                    mediaSyncable.map { it.sceneName }.firstOrNull(),
                    mediaSyncable.map { it.collectAction }.firstOrNull()
                )
                // Concat subscribes to each request only after the previous batch succeeds. An
                // error in any batch ends the chain with that error, so earlier successes are not
                // emitted. With no items there are no batches, so lastElement is empty and
                // toSingle signals NoSuchElementException.
                mCollectApi.collectMedia(request)
                    .map { response ->
                        response.data?.collectedMedia?.let { collectedMedia ->
                            allSuccessItems += mediaSyncable.filter { media -> media.inResponse(collectedMedia) }
                        }
                        response
                    }
            }

        // 串联
        return Single.concat(batchJobs)
            // 只输出最后一个Response
            .lastElement()
            .toSingle()
            .map<List<ISyncable>> { allSuccessItems }
            .toObservable()
    }

    override fun deleteItemsFromServer(items: List<ISyncable>): Observable<List<ISyncable>> {
        // 返回成功的列表
        val successItems = ArrayList<ISyncable>()

        // 分页, 每100条一个请求
        val batchJobs = items
            .split(100)
            .map { list ->
                val mediaSyncable = list
                    .filterIsInstance<MediaSyncable>()

                val request = NetDeleteCollectedMediaListRequest(
                    ArrayList(mediaSyncable.map { it.media })
                )
                // Batching and error handling work the same way as for adding, but confirmation is
                // read from the deletedMedia list.
                mCollectApi.deleteCollectedMedia(request)
                    .map { response ->
                        response.data?.deletedMedia?.let { deletedMedia ->
                            successItems += mediaSyncable.filter { media -> media.inResponse(deletedMedia) }
                        }
                        response
                    }
            }

        // 串联
        return Single.concat(batchJobs)
            // 只输出最后一个Response
            .lastElement()
            .toSingle()
            .map<List<ISyncable>> { successItems }
            .toObservable()
    }
}
