/*
 * Keeps a process-wide map from bridge method names, read from each class's LunaJsb annotation, to
 * method classes; String.jsbClass yields null for unregistered names.
 */
package com.talrabex.music.common.arch.webkit

import com.talrabex.music.common.arch.logger.HostLogger

object LunaJsbCenter {

    private val jsbMethodMap = HashMap<String, Class<out ILunaJsbMethod<out MethodParamsModel, out MethodResultModel>>>()

    private val mLogger: HostLogger by lazy { HostLogger("LunaSdk-WebKit", "JsbCenter") }

    val String.jsbClass: Class<out ILunaJsbMethod<out MethodParamsModel, out MethodResultModel>>?
        get() = jsbMethodMap[this]

    fun registerJsb(method: Class<out ILunaJsbMethod<out MethodParamsModel, out MethodResultModel>>) {
        val methodName = method.getAnnotation(LunaJsb::class.java)?.methodName
        if(methodName.isNullOrBlank()) {
            mLogger.e { "JSB $method has LunaJsb Annotation. Pls check!" }
            return
        }
        // A repeated name replaces the earlier class.
        jsbMethodMap[methodName] = method
    }
}
