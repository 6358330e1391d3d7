/*
 * Key type under which the immersive plugin is bound; it adds no members of its own.
 */
package com.talrabex.music.car.home.player.immersive

import com.talrabex.player.api.servicecenter.IBaseService

interface IImmersivePlugin : IBaseService
