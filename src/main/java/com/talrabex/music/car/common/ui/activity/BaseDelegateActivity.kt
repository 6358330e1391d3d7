/*
 * Forwards an activity's Android lifecycle callbacks to a composite of delegates, so behaviour can
 * be attached without further subclassing. During onCreate, subclasses first add delegates in
 * onInitDelegates. Delegates then get onCreateBeforeSuperCall ahead of the framework's onCreate,
 * services register (host, then delegates), and delegates get onCreate. Teardown reverses the
 * service order, so delegates unregister before the host. A back press reaches the framework only
 * when no delegate consumes it.
 */
package com.talrabex.music.car.common.ui.activity

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity

/**
 * 基类Activity，支持Delegate
 */
abstract class BaseDelegateActivity : AppCompatActivity() {
    companion object {
        private const val TAG = "BaseDelegateActivity"
    }

    /**
     * Labelled with the subclass's simple name and this instance's hash code, which the composite
     * uses only for its log output.
     */
    protected val mActivityDelegate: CompositeActivityDelegate =
        CompositeActivityDelegate(javaClass.simpleName, hashCode())

    /**
     * The host registers first, then the delegates, so a delegate's registration can rely on what
     * the host registered.
     */
    private fun performRegisterService() {
        onRegisterService()
        mActivityDelegate.onRegisterService()
    }

    /**
     * Reverse of registration: delegates release first, then the host.
     */
    private fun performUnregisterService() {
        mActivityDelegate.onUnregisterService()
        onUnregisterService()
    }

    open fun addActivityDelegate(delegate: ActivityDelegate) {
        mActivityDelegate.add(delegate)
    }

    /**
     * The factory is called only when check is true, so a skipped delegate is never built.
     */
    fun addDelegateIf(check: Boolean, delegateFactory: () -> ActivityDelegate) {
        if (!check) {
            return
        }
        addActivityDelegate(delegateFactory())
    }

    /**
     * 当[BaseDelegateActivity.onCreate]被调用时首先执行
     */
    protected open fun onInitDelegates() {

    }

    @CallSuper
    override fun onBackPressed() {
        if (mActivityDelegate.onBackPressed()) {
            return
        }
        super.onBackPressed()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        mActivityDelegate.onConfigurationChanged(newConfig)
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs first so delegates added here receive every callback; a delegate added later misses
        // those already dispatched.
        onInitDelegates()
        // The only delegate hook that runs before AppCompatActivity's own onCreate.
        mActivityDelegate.onCreateBeforeSuperCall(savedInstanceState)
        super.onCreate(savedInstanceState)
        performRegisterService()
        mActivityDelegate.onCreate(savedInstanceState)
    }

    @CallSuper
    override fun onDestroy() {
        // Delegates get onDestroy while services are still registered.
        super.onDestroy()
        mActivityDelegate.onDestroy()
        performUnregisterService()
    }

    @CallSuper
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        mActivityDelegate.onNewIntent(intent)
    }

    @CallSuper
    override fun onPause() {
        super.onPause()
        mActivityDelegate.onPause()
    }

    open fun onRegisterService() {

    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        mActivityDelegate.onRestoreInstanceState(savedInstanceState)
    }

    @CallSuper
    override fun onResume() {
        super.onResume()
        mActivityDelegate.onResume()
    }

    @CallSuper
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mActivityDelegate.onSaveInstanceState(outState)
    }

    @CallSuper
    override fun onStart() {
        super.onStart()
        mActivityDelegate.onStart()
    }

    @CallSuper
    override fun onStop() {
        super.onStop()
        mActivityDelegate.onStop()
    }

    override fun onTrimMemory(atLevel: Int) {
        super.onTrimMemory(atLevel)
        mActivityDelegate.onTrimMemory(atLevel)
    }

    open fun onUnregisterService() {

    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        mActivityDelegate.onWindowFocusChanged(hasFocus)
    }
}
