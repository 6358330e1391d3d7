/*
 * Creates a remote control and its listener from one session adapter.
 */
package com.talrabex.player.api.remotecontrol

interface IRemoteControlFactory {
    fun createRemoteControl(sessionAdapter: IRemoteControlAdapter): IRemoteControl
    fun createRemoteControlListener(remoteControl: IRemoteControlAdapter): RemoteControlListener
}
