/*
 * Maps each button action string on the wire to an enum constant, and NetButtonActionAdapter
 * decodes through of().
 */
package com.talrabex.biz.membership.net

enum class NetButtonAction(val value: String) {
    ContinuePurchase("continue_purchase"),
    CancelPurchase("cancel_purchase"),
    SendCancelSubs("send_cancel_subs_and_purchase");

    companion object {
        /**
         * Scans values() in order. A null or unknown string returns null, so "retry" gives null.
         */
        fun of(value: String?): NetButtonAction? {
            return values().firstOrNull { it.value == value }
        }
    }
}
