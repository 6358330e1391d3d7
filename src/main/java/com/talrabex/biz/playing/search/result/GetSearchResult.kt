/*
 * Wraps non-null search response data in a BaseResult so it can be passed as a result.
 */
package com.talrabex.biz.playing.search.result

import com.talrabex.biz.playing.search.net.NetSearchResponseData
import com.talrabex.music.common.idl.result.BaseResult

class GetSearchResult(val data: NetSearchResponseData):BaseResult()
