/*
 * A base class for startup tasks. Subclasses supply a unique name and a suspending run body, and
 * they declare the names of prerequisite tasks through depsOn, which appear read-only in
 * dependencies.
 */
package com.talrabex.music.car.common.launch.app

import android.app.Application
import kotlin.coroutines.CoroutineContext

abstract class InitTask(
    val application: Application,
    val coroutineContext: CoroutineContext
) {
    private val _dependencies: MutableList<String> = mutableListOf()
    val dependencies: List<String> = _dependencies

    companion object {
        const val TAG = "InitTask"
    }

    abstract fun uniqueName(): String

    abstract suspend fun run()

    fun depsOn(block: () -> String) {
        _dependencies.add(block())
    }
}
