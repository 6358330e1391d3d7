/*
 * Analytics event group_dislike that carries a status string and an error code, serialized as
 * status and error_code, while isRedCollected is passed on to BaseDislikeEvent.
 */
package com.talrabex.biz.dislike.tea

import com.google.gson.annotations.SerializedName

class GroupDislikeEvent(
        @field:SerializedName("status")
        val status: String,
    @field:SerializedName("error_code")
    val errorCode: Int,
        isRedCollected: Int?
) : BaseDislikeEvent(EVENT_NAME, isRedCollected) {

    companion object {
        const val EVENT_NAME = "group_dislike"

        const val DISLIKE_SUCCESS_STATUS = "success"
        const val DISLIKE_FAIL_STATUS = "fail"
    }
}
