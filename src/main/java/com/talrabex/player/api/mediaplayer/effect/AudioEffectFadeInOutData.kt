/*
 * Gson-mapped fade in/out settings; every field is nullable and defaults to true, 20, 20 and 0.05.
 */
package com.talrabex.player.api.mediaplayer.effect

import com.google.gson.annotations.SerializedName

class AudioEffectFadeInOutData(
    @SerializedName("enable_fade_in_out")val enableFadeInOut: Boolean? = true,
    @SerializedName("fade_in_time")val fadeInTime: Float? = 20f,
    @SerializedName("fade_out_time")val fadeOutTime: Float? = 20f,
    @SerializedName("threshold")val threshold: Float? = 0.05f)
