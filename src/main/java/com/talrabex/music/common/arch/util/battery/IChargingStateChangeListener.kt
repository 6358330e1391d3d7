/*
 * Callback that receives a non-null BatteryUtil.ChargingState when the charging state changes.
 */
package com.talrabex.music.common.arch.util.battery

interface IChargingStateChangeListener {
    fun onChargingStateChanged(chargingState: BatteryUtil.ChargingState)
}
