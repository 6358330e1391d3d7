/*
 * DEFAULT holds events to replay; PENDING holds those written before the replay finishes.
 */
package com.talrabex.music.common.arch.tea.logger.cache

enum class TeaCacheType {
    DEFAULT,
    PENDING
}
