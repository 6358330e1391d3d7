/*
 * Reads battery state from the sticky ACTION_BATTERY_CHANGED broadcast plus the power-save flag.
 * The Single wrappers defer the read until subscription, so callers can run it on another
 * scheduler.
 */
package com.talrabex.music.common.arch.util.battery

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.PowerManager
import com.talrabex.music.common.arch.util.ThreadUtil
import com.talrabex.music.common.arch.util.ensureNotReachHere
import com.talrabex.music.common.arch.util.isTrue
import io.reactivex.Single

object BatteryUtil {
    data class ChargingState(val isCharging: Boolean, val chargePlug: Int, val batteryPct: Int, val isBatteryLow: Boolean)
    fun asyncGetBatteryPct(context: Context?): Single<Int> {
        return Single.fromCallable { getBatteryPct(context) }
    }

    fun asyncGetChargingState(context: Context?): Single<ChargingState?> {
        return Single.fromCallable { getChargingState(context) }
    }

    /**
     * Returns -1 when no charging state can be read.
     */
    fun getBatteryPct(context: Context?): Int {
        return getChargingState(context)?.batteryPct ?: -1
    }

    fun getChargingState(context: Context?): ChargingState? {

        // The read is meant for background threads; a main-thread call is passed to
        // ensureNotReachHere.
        if (ThreadUtil.isMainThread()) {
            ensureNotReachHere(Throwable("call BatteryUtil.getChargingState in main thread"))
        }
        context ?: return null
        val iFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        // Registering a null receiver just returns the last sticky battery intent, or null if
        // there is none, so there is nothing to unregister.
        val batteryStatus: Intent = context.registerReceiver(null, iFilter)?: return null
        val status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        // A full battery also counts as charging.
        val isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING
                || status == BatteryManager.BATTERY_STATUS_FULL
        val chargePlug = batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
        val level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
        val powerManager=context.getSystemService(Context.POWER_SERVICE) as? PowerManager
        val isPowerSave = powerManager?.isPowerSaveMode.isTrue()
        // The percentage uses integer math: level 3 of scale 4 gives 300 / 4 = 75. The fourth
        // field receives the power-save flag.
        return ChargingState(isCharging, chargePlug, level * 100 / scale, isPowerSave)
    }

    fun isPowerSavingModeEnabled(context: Context?): Single<Boolean> {
        return Single.fromCallable{
            val powerManager=context?.getSystemService(Context.POWER_SERVICE) as? PowerManager
            powerManager?.isPowerSaveMode.isTrue()
        }
    }
}
