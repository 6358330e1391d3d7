/*
 * An analytics event named media_btn_receive, whose fields Gson writes under the snake_case keys
 * given by SerializedName.
 */
package com.talrabex.player.impl.remotecontrol

import com.google.gson.annotations.SerializedName

import com.talrabex.player.impl.tea.BaseEvent

/**
 * disableMediaBtn and awakeAppToFront are Int flags; awakeAppToFront is 0 unless a caller passes
 * it.
 */
class MediaBtnReceiveEvent(
    @SerializedName("action")
    val action: String?,
    @SerializedName("key_code")
    var keyCode: String?,
    @SerializedName("key_action")
    var keyAction: String?,
    @SerializedName("package_name")
    var packageName: String?,
    @SerializedName("disable_media_btn")
    var disableMediaBtn: Int,
    @SerializedName("receive_class_name")
    var receiverClassName: String,
    @SerializedName("awake_app_to_front")
    val awakeAppToFront: Int = 0
    ): BaseEvent("media_btn_receive")
