/*
 * Keeps one shared, mutable DeviceInfo snapshot of volume, battery level, brightness, charging
 * state, power-saving mode and font size, filled once by init and then kept current by system
 * callbacks. init first stores the app context, then starts a zipped Rx read on the IO scheduler
 * that fills every field, logs a tracking event with disk usage and notifies the init listeners.
 * It then registers a battery and power-save broadcast receiver, two settings observers and a
 * volume listener. Each callback rewrites only its own field of mDeviceInfo, which getDeviceInfo
 * hands out by reference. Storage lookups return zero and registrations are skipped while
 * mAppContext is null, so init must run first.
 */
package com.talrabex.music.common.arch.util.device

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.ContentObserver
import android.os.PowerManager
import android.provider.Settings
import com.talrabex.music.common.arch.context.HostContext
import com.talrabex.music.common.arch.error.toLunaError
import com.talrabex.music.common.arch.logger.HostLogger
import com.talrabex.music.common.arch.rxjava.io2Main
import com.talrabex.music.common.arch.tea.logger.logEvent
import com.talrabex.music.common.arch.util.FileUtil
import com.talrabex.music.common.arch.util.FontUtil
import com.talrabex.music.common.arch.util.ScreenUtil
import com.talrabex.music.common.arch.util.battery.BatteryUtil
import com.talrabex.music.common.arch.util.battery.IChargingStateChangeListener
import com.talrabex.music.common.arch.util.volume.IVolumeChangeListener
import com.talrabex.music.common.arch.util.volume.VolumeChangedWay
import com.talrabex.music.common.arch.util.volume.VolumeUtil
import com.talrabex.music.common.arch.util.byteToMB
import com.talrabex.music.common.arch.util.checkNormalRange
import com.talrabex.music.common.arch.util.ensureNotReachHere
import com.talrabex.music.common.arch.util.toInt
import com.talrabex.music.common.idl.tea.EventContext
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function4
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.CopyOnWriteArrayList

object DeviceInfoManager {
    private var mAppContext: Context? = null
    private val mLogger =
            HostLogger(
                    "DeviceInfo",
                    "DeviceInfoManager"
            )
    private val mCompositeDisposable = CompositeDisposable()
    /**
     * Refreshes the stored volume from VolumeUtil before forwarding the change, so a listener that
     * reads getDeviceInfo inside volumeChange already sees the new value.
     */
    private val mVolumeChangeListener =
            object : IVolumeChangeListener {
                override fun onVolumeChange(
                        newVolume: Float,
                        oldVolume: Float,
                        lunaVolumeChangedWay: VolumeChangedWay
                ) {
                    updateVolumePct()
                    deviceInfoInitListenerList.forEach {
                        it.volumeChange(newVolume, oldVolume, lunaVolumeChangedWay)
                    }
                }
            }
    /**
     * Every field starts at -1 to mark it as not yet read, and stays so until the zip in
     * initDeviceInfo succeeds.
     */
    internal val mDeviceInfo =
            DeviceInfo(
                    -1f,
                    -1f,
                    -1f,
                    -1,
                    -1,
                    -1f
            )
    /**
     * A set, so adding the same listener twice keeps a single entry and one removal drops it.
     */
    private val mChargingStateChangeListeners = mutableSetOf<IChargingStateChangeListener>()
    /**
     * Copy-on-write, because the list is iterated from the IO thread after init and from volume
     * callbacks while other callers may still be adding to it.
     */
    private val deviceInfoInitListenerList = CopyOnWriteArrayList<IDeviceInfoListener>()

