package com.talrabex.player.api.queue.souce

import com.talrabex.player.api.queue.load.IQueueLoaderFactory

/**
 * Covariant in T, so a template of any subtype can stand in for IPlaySourceTemplate<PlaySource>.
 */
interface IPlaySourceTemplate<out T : PlaySource> : IQueueLoaderFactory<T>
