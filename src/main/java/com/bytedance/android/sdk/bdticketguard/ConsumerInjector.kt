/*
 * Declares an empty marker type whose instances TicketGuardInjectManager collects.
 */
package com.bytedance.android.sdk.bdticketguard

interface ConsumerInjector {

}
