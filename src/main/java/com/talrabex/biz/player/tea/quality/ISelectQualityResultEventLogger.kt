/*
 * Marker service interface with no members of its own, extending IBaseService.
 */
package com.talrabex.biz.player.tea.quality

import com.talrabex.player.api.servicecenter.IBaseService

interface ISelectQualityResultEventLogger : IBaseService
