package com.talrabex.player.impl.remotecontrol

import serialization.JsonName

import com.talrabex.player.impl.tea.BaseEvent

/**
 * Reported as event "media_btn_receive". Flags are sent as Ints, and awakeAppToFront defaults to 0
 * when omitted.
 */
class MediaBtnReceiveEvent(
    @JsonName("action")
    val action: String?,
    @JsonName("key_code")
    var keyCode: String?,
    @JsonName("key_action")
    var keyAction: String?,
    @JsonName("package_name")
    var packageName: String?,
    @JsonName("disable_media_btn")
    var disableMediaBtn: Int,
    @JsonName("receive_class_name")
    var receiverClassName: String,
    @JsonName("awake_app_to_front")
    val awakeAppToFront: Int = 0
    ): BaseEvent("media_btn_receive")
