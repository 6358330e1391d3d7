/*
 * Declares a memberless service type, extending IBaseService, that PlayModeEventLogger implements.
 */
package com.talrabex.biz.player.tea.playmode

import com.talrabex.player.api.servicecenter.IBaseService

interface IPlayModeEventLogger : IBaseService
