package com.talrabex.music.common.arch.ext

import androidx.room.RoomDatabase

import com.talrabex.music.common.arch.context.HostContext

/**
 * 非 Debug 模式下, 表结构变了且无迁移方案时, 迁移方式使用清空数据库. Debug 模式下, 则不做处理
 */
fun RoomDatabase.Builder<*>.fallbackToDestructiveMigrationSafe() {
    // Debug builds skip the fallback, so a missing migration throws instead of wiping data.
    if (!HostContext.appInfo.isDebug) {
        fallbackToDestructiveMigration()
    }
}
