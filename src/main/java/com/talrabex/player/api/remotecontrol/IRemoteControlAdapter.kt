/*
 * Single service type bundling the updater, session and base-service contracts for remote control.
 */
package com.talrabex.player.api.remotecontrol

import com.talrabex.player.api.servicecenter.IBaseService
import com.talrabex.player.impl.remotecontrol.IRemoteControlSession

interface IRemoteControlAdapter: IRemoteControlUpdater, IRemoteControlSession, IBaseService{
}
