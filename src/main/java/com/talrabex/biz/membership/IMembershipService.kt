/*
 * Contract of the membership module, looked up as a service. It hands out the membership, benefit
 * and campaign sub-services and opens the membership or entitlement center UI. It loads the
 * commerce view config and keeps membership listeners. Each open call that omits a session gets a
 * new MembershipCenterSession, and with it a new purchaseId. It is also reported to
 * EventContext.ROOT unless a context is given.
 */
package com.talrabex.biz.membership

import android.content.Context

import com.talrabex.biz.membership.result.GetCommerceViewConfigResult
import com.talrabex.biz.membership.view.AbsMemberShipCenterView
import com.talrabex.music.common.idl.contract.IViewContainer
import com.talrabex.music.common.idl.network.RequestStrategy
import com.talrabex.music.common.idl.tea.EventContext
import com.talrabex.music.open.sdk.api.main.ILunaService

import io.reactivex.Completable
import io.reactivex.Observable

interface IMembershipService : ILunaService {

    fun getMembershipCenter(): IMemberShipCenter

    fun getBenefitCenter(): IBenefitCenter

    fun getCampaignService(): ICampaignService

    /**
     * Returns the created center view for the caller to place; expectedSize is optional.
     */
    fun openMembershipCenter(
        context: Context,
        expectedSize: Pair<Int, Int>? = null,
        session: MembershipCenterSession = MembershipCenterSession(),
        eventContext: EventContext = EventContext.ROOT,
        listener: IMembershipStateListener? = null
    ): AbsMemberShipCenterView

    /**
     * Same as the overload above, but the view is shown inside the given container.
     */
    fun openMembershipCenter(
        context: Context,
        container: IViewContainer,
        session: MembershipCenterSession = MembershipCenterSession(),
        eventContext: EventContext = EventContext.ROOT,
        listener: IMembershipStateListener? = null
    ): AbsMemberShipCenterView

    /**
     * Unlike the center overloads, this returns nothing; the entitlement view stays inside the
     * container.
     */
    fun openEntitlementCenter(
        context: Context,
        container: IViewContainer,
        eventContext: EventContext = EventContext.ROOT,
        listener: IMembershipStateListener? = null
    )

    /**
     * Emits results over time; by default it uses the CacheWithRefreshPriority strategy.
     */
    fun getCommerceViewConfig(strategy: RequestStrategy = RequestStrategy.CacheWithRefreshPriority): Observable<GetCommerceViewConfigResult>

    /**
     * Synchronous counterpart that may return null when no config result is available.
     */
    fun getCommerceViewConfigSync(): GetCommerceViewConfigResult?

    fun fetch(strategy: RequestStrategy = RequestStrategy.CacheWithRefreshPriority): Completable

    /**
     * 注册会员成功监听器
     */
    fun registerMembershipListener(listener: IMembershipStateListener)

    /**
     * 取消注册会员成功监听器
     */
    fun unregisterMembershipListener(listener: IMembershipStateListener)
}
