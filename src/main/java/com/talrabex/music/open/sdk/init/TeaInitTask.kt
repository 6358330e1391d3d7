/*
 * Sets up event logging in three ordered steps: a cached event repository that is told of every
 * user auth change, a global chain of event processors, and the executor. The chain holds the
 * common-param, profile and membership processors, followed by any that the playing service
 * supplies.
 */
package com.talrabex.music.open.sdk.init

import android.content.Context
import com.talrabex.biz.membership.tea.MembershipEventProcessor
import com.talrabex.biz.playing.playingService
import com.talrabex.biz.profile.AuthorizeStatus
import com.talrabex.biz.profile.IProfileStateListener
import com.talrabex.biz.profile.profileService
import com.talrabex.biz.profile.tea.ProfileEventProcessor
import com.talrabex.music.biz.common.impl.tea.CommonParamEventProcessor
import com.talrabex.music.common.api.init.BaseLunaInitTask
import com.talrabex.music.common.arch.tea.executor.TeaExecutor
import com.talrabex.music.common.arch.tea.logger.GlobalEventProcessor
import com.talrabex.music.common.arch.tea.logger.IEventProcessor
import com.talrabex.music.common.arch.tea.logger.cache.CacheEventRepo
import com.talrabex.music.common.arch.tea.logger.cache.CacheEventRepoImpl
import io.reactivex.Completable

class TeaInitTask : BaseLunaInitTask("TeaInitTask") {
    override fun executeActually(context: Context): Completable {
        return Completable.fromAction {
            // The steps run in this order inside one action. An exception in one step skips the
            // remaining steps and fails the Completable.
            initCachedTeaLogger()
            initGlobalEventProcessor()
            initTeaExecutor()
        }
    }

    override fun getDependence(): List<String> {
        return listOf(
            "ProfileInitTask", "DataManagerInitTask", "ConfigInitTask")
    }

    override fun runInMainThread(): Boolean {
       return false
    }

    private fun initCachedTeaLogger() {
        // If profileService is null, the repository is still initialized but never learns of auth
        // changes.
        profileService?.registerProfileListener(mListener)

        CacheEventRepo.init(CacheEventRepoImpl())
    }

    private fun initGlobalEventProcessor() {
        // The three fixed processors always come first, and playing processors are appended after
        // them, so the order is settled before init.
        val processors = mutableListOf<IEventProcessor>()
            .also {
                it.addAll(listOf(
                    CommonParamEventProcessor,
                    ProfileEventProcessor,
                    MembershipEventProcessor
                ))
            }
        // If playingService or its eventProcessors is null, only the three fixed processors are
        // passed to init.
        playingService?.eventProcessors?.also { processors.addAll(it) }
        GlobalEventProcessor.init(processors)
    }

    private fun initTeaExecutor() {
        TeaExecutor.init()
    }

    private val mListener = object : IProfileStateListener {
        // Every auth state change, not only sign-in or sign-out, calls handleUserStateChanged. The
        // super call keeps the interface's own handling in place.
        override fun onAuthStateChange(newState: AuthorizeStatus) {
            super.onAuthStateChange(newState)
            CacheEventRepo.handleUserStateChanged()
        }
    }
}
