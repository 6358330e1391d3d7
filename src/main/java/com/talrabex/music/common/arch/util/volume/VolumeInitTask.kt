/*
 * Startup task with no dependencies that runs VolumeUtil.init off the main thread, inside a
 * Completable that runs only when the task runner subscribes.
 */
package com.talrabex.music.common.arch.util.volume

import android.content.Context

import com.talrabex.music.common.api.init.BaseLunaInitTask

import io.reactivex.Completable

internal class VolumeInitTask : BaseLunaInitTask("VolumeInitTask") {

    override fun getDependence(): List<String> {
        return emptyList()
    }

    override fun executeActually(context: Context): Completable {
        return Completable.fromAction { VolumeUtil.init() }
    }

    override fun runInMainThread(): Boolean {
        return false
    }

}
