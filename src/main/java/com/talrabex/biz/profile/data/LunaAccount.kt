package com.talrabex.biz.profile.data

import aa.c_2
import com.talrabex.biz.profile.IAccount
import com.talrabex.biz.profile.User
import com.talrabex.biz.profile.emptyUser

class LunaAccount : IAccount {
    @c_2("user")
    private var mUser: User? = null

    override fun getUser(): User {
        return mUser ?: emptyUser
    }

    override fun setUser(user: User) {
        mUser = user
    }

    /**
     * Equality and hash depend only on the user. Two accounts with no user are equal, and a null
     * user hashes to 0.
     */
    override fun equals(other: Any?): Boolean {
        return other is LunaAccount && other.mUser == mUser
    }

    override fun hashCode(): Int =  mUser.hashCode()
}
