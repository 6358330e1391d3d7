/*
 * Keeps the signed-in LunaAccount in memory and in a private key-value store, and notifies
 * CompositeProfileStateListener after each change. init must run first: until then localStorage is
 * null, so reads see only the in-memory value and writes are not persisted.
 */
package com.talrabex.biz.profile

import android.content.Context
import com.talrabex.biz.profile.data.LunaAccount
import com.talrabex.music.common.api.base.allSingleton
import com.talrabex.music.common.api.storage.ICommonStorage
import com.talrabex.music.common.api.storage.ICommonStorageClient
import com.talrabex.music.common.arch.logger.HostLogger

object AccountStorage {

    private val mLogger = HostLogger("Luna-Profile", "AccountStorage")

    private const val REPO_NAME = "storage_account"

    private const val KEY_ACCOUNT_NAME = "key_account"

    /**
     * Holds the last account read or set; clear resets it before notifying listeners, so they
     * receive null.
     */
    private var cache : LunaAccount? = null

    private var localStorage: ICommonStorage? = null

    fun clear() {
        cache = null
        mLogger.i { "clearAccount, try notify onProfileInfoChange" }
        CompositeProfileStateListener.onProfileInfoChange(cache)
        localStorage?.delete(KEY_ACCOUNT_NAME)
    }

    /**
     * While cache is null, each call reads storage again, so a missing account costs one read per
     * call.
     */
    fun getAccount(): LunaAccount? {
        if (cache == null) {
            cache = localStorage?.getObject(KEY_ACCOUNT_NAME, LunaAccount::class.java)
        }
        return cache
    }

    /**
     * Loads any stored account before notifying, so listeners get the persisted account or null
     * right away.
     */
    fun init() {
        localStorage = (allSingleton.get(ICommonStorageClient::class.java) as? ICommonStorageClient)
            ?.getStorage(REPO_NAME, Context.MODE_PRIVATE)
        getAccount()
        CompositeProfileStateListener.onProfileInfoChange(cache)
    }

    /**
     * Storage is written before listeners are told, so a listener that calls getAccount sees the
     * new account.
     */
    fun setAccount(account: LunaAccount) {
        cache = account
        localStorage?.putObject(KEY_ACCOUNT_NAME, account)
        mLogger.i { "setAccount: ${account.user.id}, try notify onProfileInfoChange" }
        CompositeProfileStateListener.onProfileInfoChange(cache)
    }

}
