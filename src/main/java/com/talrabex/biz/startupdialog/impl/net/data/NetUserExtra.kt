/*
 * Gson-mapped user data holding one popup intercept type plus a per-scene map of them.
 */
package com.talrabex.biz.startupdialog.impl.net.data

import com.google.gson.annotations.SerializedName

data class NetUserExtra(
    @SerializedName("intercept_type") val interceptType: String?, //弹窗拦截类型
    @SerializedName("intercept_type_by_scene") val interceptTypeByScene: Map<String, String>?// key：弹窗场景；  value：弹窗拦截类型
)
