package com.talrabex.music.common.idl.entity.media

import android.os.Parcelable
import json.JsonName
import kotlinx.parcelize.Parcelize

/**
 * Both fields may be null, and a null type means the name was missing or unrecognised.
 */
@Parcelize
class NetMediaBrief(
    @JsonName("id") val id: String?,
    @JsonName("type") val type: NetItemName?
) : Parcelable
