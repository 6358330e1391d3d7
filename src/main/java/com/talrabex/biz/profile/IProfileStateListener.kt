/*
 * Profile state callbacks with empty default bodies, so implementers override only the events they
 * care about.
 */
package com.talrabex.biz.profile

interface IProfileStateListener {
    fun onAuthStateChange(state: AuthorizeStatus) {}
    fun onProfileInfoChange(account: IAccount?) {}
    fun onPersonalizedRecommendChange(enabled: Boolean) {}
    fun onBasicFunctionModeChange(enabled: Boolean) {}
}
