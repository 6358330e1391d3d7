/*
 * Order purchase outcome callbacks keyed by a token, both defaulting to no-ops.
 */
package com.talrabex.biz.membership

interface IMemberShipOrderStateListener {

    fun onOrderPurchaseFailed(token: String) = Unit

    fun onOrderPurchaseSuccess(token: String) = Unit
}
