/*
 * Describes one selectable sound quality entry and works out from its text whether the description
 * view is shown.
 */
package com.talrabex.music.car.player.model

import android.view.View
import com.talrabex.player.api.quality.UserSelectedQuality

data class SoundQualityMode(
        val name: String,
        val desc: String?,
        val quality: UserSelectedQuality,
        val icon: String?,
        val tags: List<String>?,
        val showEmphasizedColor: Boolean?
) {
    /**
     * A null or empty desc gives GONE, which frees the space; the value is fixed when the object
     * is built.
     */
    val descVisibility =
            if (desc.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
}
