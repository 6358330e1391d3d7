package com.talrabex.biz.membership

import com.talrabex.biz.membership.net.NetBenefitAudioEffect
import com.talrabex.biz.membership.net.NetViewConfig

/**
 * Holds an optional view config and audio effect; both can be set only from inside this class.
 */
class MemberShipRenderElement {

    var viewConfig: NetViewConfig? = null
        private set
    var audioEffect: NetBenefitAudioEffect? = null
        private set

}
