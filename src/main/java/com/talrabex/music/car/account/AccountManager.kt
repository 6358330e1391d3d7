/*
 * Gives one access point for account and membership state. Login state, user info and the account
 * LiveData streams come from AccountImpl, while membership type and SVIP checks come from the
 * membership center. Both are created lazily on first use. login stores a pending callback that
 * notifyLoginResult later invokes.
 */
package com.talrabex.music.car.account

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData

import com.talrabex.biz.membership.getMembershipCenter
import com.talrabex.biz.membership.net.NetMembership
import com.talrabex.biz.profile.User
import com.talrabex.music.car.account.event.AccountEvent
import com.talrabex.music.car.account.impl.AccountImpl
import com.talrabex.music.car.account.model.LoginResult
import com.talrabex.music.car.common.utils.msToDay
import com.talrabex.music.common.idl.tea.EventContext
import com.talrabex.music.service.core.log.CubeLogger
import com.talrabex.player.impl.util.toSecond

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object AccountManager {


  /**
   * Written by login and cleared by clearLoginCallback and notifyLoginResult, which may run on
   * different threads. Volatile makes each write visible to the others.
   */
  @Volatile
  private var pendingLoginCallback: ((LoginResult) -> Unit)? = null

  private val accountService by lazy {
    AccountImpl()
  }

  private val membershipCenter by lazy {
    // Throws on first access when no membership center is available, so every method that uses
    // this field fails in that case.
    getMembershipCenter() ?: throw IllegalStateException("cannot found service IMemberShipCenter")
  }

  // Property forms of the getters below, for callers that read them as properties.
  @get:JvmName("isLoginProperty")
  val isLogin: Boolean get() = isLogin()

  @get:JvmName("isSVIPProperty")
  val isSVIP: Boolean get() = isSVIP()

  @get:JvmName("isPersonalizedRecommendEnableProperty")
  val isPersonalizedRecommendEnable: Boolean get() = isPersonalizedRecommendEnable()

  @get:JvmName("accountStateLiveDataProperty")
  val accountStateLiveData: LiveData<AccountEvent> get() = getAccountStateLiveData()

  @get:JvmName("userInfoProperty")
  val userInfo: User? get() = getUserInfo()

  @get:JvmName("membershipTypeProperty")
  val membershipType: String get() = getMembershipType()

  @get:JvmName("personalizedRecommendStateProperty")
  val personalizedRecommendState: LiveData<Boolean> get() = getPersonalizedRecommendState()

  @get:JvmName("membershipEventUnStickyProperty")
  val membershipEventUnSticky: LiveData<Pair<NetMembership, Boolean>> get() = getMembershipEventUnSticky()

  internal fun clearLoginCallback() {
    pendingLoginCallback = null
  }

  fun getAccountInfoLiveData(): LiveData<User> {
    return accountService.getAccountInfoEvent()
  }

  fun getAccountInfoUnSticky(): LiveData<Pair<User, Boolean>> = accountService.getAccountInfoEventUnSticky()

  fun getAccountStateEventUnSticky(): LiveData<Pair<AccountEvent, Boolean>> {
    return accountService.getAccountStateEventUnSticky()
  }

  fun getAccountStateLiveData(): LiveData<AccountEvent> {
    return accountService.getAccountStateEvent()
  }

  fun getMembershipEventUnSticky(): LiveData<Pair<NetMembership, Boolean>> {
    return accountService.getMembershipEventUnSticky()
  }

  /**
   * Returns an empty string when the center reports no membership type.
   */
  fun getMembershipType(): String {
    return membershipCenter.getMembershipType()?.value ?: ""
  }

  fun getPersonalizedRecommendState(): LiveData<Boolean> {
    return accountService.getPersonalizedRecommendState()
  }

  fun getUserInfo(): User? {
    return accountService.getUserInfo()
  }

  /**
   * Counts days since expiry, with expireTime in seconds. Example: now 87,400 s and expireTime
   * 1,000 s give 86,400 s, which is 86,400,000 ms before msToDay. It calls getMembershipCenter()
   * directly, so it returns null instead of throwing when the center or membership is missing.
   */
  fun getVipExpiredDays(): Long? = getMembershipCenter()?.getMemberShip()?.expireTime?.toLong()?.let {
    ((System.currentTimeMillis().toSecond() - it) * 1000).msToDay()
  }

  fun getVipExpiredType(): String? = getMembershipCenter()?.getMemberShip()?.lastMembershipType?.value

  fun getVipType(): String {
    return membershipCenter.getMembershipType()?.value ?: ""
  }

  /**
   * The mirror of getVipExpiredDays: expireTime minus now, converted the same way. The value is
   * negative once the membership has expired, and null when no center or membership exists.
   */
  fun getVipUnusedDays(): Long? = getMembershipCenter()?.getMemberShip()?.expireTime?.let {
    ((it.toLong() - System.currentTimeMillis().toSecond()) * 1000).msToDay()
  }

  fun isLogin(): Boolean {
    return accountService.isLogin()
  }

  fun isPersonalizedRecommendEnable(): Boolean {
    return accountService.isPersonalizedRecommendEnable()
  }

  fun isSVIP(): Boolean {
    // Returns false when no membership type is known.
    return membershipCenter.getMembershipType()?.isSVip() ?: false
  }

  fun login(fragment: Fragment, context: EventContext? = null, pendingLoginCallback: ((LoginResult) -> Unit)? = null) {
    // When the user is already logged in, the callback is neither stored nor invoked.
    if (!isLogin()) {
      this.pendingLoginCallback = pendingLoginCallback
      // The callback is kept here for notifyLoginResult and is also passed to the account
      // implementation.
      accountService.login(fragment, context, pendingLoginCallback)
    }
  }

  fun logout() {
    accountService.logout()
  }

  /**
   * A failure keeps the callback: the login dialog stays open and offers a new code. It is cleared
   * after a success, or when the dialog goes away.
   */
  internal fun notifyLoginResult(result: LoginResult) {
    pendingLoginCallback?.invoke(result)
    if (result.success) pendingLoginCallback = null
  }

  suspend fun setPersonalizedRecommend(enable: Boolean) {
    accountService.setPersonalizedRecommend(enable)
  }

  fun setPersonalizedRecommendSync(enable: Boolean) {
    // Returns at once: the suspend call runs in GlobalScope on the IO dispatcher. Any exception is
    // only logged, so callers never learn whether the change was saved.
    GlobalScope.launch(Dispatchers.IO) {
      try {
        accountService.setPersonalizedRecommend(enable)
      } catch (e: Exception) {
        CubeLogger.d("AccountManager", "setPersonalizedRecommendSync found e")
        e.printStackTrace()
      }
    }
  }

}
