/*
 * Pairs a loading flag with an optional error for one load state.
 */
package com.talrabex.player.api.queue.load

class ModeLoadState(val isLoading: Boolean, val error: Throwable?)
