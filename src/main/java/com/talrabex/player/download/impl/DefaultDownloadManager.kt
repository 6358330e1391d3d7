/*
 * Keeps a download list with unfinished items in one id-keyed map and completed items in another,
 * both loaded from IDownloadableStorage the first time an operation needs them. Requests pass
 * through the interceptor chain and then wait as tasks in a queue. refreshDownloadingQueue moves
 * tasks into the running queue, up to mMaxDownloadingSize, and starts them through IDownloader.
 * The downloader's progress, failure and completion callbacks update the item, save it and notify
 * listeners. Each change to the two maps or the two queues runs on mScheduler, reached through
 * ensureInitialized or observeOn, and storage writes are fire-and-forget with results only logged.
 */
package com.talrabex.player.download.impl

import android.os.HandlerThread
import com.talrabex.player.api.download.DownloadState
import com.talrabex.player.api.download.IDownloadListener
import com.talrabex.player.api.download.IDownloadManager
import com.talrabex.player.api.download.IDownloadable
import com.talrabex.player.api.download.IDownloader
import com.talrabex.player.api.util.CompositeDisposableSafe
import com.talrabex.player.api.util.addTo
import com.talrabex.player.download.DownloadDeleteFilter
import com.talrabex.player.download.error.BaseDownloadError
import com.talrabex.player.download.error.DownloadInnerThrowable
import com.talrabex.player.impl.logger.HostLogger
import com.talrabex.player.impl.logger.exception.ensureNotReachHere
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File
import java.util.ArrayList
import java.util.Comparator
import java.util.LinkedList
import java.util.Queue
import java.util.concurrent.ConcurrentSkipListMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * mMaxDownloadingSize caps the running queue: with the default of 1, downloads run one at a time,
 * and with 0 or less refreshDownloadingQueue never starts a task. A supplied mHandlerThread
 * provides the looper for mScheduler and is not quit by destroy.
 */
