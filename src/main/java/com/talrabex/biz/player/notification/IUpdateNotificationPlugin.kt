/*
 * Marker interface that adds no members beyond those of IBaseService.
 */
package com.talrabex.biz.player.notification

import com.talrabex.player.api.servicecenter.IBaseService

interface IUpdateNotificationPlugin : IBaseService
