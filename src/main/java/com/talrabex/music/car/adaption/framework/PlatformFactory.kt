/*
 * Builds the Platform named by the adaption_class_name string resource through reflection, and
 * falls back to DefaultPlatform when that class cannot be found.
 */
package com.talrabex.music.car.adaption.framework

import android.content.Context
import com.talrabex.music.car.adaption.R
import com.talrabex.music.car.adaption.gateway.south.AdaptionLogger
import com.talrabex.music.car.adaption.platform.DefaultPlatform

class PlatformFactory {

    @Throws(IllegalAccessException::class, InstantiationException::class)
    fun create(context: Context): Platform {
        return try {
            val platformClassName = context.getString(R.string.adaption_class_name)
            //根据配置的类名加载具体的平台对象
            AdaptionLogger.d("PlatformFactory", "start load platform class: $platformClassName")
            val clazz = Class.forName(platformClassName)
            // Needs a public no-argument constructor, and a loaded class that is not a Platform
            // throws ClassCastException, which is not caught here.
            clazz.newInstance() as Platform
        } catch (e: ClassNotFoundException) {
            AdaptionLogger.e("PlatformFactory", "platform class name is wrong.")
            DefaultPlatform()
        }
    }
}
