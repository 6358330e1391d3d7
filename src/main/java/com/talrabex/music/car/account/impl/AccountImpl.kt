/*
 * Connects the profile and membership services to LiveData streams and passes account actions on
 * to them. Construction fills in login, user and recommend state at once, then registers listeners
 * whose callbacks post later changes. Membership data arrives only through its listener. Each
 * stream has an unsticky twin that sends every value first as a true pair and then as a false
 * pair. The query and action methods call the services directly and never write to the streams
 * themselves.
 */
package com.talrabex.music.car.account.impl

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.talrabex.biz.membership.IMembershipService
import com.talrabex.biz.membership.IMembershipStateListener
import com.talrabex.biz.membership.net.NetApplyFreeVipStatus
import com.talrabex.biz.membership.net.NetApplyVipData
import com.talrabex.biz.membership.net.NetBenefitBaseInfo
import com.talrabex.biz.membership.net.NetMembership
import com.talrabex.biz.profile.AuthorizeStatus
import com.talrabex.biz.profile.IAccount
import com.talrabex.biz.profile.IProfileService
import com.talrabex.biz.profile.IProfileStateListener
import com.talrabex.biz.profile.User
import com.talrabex.music.car.account.R
import com.talrabex.music.car.account.api.IAccountFunction
import com.talrabex.music.car.account.api.IAccountState
import com.talrabex.music.car.account.event.AccountEvent
import com.talrabex.music.car.account.model.LoginResult
import com.talrabex.music.car.account.ui.LoginDialogFragment
import com.talrabex.music.car.common.utils.ToastUtils
import com.talrabex.music.common.idl.tea.EventContext
import com.talrabex.music.open.sdk.api.main.ILunaClient
import com.talrabex.music.service.core.context.CubeContext
import com.talrabex.music.service.core.log.CubeLogger
import kotlinx.coroutines.rx2.await

class AccountImpl : IAccountFunction, IAccountState {

    companion object {
        const val TAG = "AccountImpl"
    }

    /**
     * Resolved lazily, but init() uses it, so the lookup still happens during construction.
     */
    private val membershipService by lazy { ILunaClient.inst().get(IMembershipService::class.java) }

    //会员更新
    private val membershipStateListener = object : IMembershipStateListener {
        // postValue works from any thread, and posts made before dispatch collapse into the last
        // one. A null membership is posted unchanged, so unsticky observers can receive a null
        // first element.
        override fun onMemberShipStateChange(
            membership: NetMembership?,
            benefitInfo: NetBenefitBaseInfo?
        ) {
            CubeLogger.d(TAG, "onMemberShipStateChange membership:${membership?.membershipType}")
            membershipState.postValue(membership)
        }

        override fun onApplyVipResult(applyVipData: NetApplyVipData) {
            super.onApplyVipResult(applyVipData)
            CubeLogger.d(TAG, "onApplyVipResult applyVipData:${applyVipData}")
            // A toast appears only when the apply succeeded and carries non-empty text. Every
            // other status is only logged.
            if (applyVipData.applyStatus == NetApplyFreeVipStatus.Succeed) {
                if (!applyVipData.toast.isNullOrEmpty()) {
                    ToastUtils.show(applyVipData.toast, CubeContext.application)
                }
            }
        }

        // Any token shows the same fixed success message, and the token itself is not used.
        override fun onOrderPurchaseSuccess(token: String) {
            super.onOrderPurchaseSuccess(token)
            CubeLogger.d(TAG, "onOrderPurchaseSuccess")
            ToastUtils.show(R.string.account_vip_pay_success, CubeContext.application)
        }

        override fun onOrderPurchaseFailed(token: String) {
            super.onOrderPurchaseFailed(token)
            CubeLogger.d(TAG, "onOrderPurchaseFailed")
            ToastUtils.show(R.string.account_vip_pay_failure, CubeContext.application)
        }
    }

    //用户状态变更
    private val profileChangeListener = object : IProfileStateListener {
        override fun onAuthStateChange(state: AuthorizeStatus) {
            super.onAuthStateChange(state)
            // Any status other than Positive counts as logout. The recommend flag is published
            // along with every auth change and is read from the service, not from the callback.
            val isAuth = state is AuthorizeStatus.Positive
            val isPersonalizedRecommendEnable = profileService.isPersonalizedRecommendEnable()
            CubeLogger.d(TAG, "onAuthStateChange state:${state} ${isAuth} isPersonalizedRecommendEnable:${isPersonalizedRecommendEnable}")
            accountEventState.postValue(if (isAuth) AccountEvent.LOGIN else AccountEvent.LOGOUT)
            _personalizedRecommendState.postValue(profileService.isPersonalizedRecommendEnable())
        }

        override fun onProfileInfoChange(account: IAccount?) {
            super.onProfileInfoChange(account)
            CubeLogger.d(TAG, "onProfileInfoChange account:${account}")
            // A null account posts null, so observers of the User stream can receive null even
            // though the type says User.
            accountInfoEventState.postValue(account?.user)
        }

        override fun onBasicFunctionModeChange(basicFunctionMode: Boolean) {
            super.onBasicFunctionModeChange(basicFunctionMode)
        }

        // This is the only path that updates the recommend stream after construction, apart from
        // auth changes.
        override fun onPersonalizedRecommendChange(enable: Boolean) {
            super.onPersonalizedRecommendChange(enable)
            CubeLogger.d(TAG, "onPersonalizedRecommendChange enable:${enable}")
            _personalizedRecommendState.postValue(enable)
        }
    }

