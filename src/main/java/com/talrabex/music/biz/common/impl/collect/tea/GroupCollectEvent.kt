/*
 * Collect outcome event named group_collect, adding nothing to BaseCollectEvent.
 */
package com.talrabex.music.biz.common.impl.collect.tea

class GroupCollectEvent(status: Status, errorCode: Int, collectType: String?) :
    BaseCollectEvent("group_collect", status, errorCode, collectType)
