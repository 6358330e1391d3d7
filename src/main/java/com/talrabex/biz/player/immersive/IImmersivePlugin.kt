/*
 * Empty service interface extending IBaseService; it declares no members of its own.
 */
package com.talrabex.biz.player.immersive

import com.talrabex.player.api.servicecenter.IBaseService

interface IImmersivePlugin : IBaseService {

}
