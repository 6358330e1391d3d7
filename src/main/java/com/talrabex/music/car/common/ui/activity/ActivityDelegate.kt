/*
 * Declares optional activity hooks, each with an empty default so an implementation overrides only
 * the events it needs. Beside names matching Activity callbacks, it adds service register and
 * unregister hooks and a creation hook named for running before the super call.
 */
package com.talrabex.music.car.common.ui.activity

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle

interface ActivityDelegate {
    fun onRegisterService() {
    }

    fun onUnregisterService() {
    }

    fun onCreateBeforeSuperCall(savedInstanceState: Bundle?) {
    }

    fun onCreate(savedInstanceState: Bundle?) {
    }

    fun onNewIntent(intent: Intent?) {
    }

    fun onStart() {
    }

    fun onResume() {
    }

    fun onPause() {
    }

    fun onWindowFocusChanged(hasFocus: Boolean) {
    }

    fun onStop() {
    }

    fun onDestroy() {
    }

    fun onRestoreInstanceState(savedInstanceState: Bundle) {
    }

    fun onSaveInstanceState(outState: Bundle) {
    }

    fun onConfigurationChanged(newConfig: Configuration) {
    }

    fun onBackPressed(): Boolean {
        return false
    }

    fun onTrimMemory(level: Int) {}
}
