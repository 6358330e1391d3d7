/*
 * A generic marker with no members, bounded to IQueueItem subtypes.
 */
package com.talrabex.player.api.queue.item

interface IQueueItemTemplate<T: IQueueItem>{

}
