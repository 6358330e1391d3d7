/*
 * Clears a cache subdirectory through the base NetCacheLoader, whichever loader class a withCache
 * call was given.
 */
@file:JvmName("NetCacheObservableKt")

package com.talrabex.music.common.arch.net.cache

import com.aldenor.android.datamanager.DataManager
import com.talrabex.music.common.arch.net.cache.internal.NetCacheLoader

fun clearSubDir(useFilesDir: Boolean = false, subDirName: String) {
    return DataManager.INSTANCE.getDataLoader(NetCacheLoader::class.java).clearSubDir(useFilesDir, subDirName)
}
