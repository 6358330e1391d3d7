/*
 * Collects the membership module's JSON type adapters in one place: registerGsonTypeAdapters hands
 * JSONUtil.registerTypeAdapter twelve pairs, each an enum class with a newly created adapter for
 * it. Eleven of the types come from the membership net package and one, NetEntranceAction, from
 * the common commerce entity package. The class holds no state, so calling the method again
 * repeats the same twelve calls with new adapter instances.
 */
package com.talrabex.biz.membership.gson

import com.talrabex.biz.membership.net.NetActivityPromotionType
import com.talrabex.biz.membership.net.NetActivityPromotionTypeAdapter
import com.talrabex.biz.membership.net.NetActivityType
import com.talrabex.biz.membership.net.NetActivityTypeAdapter
import com.talrabex.biz.membership.net.NetApplyFreeVipStatus
import com.talrabex.biz.membership.net.NetApplyFreeVipStatusAdapter
import com.talrabex.biz.membership.net.NetButtonAction
import com.talrabex.biz.membership.net.NetButtonActionAdapter
import com.talrabex.biz.membership.net.NetMembershipInclude
import com.talrabex.biz.membership.net.NetMembershipIncludeAdapter
import com.talrabex.biz.membership.net.NetPayChannel
import com.talrabex.biz.membership.net.NetPayChannelAdapter
import com.talrabex.biz.membership.net.NetPrePurchaseActionType
import com.talrabex.biz.membership.net.NetPrePurchaseActionTypeAdapter
import com.talrabex.biz.membership.net.NetProductCategory
import com.talrabex.biz.membership.net.NetProductCategoryAdapter
import com.talrabex.biz.membership.net.NetPurchaseType
import com.talrabex.biz.membership.net.NetPurchaseTypeAdapter
import com.talrabex.biz.membership.net.NetQualityLevel
import com.talrabex.biz.membership.net.NetQualityLevelAdapter
import com.talrabex.biz.membership.net.NetTokenStatus
import com.talrabex.biz.membership.net.NetTokenStatusAdapter
import com.talrabex.music.common.arch.util.json.IGsonTypeAdapterRegister
import com.talrabex.music.common.arch.util.json.JSONUtil
import com.talrabex.music.common.idl.entity.commerce.NetEntranceAction
import com.talrabex.music.common.idl.entity.commerce.NetEntranceActionAdapter

/**
 * Implements IGsonTypeAdapterRegister, so code that holds that interface can run the membership
 * registrations without naming the types itself.
 */
class MembershipGsonTypeAdapterRegister: IGsonTypeAdapterRegister {

    /**
     * Each call pairs a class literal with a fresh adapter, and no class appears twice in the
     * list. Supporting another membership enum in JSON means adding one more pair here.
     */
    override fun registerGsonTypeAdapters() {
        // The shown adapters for NetActivityPromotionType, NetActivityType and
        // NetApplyFreeVipStatus read the enum from a JSON integer and write it back as that
        // integer; an unknown code reads as null.
        JSONUtil.registerTypeAdapter(
            NetActivityPromotionType::class.java,
            NetActivityPromotionTypeAdapter()
        )
        JSONUtil.registerTypeAdapter(
            NetActivityType::class.java,
            NetActivityTypeAdapter()
        )
        JSONUtil.registerTypeAdapter(
            NetMembershipInclude::class.java,
            NetMembershipIncludeAdapter()
        )
        JSONUtil.registerTypeAdapter(
            NetProductCategory::class.java,
            NetProductCategoryAdapter()
        )
        JSONUtil.registerTypeAdapter(
            NetPurchaseType::class.java,
            NetPurchaseTypeAdapter()
        )
        JSONUtil.registerTypeAdapter(
            NetQualityLevel::class.java,
            NetQualityLevelAdapter()
        )
        JSONUtil.registerTypeAdapter(
            NetPrePurchaseActionType::class.java,
            NetPrePurchaseActionTypeAdapter()
        )
        JSONUtil.registerTypeAdapter(
            NetButtonAction::class.java,
            NetButtonActionAdapter()
        )
        JSONUtil.registerTypeAdapter(
            NetPayChannel::class.java,
            NetPayChannelAdapter()
        )
        JSONUtil.registerTypeAdapter(
            NetTokenStatus::class.java,
            NetTokenStatusAdapter()
        )
        JSONUtil.registerTypeAdapter(
            NetApplyFreeVipStatus::class.java,
            NetApplyFreeVipStatusAdapter()
        )
        // NetEntranceAction and its adapter come from the common commerce entity package, not from
        // membership.net.
        JSONUtil.registerTypeAdapter(
            NetEntranceAction::class.java,
            NetEntranceActionAdapter()
        )
    }
}
