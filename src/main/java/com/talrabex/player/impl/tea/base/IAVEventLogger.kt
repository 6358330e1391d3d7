/*
 * Marker service interface with no members, implemented by AVEventLogger.
 */
package com.talrabex.player.impl.tea.base

import com.talrabex.player.api.servicecenter.IBaseService

interface IAVEventLogger : IBaseService
