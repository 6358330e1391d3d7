/*
 * Names reasons for destroying a player as string-valued constants. As a data class, any two
 * reasons with equal strings compare equal.
 */
package com.talrabex.player.api.model

data class DestroyReason(val value: String) {

    companion object {
        val ServiceDestroy = DestroyReason("service_destroy")
        val PageDestroy = DestroyReason("page_destroy")
        val TabRemoved = DestroyReason("tab_removed")
        val HostMediaPlayerDestroy = DestroyReason("host_media_player_destroy")
    }
}
