/*
 * Builds the membership repository as a user-lifecycle plugin: getSupportClasses advertises the
 * one class it can build, and buildPlugin creates it on request.
 */
package com.talrabex.biz.membership.userlifecycle

import com.talrabex.biz.membership.repo.MembershipRepo
import com.talrabex.music.common.arch.userplugin.UserLifecyclePlugin
import com.talrabex.music.common.arch.userplugin.UserLifecyclePluginFactory

class MembershipUserLifecycleFactory : UserLifecyclePluginFactory {
    override fun getSupportClasses(): Set<Class<*>> {
        return setOf(MembershipRepo::class.java)
    }

    override fun <T : UserLifecyclePlugin> buildPlugin(repoClass: Class<T>): T? {
        // Each call constructs a new MembershipRepo, and any other requested class falls through
        // to null.
        val plugin = when (repoClass) {
            MembershipRepo::class.java -> MembershipRepo()
            else -> null
        }
        return plugin as? T
    }
}
