/*
 * Wraps the artist detail payload in a BaseResult. Unlike the tracks result, data is non-null.
 */
package com.talrabex.biz.playing.artist.result

import com.talrabex.biz.playing.artist.net.GetArtistDetailResponseData
import com.talrabex.music.common.idl.result.BaseResult

class GetArtistDetailResult(val data: GetArtistDetailResponseData) : BaseResult()
