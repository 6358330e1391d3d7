/*
 * Pushes remote-control state on demand and releases it when done.
 */
package com.talrabex.player.api.remotecontrol

interface IRemoteControlUpdater {

    fun updateRemoteControl()

    fun release()

}
