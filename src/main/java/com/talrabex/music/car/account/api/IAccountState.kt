package com.talrabex.music.car.account.api

import androidx.lifecycle.LiveData
import com.talrabex.biz.membership.net.NetMembership
import com.talrabex.biz.profile.User
import com.talrabex.music.car.account.event.AccountEvent

/**
 * 提供账户相关状态数据
 */
interface IAccountState {

    /**
     * 登录状态
     */
    fun getAccountStateEvent(): LiveData<AccountEvent>

    /**
     * 非粘性登录状态
     */
    fun getAccountStateEventUnSticky(): LiveData<Pair<AccountEvent, Boolean>>

    /**
     * 登录信息事件
     */
    fun getAccountInfoEvent(): LiveData<User>

    /**
     * 非粘性登录信息事件
     */
    fun getAccountInfoEventUnSticky(): LiveData<Pair<User, Boolean>>

    /**
     * 个性化推荐状态
     */
    fun getPersonalizedRecommendState(): LiveData<Boolean>

    /**
     * 非粘性会员信息事件
     */
    fun getMembershipEventUnSticky(): LiveData<Pair<NetMembership, Boolean>>

}
