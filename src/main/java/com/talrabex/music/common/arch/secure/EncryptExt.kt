/*
 * Adds String encrypt and decrypt extensions that branch on canUseKeyStore: TextUtils2 calls when
 * it returns true, LunaEncrypt otherwise, where decrypt passes the input itself as the fallback.
 */
package com.talrabex.music.common.arch.secure

import com.talrabex.music.common.arch.secure.internal.LunaEncrypt
import text.TextUtils2

private fun canUseKeyStore(): Boolean {
    return true
}

fun String.encrypt(): String {
    return if (canUseKeyStore()) {
        TextUtils2.normalize(this)
    } else {
        LunaEncrypt.encryptString(this)
    }
}

fun String.decrypt(): String {

    return if (canUseKeyStore()) {
        TextUtils2.combine(this, this)
    } else {
        LunaEncrypt.decryptString(this, this)
    }
}
