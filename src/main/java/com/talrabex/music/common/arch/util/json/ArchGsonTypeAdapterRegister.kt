/*
 * Fills JSONUtil's shared table of per-type Gson adapters, pairing each listed model class with a
 * new adapter instance. Nothing is applied to Gson here: JSONUtil.initGson reads the table only
 * once, when JSONUtil.gson is first read. registerGsonTypeAdapters therefore has to run before any
 * JSONUtil serialization, or these types get Gson's default handling. Each entry is keyed by the
 * exact Class object, so GsonBuilder.registerTypeAdapter applies it to that class only, not to its
 * subclasses.
 */
package com.talrabex.music.common.arch.util.json

import com.talrabex.music.common.arch.util.volume.VolumeChangedWay
import com.talrabex.music.common.arch.util.volume.VolumeChangedWayTypeAdapter
import com.talrabex.music.common.idl.entity.artist.NetUserArtistType
import com.talrabex.music.common.idl.entity.artist.NetUserArtistTypeAdapter
import com.talrabex.music.common.idl.entity.card.NetCardEntityType
import com.talrabex.music.common.idl.entity.card.cover.anchor.NetAnchorPlugStyle
import com.talrabex.music.common.idl.entity.card.cover.anchor.NetAnchorPlugStyleTypeAdapter
import com.talrabex.music.common.idl.entity.commerce.NetCommerceIconType
import com.talrabex.music.common.idl.entity.commerce.NetCommerceIconTypeAdapter
import com.talrabex.music.common.idl.entity.commerce.NetPaymentItemType
import com.talrabex.music.common.idl.entity.commerce.NetPaymentItemTypeAdapter
import com.talrabex.music.common.idl.entity.commerce.NetPaymentType
import com.talrabex.music.common.idl.entity.commerce.NetPaymentTypeAdapter
import com.talrabex.music.common.idl.entity.commerce.NetSalePeriod
import com.talrabex.music.common.idl.entity.commerce.NetSalePeriodTypeAdapter
import com.talrabex.music.common.idl.entity.entitlement.NetMembershipType
import com.talrabex.music.common.idl.entity.entitlement.NetMembershipTypeAdapter
import com.talrabex.music.common.idl.entity.limiter.NetDownloadStatus
import com.talrabex.music.common.idl.entity.limiter.NetDownloadStatusTypeAdapter
import com.talrabex.music.common.idl.entity.limiter.NetPlatform
import com.talrabex.music.common.idl.entity.limiter.NetPlatformTypeAdapter
import com.talrabex.music.common.idl.entity.limiter.NetShareStatus
import com.talrabex.music.common.idl.entity.limiter.NetShareStatusTypeAdapter
import com.talrabex.music.common.idl.entity.media.NetItemName
import com.talrabex.music.common.idl.entity.media.NetItemTypeAdapter
import com.talrabex.music.common.idl.entity.player.NetFragmentType
import com.talrabex.music.common.idl.entity.player.NetFragmentTypeAdapter
import com.talrabex.music.common.idl.entity.risk.NetMediaStatus
import com.talrabex.music.common.idl.entity.risk.NetMediaStatusTypeAdapter
import com.talrabex.music.common.idl.entity.risk.NetSharkStatus
import com.talrabex.music.common.idl.entity.risk.NetSharkStatusTypeAdapter
import com.talrabex.music.common.idl.entity.track.lyric.NetLyricType
import com.talrabex.music.common.idl.entity.track.lyric.NetLyricTypeAdapter
import com.talrabex.music.common.idl.entity.track.lyric.NetLyricsLanguage
import com.talrabex.music.common.idl.entity.track.lyric.NetLyricsLanguageTypeAdapter
import com.talrabex.music.common.idl.tea.GroupSubTypeAdapter
import com.talrabex.music.common.idl.tea.GroupSubtype
import com.talrabex.music.common.idl.tea.GroupType
import com.talrabex.music.common.idl.tea.GroupTypeAdapter
import com.talrabex.music.common.idl.tea.Page
import com.talrabex.music.common.idl.tea.PageTypeAdapter
import com.talrabex.music.common.idl.tea.Scene
import com.talrabex.music.common.idl.tea.SceneTypeAdapter

