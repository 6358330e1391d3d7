/*
 * Holds one user's cover image URL and nickname, both non-null.
 */
package com.talrabex.music.car.player.model

data class CoverUserInfo(
    val coverUrl: String,
    val nickname: String
)
