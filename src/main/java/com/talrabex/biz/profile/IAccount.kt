package com.talrabex.biz.profile

interface IAccount {
    /**
     * Both nullable and writable.
     */
    var user: User?
}
