/*
 * Configures the platform for BYD cars by supplying BYD-specific vehicle info, activity callbacks,
 * audio focus and media session handling, each created lazily on first access. It also lists two
 * startup tasks, the DiCar task then the voice task, built with the application and coroutine
 * context that are passed in.
 */
package com.talrabex.music.car.adaption.platform

import android.app.Application
import com.talrabex.music.car.adaption.audiofocus.BYDAudioFocusCustomizer
import com.talrabex.music.car.adaption.audiofocus.IAudioFocusCustomizer
import com.talrabex.music.car.adaption.common.IActivityCallbacks
import com.talrabex.music.car.adaption.common.IVehicle
import com.talrabex.music.car.adaption.common.MediaSessionCallback
import com.talrabex.music.car.adaption.launch.app.InitTask
import com.talrabex.music.car.adaption.mediasession.BYDMediaSessionCallback
import kotlin.coroutines.CoroutineContext

class BYDPlatform : DefaultPlatform() {

    companion object {
        const val TAG = "BYDPlatform"
    }

    private val vehicle: IVehicle by lazy {
        BYDVehicle()
    }
    private val bydActivityCallbacks: IActivityCallbacks by lazy {
        BYDActivityCallbacks()
    }
    override val audioFocusCustomizer: IAudioFocusCustomizer by lazy {
        BYDAudioFocusCustomizer()
    }

    override val customMediaSessionCallback: MediaSessionCallback by lazy {
        BYDMediaSessionCallback()
    }

    /**
     * Each call builds a new list with new task objects.
     */
    override fun getInitTasks(
        application: Application,
        coroutineContext: CoroutineContext,
    ): List<InitTask> {
        return listOf(
            BydDiCarInitTask(application, coroutineContext),
            BydVoiceInitTask(application, coroutineContext),
        )
    }

    /**
     * deviceInfo and activityCallbacks are getters over lazy fields, so repeated reads return the
     * same instance.
     */
    override val deviceInfo: IVehicle
        get() = vehicle

    override val activityCallbacks: IActivityCallbacks
        get() = bydActivityCallbacks
}
