/*
 * Holds a single Long position for a seek command.
 */
package com.talrabex.biz.command.params

import com.talrabex.biz.command.ICommandParams

/**
 * Seek 参数
 */
data class SeekParams(
    val position: Long
) : ICommandParams {

    override fun toDebugString(): String {
        return "SeekParams(position=$position)"
    }
}
