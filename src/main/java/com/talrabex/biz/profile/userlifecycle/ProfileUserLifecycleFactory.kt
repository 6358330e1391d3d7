/*
 * Creates the profile module's per-user repositories when the plugin store asks for them.
 * buildPlugin builds a new instance for a requested class, and getSupportClasses lists the classes
 * it may be asked for. A repository that is not a UserLifecyclePlugin comes back as null.
 */
package com.talrabex.biz.profile.userlifecycle

import com.talrabex.biz.profile.repo.ProfileRepo
import com.talrabex.biz.profile.repo.ReportRepo
import com.talrabex.biz.profile.repo.TokenRepo
import com.talrabex.music.common.arch.userplugin.UserLifecyclePlugin
import com.talrabex.music.common.arch.userplugin.UserLifecyclePluginFactory
import com.talrabex.music.common.arch.userplugin.repo.BaseRepository

class ProfileUserLifecycleFactory : UserLifecyclePluginFactory {

    override fun <T : UserLifecyclePlugin> buildPlugin(repoClass: Class<T>): T? {
        // Any class other than the three repos falls to null, so such a request returns null
        // instead of throwing.
        val baseRepo: BaseRepository? = when (repoClass) {
            TokenRepo::class.java -> {
                TokenRepo()
            }
            ProfileRepo::class.java -> {
                ProfileRepo()
            }
            ReportRepo::class.java -> {
                ReportRepo()
            }
            else -> {
                null
            }
        }
        return if (baseRepo is UserLifecyclePlugin) {
            baseRepo as T
        } else {
            null
        }
    }

    /**
     * Keep this set in step with the branches in buildPlugin, because a class listed here but not
     * handled there would always build to null.
     */
    override fun getSupportClasses(): Set<Class<*>> {
        return setOf(
            TokenRepo::class.java,
            ProfileRepo::class.java,
            ReportRepo::class.java
        )
    }
}