/**
 * Holds no state of its own. Calling registerGsonTypeAdapters again before Gson is built only
 * replaces each entry with a fresh adapter. After Gson is built, each call reaches
 * ensureNotReachHere, and the stored entry is never applied to the built instance.
 */
class ArchGsonTypeAdapterRegister : IGsonTypeAdapterRegister {
    /**
     * Each call puts one entry into JSONUtil.mCustomTypeAdapterMap, a LinkedHashMap. A key
     * registered again elsewhere would overwrite the adapter stored here. No type appears twice in
     * this list, so the order of these calls does not decide which adapter wins.
     */
    override fun registerGsonTypeAdapters() {
        JSONUtil.registerTypeAdapter(NetPlatform::class.java, NetPlatformTypeAdapter())
        JSONUtil.registerTypeAdapter(NetDownloadStatus::class.java, NetDownloadStatusTypeAdapter())
        JSONUtil.registerTypeAdapter(NetShareStatus::class.java, NetShareStatusTypeAdapter())
        JSONUtil.registerTypeAdapter(NetUserArtistType::class.java, NetUserArtistTypeAdapter())
        JSONUtil.registerTypeAdapter(NetMediaStatus::class.java, NetMediaStatusTypeAdapter())
        JSONUtil.registerTypeAdapter(NetSharkStatus::class.java, NetSharkStatusTypeAdapter())
        // The adapter for NetCardEntityType is a class nested inside NetCardEntityType, not a
        // top-level class like the others.
        JSONUtil.registerTypeAdapter(NetCardEntityType::class.java, NetCardEntityType.NetCardEntityTypeAdapter())
        JSONUtil.registerTypeAdapter(NetAnchorPlugStyle::class.java, NetAnchorPlugStyleTypeAdapter())
        JSONUtil.registerTypeAdapter(NetLyricsLanguage::class.java, NetLyricsLanguageTypeAdapter())
        JSONUtil.registerTypeAdapter(NetLyricType::class.java, NetLyricTypeAdapter())
        JSONUtil.registerTypeAdapter(NetFragmentType::class.java, NetFragmentTypeAdapter())
        JSONUtil.registerTypeAdapter(NetPaymentType::class.java, NetPaymentTypeAdapter())
        JSONUtil.registerTypeAdapter(NetPaymentItemType::class.java, NetPaymentItemTypeAdapter())
        JSONUtil.registerTypeAdapter(NetSalePeriod::class.java, NetSalePeriodTypeAdapter())
        // The key is NetItemName while the adapter class is NetItemTypeAdapter; the table pairs
        // them by this call alone.
        JSONUtil.registerTypeAdapter(NetItemName::class.java, NetItemTypeAdapter())
        JSONUtil.registerTypeAdapter(NetMembershipType::class.java, NetMembershipTypeAdapter())
        // These four types come from the idl.tea package, and each has its own adapter.
        JSONUtil.registerTypeAdapter(GroupSubtype::class.java, GroupSubTypeAdapter())
        JSONUtil.registerTypeAdapter(GroupType::class.java, GroupTypeAdapter())
        JSONUtil.registerTypeAdapter(Page::class.java, PageTypeAdapter())
        JSONUtil.registerTypeAdapter(Scene::class.java, SceneTypeAdapter())
        JSONUtil.registerTypeAdapter(NetCommerceIconType::class.java, NetCommerceIconTypeAdapter())
        // VolumeChangedWay is the only type here from the arch.util.volume package. It goes
        // through the same table as the network entity types.
        JSONUtil.registerTypeAdapter(VolumeChangedWay::class.java, VolumeChangedWayTypeAdapter())

    }
}
