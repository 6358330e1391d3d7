/*
 * Singleton placeholder source of type "invalid" with empty id and name. Its builder ignores every
 * setter and returns this same object. It never allows local shuffle.
 */
package com.talrabex.player.api.queue.souce

object InvalidSource: PlaySource("invalid", "", "") {

    class InvalidPlaySourceBuilder(playSource: PlaySource): PlaySourceBuilder(playSource) {
        override fun build(): PlaySource {
            return InvalidSource
        }
    }
    override fun getPlaySourceBuilder(): PlaySourceBuilder {
        return InvalidPlaySourceBuilder(this)
    }

    override fun canLocalShuffle(): Boolean {
        return false
    }
}
