/*
 * Implements the car build's platform config by forwarding every method to the interface's default
 * behaviour, so results match those defaults. The class is open, so a subclass can override only
 * the values it needs to change.
 */
package com.talrabex.music.car.adaption.platform

import android.content.Context
import com.talrabex.music.car.adaption.common.IPlatformConfig

/**
 * 车机版配置默认实现
 * 不做任何修改，保持与母包配置实现一致
 */
open class DefaultPlatformConfig : IPlatformConfig {

    override fun getSettingsFilingsFooterScale(context: Context): Float? {
        return super.getSettingsFilingsFooterScale(context)
    }

    override fun resolveFontScale(context: Context, scale: Float): Float {
        return super.resolveFontScale(context, scale)
    }


    override fun enableLottieAnimation(): Boolean {
        return super.enableLottieAnimation()
    }

    override fun enableLogToLogcat(): Boolean {
        return super.enableLogToLogcat()
    }

}
