/*
 * Frequency-control config: a nullable string-keyed map of NetFreqCtrlItem values.
 */
package com.talrabex.biz.startupdialog.impl.net.data

import com.google.gson.annotations.SerializedName

data class NetFreqCtrlCfg(
    @SerializedName("freq_ctrl_map")
    val freqCtrlMap: Map<String, NetFreqCtrlItem>?
)
