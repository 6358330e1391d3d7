/*
 * Wraps the artist-tracks payload in a BaseResult; data may be null.
 */
package com.talrabex.biz.playing.artist

import com.talrabex.biz.playing.artist.net.NetGetArtistTracksResponseData
import com.talrabex.music.common.idl.result.BaseResult

data class GetArtistTracksResult(val data: NetGetArtistTracksResponseData?) : BaseResult()
