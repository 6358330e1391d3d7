package com.talrabex.music.car.account.api

import androidx.fragment.app.Fragment
import com.talrabex.biz.profile.User
import com.talrabex.music.car.account.model.LoginResult
import com.talrabex.music.common.idl.tea.EventContext

/**
 * Account actions. These calls return no new state; login and logout changes reach observers
 * through IAccountState once the profile service reports them.
 */
interface IAccountFunction {

    /**
     * 获取当前用户信息
     */
    fun getUserInfo(): User?

    /**
     * 是否已登录
     */
    fun isLogin(): Boolean

    /**
     * 是否打开个性化推荐功能
     */
    fun isPersonalizedRecommendEnable(): Boolean

    /**
     * 登录接口
     * @param fragment 来源Fragment，用来打开LoginDialogFragment
     * @param context 埋点上下文
     * @param callback 登录回调
     */
    fun login(
        fragment: Fragment,
        context: EventContext? = null,
        callback: ((result: LoginResult) -> Unit)? = null
    )

    /**
     * 登出接口
     */
    fun logout()

    /**
     * 设置是否打开个性化推荐
     * @param enable 是否打开个性化推荐
     */
    suspend fun setPersonalizedRecommend(enable: Boolean)
}
