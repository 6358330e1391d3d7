package com.talrabex.biz.profile.data

import com.talrabex.biz.profile.IAccount
import com.talrabex.biz.profile.User
import com.talrabex.biz.profile.emptyUser

object EmptyAccount : IAccount {
    /**
     * Setting is ignored, so user always returns emptyUser.
     */
    override var user: User
        get() = emptyUser
        set(user) {
            //DO NOTHING
        }
}
