/*
 * Marks event contexts that belong to queue event reporting.
 */
package com.talrabex.player.api.tea.queue

import com.talrabex.player.api.tea.IPlayerEventContext

interface IQueueEventContext : IPlayerEventContext
