/*
 * Wraps the feed-mode body in a BaseResult with a non-null data field.
 */
package com.talrabex.biz.playing.feedmode

import com.talrabex.music.common.idl.result.BaseResult

data class NetFeedResponseResult(val data: NetFeedModeRespData) : BaseResult()
