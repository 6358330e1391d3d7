package com.talrabex.player.impl.interaction

import com.talrabex.player.api.playercontroller.playbysource.IPlayBySourceWithInteractionListener
import com.talrabex.player.api.playercontroller.playbysource.PlayBySourceContext

/**
 * Pairs the listener of a pending play request with its context, so that a superseded request can
 * still be answered.
 */
class PlayWithInteractionData(val interactionListener: IPlayBySourceWithInteractionListener,
                  val playBySourceContext: PlayBySourceContext
)
