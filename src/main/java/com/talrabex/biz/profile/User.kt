/*
 * Holds the signed-in user's profile and stats, filled either by Gson from the JSON keys or by
 * update from a my-info response. Setters are private, so outside code changes fields only through
 * deserialization or update. equals and hashCode cover the same thirteen fields, so equal users
 * always hash alike. isAvatarExpiringSoon derives its answer from the two avatar URLs.
 */
package com.talrabex.biz.profile

import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.JsonAdapter
import com.talrabex.biz.profile.net.NetGetMyInfoResponseData
import com.talrabex.biz.profile.net.NetProfileHideLevel
import com.talrabex.biz.profile.net.NetProfileHideLevelAdapter
import com.talrabex.music.common.idl.entity.image.NetUrlInfo

class User {
    @SerializedName("secret")
    var secret: Boolean? = null
        private set

    @SerializedName("artist_id")
    var artistId: String? = null
        private set

    @SerializedName("id")
    var id: String? = null
        private set

    @SerializedName("profile_hide_level")
    @JsonAdapter(NetProfileHideLevelAdapter::class)
    var profileHideLevel: NetProfileHideLevel? = null
        private set

    @SerializedName("nickname")
    var nickname: String? = null
        private set

    @SerializedName("luna_register_time")
    var lunaRegisterTime: Long? = null
        private set

    @SerializedName("larger_avatar_url")
    var largerAvatarUrl: NetUrlInfo? = null
        private set

    @SerializedName("medium_avatar_url")
    var mediumAvatarUrl: NetUrlInfo? = null
        private set

    @SerializedName("is_vip")
    var isVip: Boolean? = null
        private set

    @SerializedName("vip_stage")
    var vipStage: String? = null
        private set

    @SerializedName("count_all_liked")
    var countAllLiked: Long? = null
        private set

    @SerializedName("count_following")
    var countFollowing: Long? = null
        private set

    @SerializedName("count_follower")
    var countFollower: Long? = null
        private set

    /**
     * Value equality over all thirteen fields; any other type, including null, is unequal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is User) {
            (other.id == id) &&
                    (other.nickname == nickname) &&
                    (other.largerAvatarUrl == largerAvatarUrl) &&
                    (other.mediumAvatarUrl == mediumAvatarUrl) &&
                    (other.secret == secret) &&
                    (other.artistId == artistId) &&
                    (other.profileHideLevel == profileHideLevel) &&
                    (other.lunaRegisterTime == lunaRegisterTime) &&
                    (other.isVip == isVip) &&
                    (other.vipStage == vipStage) &&
                    (other.countAllLiked == countAllLiked) &&
                    (other.countFollowing == countFollowing) &&
                    (other.countFollower == countFollower)

        } else false
    }

    /**
     * Combines the same fields as equals, in the same order, with multiplier 31, and a null field
     * adds 0. A User with only id set hashes to id.hashCode() times 31 to the twelfth power,
     * wrapping on Int overflow.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (nickname?.hashCode() ?: 0)
        result = 31 * result + (largerAvatarUrl?.hashCode() ?: 0)
        result = 31 * result + (mediumAvatarUrl?.hashCode() ?: 0)
        result = 31 * result + (secret?.hashCode() ?: 0)
        result = 31 * result + (artistId?.hashCode() ?: 0)
        result = 31 * result + (profileHideLevel?.hashCode() ?: 0)
        result = 31 * result + (lunaRegisterTime?.hashCode() ?: 0)
        result = 31 * result + (isVip?.hashCode() ?: 0)
        result = 31 * result + (vipStage?.hashCode() ?: 0)
        result = 31 * result + (countAllLiked?.hashCode() ?: 0)
        result = 31 * result + (countFollowing?.hashCode() ?: 0)
        result = 31 * result + (countFollower?.hashCode() ?: 0)
        return result
    }

    /**
     * True when either avatar URL reports it is expiring soon; a missing URL counts as not
     * expiring.
     */
    val isAvatarExpiringSoon: Boolean
        get() =
            largerAvatarUrl?.isExpiringSoon() == true
                    || mediumAvatarUrl?.isExpiringSoon() == true

    /**
     * Overwrites every field rather than merging, so a null myInfo clears the ten profile fields
     * and a null myStats clears the three counts.
     */
    fun update(data: NetGetMyInfoResponseData) {
        id = data.myInfo?.id
        nickname = data.myInfo?.nickname
        largerAvatarUrl = data.myInfo?.largerAvatarUrl
        mediumAvatarUrl = data.myInfo?.mediumAvatarUrl
        secret = data.myInfo?.secret
        artistId = data.myInfo?.artistId
        profileHideLevel = data.myInfo?.profileHideLevel
        lunaRegisterTime = data.myInfo?.lunaRegisterTime
        isVip = data.myInfo?.isVip
        vipStage = data.myInfo?.vipStage

        // Counts come from the separate stats block, so they can be null while the profile fields
        // above are set.
        countAllLiked = data.myStats?.countAllLiked
        countFollowing = data.myStats?.countFollowing
        countFollower = data.myStats?.countFollower
    }
}
