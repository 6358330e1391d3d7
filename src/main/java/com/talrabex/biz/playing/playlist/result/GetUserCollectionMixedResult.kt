/*
 * Wraps the mixed collections page in BaseResult, with a non-null data object.
 */
package com.talrabex.biz.playing.playlist.result

import com.talrabex.biz.playing.playlist.net.NetGetMixedCollectionsRespData
import com.talrabex.music.common.idl.result.BaseResult

class GetUserCollectionMixedResult(
    val data: NetGetMixedCollectionsRespData
) : BaseResult()
