/*
 * Cold-launch timing config: a nullable list of upsell item unique names.
 */
package com.talrabex.biz.startupdialog.impl.net.data

import com.google.gson.annotations.SerializedName

data class NetColdLaunchTiming(
    @SerializedName("upsell_item_unique_names")
    val upsellItemUniqueNames: List<String>?
)
