/*
 * Holds the fallback bid that BaseService uses until onRegister assigns one.
 */
package com.talrabex.player.api.servicecenter

object BidConstants {
    /** 系统默认使用的bid，为default_bid
    * */
    const val DEFAULT = "default_bid"
}
