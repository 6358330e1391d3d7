/*
 * Body of the artist detail call, sending the id as artist_id.
 */
package com.talrabex.biz.artist.net

import com.google.gson.annotations.SerializedName
import com.talrabex.music.common.arch.net.BaseNetRequest

class NetGetArtistDetailRequest(
    @SerializedName("artist_id")
    val artistId: String? = null
) : BaseNetRequest()
