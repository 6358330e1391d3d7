/*
 * Keeps membership state current and exposes it to callers. Each fetch pulls commerce info and
 * view config through the user-scoped MembershipRepo, then may send the daily free-VIP apply, then
 * tells CompositeMembershipListener the state in MembershipConfig.value. Fetches start from init,
 * from auth changes, from network reconnects and from a 15-minute poll on its own HandlerThread
 * that re-arms after each run. The poll starts at construction, while listener registration waits
 * for init(hostDepend); the open* methods only adapt the event context and delegate to
 * MembershipCenterView.
 */
package com.talrabex.biz.membership

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import com.talrabex.biz.membership.config.ActivityApplyVipConfigV2
import com.talrabex.biz.membership.config.MembershipConfig
import com.talrabex.biz.membership.net.NetApplyFreeVipStatus
import com.talrabex.biz.membership.net.NetApplyVipRequest
import com.talrabex.biz.membership.net.NetApplyVipResponse
import com.talrabex.biz.membership.net.NetGetCommerceInfoRequest
import com.talrabex.biz.membership.repo.MembershipRepo
import com.talrabex.biz.membership.result.GetCommerceViewConfigResult
import com.talrabex.biz.membership.tea.toMembershipEventContext
import com.talrabex.biz.membership.view.AbsMemberShipCenterView
import com.talrabex.biz.membership.view.MembershipCenterView
import com.talrabex.biz.profile.AuthorizeStatus
import com.talrabex.biz.profile.IProfileStateListener
import com.talrabex.biz.profile.getProfileService
import com.talrabex.music.common.arch.error.toError
import com.talrabex.music.common.arch.logger.HostLogger
import com.talrabex.music.common.arch.net.NetworkChangeEvent
import com.talrabex.music.common.arch.net.NetworkManager
import com.talrabex.music.common.arch.net.cache.toCompletable
import com.talrabex.music.common.arch.net.strategy.toActualStrategy
import com.talrabex.music.common.arch.userplugin.UserLifecyclePluginStore
import com.talrabex.music.common.idl.contract.IViewContainer
import com.talrabex.music.common.idl.network.RequestStrategy
import com.talrabex.music.common.idl.tea.EventContext
import com.talrabex.music.open.sdk.api.main.FetchScene
import com.talrabex.music.open.sdk.api.main.ILunaDepend
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class MembershipServiceImpl : IMembershipService {

    private val mLogger: HostLogger by lazy { HostLogger("Membership", "MembershipService") }

    private val membershipCenter: IMemberShipCenter = MembershipCenterImpl()

    private val benefitCenter: IBenefitCenter = BenefitCenterImpl()

    private val campaignService: ICampaignService = CampaignServiceImpl()

    override fun getMembershipCenter(): IMemberShipCenter = membershipCenter

    override fun getBenefitCenter(): IBenefitCenter = benefitCenter

    override fun getCampaignService(): ICampaignService = campaignService

    /**
     * Reacts only to connected events, so a disconnect triggers nothing; each reconnect starts a
     * separate fetch whose outcome is only logged.
     */
    private val mNetworkListener: (NetworkChangeEvent) -> Unit = { event ->
        if (event.isConnected) {
            mLogger.i { "network change, try fetch." }
            fetch().subscribe(
                { mLogger.i { "fetch membership info because network change" } },
                { e -> mLogger.e(e) { "fetch membership info failed! because network change" } }
            )
        }
    }

    /**
     * The thread is created and started on first use, which is the first call to
     * startCheckCommerceStatus from the init block.
     */
    private val mHandler: Handler by lazy {
        val thread = HandlerThread("membership_thread")
        thread.start()
        Handler(thread.looper)
    }

    /**
     * Arms the first poll when the object is built, so polling runs even if init(hostDepend) is
     * never called.
     */
    init {
        startCheckCommerceStatus()
    }

    // 启动立即请求
    private fun executeFetch(strategy: RequestStrategy) {
        // The subscription is not kept, so the fetch cannot be cancelled from here.
        fetch(strategy).subscribe(
            { mLogger.i { "membership info fetch success" } },
            { e -> mLogger.e(e) { "membership info fetch failed" } }
        )
    }

    /**
     * autoFetch is true only for poll runs; it makes doFinally arm the next poll whether the merge
     * succeeds or fails. When the repo is missing, the error Completable has no doFinally, so a
     * poll that finds no repo arms no further poll.
     */
    private fun fetchInner(strategy: RequestStrategy, autoFetch: Boolean = false): Completable {
        val repo = UserLifecyclePluginStore.getPlugin(MembershipRepo::class.java)
        return if (repo == null) {
            Completable.error("membership repo is null".toError())
        } else {
            // Commerce info is requested only for authorized users; otherwise an already-complete
            // Completable stands in, so the merge waits only on the view config.
            val commerceComp = if (getProfileService()?.isAuthorized() == true) {
                repo.getCommerceInfo(NetGetCommerceInfoRequest(), strategy.toActualStrategy()).toCompletable()
            } else {
                Completable.complete()
            }

            val commerceViewComp = repo.getCommerceViewConfig(strategy.toActualStrategy())

            // mergeDelayError lets both requests finish before any error is reported. On an error
            // doOnComplete is skipped, so neither the VIP apply nor the listener notification
            // happens for that fetch.
            Completable.mergeDelayError(listOf(commerceComp, commerceViewComp.toCompletable()))
                .doOnComplete {
                    maybeApplyVip()

                    // Read after both requests end; membership and benefitBase reach listeners as
                    // null when no config is held.
                    val membershipData = MembershipConfig.value

                    CompositeMembershipListener.onMemberShipStateChange(
                        membershipData?.membership,
                        membershipData?.benefitBase
                    )
                }
                .doFinally {
                    if (autoFetch) {
                        startCheckCommerceStatus()
                    }
                }
        }
    }

    /**
     * Sends an apply only when isTodayNeedApply() is true and no success is recorded for today.
     * For example, need=true with no success sends a request; need=false, or a success already
     * recorded, only logs.
     */
    private fun maybeApplyVip() {
        val membership = MembershipConfig.value
        val applyVipInfo = membership?.activityApplyVip
        val todayHasApplied = applyVipInfo?.activity?.let { ActivityApplyVipConfigV2.isTodayApplySuccess(it) } ?: false
        // 开启了每日领取免费会员体验
        if (applyVipInfo?.isTodayNeedApply() == true && !todayHasApplied) {
            // With no repo the safe-call chain stops here and nothing is sent or logged.
            UserLifecyclePluginStore.getPlugin(
                MembershipRepo::class.java
            )
                ?.applyVip(NetApplyVipRequest())
                ?.subscribeOn(Schedulers.io())
                ?.flatMap { resp ->
                    applyVipInfo.activity?.let {
                        // The response is recorded against the activity before branching, so later
                        // runs of the today-check can consult it.
                        ActivityApplyVipConfigV2.update(it, resp.applyVipData)
                    }

                    when (resp.applyVipData?.applyStatus) {
                        NetApplyFreeVipStatus.Succeed -> {
                            mLogger.i { "apply vip success, try fetch commerce info" }
                            // On success a ServerPriority fetch refreshes membership before
                            // listeners hear of the apply. That fetch runs fetchInner, which calls
                            // maybeApplyVip again, and the guard at the top decides whether
                            // another apply goes out.
                            Observable.create<NetApplyVipResponse> { emitter ->
                                fetch(RequestStrategy.ServerPriority).subscribe(
                                    {
                                        mLogger.i { "apply vip success, fetch commerce info success" }
                                        emitter.onNext(resp)
                                    },
                                    { fail ->
                                        mLogger.e { "apply vip failed, fetch commerce info failed. status: ${resp.applyVipData?.applyStatus?.msg}" }
                                        emitter.onError(fail)
                                    }
                                )
                            }
                        }
                        else -> {
                            mLogger.e { "apply vip failed, status: ${resp.applyVipData?.applyStatus?.msg}" }
                            // Non-success statuses still reach the listeners unchanged; only the
                            // refresh is skipped.
                            Observable.just(resp)
                        }
                    }
                }
                ?.subscribe(
                    {
                        // Internal listeners are told before external ones; a response without
                        // applyVipData notifies nobody.
                        it.applyVipData?.let { applyVip ->
                            mLogger.i { "try notify listeners." }
                            // 内部监听
                            CompositeMembershipListener.onApplyVipResult(applyVip)
                            // 外部监听
                            compositeApplyVipListener.dispatch { listener -> listener.onApplyVipResult(applyVip) }
                        } ?: mLogger.e { "try notify listeners failed. applyVipData is null" }
                    },
                    { fail -> mLogger.e(fail) { "apply vip failed, ${fail.message}" } }
                )
        } else {
            mLogger.e { "today has already applied or Activity is not available. applyVipInfo = $applyVipInfo, config = $ActivityApplyVipConfigV2" }
        }
    }

    /**
     * Every auth change refetches. On Negative the stored state is cleared and listeners notified
     * first, and the fetch that follows skips commerce info because the user is no longer
     * authorized.
     */
    private val mProfileStateChangeListener = object : IProfileStateListener {
        override fun onAuthStateChange(state: AuthorizeStatus) {
            if (state is AuthorizeStatus.Negative) {
                mLogger.i { "user revoke authorization. clear commerce info & membership info." }
                revokeAuthorization()
            }

            mLogger.i { "authorization change. fetch membership" }
            executeFetch(RequestStrategy.ServerPriority)
        }
    }

    private fun revokeAuthorization() {
        // Clears the stored info, then notifies listeners through the call's default arguments.
        MembershipConfig.revokeAuthorization()
        CompositeMembershipListener.onMemberShipStateChange()
    }

    /**
     * Posts a single delayed run, not a repeating one: 15 * 60 * 1000 = 900000 ms. It repeats only
     * because fetchInner with autoFetch=true calls this again.
     */
    private fun startCheckCommerceStatus() {
        // 每 15 分钟轮询一次会员中心信息
        mHandler.postDelayed({
            // Errors are swallowed; re-arming happens in fetchInner's doFinally either way.
            fetchInner(RequestStrategy.ServerPriority, true).subscribe({}, {})
        }, 15 * 60 * 1000L)
    }

    override fun fetch(depend: ILunaDepend, scene: FetchScene): Completable {
        // Adds nothing; the interface's default behaviour runs.
        return super.fetch(depend, scene)
    }

    override fun fetch(strategy: RequestStrategy): Completable {
        // autoFetch=false, so callers of this public fetch never add a second poll chain.
        return fetchInner(strategy, false)
    }

    override fun getCommerceViewConfig(strategy: RequestStrategy): Observable<GetCommerceViewConfigResult> {
        val repo = UserLifecyclePluginStore.getPlugin(MembershipRepo::class.java)
        // A missing repo becomes an error Observable instead of null.
        return repo?.getCommerceViewConfig(strategy.toActualStrategy())
            ?: Observable.error("getCommerceRenderElement failed. repo is Null".toError())
    }

    /**
     * Builds the result from the held config without a network call; both fields are null when no
     * config is present.
     */
    override fun getCommerceViewConfigSync(): GetCommerceViewConfigResult {
        val membership = MembershipConfig.value
        val viewConfig = membership?.viewConfig
        val audioEffect = membership?.audioEffect?.audioEffectDetail
        return GetCommerceViewConfigResult(viewConfig, audioEffect)
    }

    override fun init(hostDepend: ILunaDepend) {
        // Startup uses CacheWithRefreshPriority. The listeners are registered after this fetch is
        // started.
        executeFetch(RequestStrategy.CacheWithRefreshPriority)
        getProfileService()?.registerProfileListener(mProfileStateChangeListener)
        NetworkManager.addNetworkChangeListener(mNetworkListener)
    }

    override fun openEntitlementCenter(
        context: Context,
        container: IViewContainer,
        eventContext: EventContext,
        listener: IMembershipStateListener?
    ) {
        val ec = eventContext.toMembershipEventContext()
        // This entry passes the converted context without any session fields.
        MembershipCenterView.openMemberCenter(context, container, ec, listener)
    }

    override fun openMembershipCenter(
        context: Context,
        expectedSize: Pair<Int, Int>?,
        session: MembershipCenterSession,
        eventContext: EventContext,
        listener: IMembershipStateListener?
    ): AbsMemberShipCenterView {
        // Session fields are copied onto the converted event context; this overload sizes the view
        // from expectedSize, which may be null.
        val ec = eventContext.toMembershipEventContext().apply {
            purchaseId = session.purchaseId
            entranceLocation = session.entranceLocation
            actionType = session.actionType
        }

        return MembershipCenterView.openMemberCenter(
            context,
            expectedSize,
            ec,
            listener
        )
    }

    override fun openMembershipCenter(
        context: Context,
        container: IViewContainer ,
        session: MembershipCenterSession,
        eventContext: EventContext,
        listener: IMembershipStateListener?
    ): AbsMemberShipCenterView {
        // Same copying as the expectedSize overload, but the view is opened into the given
        // container.
        val ec = eventContext.toMembershipEventContext().apply {
            purchaseId = session.purchaseId
            entranceLocation = session.entranceLocation
            actionType = session.actionType
        }

        return MembershipCenterView.openMemberCenter(
            context,
            container,
            ec,
            listener
        )
    }

    override fun registerMembershipListener(listener: IMembershipStateListener) {
        CompositeMembershipListener.registerListener(listener)
    }

    override fun release() {
        super.release()
        // Per-day apply records are cleared after super.release().
        ActivityApplyVipConfigV2.cleanAll()
    }

    override fun unregisterMembershipListener(listener: IMembershipStateListener) {
        CompositeMembershipListener.unregisterListener(listener)
    }
}
