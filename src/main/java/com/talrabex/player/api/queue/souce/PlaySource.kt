/*
 * Describes where a playback queue comes from. Identity fields (type, rawId, subType) sit
 * alongside optional runtime objects such as the loaded queue, start provider, loop-mode context
 * and play reason. Only the identity fields drive equals, hashCode and the queue id, so name and
 * the runtime objects never affect equality. Fields are read-only: to change one, callers take
 * playSourceBuilder, call its setters and then build(), and the concrete subclass decides what
 * comes out. Subclasses must also say whether the queue may be shuffled locally.
 */
package com.talrabex.player.api.queue.souce

import com.talrabex.player.api.model.PlayReason
import com.talrabex.player.api.queue.load.IStartPlayableProvider
import com.talrabex.player.api.queue.load.PlayableQueue
import com.talrabex.player.api.queue.loopmode.QueueLoopModeContext
import com.talrabex.player.impl.util.PlayerMD5Util

abstract class PlaySource(
    val type: String,  // like style type、user type
    val rawId: String, // like style id、user id
    val name: String, // like style name、user name
    @Transient
    val loadedQueue: PlayableQueue? = null,
    val startTimeMs: Int? = null,
    @Transient
    val startPlayableProvider: IStartPlayableProvider? = null,
    @Transient
    val queueLoopModeContext: QueueLoopModeContext? = null,
    val subType: String? = null, // like Tag、"" 等
    @Transient
    val playReason: PlayReason? = null
) {
    open fun canInsertToNext() = true

    abstract fun getPlaySourceBuilder(): PlaySourceBuilder

    /**
     * The JvmName stops this getter from clashing with the explicit getPlaySourceBuilder() on the
     * JVM. Each read calls that open method again.
     */
    val playSourceBuilder: PlaySourceBuilder @JvmName("playSourceBuilder") get() = getPlaySourceBuilder()

    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is PlaySource) return false
        if(this.type != other.type) return false
        if(this.rawId != other.rawId) return false
        if(this.subType != other.subType) return false
        return true
    }

    /**
     * Hashes "type_rawId", or "type_rawId_subType" when subType is non-null. For example, type
     * "style" with rawId "42" and a null subType gives the MD5 of "style_42". If the MD5 helper
     * returns null, the plain string is used instead.
     */
    open fun getQueueId(): String{
        val id = if(subType == null) {
            "${this.type}_${this.rawId}"
        }else{
            "${this.type}_${this.rawId}" + "_$subType"
        }
        return PlayerMD5Util.getMD5String(id) ?: id
    }

    open fun getQueueName(): String{
        return this.name
    }

    open fun getQueueType(): String{
        return this.type
    }

    open fun getSubQueueType(): String?{
        return this.subType
    }

    val queueId: String @JvmName("queueId") get() = getQueueId()

    val queueName: String @JvmName("queueName") get() = getQueueName()

    val queueType: String @JvmName("queueType") get() = getQueueType()

    val subQueueType: String? @JvmName("subQueueType") get() = getSubQueueType()

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + rawId.hashCode()
        // subType's hash is added without the 31 multiplier. Sources that are equal still hash
        // equally, because all three fields match.
        result = result + (subType?.hashCode() ?: 0)
        return result
    }

    open fun isValid(): Boolean{
        return true
    }

    override fun toString(): String {
        return "rawId:${this.rawId}, type:${this.type}, name:${this.name}"
    }

    abstract fun canLocalShuffle(): Boolean

}
