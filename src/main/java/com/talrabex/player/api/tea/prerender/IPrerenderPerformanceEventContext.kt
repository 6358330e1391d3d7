/*
 * Marks event contexts that belong to prerender performance reporting.
 */
package com.talrabex.player.api.tea.prerender

import com.talrabex.player.api.tea.IPlayerEventContext

interface IPrerenderPerformanceEventContext : IPlayerEventContext
