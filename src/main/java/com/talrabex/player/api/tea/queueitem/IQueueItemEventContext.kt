/*
 * A marker interface with no members of its own, and @Keep stops code shrinking from removing or
 * renaming it.
 */
package com.talrabex.player.api.tea.queueitem

import androidx.annotation.Keep

import com.talrabex.player.api.tea.IPlayerEventContext

@Keep
interface IQueueItemEventContext : IPlayerEventContext
