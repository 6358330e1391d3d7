/*
 * Ties a queue loader factory to one specific PlaySource subtype.
 */
package com.talrabex.player.api.queue.souce

import com.talrabex.player.api.queue.load.IQueueLoaderFactory

interface IPlaySourceTemplate<T : PlaySource> : IQueueLoaderFactory<T>
