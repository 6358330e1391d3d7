/*
 * Implements ActivityDelegate by fanning each callback out to a list of child delegates, logging
 * the call first. Children are invoked in the order they were added, and nothing is ever removed.
 * Only onBackPressed returns a result, and it stops at the first child that consumes the press.
 * Every other callback reaches all children.
 */
package com.talrabex.music.car.common.ui.activity

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import com.talrabex.music.service.core.log.CubeLogger
import com.talrabex.music.service.core.log.HostLogger

/**
 * 组合模式，当宿主Activity调用onXXX时，将其分派至所有的子代理
 */
class CompositeActivityDelegate(
    private val className: String,
    private val hashCode: Int
) : ActivityDelegate {

    companion object {
        private const val TAG = "ultra_navigation"
    }

    /**
     * The second argument is the host label; className "PlayerActivity" with hashCode 42 gives
     * "PlayerActivity@42".
     */
    private val mHostLogger = HostLogger("CompositeActivityDelegate", "$className@$hashCode")
    /**
     * Dispatch order is list order; a delegate added twice receives every callback twice.
     */
    private val mDelegates = ArrayList<ActivityDelegate>()

    /**
     * Must not be called from inside a callback, since forEach over an ArrayList fails if the list
     * changes mid-iteration.
     */
    fun add(delegate: ActivityDelegate) {
        mDelegates.add(delegate)
    }

    /**
     * any short-circuits: with children [A, B, C] where B returns true, C is never asked. With no
     * children the result is false, so the host falls back to the framework's behaviour.
     */
    override fun onBackPressed(): Boolean {
        CubeLogger.d(mHostLogger.tag, "${mHostLogger.hostName}-> onBackPressed()")
        return mDelegates.any {
            it.onBackPressed()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        CubeLogger.d(mHostLogger.tag, "${mHostLogger.hostName}-> onConfigurationChanged(), newConfig: $newConfig")
        mDelegates.forEach {
            it.onConfigurationChanged(newConfig)
        }
    }

    /**
     * Invoked by the host before its super.onCreate, so children must not depend on state the
     * framework builds there.
     */
    override fun onCreateBeforeSuperCall(savedInstanceState: Bundle?) {
        CubeLogger.d(mHostLogger.tag, "${mHostLogger.hostName}-> onCreateBeforeSuperCall()")
        mDelegates.forEach {
            it.onCreateBeforeSuperCall(savedInstanceState)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        CubeLogger.d(mHostLogger.tag, "${mHostLogger.hostName}-> onCreate()")
        mDelegates.forEach {
            it.onCreate(savedInstanceState)
        }
    }

    override fun onDestroy() {
        CubeLogger.d(mHostLogger.tag, "${mHostLogger.hostName}-> onDestroy()")
        mDelegates.forEach {
            it.onDestroy()
        }
    }

    /**
     * intent may be null and is handed to children as is.
     */
    override fun onNewIntent(intent: Intent?) {
        CubeLogger.d(mHostLogger.tag, "${mHostLogger.hostName}-> onNewIntent()")
        mDelegates.forEach {
            it.onNewIntent(intent)
        }
    }

    override fun onPause() {
        CubeLogger.d(mHostLogger.tag, "${mHostLogger.hostName}-> onPause()")
        mDelegates.forEach {
            it.onPause()
        }
    }

    /**
     * The host calls this after its own onRegisterService, and calls onUnregisterService before
     * its own.
     */
    override fun onRegisterService() {
        CubeLogger.d(mHostLogger.tag, "${mHostLogger.hostName}-> onRegisterService()")
        mDelegates.forEach {
            it.onRegisterService()
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        CubeLogger.d(mHostLogger.tag, "${mHostLogger.hostName}-> onRestoreInstanceState()")
        mDelegates.forEach {
            it.onRestoreInstanceState(savedInstanceState)
        }
    }

    override fun onResume() {
        CubeLogger.d(mHostLogger.tag, "${mHostLogger.hostName}-> onResume()")
        mDelegates.forEach {
            it.onResume()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        CubeLogger.d(mHostLogger.tag, "${mHostLogger.hostName}-> onSaveInstanceState()")
        mDelegates.forEach {
            it.onSaveInstanceState(outState)
        }
    }

    override fun onStart() {
        CubeLogger.d(mHostLogger.tag, "${mHostLogger.hostName}-> onStart()")
        mDelegates.forEach {
            it.onStart()
        }
    }

    override fun onStop() {
        CubeLogger.d(mHostLogger.tag, "${mHostLogger.hostName}-> onStop()")
        mDelegates.forEach {
            it.onStop()
        }
    }

    /**
     * The level is passed through unchanged; no child is skipped for any level.
     */
    override fun onTrimMemory(atLevel: Int) {
        CubeLogger.d(mHostLogger.tag, "${mHostLogger.hostName}-> onTrimMemory(), level: $atLevel")
        mDelegates.forEach {
            it.onTrimMemory(atLevel)
        }
    }

    override fun onUnregisterService() {
        CubeLogger.d(mHostLogger.tag, "${mHostLogger.hostName}-> onUnregisterService()")
        mDelegates.forEach {
            it.onUnregisterService()
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        CubeLogger.d(mHostLogger.tag, "${mHostLogger.hostName}-> onWindowFocusChanged(), hasFocus: $hasFocus")
        mDelegates.forEach {
            it.onWindowFocusChanged(hasFocus)
        }
    }
}
