/*
 * Marker subtype of IPlayable for live items; it adds no members.
 */
package com.talrabex.player.api.mediaplayer.live

import com.talrabex.player.api.queue.item.IPlayable

interface ILivePlayable : IPlayable {
}
