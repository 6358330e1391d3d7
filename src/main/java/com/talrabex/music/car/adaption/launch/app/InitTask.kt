/*
 * Describes one named startup task: a suspend run body, the coroutine context it is given, and a
 * list of dependency names added through depsOn.
 */
package com.talrabex.music.car.adaption.launch.app

import android.app.Application
import kotlin.coroutines.CoroutineContext

abstract class InitTask(
    val application: Application,
    /**
     * 任务所在线程
     */
    val coroutineContext: CoroutineContext,
) {
    companion object {
        const val TAG = "InitTask"
    }


    private val _dependencies = mutableListOf<String>()
    val dependencies: List<String>
        get() = _dependencies

    /**
     * Calls the block right away and appends its result; duplicate names are kept.
     */
    fun depsOn(block: () -> String) {
        _dependencies.add(block())
    }

    /**
     * 任务的唯一命名
     */
    abstract fun uniqueName(): String

    abstract suspend fun run()
}
