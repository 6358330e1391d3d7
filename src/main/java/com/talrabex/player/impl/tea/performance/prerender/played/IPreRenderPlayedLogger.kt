/*
 * Service interface for the pre-render played logger, declaring nothing beyond IBaseService.
 */
package com.talrabex.player.impl.tea.performance.prerender.played

import com.talrabex.player.api.servicecenter.IBaseService

interface IPreRenderPlayedLogger : IBaseService
