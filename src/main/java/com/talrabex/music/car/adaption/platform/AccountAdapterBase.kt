/*
 * Passes car account state to one listener registered by the app, and remembers the last car
 * account id in key-value storage. setCarAccountListener stores the listener and may replay a
 * login at cold launch. updateAccountState compares the stored id with the current one to pick
 * between an account-change event and a login or logout event. While no listener is registered,
 * updates are ignored and the stored id is left untouched.
 */
package com.talrabex.music.car.adaption.platform

import com.talrabex.music.car.adaption.common.IAccountAdapter
import com.talrabex.music.car.adaption.common.IAccountStatusListener
import com.talrabex.music.car.adaption.gateway.south.AdaptionLogger
import com.talrabex.music.car.adaption.gateway.south.AdaptionStorage

abstract class AccountAdapterBase: IAccountAdapter {

    companion object {
        private const val TAG = "PlatformAccountHelperBase"

        private const val KV_CAR_ACCOUNT_ID = "car_account_id"
    }

    /**
     * The setting manager is fetched on first use, not when the adapter is constructed.
     */
    private val kv by lazy {
        AdaptionStorage.getSettingManager()
    }

    private var appAccountCallback: IAccountStatusListener? = null

    private fun getLastCarAccountId(): String {
        val accountId = kv.getValue(KV_CAR_ACCOUNT_ID, "")
        AdaptionLogger.d(TAG, "getLastCarAccountId: $accountId")
        return accountId
    }

    private fun setLastCarAccountId(accountId: String) {
        kv.storeValue(KV_CAR_ACCOUNT_ID, accountId)
        AdaptionLogger.d(TAG, "setLastCarAccountId: $accountId")
    }


    /**
     * app 端注册账户变化的回调
     */
    override fun setCarAccountListener(listener: IAccountStatusListener) {
        AdaptionLogger.d(TAG, "setCarAccountListener: $listener")
        appAccountCallback = listener
        // When syncLoginWhenColdLaunch returns true and the car account already reports logged in,
        // the login is replayed to the new listener at once.
        if (syncLoginWhenColdLaunch() && getCarAccount()?.isCarAccountLogin() == true) {
            updateAccountState(true)
        }
    }

    fun updateAccountState(isLogin: Boolean) {
        AdaptionLogger.d(TAG, "updateAccountState, isLogin = $isLogin")

        appAccountCallback?.let { callback ->
            val lastCarAccountId = getLastCarAccountId()
            if (isLogin) {
                val nowAccountId = getCarAccount()?.getCarAccountId()
                // If the current id is not valid, a login update does nothing: no storage write
                // and no callback.
                if (isAccountIdValid(nowAccountId)) {
                    val isAccountChange = lastCarAccountId != nowAccountId
                    if (isAccountChange) {
                        setLastCarAccountId(nowAccountId.orEmpty())
                    }
                    // The stored id is already updated above before the listener is told. Example:
                    // stored "A" and now "B" gives onAccountChange("A", "B"); an invalid stored id
                    // and now "B" gives a login event for "B"; stored "B" and now "B" also gives a
                    // login event.
                    if (isAccountIdValid(lastCarAccountId) && isAccountChange) {
                        callback.onAccountChange(lastCarAccountId, nowAccountId)
                    } else {
                        callback.onAccountLoginStateChange(nowAccountId, true)
                    }
                }
            } else {
                // The stored id is cleared before the logout is reported, and the event carries
                // the id that was stored before.
                setLastCarAccountId("")
                if (isAccountIdValid(lastCarAccountId)) {
                    callback.onAccountLoginStateChange(lastCarAccountId, false)
                }
            }
        }
    }
}
