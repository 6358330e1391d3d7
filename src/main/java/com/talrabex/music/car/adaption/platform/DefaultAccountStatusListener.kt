/*
 * Holds a no-op IAccountStatusListener that ignores all three account callbacks; it is open so
 * subclasses can override only the callbacks they need.
 */
package com.talrabex.music.car.adaption.platform

import com.talrabex.music.car.adaption.common.IAccountStatusListener

internal open class DefaultAccountStatusListener : IAccountStatusListener {
    override fun onAccountChange(oldAccountId: String?, newAccountId: String?) {}

    override fun onAccountLoginStateChange(accountId: String?, isValid: Boolean) {}

    override fun onBindStatusChange(isBind: Boolean) {}
}