    /**
     * Sums the APK size, the parent of cacheDir (the app's private data directory holding sp and
     * db files) and the parent of externalCacheDir, then converts the byte total to MB. A missing
     * directory counts as 0 bytes.
     */
    private fun getAppStorageSize() : Float {
        //包体大小
        val apkSize = FileUtil.getApkSize()

        //sp文件、db文件等持久化数据
        val cacheDir = mAppContext?.cacheDir
        val cacheDirFile = cacheDir?.parentFile
        val persistentDataSize = if (cacheDirFile == null) 0L else FileUtil.getFileSize(cacheDirFile)

        //外部cache目录：下载目录、所有其他文件目录大小
        val externalCacheDir = mAppContext?.externalCacheDir
        val externalCacheDirFile = externalCacheDir?.parentFile
        val externalCacheDirSize = if (externalCacheDirFile == null) 0L else FileUtil.getFileSize(externalCacheDirFile)

        return (apkSize + persistentDataSize + externalCacheDirSize).byteToMB()
    }


    /**
     * fromCallable defers the directory walk until subscription, so in initDeviceInfo it runs on
     * the IO scheduler rather than the caller's thread.
     */
    private fun getDeviceDiskInfo(): Single<DeviceDiskInfo> {

        return Single.fromCallable{
            val appStorageSize = getAppStorageSize()

            val availableInternal = getStorageAvailableSize()

            //内置存储总大小
            val totalInternal = getStorageTotalSize()

            DeviceDiskInfo(
                    appStorageSize,
                    availableInternal,
                    totalInternal
            )
        }
    }

    /**
     * Measures free space on the volume that holds cacheDir, so it reports internal storage, not
     * external storage.
     */
    private fun getStorageAvailableSize(): Float {
        //内置存储可用大小
        val cacheDir = mAppContext?.cacheDir ?: return 0f

        val availableInternal = FileUtil.getAvailableBytes(cacheDir.absolutePath)

        return availableInternal.byteToMB()
    }

    private fun getStorageTotalSize(): Float {
        //内置存储总大小
        val cacheDir = mAppContext?.cacheDir ?: return 0f

        val totalInternal = FileUtil.getAllBytes(cacheDir.absolutePath)

        return totalInternal.byteToMB()
    }

