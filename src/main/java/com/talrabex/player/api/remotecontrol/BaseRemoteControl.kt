/*
 * Base remote control that is a player controller service holding the session adapter.
 */
package com.talrabex.player.api.remotecontrol

import com.talrabex.player.api.playercontroller.service.BasePlayerControllerService

abstract class BaseRemoteControl(protected val mSessionAdapter: IRemoteControlAdapter): BasePlayerControllerService(), IRemoteControl
