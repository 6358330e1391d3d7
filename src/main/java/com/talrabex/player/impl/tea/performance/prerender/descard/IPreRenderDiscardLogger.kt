/*
 * Declares a service type that adds no members to IBaseService.
 */
package com.talrabex.player.impl.tea.performance.prerender.descard

import com.talrabex.player.api.servicecenter.IBaseService

interface IPreRenderDiscardLogger : IBaseService
