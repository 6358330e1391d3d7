/*
 * Response type that adds nothing to BaseNetResponse.
 */
package com.talrabex.biz.dislike.net

import com.talrabex.music.common.arch.net.BaseNetResponse

class NetDislikeResponse : BaseNetResponse()
