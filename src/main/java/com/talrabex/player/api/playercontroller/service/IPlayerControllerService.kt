/*
 * Joins IPlayerController and IBaseService, so getService can find the controller by this type.
 */
package com.talrabex.player.api.playercontroller.service

import com.talrabex.player.api.playercontroller.IPlayerController
import com.talrabex.player.api.servicecenter.IBaseService

interface IPlayerControllerService : IPlayerController, IBaseService
