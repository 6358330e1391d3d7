/*
 * Contract for per-session state keyed by a sessionId string, covering typed instances looked up
 * by class, parameter and monitor maps, and an Android Context. It can release one session or all
 * of them, and its getters are nullable.
 */
package com.talrabex.player.api.servicecenter

import android.content.Context

import com.talrabex.player.servicecenter.context.TypedMap

interface IContextService {

    fun <T> getContext(sessionId: String, clazz: Class<T>): T?

    fun <T> bindContext(sessionId: String, clazz: Class<T>, inst: T)

    fun bindParams(sessionId: String, params: TypedMap<String, Any>)

    fun getParams(sessionId: String): TypedMap<String, Any>?

    fun bindMonitorInfo(sessionId: String, monitorInfo: TypedMap<String, Any>)

    fun getMonitorInfo(sessionId: String): TypedMap<String, Any>?

    fun bindAndroidContext(sessionId: String, context: Context)

    fun getAndroidContext(sessionId: String): Context?

    fun releaseContext(sessionId: String)

    fun releaseContextAll()

}
