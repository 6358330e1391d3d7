package com.talrabex.biz.profile

interface IAccount {
    /**
     * Writable; never null (an empty user stands for no user).
     */
    var user: User
}
