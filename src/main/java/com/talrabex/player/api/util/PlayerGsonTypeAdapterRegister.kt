/*
 * Supplies Gson type adapters for player types through a register callback that the caller
 * provides, so the caller decides which Gson builder receives them. Each call passes a type token
 * and a newly built adapter, eighteen pairs in a fixed order. The class keeps no state, so
 * registerGsonTypeAdapters can run any number of times, and each run creates new adapter
 * instances.
 */
package com.talrabex.player.api.util

import com.talrabex.biz.playing.player.disk.tea.InvalidPlayerPathReason
import com.talrabex.biz.playing.player.disk.tea.InvalidPlayerPathReasonTypeAdapter
import com.talrabex.player.api.error.PlayerErrorType
import com.talrabex.player.api.error.PlayerErrorTypeAdapter
import com.talrabex.player.api.mediaplayer.PlaybackState
import com.talrabex.player.api.mediaplayer.cache.AVCacheType
import com.talrabex.player.api.mediaplayer.cache.AVCacheTypeAdapter
import com.talrabex.player.api.mediaplayer.playerinfo.PlayerInfoStatus
import com.talrabex.player.api.mediaplayer.playerinfo.PlayerInfoStatusTypeAdapter
import com.talrabex.player.api.model.AVMediaType
import com.talrabex.player.api.model.AVMediaTypeAdapter
import com.talrabex.player.api.model.PlayModeType
import com.talrabex.player.api.model.PlayModeTypeAdapter
import com.talrabex.player.api.model.PlayType
import com.talrabex.player.api.model.PlayTypeTypeAdapter
import com.talrabex.player.api.model.PlayerSubType
import com.talrabex.player.api.model.PlayerSubTypeAdapter
import com.talrabex.player.api.queue.item.RequestType
import com.talrabex.player.api.queue.item.RequestTypeAdapter
import com.talrabex.player.api.queue.load.PlayerDataSource
import com.talrabex.player.api.queue.load.PlayerDataSourceTypeAdapter
import com.talrabex.player.api.queue.loopmode.QueueLoopMode
import com.talrabex.player.api.queue.loopmode.QueueLoopModeTypeAdapter
import com.talrabex.player.api.tea.BlockFinishReason
import com.talrabex.player.api.tea.BlockFinishReasonTypeAdapter
import com.talrabex.player.api.tea.CodecFormat
import com.talrabex.player.api.tea.CodecFormatAdapter
import com.talrabex.player.api.tea.FinishStatus
import com.talrabex.player.api.tea.FinishStatusTypeAdapter
import com.talrabex.player.api.tea.NetType
import com.talrabex.player.api.tea.NetTypeAdapter
import com.talrabex.player.api.tea.PlayAction
import com.talrabex.player.api.tea.PlayActionTypeAdapter
import com.talrabex.player.api.tea.queueitem.performance.fail.next.PlayNextFailedTriggerType
import com.talrabex.player.impl.tea.performance.av.failed.next.PlayNextFailedTriggerTypeAdapter

import java.lang.reflect.Type

class PlayerGsonTypeAdapterRegister {

    /**
     * Adapters arrive as Any, so type checking happens only in the callback. For instance,
     * GsonBuilder.registerTypeAdapter throws IllegalArgumentException for an object that is not a
     * serializer, deserializer, instance creator or TypeAdapter.
     */
    fun registerGsonTypeAdapters(register: (Type, Any) -> Unit) {
        // If the callback forwards to GsonBuilder.registerTypeAdapter, a later registration for
        // the same type on that builder takes precedence over an earlier one, including
        // registrations made outside this method.
        register(QueueLoopMode::class.java, QueueLoopModeTypeAdapter())
        register(PlayModeType::class.java, PlayModeTypeAdapter())
        register(BlockFinishReason::class.java, BlockFinishReasonTypeAdapter())
        register(CodecFormat::class.java, CodecFormatAdapter())
        register(PlayAction::class.java, PlayActionTypeAdapter())
        register(AVCacheType::class.java, AVCacheTypeAdapter())
        register(PlayerInfoStatus::class.java, PlayerInfoStatusTypeAdapter())
        register(PlayerErrorType::class.java, PlayerErrorTypeAdapter())
        register(PlayerDataSource::class.java, PlayerDataSourceTypeAdapter())
        register(FinishStatus::class.java, FinishStatusTypeAdapter())
        // The type comes from the api package, while its adapter comes from an impl package.
        register(PlayNextFailedTriggerType::class.java, PlayNextFailedTriggerTypeAdapter())
        register(NetType::class.java, NetTypeAdapter())
        register(AVMediaType::class.java, AVMediaTypeAdapter())
        // This type and its adapter live in a biz package rather than under player api.
        register(InvalidPlayerPathReason::class.java, InvalidPlayerPathReasonTypeAdapter())
        register(PlayType::class.java, PlayTypeTypeAdapter())
        // Unlike the other registrations, this adapter is a nested class of the type it
        // serializes.
        register(PlaybackState::class.java, PlaybackState.PlaybackStateTypeAdapter())
        register(PlayerSubType::class.java, PlayerSubTypeAdapter())
        register(RequestType::class.java, RequestTypeAdapter())
    }

}
