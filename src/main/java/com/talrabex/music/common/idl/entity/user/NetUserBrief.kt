/*
 * Holds a user summary decoded from JSON: identifiers, nickname, signature, two avatar URLs, the
 * VIP flag and stage, the avatar frame, registration time, artist id, test_tag and secret. Every
 * property is nullable, so missing keys leave it null. Unlike the lyric entities, its properties
 * are var and can be changed in code after parsing. The Parcelable side writes a single int, and
 * the Creator reads it back before returning a new, default-constructed instance.
 */
package com.talrabex.music.common.idl.entity.user

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import com.talrabex.music.common.idl.entity.entitlement.NetMembershipType
import com.talrabex.music.common.idl.entity.image.NetUrlInfo

class NetUserBrief : Parcelable {
    /**
     * 用户 id
     */
    @SerializedName("id")
    var id: String? = null

    /**
     * 用户 uid
     */
    @SerializedName("sec_uid")
    var secUid: String? = null

    /**
     * 用户昵称
     */
    @SerializedName("nickname")
    var nickname: String? = null

    /**
     * 用户个性签名/描述
     */
    @SerializedName("signature")
    var signature: String? = null

    /**
     * 中等用户头像 url（类型参考 [NetUrlInfo]）
     */
    @SerializedName("medium_avatar_url")
    var mediumAvatarUrl: NetUrlInfo? = null

    /**
     * 缩略用户头像 url（类型参考 [NetUrlInfo]）
     */
    @SerializedName("thumb_avatar_url")
    var thumbAvatarUrl: NetUrlInfo? = null

    /**
     * 用户是否为会员
     */
    @SerializedName("is_vip")
    var isVip: Boolean? = null

    /**
     * 用户头像框（类型参考 [NetAvatarFrame]）
     */
    @SerializedName("avatar_frame")
    var avatarFrame: NetAvatarFrame? = null

    /**
     * 用户注册时间
     */
    @SerializedName("luna_register_time")
    var lunaRegisterTime: Long? = null

    /**
     * 创作者 id
     */
    @SerializedName("artist_id")
    var artistId: String? = null

    /**
     * 会员信息（参考 [NetMembershipType]）
     */
    @SerializedName("vip_stage")
    var vipStage: NetMembershipType? = null

    /**
     * Kept as the raw integer from test_tag, with no enum mapping applied here.
     */
    @SerializedName("test_tag")
    var testTag: Int? = null

    /**
     * As a nullable Boolean it has three states: true, false, or null when the key is absent or
     * null.
     */
    @SerializedName("secret")
    var secret: Boolean? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NetUserBrief> = Creator()
    }

    class Creator : Parcelable.Creator<NetUserBrief> {
        override fun createFromParcel(parcel: Parcel): NetUserBrief {
            // Consumes the int written by writeToParcel so the parcel reader stays aligned.
            parcel.readInt()
            return NetUserBrief()
        }

        override fun newArray(size: Int): Array<NetUserBrief?> {
            return arrayOfNulls(size)
        }
    }
}
