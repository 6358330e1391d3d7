/*
 * Carries a feed query response as a BaseResult whose data is never null.
 */
package com.talrabex.biz.playing.search.result

import com.talrabex.biz.playing.search.net.NetFeedQueryResp
import com.talrabex.music.common.idl.result.BaseResult

class GetFeedQueryResult(val data: NetFeedQueryResp) : BaseResult()
