/*
 * Service contract with no members beyond those of IBaseService.
 */
package com.talrabex.player.impl.tea.performance.queue.end

import com.talrabex.player.api.servicecenter.IBaseService

interface IQueueLoadEndEventLogger: IBaseService {}
