/*
 * Creates this module's user lifecycle plugin: getSupportClasses reports UpsellRepo, and
 * buildPlugin returns a new UpsellRepo only when asked for that class.
 */
package com.talrabex.biz.startupdialog.impl.userlifecycle

import com.talrabex.biz.startupdialog.impl.net.UpsellRepo
import com.talrabex.music.common.arch.userplugin.UserLifecyclePlugin
import com.talrabex.music.common.arch.userplugin.UserLifecyclePluginFactory

class StartUpDialogLifecycleFactory : UserLifecyclePluginFactory {
    /**
     * Any other class yields null, so the as? T cast only ever receives an UpsellRepo or null.
     */
    override fun <T : UserLifecyclePlugin> buildPlugin(repoClass: Class<T>): T? {
        return when (repoClass) {
            UpsellRepo::class.java -> UpsellRepo()
            else -> null
        } as? T
    }

    override fun getSupportClasses(): Set<Class<*>> {
        return setOf(UpsellRepo::class.java)
    }
}
