/*
 * Cancel-collect outcome event, named group_cancel_collect, with no fields of its own.
 */
package com.talrabex.music.biz.common.impl.collect.tea

class GroupCancelCollectEvent(status: Status, errorCode: Int, collectType: String?) :
    BaseCollectEvent("group_cancel_collect", status, errorCode, collectType)
