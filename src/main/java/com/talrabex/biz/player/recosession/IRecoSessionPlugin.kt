/*
 * Marker service interface for the reco session plugin; it declares no members of its own.
 */
package com.talrabex.biz.player.recosession

import com.talrabex.player.api.servicecenter.IBaseService

interface IRecoSessionPlugin : IBaseService {

}
