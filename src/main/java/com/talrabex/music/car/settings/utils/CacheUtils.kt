package com.talrabex.music.car.settings.utils

import com.talrabex.music.common.arch.util.ByteUtil
import com.talrabex.music.service.core.context.CubeContext
import java.io.File

/**
 * The app's cache folders: internal, and external when mounted.
 */
private fun cacheDirs(): List<File> {
    val context = CubeContext.application
    return listOfNotNull(context.cacheDir, context.externalCacheDir)
}

/**
 * Bytes held in the app's cache folders.
 */
fun getCacheSize(): Long = cacheDirs().sumOf { dir ->
    dir.walkTopDown().filter { it.isFile }.sumOf { it.length() }
}

/**
 * Deletes everything inside the app's cache folders, keeping the folders themselves.
 */
fun cleanCache() {
    cacheDirs().forEach { dir ->
        dir.listFiles()?.forEach { it.deleteRecursively() }
    }
}

fun formatSize(size: Long): String = ByteUtil.formatSize(size)
