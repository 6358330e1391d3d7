/*
 * Holds one display entry for a user-selectable quality, with its label, subtitle, icon, tags and
 * flags deserialized by Gson from the keys named in the annotations. getRealSubtitle builds the
 * subtitle to show, appending a readable size only when the entry asks for it and a size is known.
 */
package com.talrabex.biz.player.mediaplayer.quality.config

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.arch.util.formatByteToReadableSize
import com.talrabex.player.api.quality.UserSelectedQuality

class UserSelectedQualityAndDisplayMap(
    @SerializedName("user_selected_quality") val userSelectedQuality: UserSelectedQuality?,
    @SerializedName("display_text") val displayText: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("simplified_display_text") val simplifiedDisplayText: String?,
    @SerializedName("show_size_in_subtitle") val showSizeInSubtitle: Boolean?,
    @SerializedName("icon") val icon: String?,
    @SerializedName("tags") val tags: List<String>?,
    @SerializedName("show_emphasized_color") val showEmphasizedColor: Boolean?
) {
    /**
     * @param sizeByte 仅用于显示 subtitle 的大小
     */
    fun getRealSubtitle(sizeByte: Int?): String? {
        // A null or empty subtitle yields null even when a size is passed, so callers get no
        // size-only text.
        if (subtitle.isNullOrEmpty()) {
            return null
        }
        // A null flag counts as false, so the subtitle is returned unchanged.
        if (showSizeInSubtitle != true) {
            return subtitle
        }
        return if (sizeByte == null) {
            subtitle
        } else {
            // For example, subtitle "High" with the flag true and a known sizeByte gives "High（约"
            // plus the formatted size plus "）".
            subtitle + "（约${sizeByte.formatByteToReadableSize()}）"
        }
    }
}