class DefaultDownloadManager(
        private val mMaxDownloadingSize: Int = 1,
        private val mDownloader: IDownloader,
        private val mStorage: IDownloadableStorage,
        private val mInterceptors: List<IDownloadInterceptor>,
        private val mHandlerThread: HandlerThread? = null
) : IDownloadManager {

    companion object {
        private const val TAG = "DownloadManager"

        /**
         * Failure info written when the error is not a DownloadInnerThrowable and carries no
         * errorInfo of its own.
         */
        const val DOWNLOAD_API_ERROR = "error"

        /**
         * Failure info written for any DownloadInnerThrowable; this case is checked before
         * errorInfo.
         */
        const val DOWNLOAD_FAIL = "download_fail"

        const val DOWNLOAD_REPORT_FAIL_ERROR = "report_fail"

        const val DOWNLOAD_TRACK_STATUS_ERROR = "track_status_error"

        const val DOWNLOAD_EVENT_PARAM_SUBTYPE = "sub_type"
    }
    private val mLogger = HostLogger(TAG, "DefaultDownloadManager")

    /**
     * Holds each subscription this manager starts, including running downloads and storage writes,
     * so destroy can cancel them together.
     */
    private val mCompositeDisposable = CompositeDisposableSafe()

    /**
     * Copy-on-write, so the notify loops can iterate while listeners are added or removed from
     * other threads.
     */
    private val mListeners = CopyOnWriteArrayList<IDownloadListener>()

    // downloading + paused + waiting + failed, but exclude complete
    private val mDownloadingDownloadable = ConcurrentSkipListMap<String, IDownloadable>()

    // complete
    private val mDownloadedDownloadable = ConcurrentSkipListMap<String, IDownloadable>()

    /**
     * Read and set only inside ensureInitialized's callable, which runs on mScheduler, so the load
     * from storage happens once.
     */
    private var mIsInitialized = false

    /**
     * Tasks whose downloads are running. Only refreshDownloadingQueue adds to this queue, so its
     * size never goes above mMaxDownloadingSize; it is a plain LinkedList and is only changed on
     * mScheduler.
     */
    private val mDownloadingQueue: Queue<DownloadTask> = LinkedList()

    /**
     * FIFO of tasks waiting for a free slot. Tasks enter with a null disposable, which
     * executeDownloadTask fills in once the task starts.
     */
    private val mWaitingQueue: Queue<DownloadTask> = LinkedList()

    private var mOwnHandlerThread: HandlerThread? = null

    /**
     * If no HandlerThread is supplied, a dedicated one is started here and quit in destroy().
     */
    private val mScheduler: Scheduler by lazy {
        val handlerThread = mHandlerThread ?: run { HandlerThread("download_thread").apply { start(); mOwnHandlerThread = this } }
        AndroidSchedulers.from(handlerThread.looper)
    }


    /**
     * Same path as download, but it queues without calling refreshDownloadingQueue. Added items
     * stay WAITING until a later completion, failure, pause, resume, delete or immediate download
     * refreshes the queue. The interrupt callback receives the list as passed in, not the list an
     * interceptor may have produced.
     */
    override fun add(downloadable: List<IDownloadable>) {
        subscribe(
            interceptors = mInterceptors,
            target = downloadable,
            onComplete = { targets ->
                handleDownload(targets, immediately = false)
            },
            onError = { error ->
                mLogger.e(error) { "DefaultDownloadManager -> interceptor error" }
                mListeners.forEach { listener ->
                    listener.onStartDownloaderInterrupt(downloadable, error)
                }
            }
        )
    }

    /**
     * A listener that is already registered is not added again, so it gets one callback per event.
     */
    override fun addDownloadListener(listener: IDownloadListener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener)
        }
    }

    /**
     * Runs on mScheduler after initialization. An id is removed only where
     * downloadableDeleteFilter accepts that entry, and errors are only logged.
     */
    override fun delete(ids: List<String>, downloadableDeleteFilter: ((IDownloadable) -> Boolean)) {
        ensureInitialized()
                .subscribe({
                    innerDelete(ids, downloadableDeleteFilter)
                }, { error ->
                    mLogger.e(error) { "DefaultDownloadManager -> download(), failed" }
                }).addTo(mCompositeDisposable)
    }


    /**
     * Disposing the composite stops in-flight downloads and pending storage writes. Only a thread
     * started by mScheduler is quit, and if mScheduler was never used, no such thread exists.
     */
    override fun destroy() {
        mCompositeDisposable.dispose()
        mOwnHandlerThread?.quit()
    }

    /**
     * Runs the list through the interceptors, then queues it and fills free download slots right
     * away.
     */
    override fun download(downloadable: List<IDownloadable>) {
        subscribe(
            interceptors = mInterceptors,
            target = downloadable,
            onComplete = { targets ->
                handleDownload(targets, immediately = true)
            },
            onError = { error ->
                mLogger.e(error) { "DefaultDownloadManager -> interceptor error" }
                mListeners.forEach { listener ->
                    listener.onStartDownloaderInterrupt(downloadable, error)
                }
            }
        )
    }

    /**
     * Reads the completed map directly on the caller's thread without going through
     * ensureInitialized, so it finds nothing until the first initialization has loaded storage.
     */
    override fun getDownloadedDownloadable(id: String): IDownloadable? {
        return mDownloadedDownloadable[id]
    }

    /**
     * Starts the one-time load from storage and the invalid-entry cleanup early; delete, pause,
     * resume, the download paths and the loaders all run the same step on first use.
     */
    fun init() {
        ensureInitialized()
                .subscribe({
                    mLogger.d { "init download manager success" }
                },{ error ->
                    mLogger.e(error) { "init download manager failed" }
                }).addTo(mCompositeDisposable)
    }

    /**
     * Emits a single snapshot with in-progress entries first and completed entries second, each
     * group filtered when filter is given, then sorted by comparator. The mapping runs on
     * mScheduler, and an id held in both maps appears twice.
     */
    override fun loadDownloadable(comparator: Comparator<IDownloadable>, filter: ((IDownloadable) -> Boolean)?): Observable<List<IDownloadable>> {
        return ensureInitialized()
                .map {
                    mutableListOf<IDownloadable>().apply {
                        if (filter == null) {
                            addAll(mDownloadingDownloadable.values)
                            addAll(mDownloadedDownloadable.values)
                        } else {
                            addAll(mDownloadingDownloadable.values.filter(filter))
                            addAll(mDownloadedDownloadable.values.filter(filter))
                        }
                    }.sortedWith(comparator)
                }
    }

    /**
     * Pauses on mScheduler after initialization; innerPause does the queue work.
     */
    override fun pause(ids: List<String>) {
        ensureInitialized()
                .subscribe({
                    innerPause(ids)
                }, { error ->
                    mLogger.e(error) { "DefaultDownloadManager -> pause(), failed" }
                }).addTo(mCompositeDisposable)
    }

    override fun removeDownloadListener(listener: IDownloadListener) {
        mListeners.remove(listener)
    }

    /**
     * Resumes on mScheduler after initialization; innerResume decides which ids can be queued
     * again.
     */
    override fun resume(ids: List<String>) {
        ensureInitialized()
                .subscribe({
                    innerResume(ids)
                }, { error ->
                    mLogger.e(error) { "DefaultDownloadManager -> resume(), failed" }
                }).addTo(mCompositeDisposable)
    }

    /**
     * Merges new metadata into the local entries on mScheduler through handleUpdate.
     */
    override fun updateDownloadable(downloadable: List<IDownloadable>) {
        ensureInitialized()
                .subscribe({
                    handleUpdate(downloadable)
                }, { error ->
                    mLogger.e(error) { "DefaultDownloadManager -> updateSourceStatus(), failed" }
                })
                .addTo(mCompositeDisposable)
    }

    /**
     * The list holds zero, one or two entries, with the in-progress copy first.
     */
    override fun loadDownloadable(id: String): Observable<List<IDownloadable>> {
        return ensureInitialized().map {
            mutableListOf<IDownloadable>().also { list ->
                // 可能会出现即在下载中(暂停)，又在已下载的情况
                mDownloadingDownloadable[id]?.let {
                    list.add(it)
                }
                mDownloadedDownloadable[id]?.let {
                    list.add(it)
                }
            }
        }
    }

    /**
     * Returns the removed completed object, or null when the id is not in the completed map.
     */
    private fun deleteDownloaded(id: String): IDownloadable? {
        return mDownloadedDownloadable[id]?.also { downloadable ->
            mDownloadedDownloadable.remove(id)
            deleteFile(downloadable)
            // 标记此 downloadable 已经失效，同时，不再通知 UI 状态更新
            downloadable.downloadState = DownloadState.NONE
        }
    }

    /**
     * return the deleted [IDownloadable], or null
     */
    private fun deleteDownloading(id: String): IDownloadable? {
        // Drops any waiting task for the id and disposes the running task, if there is one, so its
        // callbacks stop and its slot is freed.
        return mDownloadingDownloadable[id]?.also { downloadable ->
            mDownloadingDownloadable.remove(id)
            mWaitingQueue.removeAll { task -> task.downloadable.id == id }
            mDownloadingQueue.firstOrNull { task -> task.downloadable.id == id }?.let {
                it.disposable?.dispose()
                mDownloadingQueue.remove(it)
            }
            downloadable.downloadFilePath = downloadable.downloadFilePath
            deleteFile(downloadable)
            // 标记此 downloadable 已经失效，同时，不再通知 UI 状态更新
            downloadable.downloadState = DownloadState.NONE
        }
    }

    /**
     * File.delete reports failure by returning false, which is ignored here; only thrown
     * exceptions reach ensureNotReachHere. A null path skips the delete.
     */
    private fun deleteFile(downloadable: IDownloadable) {
        downloadable.downloadFilePath?.let {
            try {
                File(it).delete()
            } catch (e: Exception) {
                ensureNotReachHere(e)
            }
        }
    }

    /**
     * Removes the ids from complete storage asynchronously; the result is only logged.
     */
    private fun deleteFromCompleteStorage(modelIds: List<String>) {
        mStorage.deleteCompleteDownloadable(modelIds)
            .subscribe({
                mLogger.d { "deleteFromCompleteStorage(), success" }
            }, {
                mLogger.e(it) { "deleteFromCompleteStorage(), failed, downloadable: ${modelIds.joinToString()}" }
            }).addTo(mCompositeDisposable)
    }

    /**
     * Removes the ids from downloading storage asynchronously; the result is only logged.
     */
    private fun deleteFromDownloadingStorage(downloadable: List<String>) {
        mStorage.deleteDownloadingDownloadable(downloadable)
            .subscribe({
                mLogger.d { "deleteFromStorage(), success" }
            }, {
                mLogger.e(it) { "deleteFromStorage(), failed, downloadable: ${downloadable.joinToString()}" }
            }).addTo(mCompositeDisposable)
    }

    /**
     * Collects the entries in both maps whose isInvalid() is true and removes them through the
     * public delete. That call goes through ensureInitialized, so the removal is queued on
     * mScheduler rather than run inline.
     */
    private fun deleteInvalidFile() {
        val downloadable = arrayListOf<IDownloadable>().also {
            it.addAll(mDownloadingDownloadable.values)
            it.addAll(mDownloadedDownloadable.values)
        }
        val invalidDownloadable = downloadable.filter { it.isInvalid() }.toTypedArray()
        delete(ids = invalidDownloadable.map { it.id }, downloadableDeleteFilter = DownloadDeleteFilter.mDeleteAllDownloadable)
    }

    /**
     * When the finished item replaces the stored completed item with the same id, innerDelete
     * removes the old entry: it deletes the old file, drops the entry from complete storage and
     * notifies listeners. handleComplete has already removed the id from the downloading map, so
     * only the completed entry can match.
     */
    private fun deleteLowerQualityDownloadable(downloadable: IDownloadable) {
        mDownloadedDownloadable[downloadable.id]?.takeIf {
            downloadable.needReplaceWhenIsSameItem(it)
        }?.let { target ->
            innerDelete(mediaIds = arrayListOf(target.id), downloadableDeleteFilter = DownloadDeleteFilter.mDeleteDownloadedDownloadable)
        }
    }

    /**
     * Each caller gets a cold Observable whose callable runs on mScheduler, so work chained after
     * it runs on that thread as well. The first run loads both maps, resets interrupted states and
     * schedules the removal of invalid entries.
     */
    private fun ensureInitialized(): Observable<Boolean> {
        return Observable.fromCallable {
            if (!mIsInitialized) {
                initAllDownloadable()
                deleteInvalidFile()
                mIsInitialized = true
            }
            return@fromCallable true
        }.subscribeOn(mScheduler)
    }

    /**
     * Updates arrive as (progress, filePath) pairs observed on mScheduler. The disposable is kept
     * in the composite, for destroy, and on the task, so pause and delete can cancel just this
     * download.
     */
    private fun executeDownloadTask(task: DownloadTask) {
        mDownloader.download(task.downloadable)
            .observeOn(mScheduler)
            .subscribe({ (progress, filePath) ->
                mLogger.d { "executeDownloadTask(), progress: $progress, filePath: $filePath" }
                handleProgressChanged(task, progress, filePath)
            }, { error ->
                mLogger.e(error) { "executeDownloadTask(), failed" }
                handleFailed(task, error)
            }, {
                mLogger.d { "executeDownloadTask(), complete" }
                handleComplete(task)
            }).also {
                mCompositeDisposable.add(it)
                task.disposable = it
            }
    }

    private fun getErrorInfo(error: Throwable) = (error as? BaseDownloadError)?.errorInfo

    /**
     * A BaseDownloadError with a null stateWhenError, or any other throwable, yields FAILED.
     */
    private fun getStateWhenError(error: Throwable) = (error as? BaseDownloadError)?.stateWhenError
        ?: DownloadState.FAILED

    /**
     * Ignores callbacks for a download already marked deleted (state NONE). On completion the
     * entry moves from the in-progress map to the completed map, its record moves from downloading
     * storage to complete storage, and the freed slot is refilled.
     */
    private fun handleComplete(task: DownloadTask) {
        if (task.downloadable.isDeleted) return
        mDownloadingQueue.remove(task)
        val downloadable = task.downloadable.also {
            it.downloadState = DownloadState.COMPLETE
            it.downloadThrowable = null
            it.completeTime = System.currentTimeMillis()
        }
        mDownloadingDownloadable.remove(downloadable.id)
        // 先删除低质量文件，再确定质量最好的
        deleteLowerQualityDownloadable(downloadable)
        // 加入质量最好的
        mDownloadedDownloadable[downloadable.id] = downloadable
        notifyDownloadStateChanged(listOf(downloadable))
        // 通知更新数据库 状态
        deleteFromDownloadingStorage(arrayListOf(downloadable.id))
        saveToStorage(listOf(downloadable))
        refreshDownloadingQueue()
    }

    private fun handleDownload(targets: List<IDownloadable>, immediately: Boolean) {
        ensureInitialized()
                .subscribe({
                    innerDownload(targets, immediately)
                }, { error ->
                    mLogger.e(error) { "DefaultDownloadManager -> download(), failed" }
                }).addTo(mCompositeDisposable)
    }

    /**
     * Example: a DownloadInnerThrowable gives DOWNLOAD_FAIL, a BaseDownloadError with errorInfo
     * "x" gives "x", and any other error gives DOWNLOAD_API_ERROR. The entry stays in the
     * in-progress map so it can be resumed, and the slot is refilled.
     */
    private fun handleFailed(task: DownloadTask, error: Throwable) {
        if (task.downloadable.isDeleted) return
        mDownloadingQueue.remove(task)
        val failedErrorInfo = if (error is DownloadInnerThrowable) DOWNLOAD_FAIL else getErrorInfo(error) ?: DOWNLOAD_API_ERROR
        task.downloadable.also {
            it.downloadState = getStateWhenError(error)
            it.downloadFailInfo = failedErrorInfo
            it.downloadThrowable = error
        }.let {
            notifyDownloadStateChanged(listOf(it))
            updateStorage(listOf(it))
        }
        refreshDownloadingQueue()
    }

    /**
     * Each emission notifies listeners and writes the state to storage, so the number of writes
     * follows the downloader's emission rate.
     */
    private fun handleProgressChanged(task: DownloadTask, progress: Float, filePath: String) {
        if (task.downloadable.isDeleted) return
        task.downloadable.also {
            it.downloadState = DownloadState.DOWNLOADING
            it.downloadProgress = progress
            it.downloadFilePath = filePath
        }.let {
            notifyDownloadStateChanged(listOf(it))
            updateStorage(listOf(it))
        }
    }

    /**
     * The in-progress copy is merged, and moved to the completed map if it became COMPLETE; the
     * completed copy is merged in place. The merged local objects are reported and saved, not the
     * incoming ones. Ids in neither map are ignored, and nothing is sent when none match.
     */
    private fun handleUpdate(newDownloadable: List<IDownloadable>) {
        val updateList = arrayListOf<IDownloadable>()
        newDownloadable.forEach { latest ->
            val latestId = latest.id
            val local = mDownloadingDownloadable[latestId]
            val localDownloaded = mDownloadedDownloadable[latestId]
            if (local != null) {
                updateList.add(local)
                updateDownloadingDownloadable(latest)
            }
            if (localDownloaded != null) {
                localDownloaded.updateDownloadable(latest)
                updateList.add(localDownloaded)
            }
        }
        if (updateList.isEmpty()) return
        notifyDownloadMetaChanged(updateList)
        saveToStorage(updateList)
    }

    /**
     * Both lists pass through resetDownloadState because no task queue exists yet for the loaded
     * entries.
     */
    private fun initAllDownloadable() {
        mStorage.getAllDownloadingDownloadable().also { downloadable ->
            downloadable.forEach { resetDownloadState(it) }
            mDownloadingDownloadable.putAll(downloadable.associateBy { it.id })
        }

        mStorage.getAllDownloadedDownloadable().also { downloadable ->
            downloadable.forEach { resetDownloadState(it) }
            mDownloadedDownloadable.putAll(downloadable.associateBy { it.id })
        }
    }

    /**
     * Each map is filtered into a copy first, so removing entries inside forEach does not change
     * the map being iterated. An id present in both maps is removed from both and reported twice.
     */
    private fun innerDelete(mediaIds: List<String>, downloadableDeleteFilter: ((IDownloadable) -> Boolean)) {
        val updateModel = arrayListOf<IDownloadable>()
        val deletedDownloadingIds = arrayListOf<String>()
        val deletedDownloadedIds = arrayListOf<String>()

        mDownloadingDownloadable.filter { (key, value) ->
            mediaIds.contains(key) && downloadableDeleteFilter(value)
        }.forEach { (key, value) ->
            deleteDownloading(key)
            deletedDownloadingIds.add(key)
            updateModel.add(value)
        }

        mDownloadedDownloadable.filter { (key, value) ->
            mediaIds.contains(key) && downloadableDeleteFilter(value)
        }.forEach { (key, value) ->
            deleteDownloaded(key)
            deletedDownloadedIds.add(key)
            updateModel.add(value)
        }
        notifyDownloadStateChanged(updateModel)
        refreshDownloadingQueue()
        // Each storage delete receives only the ids removed from its own map.
        deleteFromDownloadingStorage(downloadable = deletedDownloadingIds)
        deleteFromCompleteStorage(modelIds = deletedDownloadedIds)
    }

    /**
     * Example: three targets at time T get createTime T, T+1 and T+2. An id not yet in progress is
     * accepted unless a completed copy exists that it does not replace. An id already in progress
     * is accepted only if it replaces the current entry, whose task and file are then removed.
     */
    private fun innerDownload(targets: List<IDownloadable>, immediately: Boolean) {
        val changeList = arrayListOf<IDownloadable>()
        val changeListStorage = arrayListOf<IDownloadable>()
        var currentTimeMillis = System.currentTimeMillis()
        targets.forEach {
            val downloadable = it
            // 每个 downloadable 的创建时间依次递增
            downloadable.createTime = currentTimeMillis++
            val key = downloadable.id
            if(mDownloadingDownloadable[key] == null) {
                // 如果已经下载结束了，则进行替换处理
                val rhs = mDownloadedDownloadable[key]
                if (rhs == null || downloadable.needReplaceWhenIsSameItem(rhs)) {
                    mDownloadingDownloadable[key] = downloadable
                    changeListStorage.add(downloadable)
                }
            } else {
                // 如果已经在下载中，则进行替换看看，
                // 如果不需要替换，则放弃
                val current = mDownloadingDownloadable[key]
                if(current == null || downloadable.needReplaceWhenIsSameItem(current)) {
                    deleteDownloading(key)
                    mDownloadingDownloadable[key] = downloadable
                    changeListStorage.add(downloadable)
                } 
            }
            // Skips targets that were not accepted; an accepted target that is not yet queued
            // becomes WAITING.
            if (mDownloadingDownloadable[key] != downloadable) return@forEach
            val isInDownloadingQueue = mDownloadingQueue.any { task -> task.downloadable == downloadable }
            val isInWaitingQueue = mWaitingQueue.any { task -> task.downloadable == downloadable }
            if (!isInDownloadingQueue && !isInWaitingQueue) {
                // 如果既不在下载中队列，又不在等待中队列
                // 则加入等待队列
                mWaitingQueue.add(DownloadTask(downloadable, null))
                downloadable.downloadState = DownloadState.WAITING
                changeList.add(downloadable)
            }
        }
        notifyDownloadStateChanged(changeList)
        saveToStorage(changeListStorage)
        if (immediately) {
            refreshDownloadingQueue()
        }
    }

    /**
     * Ids in neither queue, such as paused, failed or completed ones, are ignored. Paused entries
     * stay in the in-progress map, so resume can queue them again.
     */
    private fun innerPause(ids: List<String>) {
        val changedInfo = ArrayList<IDownloadable>()
        ids.forEach {
            // 先从等待中查找
            mWaitingQueue.firstOrNull { task -> task.downloadable.id == it }?.let { task ->
                mWaitingQueue.remove(task)
                task.downloadable.downloadState = DownloadState.PAUSED
                changedInfo.add(task.downloadable)
            } ?: mDownloadingQueue.firstOrNull { task ->
                task.downloadable.id == it
            }?.let { task ->
                mDownloadingQueue.remove(task)
                // 中断 disposable
                task.disposable?.dispose()
                task.downloadable.downloadState = DownloadState.PAUSED
                changedInfo.add(task.downloadable)
            }
        }
        notifyDownloadStateChanged(changedInfo)
        updateStorage(changedInfo)
        refreshDownloadingQueue()
    }

    /**
     * Only ids in the in-progress map and in neither queue go to the back of the waiting queue,
     * with their error cleared. Completed or unknown ids are logged as invalid.
     */
    private fun innerResume(ids: List<String>) {
        val changedInfo = ArrayList<IDownloadable>()
        ids.forEach {
            // 检查这个是否在下载中，或者等待中
            if(mDownloadingQueue.any { task -> task.downloadable.id == it }) return@forEach
            if(mWaitingQueue.any { task -> task.downloadable.id == it }) return@forEach

            mDownloadingDownloadable[it]?.let { downloadable ->
                // 只接收可以恢复的
                mWaitingQueue.offer(DownloadTask(downloadable, null))
                downloadable.downloadState = DownloadState.WAITING
                downloadable.downloadThrowable = null
                changedInfo.add(downloadable)
            } ?: mLogger.e { "invalid downloadable id: $it" }
        }
        notifyDownloadStateChanged(changedInfo)
        updateStorage(changedInfo)
        refreshDownloadingQueue()
    }

    /**
     * deleteDownloading and deleteDownloaded set NONE, so the download handlers use this to drop
     * callbacks that arrive after a delete.
     */
    private val IDownloadable.isDeleted: Boolean
        get() {
            return downloadState == DownloadState.NONE
        }

    private fun notifyDownloadMetaChanged(targets: List<IDownloadable>) {
        if (targets.isEmpty()) return
        mListeners.forEach {
            it.onDownloadMetaChanged(targets)
        }
    }

    private fun notifyDownloadStateChanged(target: List<IDownloadable>) {
        if (target.isEmpty()) return
        mListeners.forEach {
            it.onDownloadStateChanged(target)
        }
    }

    /**
     * Example: with mMaxDownloadingSize 2, one task running and three waiting, one task is polled
     * and started, the running queue reaches 2 and the loop stops with two tasks left waiting.
     * Listeners get one batched notice; storage is not written here.
     */
    private fun refreshDownloadingQueue() {
        val changedInfo = arrayListOf<IDownloadable>()
        while (mDownloadingQueue.size < mMaxDownloadingSize) {
            // The loop stops as soon as the waiting queue is empty.
            val task = mWaitingQueue.poll() ?: break
            mDownloadingQueue.offer(task)
            executeDownloadTask(task)
            task.downloadable.downloadState = DownloadState.DOWNLOADING
            changedInfo.add(task.downloadable)
        }
        notifyDownloadStateChanged(changedInfo)
    }

    /**
     * Used at load time: since no tasks exist yet, DOWNLOADING and WAITING become PAUSED and need
     * a resume. Every other state is kept, and completed-map entries go through this too.
     */
    private fun resetDownloadState(downloadable: IDownloadable) {
        when (downloadable.downloadState) {
            DownloadState.DOWNLOADING, DownloadState.WAITING -> downloadable.downloadState = DownloadState.PAUSED
            else -> {}
        }
    }

    private fun saveToStorage(downloadable: List<IDownloadable>) {
        mStorage.saveDownloadable(downloadable)
                .subscribe({
                    mLogger.d { "saveToStorage(), success" }
                }, {
                    mLogger.e(it) { "saveToStorage(), failed, downloadable: ${downloadable.joinToString()}" }
                }).addTo(mCompositeDisposable)
    }

    /**
     * Folds the interceptors into one Single in which each flatMap feeds the previous
     * interceptor's list to the next; with no interceptors the original list is emitted unchanged.
     * The first interceptor error skips the rest and reaches onError. This subscription is not on
     * mScheduler; handleDownload moves the work there.
     */
    private fun subscribe(interceptors: List<IDownloadInterceptor>, target: List<IDownloadable>, onComplete: (List<IDownloadable>) -> Unit, onError: (Throwable) -> Unit) {
        val single = interceptors.fold(Single.just(target)) { current, interceptor -> current.flatMap { downloadable ->
                interceptor.onInterceptDownload(downloadable)
            }
        }
        single.subscribe({
            onComplete(it)
        }, {
            onError(it)
        }).addTo(mCompositeDisposable)
    }

    /**
     * The move into the completed map here touches only memory and downloading storage;
     * handleUpdate then saves the object through saveToStorage. Any queued task for the id is left
     * as it is.
     */
    private fun updateDownloadingDownloadable(downloadable: IDownloadable) {
        val id = downloadable.id
        val local = mDownloadingDownloadable[id] ?: return
        // 先更新信息，再判断，因为有可能刚刚更新为完成状态
        local.updateDownloadable(downloadable)
        if (local.downloadState == DownloadState.COMPLETE) {
            deleteFromDownloadingStorage(downloadable = arrayListOf(id))
            mDownloadingDownloadable.remove(id)
            mDownloadedDownloadable[id] = local
        }
    }

    /**
     * Calls updateDownloadState rather than saveDownloadable; it is used for state changes from
     * progress, failure, pause and resume.
     */
    private fun updateStorage(downloadable: List<IDownloadable>) {
        mStorage.updateDownloadState(downloadable)
                .subscribe({
                    mLogger.d { "updateStorage(), success" }
                }, {
                    mLogger.e(it) { "updateStorage(), failed, downloadable: ${downloadable.joinToString()}" }
                }).addTo(mCompositeDisposable)
    }
}
