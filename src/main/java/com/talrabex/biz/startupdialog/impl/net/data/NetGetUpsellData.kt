package com.talrabex.biz.startupdialog.impl.net.data

import json.JsonName

/**
 * Every field is nullable; callers must null-check each map and config before use.
 */
data class NetGetUpsellData(
    @JsonName("variables")
    val variables: Map<String, String>?,

    @JsonName("freq_ctrl_cfg")
    val freqCtrlCfg: NetFreqCtrlCfg?,

    @JsonName("user_extra")
    val userExtra: NetUserExtra?,

    @JsonName("cold_launch_timing")
    val coldLaunchTiming: NetColdLaunchTiming?,

    @JsonName("upsell_map")
    val upsellMap: Map<String, NetUpsellItem>?,

    @JsonName("libra_params_map")
    val libraParamsMap: Map<String, String>?
)
