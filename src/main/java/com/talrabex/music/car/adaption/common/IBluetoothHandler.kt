/*
 * Callbacks for Bluetooth connection and disconnection events.
 */
package com.talrabex.music.car.adaption.common

interface IBluetoothHandler {

    fun onBluetoothConnected()

    fun onBluetoothDisconnected()

}
