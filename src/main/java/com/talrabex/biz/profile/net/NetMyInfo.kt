/*
 * Current user's profile as parsed from my_info: avatar URLs in two sizes, id, nickname and
 * several account flags. Each field is nullable and stays null when its key is missing.
 * profile_hide_level is not read by default enum handling: it goes through
 * NetProfileHideLevelAdapter, which turns the integer 0 or 1 into an enum value and any other
 * integer into null.
 */
package com.talrabex.biz.profile.net

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.idl.entity.image.NetUrlInfo

class NetMyInfo {

    // 头像，更大的规格
    @SerializedName("larger_avatar_url")
    var largerAvatarUrl: NetUrlInfo? = null
        private set

    // 头像，大小适中的
    @SerializedName("medium_avatar_url")
    var mediumAvatarUrl: NetUrlInfo? = null
        private set

    /**
     * Every setter is private, so outside code can only read these fields; Gson still fills them
     * because it writes fields directly by reflection rather than through setters.
     */
    @SerializedName("id")
    var id: String? = null
        private set
    @SerializedName("nickname")
    var nickname: String? = null
        private set
    @SerializedName("secret")
    var secret: Boolean? = null
        private set
    @SerializedName("artist_id")
    var artistId: String? = null
        private set
    @SerializedName("is_vip")
    var isVip: Boolean? = null
        private set
    @SerializedName("vip_stage")
    var vipStage: String? = null
        private set
    @SerializedName("luna_register_time")
    var lunaRegisterTime: Long? = null
        private set
    /**
     * 用户隐私等级配置
     * 0: 不可见
     * 1: 可见
     */
    @JsonAdapter(NetProfileHideLevelAdapter::class)
    @SerializedName("profile_hide_level")
    var profileHideLevel: NetProfileHideLevel? = null
        private set
}
