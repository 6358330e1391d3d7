package com.talrabex.biz.startupdialog.impl.net.data

import json.JsonName

/**
 * Frequency limits keyed by string; the map itself may be null.
 */
data class NetFreqCtrlCfg(
    @JsonName("freq_ctrl_map")
    val freqCtrlMap: Map<String, NetFreqCtrlItem>?
)
