/*
 * Chooses whether BaseSyncService notifies listeners before or after the server call.
 */
package com.talrabex.music.biz.common.impl.sync

enum class NotifyStrategy {
    FAKE, // 先通知成功，再同步后端
    STRICT, // 先同步后端，成功再通知
}
