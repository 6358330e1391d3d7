/*
 * Initializes the command service held in the shared singleton registry with the host dependencies
 * from the client config, and reports success or failure through a Completable. It declares no
 * dependencies and does not ask for the main thread.
 */
package com.talrabex.music.open.sdk.init

import android.content.Context

import com.talrabex.biz.command.ILunaCommandService
import com.talrabex.music.common.api.base.allSingleton
import com.talrabex.music.common.api.init.BaseLunaInitTask
import com.talrabex.music.open.sdk.api.main.ILunaClient

import io.reactivex.Completable

class CommandServiceInitTask : BaseLunaInitTask("CommandServiceInitTask") {

    override fun executeActually(context: Context): Completable {
        return Completable.create { emitter ->
            try {
                (allSingleton.get(ILunaCommandService::class.java) as? ILunaCommandService)?.init(ILunaClient.inst().config.hostDepend) ?: let {
                    emitter.onError(Exception("ILunaCommandService not found, please check if it's injected"))
                    return@create
                }
                emitter.onComplete()
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }
    }

    override fun getDependence(): List<String> {
        return listOf()
    }

    override fun runInMainThread(): Boolean {
        return false
    }
}
