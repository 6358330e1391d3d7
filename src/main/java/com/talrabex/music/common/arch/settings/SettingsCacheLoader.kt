/*
 * NetCacheLoader subclass used as the settings cache loader; deserialize only forwards to the base
 * method, so behaviour matches NetCacheLoader.
 */
package com.talrabex.music.common.arch.settings

import com.aldenor.android.datamanager.JobScheduler
import com.talrabex.music.common.arch.net.cache.internal.NetCacheLoader

class SettingsCacheLoader(jobScheduler: JobScheduler) : NetCacheLoader(jobScheduler) {
    override fun <T> deserialize(str: String, clazz: Class<T>): T? {
        return super.deserialize(str, clazz)
    }
}
