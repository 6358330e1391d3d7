package com.talrabex.biz.artist.net

import aa.c_2
import com.talrabex.music.common.arch.net.BaseNetRequest

/**
 * The id defaults to null, giving a no-argument constructor as well.
 */
class NetGetArtistDetailRequest(
    @c_2("artist_id")
    val artistId: String? = null
) : BaseNetRequest()
