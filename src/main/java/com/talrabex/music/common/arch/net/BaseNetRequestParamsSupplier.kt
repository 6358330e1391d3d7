/*
 * Mutable holder for the user id copied into new requests.
 */
package com.talrabex.music.common.arch.net

object BaseNetRequestParamsSupplier {
    var userId = ""
}
