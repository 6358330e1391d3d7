/*
 * Process-wide registry that lazily builds and caches one plugin per class. init must run before
 * getPlugin, which otherwise logs an error and returns null. Lookups and builds happen under the
 * cache's lock. releaseRepos calls release on each cached plugin and empties the cache, so the
 * next lookup builds a fresh instance.
 */
package com.talrabex.music.common.arch.userplugin

import androidx.collection.ArrayMap
import com.talrabex.music.common.arch.logger.HostLogger
import com.talrabex.music.common.arch.util.ensureNotReachHere
import java.util.Collections

object UserLifecyclePluginStore {

    private const val TAG = "UserLifecyclePluginStore"

    private var mInited = false

    private val mHostLogger = HostLogger(TAG, TAG)

    private val mCachedPlugins: MutableMap<Class<out UserLifecyclePlugin>, UserLifecyclePlugin?> by lazy {
        Collections.synchronizedMap(
            ArrayMap()
        )
    }

    private val mPluginFactory = CompositeUserLifecyclePluginFactory()


    private fun addPluginFactory(factory: UserLifecyclePluginFactory) {
        mHostLogger.d { "UserLifecyclePluginStore ->addPluginFactory(), factory: $factory" }
        mPluginFactory.addFactory(factory)
    }


    fun <T : UserLifecyclePlugin> getPlugin(pluginClass: Class<T>): T? {
        if (!mInited) {
            mHostLogger.e { "UserLifecyclePluginStore not init complete" }
            return null
        }
        var plugin: UserLifecyclePlugin?
        synchronized(mCachedPlugins) {
            plugin = mCachedPlugins[pluginClass]
            // A stored null counts as a miss, so a class that no factory can build is retried on
            // every call.
            if (plugin == null) {
                plugin = mPluginFactory.buildPlugin(pluginClass)
                mCachedPlugins[pluginClass] = plugin
            }
        }
        if (plugin == null) {
            ensureNotReachHere(IllegalArgumentException("can not build repo for $pluginClass"))
        }
        mHostLogger.d { "UserLifecyclePluginStore ->getPlugin(), pluginClass: $pluginClass" }
        return plugin as? T
    }


    fun init(factories: List<UserLifecyclePluginFactory>) {
        // For input [a, b, c], c is added first, so c is tried first in the fallback loop. a is
        // added last, so a's mapping wins for any class that several factories declare.
        factories.reversed().forEach {
            addPluginFactory(it)
        }
        mInited = true
    }

    fun releaseRepos() {
        synchronized(mCachedPlugins) {
            mCachedPlugins.values.forEach {
                it?.release()
            }
            mCachedPlugins.clear()
        }
    }

}
