package com.talrabex.player.api.mediaplayer.effect

import json.JsonName

/**
 * Defaults apply only when an argument is omitted; an explicit null stays null.
 */
class AudioEffectFadeInOutData(
    @JsonName("enable_fade_in_out")val enableFadeInOut: Boolean? = true,
    @JsonName("fade_in_time")val fadeInTime: Float? = 20f,
    @JsonName("fade_out_time")val fadeOutTime: Float? = 20f,
    @JsonName("threshold")val threshold: Float? = 0.05f)
