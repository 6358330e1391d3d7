/*
 * Base fragment that exposes orientation from UiManager, stamps a resume time for fragments with a
 * life-event tag, and wraps a multiple-permission request around a one-shot callback. Requests
 * need onCreate to have run, since the launcher is registered there.
 */
package com.talrabex.music.car.common.ui

import android.content.res.Configuration
import android.os.Bundle
import android.os.SystemClock
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import com.talrabex.music.car.adaption.framework.UiManager
import com.talrabex.music.car.common.ui.fragment.BaseDelegateFragment
import org.json.JSONObject

open class BaseFragment : BaseDelegateFragment() {
    protected val mPortrait: Boolean
        get() = UiManager.getScreenLayout() == Configuration.ORIENTATION_PORTRAIT

    private lateinit var activityResultLauncher: ActivityResultLauncher<Array<String>>

    private var activityResultCallback: ((result: Map<String, Boolean>) -> Unit)? = null

    var resumeTime: Long = 0

    open val lifeEventTag: String? = null

    open val lifeEventParams: ((event: Lifecycle.Event, params: JSONObject) -> Unit)? =
        null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityResultLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
                activityResultCallback?.invoke(it)
                activityResultCallback = null
            }
    }

    override fun onResume() {
        super.onResume()
        // Only fragments that set lifeEventTag get resumeTime, stored as milliseconds since boot.
        if (lifeEventTag != null) {
            resumeTime = SystemClock.elapsedRealtime()
        }
    }

    internal fun requestMultiPermissions(
        permissions: Array<String>,
        callback: (result: Map<String, Boolean>) -> Unit
    ): Boolean {
        // Returns false without launching while an earlier request still awaits its result, and
        // the new callback is dropped.
        if (activityResultCallback != null) return false

        return activityResultCallback.let {
            activityResultCallback = callback
            activityResultLauncher.launch(permissions)
            true
        }
    }
}
