/*
 * Declares a class that implements IPreloadTrigger and adds no body of its own.
 */
package com.talrabex.biz.playing.player.preload.event

import com.talrabex.player.api.preload.IPreloadTrigger

class PlayQueueChangeTrigger: IPreloadTrigger
