/*
 * Wraps AESEncrypt with one fixed key, decoded from Base64 to UTF-8 text on first use; on failure
 * encryptString returns the input unchanged and decryptString returns defaultValue.
 */
package com.talrabex.music.common.arch.secure.internal

import android.util.Base64

object LunaEncrypt {
    private val mKey: String by lazy {
        String(Base64.decode("aHVsYWxhfjIwMjE=", Base64.DEFAULT), Charsets.UTF_8)
    }

    fun encryptString(plainText: String): String {
        return AESEncrypt.encrypt(plainText, mKey) ?: plainText
    }

    fun decryptString(cipherText: String, defaultValue: String): String {
        return AESEncrypt.decrypt(cipherText, mKey) ?: defaultValue
    }
}
