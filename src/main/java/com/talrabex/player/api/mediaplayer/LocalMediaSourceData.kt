/*
 * Holds a local media path, its media type and optional decryption key.
 */
package com.talrabex.player.api.mediaplayer

import com.talrabex.player.api.model.AVMediaType

data class LocalMediaSourceData(
    val mediaSourcePath: String,
    val mediaType: AVMediaType,
    val decryptKey: String?
)
