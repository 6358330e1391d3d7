/*
 * Registers, under one player's bid, the shared performance event context delegate and a fixed set
 * of performance event loggers in the ServiceCenter. Each implementation is bound by its interface
 * class, so other services holding the same bid can look it up by that class. The sub type given
 * at construction, MAIN by default, is passed to the context delegate and to the block, quality,
 * start and play-failed loggers; the remaining loggers are created without it.
 */
package com.talrabex.player.impl.tea.performance.av

import com.talrabex.player.api.model.PlayerSubType
import com.talrabex.player.api.playercontroller.PlayerType
import com.talrabex.player.api.servicecenter.BaseService
import com.talrabex.player.api.tea.queueitem.performance.IAVPerformanceEventContextDelegate
import com.talrabex.player.impl.tea.performance.av.autonext.AutoNextInterceptEventLogger
import com.talrabex.player.impl.tea.performance.av.autonext.IAutoNextInterceptEventLogger
import com.talrabex.player.impl.tea.performance.av.block.BlockEventLogger
import com.talrabex.player.impl.tea.performance.av.block.IAudioBlockEventLogger
import com.talrabex.player.impl.tea.performance.av.context.AVPerformanceEventContextDelegate
import com.talrabex.player.impl.tea.performance.av.end.AudioPlayEndEventLogger
import com.talrabex.player.impl.tea.performance.av.end.IAudioPlayEndEventLogger
import com.talrabex.player.impl.tea.performance.av.failed.av.IAudioPlayFailedEventLogger
import com.talrabex.player.impl.tea.performance.av.failed.av.PlayFailedEventLogger
import com.talrabex.player.impl.tea.performance.av.failed.effect.AudioEffectFailEventLogger
import com.talrabex.player.impl.tea.performance.av.failed.effect.IAudioEffectFailEventLogger
import com.talrabex.player.impl.tea.performance.av.failed.next.IAudioPlayNextFailedEventLogger
import com.talrabex.player.impl.tea.performance.av.failed.next.PlayNextFailedLogger
import com.talrabex.player.impl.tea.performance.av.quality.IPlayQualityEventLogger
import com.talrabex.player.impl.tea.performance.av.quality.PlayQualityEventLogger
import com.talrabex.player.impl.tea.performance.av.start.IPlayStartEventLogger
import com.talrabex.player.impl.tea.performance.av.start.PlayStartEventLogger
import com.talrabex.player.servicecenter.impl.ServiceCenter

/**
 * 播放性能相关埋点
 */
class AVPerformanceEventLogger(
        private val mPlayerType: PlayerType,
        private val playerSubType: PlayerSubType = PlayerSubType.MAIN
): BaseService(), IAVPerformanceEventLogger {

    /**
     * The bid scopes every binding below, and each call builds fresh instances, so registering
     * under another bid yields a separate, independent set of loggers and context.
     */
    override fun onRegister(bid: String) {
        super.onRegister(bid)
        // The context delegate is bound under the same bid as the loggers because loggers built on
        // BaseAVPerformanceLoggerService read their eventContext by looking up this delegate
        // interface; if it were missing under that bid, their eventContext would be null and their
        // events would carry no shared performance fields.
        ServiceCenter.bind(bid, IAVPerformanceEventContextDelegate::class.java, AVPerformanceEventContextDelegate(playerSubType))
            .bind(bid, IAudioBlockEventLogger::class.java, BlockEventLogger(playerSubType))
            .bind(bid, IPlayQualityEventLogger::class.java, PlayQualityEventLogger(playerSubType))
            .bind(bid, IAudioPlayEndEventLogger::class.java, AudioPlayEndEventLogger())
            .bind(bid, IPlayStartEventLogger::class.java, PlayStartEventLogger(playerSubType))
            .bind(bid, IAudioPlayFailedEventLogger::class.java, PlayFailedEventLogger(playerSubType))
            .bind(bid, IAudioPlayNextFailedEventLogger::class.java, PlayNextFailedLogger())
            .bind(bid, IAudioEffectFailEventLogger::class.java, AudioEffectFailEventLogger())
            .bind(bid, IAutoNextInterceptEventLogger::class.java, AutoNextInterceptEventLogger())
    }
}