    /**
     * Resolved eagerly at construction. The init block and all query methods read from it.
     */
    private var profileService: IProfileService = ILunaClient.inst().get(IProfileService::class.java)

    private val accountEventState: MutableLiveData<AccountEvent> = MutableLiveData()

    override fun getAccountStateEvent(): LiveData<AccountEvent> = accountEventState

    // 每个值先以 true 下发，再以 false 下发，便于观察者区分新事件
    private val accountStateEventUnStickyData: LiveData<Pair<AccountEvent, Boolean>> by lazy {
        MediatorLiveData<Pair<AccountEvent, Boolean>>().apply {
            addSource(accountEventState) {
                value = it to true
                value = it to false
            }
        }
    }

    override fun getAccountStateEventUnSticky(): LiveData<Pair<AccountEvent, Boolean>> =
        accountStateEventUnStickyData

    private val accountInfoEventState: MutableLiveData<User> = MutableLiveData()

    override fun getAccountInfoEvent(): LiveData<User> = accountInfoEventState

    /**
     * Because of the true-then-false pattern, an observer that attaches later receives only the
     * stored false pair, so true marks a value that was delivered live. The mediator watches its
     * source only while it has active observers of its own.
     */
    private val accountInfoEventUnStickyData: LiveData<Pair<User, Boolean>> by lazy {
        MediatorLiveData<Pair<User, Boolean>>().apply {
            addSource(accountInfoEventState) {
                value = it to true
                value = it to false
            }
        }
    }

    override fun getAccountInfoEventUnSticky(): LiveData<Pair<User, Boolean>> =
        accountInfoEventUnStickyData

    private val _personalizedRecommendState: MutableLiveData<Boolean> = MutableLiveData()

    override fun getPersonalizedRecommendState(): LiveData<Boolean> = _personalizedRecommendState

    private val membershipState: MutableLiveData<NetMembership> = MutableLiveData()

    /**
     * Membership has no sticky getter, so this is its only public stream. It is fed only by
     * membershipStateListener.
     */
    private val membershipEventUnStickyData: LiveData<Pair<NetMembership, Boolean>> by lazy {
        MediatorLiveData<Pair<NetMembership, Boolean>>().apply {
            addSource(membershipState) {
                value = it to true
                value = it to false
            }
        }
    }

    override fun getMembershipEventUnSticky(): LiveData<Pair<NetMembership, Boolean>> =
        membershipEventUnStickyData

    /**
     * Runs after every field initializer above, so the listeners and LiveData fields exist before
     * any callback can fire. The profile listener is registered before the seed values are set.
     */
    init {
        profileService.registerProfileListener(profileChangeListener)
        init()
    }

    private fun init() {
        CubeLogger.d(
            TAG,
            "init isAuthorized:${profileService.isAuthorized()} isPersonalizedRecommendEnable:${profileService.isPersonalizedRecommendEnable()}"
        )
        // setValue throws off the main thread, so this object must be built there. Unlike
        // postValue, it stores the value at once, so the first observers see the seeded state.
        accountEventState.value = when (profileService.isAuthorized()) {
            true -> AccountEvent.LOGIN
            else -> AccountEvent.LOGOUT
        }
        accountInfoEventState.value = profileService.getAccount().user
        _personalizedRecommendState.value = profileService.isPersonalizedRecommendEnable()
        // Membership gets no seed value. membershipState stays empty until the first listener
        // callback.
        membershipService.registerMembershipListener(membershipStateListener)
    }

    override fun getUserInfo(): User? {
        // Reads the service live, so the result can be ahead of the value the stream has
        // delivered.
        return profileService.getAccount().user
    }

    override fun isLogin(): Boolean {
        return profileService.isAuthorized()
    }

    override fun isPersonalizedRecommendEnable(): Boolean {
        return profileService.isPersonalizedRecommendEnable()
    }

    /**
     * 登录接口
     * @param fragment 来源Fragment，用来打开LoginDialogFragment
     * @param context eventContext
     * @param callback 登录回调
     */
    override fun login(
        fragment: Fragment,
        context: EventContext?,
        callback: ((result: LoginResult) -> Unit)?
    ) {
        // Only opens the dialog with the tracking context. Login state reaches observers later
        // through onAuthStateChange.
        LoginDialogFragment.open(fragment, context)
    }

    override fun logout() {
        // Posts nothing here. The LOGOUT event comes from onAuthStateChange once the service
        // reports the new status.
        profileService.revokeAuthorize()
    }

    override suspend fun setPersonalizedRecommend(enable: Boolean) {
        // Suspends until the Rx source returned by the service finishes, and rethrows its error.
        // The recommend stream changes only through onPersonalizedRecommendChange.
        profileService.setPersonalizedRecommend(enable).await()
    }
}
