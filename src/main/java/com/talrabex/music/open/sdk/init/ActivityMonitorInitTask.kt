/*
 * Init task that declares no dependencies and does not ask for the main thread; executing it
 * yields a Completable whose action does nothing, so it completes as soon as it is subscribed.
 */
package com.talrabex.music.open.sdk.init

import android.content.Context

import com.talrabex.music.common.api.init.BaseLunaInitTask

import io.reactivex.Completable

class ActivityMonitorInitTask : BaseLunaInitTask("ActivityMonitorInitTask") {

    override fun executeActually(context: Context): Completable {
        return Completable.fromAction {

        }
    }

    override fun getDependence() = listOf<String>()

    override fun runInMainThread(): Boolean {
        return false
    }
}
