/*
 * Computes MD5 digests of files, strings and byte arrays and renders them as 32-character
 * lowercase hex. File hashing streams the file in 1024-byte chunks into a MessageDigest and passes
 * the 16-byte result to byteArrayToHex, while the byte-array overload builds the same hex inline.
 * Failures return "" for files and null for byte input instead of throwing.
 */
package com.talrabex.player.impl.util

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object PlayerMD5Util {
    private val sHexDigits = charArrayOf('0', '1', '2', '3', '4',
        '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')

    fun byteArrayToHex(byteArray: ByteArray?): String {
        if (byteArray == null || byteArray.isEmpty()) {
            return ""
        }
        val resultCharArray = CharArray(byteArray.size * 2)
        var index = 0
        for (b in byteArray) {
            // Each byte yields two characters, high nibble first; masking after ushr drops sign
            // extension, e.g. byte 0xFF gives toInt -1, ushr 4 gives 0x0FFFFFFF, and 0xf gives 15,
            // which is 'f'.
            resultCharArray[index++] = sHexDigits[b.toInt() ushr 4 and 0xf]
            resultCharArray[index++] = sHexDigits[b.toInt() and 0xf]
        }
        return String(resultCharArray)
    }

    fun getFileMD5(file: File): String {
        if (!file.isFile) {
            return ""
        }

        var digest: MessageDigest
        var input: BufferedInputStream? = null
        val buffer = ByteArray(1024)
        var len: Int
        try {
            digest = MessageDigest.getInstance("MD5")
            input = BufferedInputStream(FileInputStream(file))

            // Only len bytes are fed to the digest because the last chunk is usually partial.
            while (input.read(buffer, 0, 1024).also { len = it } != -1) {
                digest.update(buffer, 0, len)
            }
        } catch (e: Exception) {
            // Any failure, including a missing algorithm or a read error, ends here.
            e.printStackTrace()
            return ""
        } finally {
            try {
                // input is still null if opening the stream failed.
                input?.close()
            } catch (e: IOException) {
            }
        }
        return byteArrayToHex(digest.digest())
    }

    fun getMD5String(str: String?): String? {
        return if (str == null) null else getMD5String(str.toByteArray())
    }

    fun getMD5String(bytes: ByteArray): String? {
        try {
            val digest: MessageDigest = MessageDigest.getInstance("MD5")
            digest.update(bytes)
            val messageDigest: ByteArray = digest.digest()
            val hexString = StringBuilder()
            for (aByte in messageDigest) {
                // Masking before shifting keeps negative bytes in range, e.g. 0xAB becomes 0xA0,
                // which shifts to 10, which is 'a'.
                hexString.append(sHexDigits[(aByte.toInt() and 0xf0) shr 4])
                hexString.append(sHexDigits[aByte.toInt() and 0x0f])
            }
            return hexString.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        return null
    }
}
