/*
 * Declares an empty interface that adds no members of its own.
 */
package com.talrabex.biz.playing.player.notification.strategy

interface NotificationStrategy
