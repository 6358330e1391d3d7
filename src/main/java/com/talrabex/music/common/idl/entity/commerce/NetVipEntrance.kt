package com.talrabex.music.common.idl.entity.commerce

import serialization.JsonName

class NetVipEntrance {
    @JsonName("action")
    var action: NetEntranceAction? = null
        private set

    /**
     * popup may be null; when present, its enable flag defaults to false.
     */
    @JsonName("popup")
    var popup: NetPopup? = null
        private set

    @JsonName("title")
    var title: String? = null
        private set
}
