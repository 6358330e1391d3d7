package com.talrabex.biz.profile.data

import com.talrabex.biz.profile.IAccount
import com.talrabex.biz.profile.User
import com.talrabex.biz.profile.emptyUser

object EmptyAccount : IAccount {
    override fun getUser(): User {
        return emptyUser
    }

    /**
     * Ignored, so getUser always returns emptyUser.
     */
    override fun setUser(user: User) {
        //DO NOTHING
    }
}
