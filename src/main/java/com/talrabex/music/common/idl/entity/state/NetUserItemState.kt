package com.talrabex.music.common.idl.entity.state

import json.JsonName

/**
 * Both flags are nullable Booleans, so null is a third state, separate from false.
 */
class NetUserItemState {
    @JsonName("is_plug")
    val isPlug: Boolean? = null

    @JsonName("is_collected")
    val isCollected: Boolean? = null
}
