/*
 * Checks whether a track or play source is allowed under the user's benefits. The checks cover
 * whether a given quality can play, which commerce icon type that quality carries (possibly none),
 * whether the play source can change, and whether the full resource can play.
 */
package com.talrabex.biz.membership

import com.talrabex.music.common.idl.entity.commerce.NetCommerceIconType
import com.talrabex.music.common.idl.entity.track.NetTrack
import com.talrabex.player.api.quality.Quality
import com.talrabex.player.api.queue.souce.PlaySource

interface IBenefitCenter {

    /**
     * 检测质量是否可播
     *
     * @return true，可播；false 不可播
     */
    fun canPlayQuality(track: NetTrack, quality: Quality): Boolean

    /**
     * 获取质量对应的服务属性
     */
    fun getQualityIconCommerceType(
        track: NetTrack,
        quality: Quality
    ): NetCommerceIconType?

    /**
     * 检测源是否可播
     */
    fun canChangeSource(playSource: PlaySource): Boolean

    /**
     * 判断是否能播放完整资源
     */
    fun canPlayFullResource(track: NetTrack): Boolean
}
