/*
 * Marker service type for the queue performance logger; it adds no members.
 */
package com.talrabex.player.impl.tea.performance.queue

import com.talrabex.player.api.servicecenter.IBaseService

interface IQueuePerformanceEventLogger : IBaseService
