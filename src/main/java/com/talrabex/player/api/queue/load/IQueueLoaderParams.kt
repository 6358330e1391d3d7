/*
 * Empty marker type for loader parameters; implementations define their own contents.
 */
package com.talrabex.player.api.queue.load

interface IQueueLoaderParams {
}
