/*
 * Fans out each membership callback to every registered listener, one after another in
 * registration order. The backing CopyOnWriteArrayList gives each dispatch a snapshot. A listener
 * may register or unregister others, or itself, during a callback without a
 * ConcurrentModificationException, and the change applies only from the next dispatch.
 */
package com.talrabex.biz.membership

import com.talrabex.biz.membership.net.NetApplyVipData
import com.talrabex.biz.membership.net.NetBenefitBaseInfo
import com.talrabex.biz.membership.net.NetMembership
import java.util.concurrent.CopyOnWriteArrayList

object CompositeMembershipListener : IMembershipStateListener {

    private val listeners = CopyOnWriteArrayList<IMembershipStateListener>()

    fun registerListener(listener: IMembershipStateListener) {
        // Duplicates are not filtered: registering the same listener twice delivers every callback
        // to it twice.
        listeners.add(listener)
    }

    fun unregisterListener(listener: IMembershipStateListener) {
        // Removes only the first matching occurrence, so a twice-registered listener needs two
        // calls.
        listeners.remove(listener)
    }

    override fun onApplyVipResult(applyVipData: NetApplyVipData) {
        listeners.forEach {
            it.onApplyVipResult(applyVipData)
        }
    }

    override fun onMemberShipStateChange(membership: NetMembership?, info: NetBenefitBaseInfo?) {
        listeners.forEach {
            it.onMemberShipStateChange(membership, info)
        }
    }

    override fun onOrderPurchaseFailed(token: String) {
        listeners.forEach {
            it.onOrderPurchaseFailed(token)
        }
    }

    override fun onOrderPurchaseSuccess(token: String) {
        listeners.forEach {
            it.onOrderPurchaseSuccess(token)
        }
    }
}
