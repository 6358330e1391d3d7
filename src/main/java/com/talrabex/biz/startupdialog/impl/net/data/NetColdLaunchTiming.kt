package com.talrabex.biz.startupdialog.impl.net.data

import json.JsonName

/**
 * The list may be null; callers must handle null and empty alike.
 */
data class NetColdLaunchTiming(
    @JsonName("upsell_item_unique_names")
    val upsellItemUniqueNames: List<String>?
)
