package com.talrabex.player.api.playercontroller

import com.talrabex.player.api.queue.IMetaPlayQueueController
import com.talrabex.player.api.queue.item.IPlayable

/**
 * Function forms of the playable properties in PlayerControllerExt.kt.
 */
fun IMetaPlayQueueController.getCurrentPlayable(): IPlayable? = currentPlayable

fun IMetaPlayQueueController.getPrePlayable(): IPlayable? = prePlayable

fun IMetaPlayQueueController.getNextPlayable(): IPlayable? = nextPlayable
