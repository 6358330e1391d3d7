package com.talrabex.biz.dislike.tea

import aa.c_2

/**
 * Status is DISLIKE_SUCCESS_STATUS or DISLIKE_FAIL_STATUS, paired with its error code.
 */
class GroupDislikeEvent(
        @field:c_2("status")
        val status: String,
    @field:c_2("error_code")
    val errorCode: Int,
        isRedCollected: Int?
) : BaseDislikeEvent(EVENT_NAME, isRedCollected) {

    companion object {
        const val EVENT_NAME = "group_dislike"

        const val DISLIKE_SUCCESS_STATUS = "success"
        const val DISLIKE_FAIL_STATUS = "fail"
    }
}
