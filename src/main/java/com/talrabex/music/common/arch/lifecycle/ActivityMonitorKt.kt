/*
 * Describes what launched this activity by trying several sources in order: the platform referrer
 * (host preferred), the private `mReferrer` field, then two referrer intent extras. The first
 * non-empty value wins. Returns null if none gives one or an exception escapes.
 */
@file:JvmName("ActivityMonitorKt")

package com.talrabex.music.common.arch.lifecycle

import android.app.Activity
import android.net.Uri

fun Activity.getCallerReferrer(): String? {


    try {
        // 方式1: 使用 getReferrer()
        this.referrer?.let { referrer ->
            return referrer.host ?: referrer.toString()
        }

        // 方式2: 使用反射访问 mReferrer
        try {
            // Any reflection failure is caught below, so the intent extras are tried next.
            val mReferrerField = Activity::class.java.getDeclaredField("mReferrer")
            mReferrerField.isAccessible = true
            val referrer = mReferrerField.get(this)
            val referrerStr = referrer?.toString()
            if (!referrerStr.isNullOrEmpty()) {
                return referrerStr
            }
        } catch (_: Exception) {
            // 反射失败，继续其他方式
        }

        // 方式3: 查看 Intent extras
        intent?.let { intent ->
            // 检查 Intent 的 referrer
            val intentReferrer = intent.getStringExtra("android.intent.extra.REFERRER_NAME")
            if (!intentReferrer.isNullOrEmpty()) {
                return intentReferrer
            }

            // 检查 Intent 的 referrer (URI 格式)
            val intentReferrerUri = intent.getParcelableExtra<Uri>("android.intent.extra.REFERRER")
            // Reached only when the string extra is missing or empty.
            val intentReferrerUriStr = intentReferrerUri?.toString()
            if (!intentReferrerUriStr.isNullOrEmpty()) {
                return intentReferrerUriStr
            }
        }

    } catch (_: Exception) {
        // 获取调用者信息失败
    }

    return null
}
