package com.talrabex.music.common.arch.secure

import java.security.MessageDigest

object MD5Util {

    /**
     * Lower-case hex MD5 of the string's UTF-8 bytes.
     */
    @JvmStatic
    fun getMD5String(source: String): String =
        MessageDigest.getInstance("MD5").digest(source.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}
