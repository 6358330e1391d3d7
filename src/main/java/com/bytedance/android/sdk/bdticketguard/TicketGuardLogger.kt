/*
 * Defines the tag-and-message logging callback supplied through TicketGuardInitParam.
 */
package com.bytedance.android.sdk.bdticketguard

interface TicketGuardLogger {

    fun log(tag: String, message: String)

}
