/*
 * Encrypts and decrypts strings with AES-GCM under a key built from a caller's string. encrypt
 * makes a fresh 12-byte IV per call and returns Base64 of an IV-length prefix, the IV and the
 * ciphertext, and decrypt parses that same layout back. Both log any exception and return null
 * rather than throw.
 */
package com.talrabex.music.common.arch.secure.internal

import android.util.Base64
import com.talrabex.music.common.arch.logger.HostLogger
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

object AESEncrypt {

    private val logger =
        com.talrabex.music.common.arch.logger.HostLogger("secure", "AESEncrypt")

    private const val TAG = "AESEncrypt"
    private const val KEY_ALGORITHM = "AES"
    private const val SECRET_KEY_LENGTH = 32
    private const val DEFAULT_VALUE = "0"
    private const val CIPHER_ALGORITHM = "AES/GCM/NoPadding"
    private val CHARSET_UTF8: Charset = StandardCharsets.UTF_8

    private fun getSecretKey(secretKey: String): SecretKeySpec {
        val key = toMakeKey(secretKey, SECRET_KEY_LENGTH, DEFAULT_VALUE)
        // copyOf forces exactly 32 bytes (AES-256): a 10-char ASCII key gets 22 '0' chars, while a
        // 40-char key, or one whose non-ASCII chars encode to more than 32 bytes, is cut to its
        // first 32 bytes.
        return SecretKeySpec(key.toByteArray(CHARSET_UTF8).copyOf(SECRET_KEY_LENGTH), KEY_ALGORITHM)
    }

    /**
     * Appends text once per missing char, so the result has exactly length chars only when text is
     * one char; keys already that long come back unchanged.
     */
    private fun toMakeKey(secretKey: String, length: Int, text: String): String {
        var strLen = secretKey.length
        var key = secretKey
        if (strLen < length) {
            val builder = StringBuilder()
            builder.append(key)
            /*
             * 长度补齐
             */
            for (i in 0 until length - strLen) {
                builder.append(text)
            }
            key = builder.toString()
        }
        return key
    }

    @Throws(NoSuchAlgorithmException::class)
    private fun generateIv(): ByteArray {
        // A missing SHA1PRNG throws NoSuchAlgorithmException, which encrypt's catch turns into
        // null.
        val random = SecureRandom.getInstance("SHA1PRNG")
        val bytes = ByteArray(12)
        random.nextBytes(bytes)
        return bytes
    }

    private fun base64Encode(data: ByteArray): String {
        return Base64.encodeToString(data, Base64.NO_WRAP)
    }

    private fun base64Decode(data: String): ByteArray {
        return Base64.decode(data, Base64.NO_WRAP)
    }

    fun encrypt(data: String, secretKey: String): String? {
        try {
            val raw = data.toByteArray(charset("UTF-8"))
            val cipher = Cipher.getInstance(CIPHER_ALGORITHM)

            val iv = generateIv()
            // 128-bit tag: doFinal appends 16 tag bytes, so 5 input bytes give 21, a 37-byte
            // buffer and 52 Base64 chars.
            val parameterSpec = GCMParameterSpec(128, iv)
            cipher.init(Cipher.ENCRYPT_MODE, getSecretKey(secretKey), parameterSpec)

            val encrypt = cipher.doFinal(raw)

            //采用固定格式的 byte 数组构建：4字节的 iv 长度 + iv + 密文

            val buffer = ByteBuffer.allocate(4 + iv.size + encrypt.size)
            // putInt writes big-endian, matching buffer.int in decrypt; the buffer is sized
            // exactly, so array() has no spare bytes.
            buffer.putInt(iv.size).put(iv).put(encrypt)
            return base64Encode(buffer.array())
        } catch (e: Exception) {
            logger.e(e) { "encrypt error" }
        }

        return null
    }

    fun decrypt(base64Data: String, secretKey: String): String? {
        try {
            val rawData = base64Decode(base64Data)

            val buffer = ByteBuffer.wrap(rawData)
            val ivSize = buffer.int
            // A prefix outside 12..15 returns null without logging; input under 4 bytes throws at
            // buffer.int and is caught below.
            if (ivSize !in 12..15) {
                return null
            }
            val iv = ByteArray(ivSize)
            buffer[iv]

            val encrypt = ByteArray(buffer.remaining())
            buffer[encrypt]

            val cipher = Cipher.getInstance(CIPHER_ALGORITHM)
            val parameterSpec = GCMParameterSpec(128, iv)
            cipher.init(Cipher.DECRYPT_MODE, getSecretKey(secretKey), parameterSpec)
            // GCM checks the tag here, so a different key or altered data throws and ends as null.
            val bytes = cipher.doFinal(encrypt)
            return String(bytes, Charset.forName("UTF-8"))
        } catch (e: Exception) {
            logger.e(e) { "decrypt error" }
        }

        return null
    }
}
