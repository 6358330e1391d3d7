/*
 * Marker service interface for the personal recommendation plugin; it adds nothing to
 * IBaseService.
 */
package com.talrabex.biz.player.personalrec

import com.talrabex.player.api.servicecenter.IBaseService

interface IPersonalRecommendationPlugin : IBaseService