    private fun initBatteryReceiver() {
        val deviceInfoReceiver = BatteryLevelReceiver()
        val intentFilter = IntentFilter()
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED)
        intentFilter.addAction(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED)
        // Battery-changed is a sticky broadcast, so registering delivers the current battery state
        // at once and BatteryLevelReceiver runs right after init. With a null handler, onReceive
        // runs on the main thread.
        mAppContext?.registerReceiver(deviceInfoReceiver, intentFilter, null, null)
    }

    private fun initBrightnessReceiver() {
        //screen brightness
        val mBrightnessObserver = ScreenBrightnessObserver()
        // Passing true also reports changes to descendant URIs of the brightness setting.
        mAppContext
                ?.contentResolver
                ?.registerContentObserver(
                        Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS),
                        true,
                        mBrightnessObserver
                )
    }

    private fun initDeviceInfo() {
        // singleOrError requires the source to emit exactly one value. An empty or multi-value
        // source errors, which fails the whole zip.
        val currentVolume = VolumeUtil.getCurrentVolume().singleOrError()
        val maxVolume = VolumeUtil.getMaxVolume().singleOrError()
        val isPowerSavingMode = BatteryUtil.isPowerSavingModeEnabled(mAppContext)
        val deviceDiskInfoSingle = getDeviceDiskInfo()

        // The zip waits for all four sources. If any of them errors, the combiner never runs,
        // every field keeps -1 and listeners are not told. Battery, brightness, charge and font
        // size are read synchronously inside the combiner. Example: volume 7 of max 15 gives 7/15
        // ≈ 0.467, and battery 85 becomes 0.85.
        Single.zip(
                currentVolume,
                maxVolume,
                isPowerSavingMode,
                deviceDiskInfoSingle,
                Function4 { volume: Int, volumeMax: Int, powerSaving: Boolean, diskInfo: DeviceDiskInfo ->
                    //volume
                    mDeviceInfo.volume = volume.toFloat().div(other = volumeMax).checkNormalRange()

                    //battery
                    mDeviceInfo.battery = BatteryUtil.getBatteryPct(mAppContext).div(100f).checkNormalRange()

                    //brightness
                    mDeviceInfo.brightness = ScreenUtil.getScreenBrightnessPct(mAppContext).checkNormalRange()

                    //charge
                    mDeviceInfo.charge = BatteryUtil.getChargingState(mAppContext)?.isCharging.toInt()

                    //savePower
                    mDeviceInfo.savePower = powerSaving.toInt()

                    //fontSize
                    mDeviceInfo.fontSize = FontUtil.getSystemFontSize(mAppContext)

                    // The event is logged inside the combiner, so it is sent before the init
                    // listeners are notified.
                    logDeviceInfoEvent(mDeviceInfo, diskInfo)

                    mDeviceInfo
                }
        )
            .subscribeOn(Schedulers.io())
            .subscribe(
                    {
                        mLogger.i("initDeviceInfo success: deviceInfo: $it")
                        // Listeners get deviceInfoInit only on success. A listener added after
                        // this point is never called back.
                        deviceInfoInitListenerList.forEach{
                            it.deviceInfoInit()
                        }
                    },
                    {
                        mLogger.e(it.toLunaError()) { "init data error" }
                    }
            )
            .addTo(compositeDisposable = mCompositeDisposable)
    }

    private fun initFontScaleReceiver() {
        //font scale
        val mFontObserver = FontChangeObserver()
        mAppContext
                ?.contentResolver
                ?.registerContentObserver(
                        Settings.System.getUriFor(Settings.System.FONT_SCALE),
                        true,
                        mFontObserver
                )
    }

    private fun initListeners() {
        VolumeUtil.addVolumeChangeListener(listener = mVolumeChangeListener)
    }

    private fun initReceivers() {
        initBatteryReceiver()
        initBrightnessReceiver()
        initFontScaleReceiver()
    }

    /**
     * Copies the six device fields and the three disk sizes into one DeviceInfoEvent and sends it
     * through a newly created EventContext.
     */
    private fun logDeviceInfoEvent(deviceInfo: DeviceInfo, diskInfo: DeviceDiskInfo) {
        val event = DeviceInfoEvent()
        event.volume = deviceInfo.volume
        event.battery = deviceInfo.battery
        event.brightness = deviceInfo.brightness
        event.charge = deviceInfo.charge
        event.savePower = deviceInfo.savePower
        event.fontSize = deviceInfo.fontSize
        event.appStorageSize = diskInfo.appStorageSize
        event.storageAvailableInternalSize = diskInfo.storageAvailableInternalSize
        event.storageTotalInternalSize = diskInfo.storageTotalInternalSize
        EventContext.CREATOR.create().logEvent(event)
    }

    private fun updateFontSize() {
        mDeviceInfo.fontSize = FontUtil.getSystemFontSize(mAppContext)
        mLogger.i { "update system font, fontPct: ${mDeviceInfo.fontSize}" }
    }

    /**
     * Asynchronous: savePower changes only when the single emits, after this method has returned.
     */
    private fun updatePowerSaveMode() {
        BatteryUtil.isPowerSavingModeEnabled(mAppContext)
                .io2Main()
                .subscribe(
                        {
                            mDeviceInfo.savePower = it.toInt()
                            mLogger.i { "update power save mode, isPowerSaveMode: ${mDeviceInfo.savePower}" }
                        },
                        {
                            it.ensureNotReachHere("get power saving mode error.")
                        }
                )
                .addTo(compositeDisposable = mCompositeDisposable)
    }

    private fun updateScreenBrightnessPct() {
        mDeviceInfo.brightness =
                ScreenUtil.getScreenBrightnessPct(
                        context = mAppContext
                ).checkNormalRange()
        mLogger.i { "update screen brightness, brightnessPct: ${mDeviceInfo.brightness}" }
    }

    private fun updateVolumePct() {
        mDeviceInfo.volume = VolumeUtil.getCurrentVolumePct().checkNormalRange()
    }

    class BatteryLevelReceiver : BroadcastReceiver() {
        override fun onReceive(
                context: Context,
                intent: Intent
        ) {
            // A broadcast without an action is ignored.
            when (intent.action ?: return) {
                Intent.ACTION_BATTERY_CHANGED -> {
                    //battery
                    mLogger.d { "onReceive ACTION_BATTERY_CHANGED" }
                    // Declared before assignment so that doFinally can remove this subscription
                    // from the composite once it completes or fails. Without that, every battery
                    // broadcast would leave another disposable in mCompositeDisposable.
                    var disposable: Disposable? = null
                    disposable = BatteryUtil.asyncGetChargingState(context = context)
                            .io2Main()
                            .doFinally { disposable?.let { mCompositeDisposable.delete(it) } }
                            .subscribe(
                                    { chargingState ->
                                        mDeviceInfo.battery =
                                                chargingState!!.batteryPct
                                                        .div(100f)
                                                        .checkNormalRange()
                                        mDeviceInfo.charge = chargingState.isCharging.toInt()

                                        // Listeners run after battery and charge are written, so
                                        // the snapshot they read matches the chargingState they
                                        // receive.
                                        mChargingStateChangeListeners.forEach {
                                            it.onChargingStateChanged(
                                                    chargingState = chargingState
                                            )
                                        }
                                    },
                                    { throwable ->
                                        mLogger.e(throwable) { "DeviceInfoReceiver onReceive: getChargingState fail" }
                                    }
                            )
                            .addTo(mCompositeDisposable)
                }

                PowerManager.ACTION_POWER_SAVE_MODE_CHANGED -> {
                    //power saving
                    updatePowerSaveMode()
                }

                Intent.ACTION_HEADSET_PLUG -> {
                }
            }
        }
    }

    /**
     * A null handler means onChange is delivered on a binder thread, so brightness is written from
     * there rather than from the main thread.
     */
    class ScreenBrightnessObserver : ContentObserver(null) {
        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)
            updateScreenBrightnessPct()
        }
    }

    class FontChangeObserver : ContentObserver(null) {
        /**
         * Starts at 0, so the first notification always applies the current scale. Later
         * notifications update the field only when the scale actually differs.
         */
        private var previousFontScale: Float = 0f
        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)
            val curFontScale = FontUtil.getSystemFontSize(mAppContext)
            if (curFontScale != previousFontScale) {
                updateFontSize()
                previousFontScale = curFontScale
            }
        }
    }

    /**
     * Listeners are invoked only from ACTION_BATTERY_CHANGED handling, after each successful
     * charging-state read.
     */
    fun addChargingStateChangeListener(listener: IChargingStateChangeListener) {
        mChargingStateChangeListeners.add(listener)
    }

    fun addDeviceInfoInitListener(listener: IDeviceInfoListener){
        // The contains check stops one listener from being notified twice per event.
        if (!deviceInfoInitListenerList.contains(listener)){
            deviceInfoInitListenerList.add(listener)
        }
    }

    fun removeChargingStateChangeListener(listener: IChargingStateChangeListener) {
        mChargingStateChangeListeners.remove(listener)
    }

    /**
     * Returns the live shared instance, so its fields can change after the caller receives it.
     */
    fun getDeviceInfo(): DeviceInfo {
        return mDeviceInfo
    }

    /**
     * The context is set first because every step reads it. initDeviceInfo only starts the async
     * read, so the receivers and the volume listener are registered while that read may still be
     * running.
     */
    fun init() {
        mAppContext = HostContext.appInfo.mContext
        initDeviceInfo()
        initReceivers()
        initListeners()
    }

    private const val SCREEN_BRIGHTNESS_THRESHOLD = 0.02
}
