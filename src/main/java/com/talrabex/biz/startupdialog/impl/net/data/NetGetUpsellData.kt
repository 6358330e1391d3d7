/*
 * Payload of the upsell response, grouping two string-to-string maps, frequency-control config,
 * user extras, cold-launch timing and the upsell items keyed by string. Every section is nullable,
 * so a section missing from the JSON arrives as null.
 */
package com.talrabex.biz.startupdialog.impl.net.data

import com.google.gson.annotations.SerializedName

data class NetGetUpsellData(
    @SerializedName("variables")
    val variables: Map<String, String>?,

    @SerializedName("freq_ctrl_cfg")
    val freqCtrlCfg: NetFreqCtrlCfg?,

    @SerializedName("user_extra")
    val userExtra: NetUserExtra?,

    @SerializedName("cold_launch_timing")
    val coldLaunchTiming: NetColdLaunchTiming?,

    @SerializedName("upsell_map")
    val upsellMap: Map<String, NetUpsellItem>?,

    @SerializedName("libra_params_map")
    val libraParamsMap: Map<String, String>?
)
