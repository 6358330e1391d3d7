/*
 * Binds the app-info row and hides a block of key/value debug lines until the row has been tapped
 * five times. The set of lines is fixed once per holder by the watermarking setting. Each value is
 * a lambda, so it is read only when the block is shown or rebound. Once revealed, the block stays
 * visible across rebinds, and a long press on it copies its text and shows a toast.
 */
package com.talrabex.music.car.settings.adapter

import android.view.View
import android.view.ViewGroup
import com.talrabex.music.car.adaption.framework.PlatformLoader
import com.talrabex.music.car.common.ui.recycler.inflateBinding
import com.talrabex.music.car.common.ui.recycler.BaseSimpleHolder
import com.talrabex.music.car.common.utils.ClipboardUtil
import com.talrabex.music.car.common.utils.ToastUtils
import com.talrabex.music.car.settings.R
import com.talrabex.music.car.settings.databinding.SettingsItemAppInfoBinding
import com.talrabex.music.biz.common.api.commonService
import com.talrabex.biz.profile.profileService
import com.talrabex.music.service.core.config.CubePlatformConfig
import com.talrabex.music.service.core.env.CubeEnv

class SettingsAppInfoHolder(parent: ViewGroup) :
    BaseSimpleHolder<UiSettingsAppInfo, SettingsItemAppInfoBinding>(
        parent.inflateBinding(
            R.layout.settings_item_app_info
        )
    ) {
    /**
     * Set when the tap threshold is reached and never cleared, so the block stays revealed for the
     * life of this holder.
     */
    private var extraShown = false
    /**
     * Counts taps toward the reveal and is cleared on every rebind, so all five taps must fall
     * between two binds.
     */
    private var tapCount = 0

    /**
     * Lambdas defer the env and service lookups until display time; a null result, such as a
     * missing profile service, prints as "null".
     */
    private val debugLines: List<Pair<String, () -> Any?>> = mutableListOf<Pair<String, () -> Any?>>().apply {
        // With watermarking on, all ten lines are listed; otherwise only five, without app id, app
        // name, display name, version code and release time.
        if (CubePlatformConfig.enableWaterMarking()) {
            val debugInfo = listOf(
                "app_id" to { CubeEnv.getAppId() },
                "app_name" to { CubeEnv.getAppName() },
                "display_name" to { CubeEnv.getDisplayName() },
                "version_code" to { CubeEnv.getVersionCode() },
                "channel" to { CubeEnv.getChannel() },
                "device" to { CubeEnv.getDeviceName() },
                "vehicle_type" to { PlatformLoader.platform.deviceInfo.vehicleType },
                "release_time" to { CubeEnv.getReleaseTime() },
                "user_id" to { profileService?.getAccountId() },
                "device_id" to { commonService?.deviceId },
            )
            addAll(debugInfo)
        } else {
            val debugInfo = listOf(
                "channel" to { CubeEnv.getChannel() },
                "device" to { CubeEnv.getDeviceName() },
                "vehicle_type" to { PlatformLoader.platform.deviceInfo.vehicleType },
                "user_id" to { profileService?.getAccountId() },
                "device_id" to { commonService?.deviceId },
            )
            addAll(debugInfo)
        }
    }

    init {
        // The extra info is revealed after five taps on the item.
        binding.root.setOnClickListener {
            // Taps after the reveal do nothing.
            if (extraShown) return@setOnClickListener
            // The pre-increment means the fifth tap takes tapCount from 4 to 5 and triggers the
            // reveal.
            if (++tapCount >= 5) {
                extraShown = true
                showExtraInfo()
            }
        }
    }

    private fun showExtraInfo() {
        binding.tvAppInfoExtra.visibility = View.VISIBLE
        // Each entry renders as "key: value" on its own line; for example, a null device id gives
        // "device_id: null".
        binding.tvAppInfoExtra.text = debugLines.joinToString("\n") { (key, value) ->
            "$key: ${value()}"
        }

        // Set again on every call, replacing the previous listener; it copies the shown text, or
        // an empty string if the text is null.
        binding.tvAppInfoExtra.setOnLongClickListener {
            ClipboardUtil.copyToClipboard(
                binding.tvAppInfoExtra.context,
                binding.tvAppInfoExtra.text?.toString() ?: ""
            )
            ToastUtils.show(
                R.string.settings_str_copy_success, binding.tvAppInfoExtra.context
            )
            // Returning false leaves the long press unconsumed.
            return@setOnLongClickListener false
        }
    }

    override fun onUpdateView(b: SettingsItemAppInfoBinding, position: Int, data: UiSettingsAppInfo) {
        super.onUpdateView(b, position, data)
        // A rebind throws away any partial tap count.
        tapCount = 0
        // When already revealed, the lines are evaluated again, so a rebind refreshes the shown
        // values.
        if (!extraShown) {
            b.tvAppInfoExtra.visibility = View.GONE
        } else {
            showExtraInfo()
        }
    }
}
