/*
 * Caches analytics events on disk through an ICacheEventRepoImpl and replays them after a delay.
 * init stores the impl and schedules a replay. Ten seconds later, on TeaExecutor.scheduler, each
 * DEFAULT entry is parsed, passed to registered listeners and reported through the applog client.
 * The impl is then told to merge its pending events, and mCanWriteEventToDisk turns true. Until
 * then writeEvent sends new events to the PENDING store, so the replay neither reads them nor
 * loses them when DEFAULT is cleared. init must run before the other methods.
 */
package com.talrabex.music.common.arch.tea.logger.cache

import com.talrabex.music.common.api.applog.ICommonApplogClient
import com.talrabex.music.common.api.base.getAllSingleton
import com.talrabex.music.common.arch.logger.HostLogger
import com.talrabex.music.common.arch.tea.executor.TeaExecutor
import com.talrabex.music.common.arch.util.ensureNotReachHere
import com.talrabex.music.common.arch.util.json.JSONUtil
import com.talrabex.player.api.util.CompositeDisposableSafe
import com.talrabex.player.api.util.addTo

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

import org.json.JSONObject

internal object CacheEventRepo : ICompositeCacheEventListener {

    internal val mHostLogger = HostLogger("CacheEventRepo", "CacheEventRepo")
    private var mImpl: ICacheEventRepoImpl? = null
    /**
     * 10 * 1000 = 10,000 ms, so the replay starts ten seconds after init or a user state change.
     */
    private const val DELAY_TIME_LOG_CACHED_EVENT_MS = 10 * 1000L
    /**
     * Holds the scheduled replay so handleUserStateChanged can cancel it before scheduling
     * another.
     */
    private val mCompositeDisposable = CompositeDisposableSafe()

    /**
     * False while a replay is outstanding; logCachedEvents sets it true on both its success and
     * error paths.
     */
    internal var mCanWriteEventToDisk = false
    private val mCompositeCacheEventListener = CompositeCacheEventListener()

    override fun addCacheEventListener(listener: ICacheEventListener) {
        mCompositeCacheEventListener.addCacheEventListener(listener)
    }

    /**
     * Flags a call made before init; callers still null-check mImpl, so such calls otherwise do
     * nothing.
     */
    private fun ensureRepoInit() {
        if (mImpl == null) {
            ensureNotReachHere("CacheEventRepo mImpl not init")
        }
    }

    fun deleteEvent(key: String) {
        ensureRepoInit()
        mImpl?.deleteEvent(key)
    }

    /**
     * Cancels any replay still waiting and reopens the pending window, so writes go to PENDING
     * until the new replay completes.
     */
    fun handleUserStateChanged() {
        mCompositeDisposable.dispose()
        mCanWriteEventToDisk = false
        logCachedEvents()
    }

    fun init(repo: ICacheEventRepoImpl) {
        mImpl = repo
        logCachedEvents()
    }

    /**
     * The value must be a JSON string with an event_name field, which is stripped before dispatch.
     * For example, "{\"event_name\":\"play\",\"id\":1}" reports "play" with {"id":1}. A null parse
     * result skips the entry silently.
     */
    internal fun logCachedEvent(eventKey: String, eventValue: Any?) {
        if (eventValue !is String) {
            ensureNotReachHere("eventValue is not String")
            return
        }

        val eventData = JSONUtil.fromJson(eventValue, JSONObject::class.java) ?: return

        try {
            // getString throws when event_name is absent; the catch below logs the key and
            // continues.
            val eventName = eventData.getString(KEY_EVENT_NAME)
            eventData.remove(KEY_EVENT_NAME)
            // 通知内部监听者
            mCompositeCacheEventListener.onLogCacheEvent(eventName, eventData)

            /**
             * 发送埋点
             */
            (getAllSingleton().get(ICommonApplogClient::class.java) as? ICommonApplogClient)?.also {
                it.reportEvent(eventName, eventData)
            }
            mHostLogger.d { "CacheEventRepo -> logCachedEvent(), [event: $eventName, data: $eventData]" }

        } catch (e: Exception) {
            mHostLogger.e(e) {
                "CacheEventRepo -> logCachedEvent failed, [eventKey: $eventKey, data: $eventData]"
            }
        }
    }

    private fun logCachedEvents() {
        ensureRepoInit()
        val impl = mImpl ?: return
        // The emitted value is unused and only starts the delayed work, which then runs on
        // TeaExecutor.scheduler.
        Observable.fromCallable { true }
            .delay(DELAY_TIME_LOG_CACHED_EVENT_MS, TimeUnit.MILLISECONDS)
            .observeOn(TeaExecutor.scheduler)
            .subscribe({
                // Failures inside logCachedEvent are caught per entry, so one bad entry does not
                // stop the rest.
                impl.getAllCachedEvents(TeaCacheType.DEFAULT).forEach {
                    logCachedEvent(it.key, it.value)
                }
                // The flag is set only after the merge, so writes made during it still go to
                // PENDING.
                mImpl?.onCacheEventLogged()
                mCanWriteEventToDisk = true
            }, {
                // The error path also sets the flag, so later writes go straight to DEFAULT even
                // though no merge ran.
                mCanWriteEventToDisk = true
                mHostLogger.e(it) {
                    "CacheEventRepo -> logCachedEvents(), failed"
                }
            }).addTo(mCompositeDisposable)
    }

    override fun removeCacheEventListener(listener: ICacheEventListener) {
        mCompositeCacheEventListener.removeCacheEventListener(listener)
    }

    fun writeEvent(key: String, event: JSONObject) {
        ensureRepoInit()

        // Until the cached events have been flushed, new events go to the pending store
        if (!mCanWriteEventToDisk) {
            mImpl?.writeEvent(key, event, TeaCacheType.PENDING)
        } else {
            mImpl?.writeEvent(key, event, TeaCacheType.DEFAULT)
        }
    }

    /**
     * Field in the stored JSON that holds the event name; logCachedEvent removes it before
     * reporting.
     */
    const val KEY_EVENT_NAME = "event_name"
}
