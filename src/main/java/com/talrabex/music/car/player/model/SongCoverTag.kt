/*
 * Tag shown with a song cover: required tips text plus optional fallback text, icon, type, colour,
 * users and login flag.
 */
package com.talrabex.music.car.player.model

import com.talrabex.music.common.idl.entity.color.NetColour

data class SongCoverTag(
    val tips: String,
    val fallbackText: String? = null,
    val iconUrl: String? = null,
    val type: String? = null,
    val backgroundColor: NetColour? = null,
    val users: List<CoverUserInfo>? = null,
    val requireLogin: Boolean? = null
) {
    companion object {
        /**
         * Placeholder with empty tips and every optional field left null.
         */
        fun empty(): SongCoverTag {
            return SongCoverTag("")
        }
    }
}
