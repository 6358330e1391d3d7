/*
 * Keeps a high-priority config set whose storage comes from HighPriorityStorageLoader, with values
 * copied from a fallback manager's storage. The constructor calls init, which starts the load and
 * then calls onInit. onInit copies right away and registers a listener so a copy runs again after
 * each fallback load. Only configs passed to registerHighPriorityConfig take part in copying.
 */
package com.talrabex.music.common.arch.config.base

import android.os.SystemClock

import com.talrabex.music.common.arch.config.storage.HighPriorityStorageLoader

/**
 * @param fallBackManager 高优先级配置从其存储中复制
 */
abstract class BaseHighPriorityConfigManager(
    name: String,
    fallBackManager: BaseConfigManager
) : BaseConfigManager(name) {
    private val mRealConfigManager: BaseConfigManager = fallBackManager

    private val mAllConfig = arrayListOf<Config<*>>()

    /**
     * This block must stay below both property declarations, because init calls onInit, which
     * reads them.
     */
    init {
        init(HighPriorityStorageLoader())
    }

    /**
     * Results stay on the loader's emitting thread instead of moving to a new thread.
     */
    override fun needObserveOnNewThread(): Boolean {
        return false
    }

    override fun onInit() {
        copyToStorage("onInit")
        mRealConfigManager.addLoadCompleteListener(object : ConfigLoadCompleteListener {
            override fun onComplete(isInit: Boolean) {
                copyToStorage("onComplete")
            }
        })
    }

    fun registerHighPriorityConfig(config: Config<*>) {
        // Registration and copying can happen on different threads, so the list is locked.
        synchronized(mAllConfig) {
            this.mAllConfig.add(config)
        }
    }

    private fun copyToStorage(reason: String) {
        val srcStorage = mRealConfigManager.getStorage()
        mLogger.i { "copyToStorage(), reason: $reason, srcStorage: $srcStorage" }
        val beginTime = SystemClock.elapsedRealtime()
        // Without fallback storage nothing is copied, and the listener copies once that storage
        // loads.
        srcStorage?.let {
            // A snapshot taken under the lock lets copying run outside it.
            synchronized(mAllConfig) { mAllConfig.toList() }.forEach { config ->
                config.copyFromStorage(it)
            }
            val duration = SystemClock.elapsedRealtime() - beginTime
            mLogger.i { "copyToStorage(), reason: $reason, copyToStorage duration: ${duration}ms" }
        }
    }

}
