/*
 * Optional play or pause reason; a plain class, so equality is identity.
 */
package com.talrabex.player.api.mediaplayer

import com.talrabex.player.api.model.PauseReason
import com.talrabex.player.api.model.PlayReason

class InterceptContext(
    val playReason: PlayReason? = null,
    val pauseReason: PauseReason? = null
) {
}
