/*
 * Wraps a nullable User serialized under "user". The getter falls back to emptyUser. Equality and
 * hash use only the stored user, so two accounts without a user are equal.
 */
package com.talrabex.biz.profile.data

import com.google.gson.annotations.SerializedName
import com.talrabex.biz.profile.IAccount
import com.talrabex.biz.profile.User
import com.talrabex.biz.profile.emptyUser

class LunaAccount : IAccount {
    @SerializedName("user")
    private var mUser: User? = null

    override var user: User
        get() = mUser ?: emptyUser
        set(user) {
            mUser = user
        }

    override fun equals(other: Any?): Boolean {
        return other is LunaAccount && other.mUser == mUser
    }

    override fun hashCode(): Int =  mUser.hashCode()
}
