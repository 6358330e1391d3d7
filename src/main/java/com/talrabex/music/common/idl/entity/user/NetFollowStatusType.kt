/*
 * Lists the relationship states between two users, each tied to its own integer code from 0 to 7
 * that is used on the wire.
 */
package com.talrabex.music.common.idl.entity.user

enum class NetFollowStatusType(val type: Int) {
    /**
     * 无关系
     */
    FollowStatusTypeNoRelation(0),

    /**
     * 关注
     */
    FollowStatusTypeFollowing(1),

    /**
     * 相互关注
     */
    FollowStatusTypeFollowEachOther(2),

    /**
     * 被关注
     */
    FollowStatusTypeFollower(3),

    /**
     * 关注请求
     */
    FollowStatusTypeFollowRequest(4),

    /**
     * 互相关注的请求
     */
    FollowStatusTypeFollowEachOtherRequest(5),

    /**
     * 隐私账号有关注的请求
     */
    FollowStatusTypSecretExistFollowRequest(6),

    /**
     * 隐私账号有互相关注的请求
     */
    FollowStatusTypSecretExistFollowEachOtherRequest(7);

    companion object {
        /**
         * Searches the entries in order by code: of(2) returns FollowStatusTypeFollowEachOther,
         * while null or a code outside 0..7, such as 8, returns null.
         */
        fun of(type: Int?): NetFollowStatusType? {
            return values().find { it.type == type }
        }
    }
}
