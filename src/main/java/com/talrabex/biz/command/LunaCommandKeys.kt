/*
 * Holds the built-in numeric command keys and classifies them two ways by number range: a
 * fine-grained CommandGroup and a coarse TopLevelCategory. Each lookup works from the raw Int key,
 * so a key's group and category follow from its number alone, not from whether it was made with
 * action or query. getAllKeys is the single list behind fromKey, isPredefined and the by-group and
 * by-category filters. getDescription and the enum name and description methods each map values to
 * string resources through their own when branches. Nothing is cached, so each call rebuilds the
 * list or scans the enum values again.
 */
package com.talrabex.biz.command

import com.talrabex.biz.command.impl.R

/**
 * 内置命令键集合
 *
 * 定义系统预设的命令键，包括播放控制、收藏管理等操作型命令，
 * 以及播放状态查询、歌单查询等数据请求型命令。
 */
object LunaCommandKeys {

    // ========== 播放控制命令 ==========

    val PLAY = LunaCommandKey.action(1100001)
    val PAUSE = LunaCommandKey.action(1100002)
    val STOP = LunaCommandKey.action(1100003)
    val PREVIOUS = LunaCommandKey.action(1100004)
    val NEXT = LunaCommandKey.action(1100005)
    val SEEK = LunaCommandKey.action(1100006)

    // ========== 播放模式命令 ==========

    val SWITCH_PLAY_MODE = LunaCommandKey.action(1200001)

    // ========== 收藏管理命令 ==========

    val MANAGE_FAVORITE = LunaCommandKey.action(1300001)

    // ========== 搜索与播放 ==========

    val SEARCH_AND_PLAY = LunaCommandKey.action(1600001)

    // ========== 播放预设类 ==========

    val PLAY_FAVORITES = LunaCommandKey.action(1700001)  // 播放收藏
    val PLAY_RECENT = LunaCommandKey.action(1700004)     // 播放最近
    val PLAY_UGC_PLAYLIST = LunaCommandKey.action(1700005) // 播放 UGC 用户歌单

    // ========== 播放查询命令 ==========

    val QUERY_PLAY_STATE = LunaCommandKey.query(2100001)
    val QUERY_CURRENT_SONG = LunaCommandKey.query(2100002)
    val QUERY_PLAYLIST = LunaCommandKey.query(2100003)
    val QUERY_PLAY_MODE = LunaCommandKey.query(2100004)
    val QUERY_PLAY_PROGRESS = LunaCommandKey.query(2100005)

    // ========== 测试命令 ==========

    val TEST_COMMAND = LunaCommandKey.action(9999)

    // ========== 辅助方法 ==========

    /**
     * 获取所有内置命令键
     */
    fun getAllKeys(): List<LunaCommandKey> {
        // Builds a fresh list on each call in this fixed order, which the filters below keep.
        // TEST_COMMAND is left out, so fromKey(9999) returns null and isPredefined(TEST_COMMAND)
        // is false, even though getDescription has a branch for it. A new key must be added here
        // as well as in getDescription to be found by the lookups.
        return listOf(
            // 播放控制
            PLAY, PAUSE, STOP, PREVIOUS, NEXT, SEEK,
            // 播放模式
            SWITCH_PLAY_MODE,
            // 收藏管理
            MANAGE_FAVORITE,
            // 搜索与播放
            SEARCH_AND_PLAY,
            // 播放预设
            PLAY_FAVORITES,
            PLAY_RECENT,
            PLAY_UGC_PLAYLIST,
            // 播放状态查询
            QUERY_PLAY_STATE,
            QUERY_CURRENT_SONG,
            QUERY_PLAYLIST,
            QUERY_PLAY_MODE,
            QUERY_PLAY_PROGRESS
        )
    }

    /**
     * 根据数字键查找命令键对象
     */
    fun fromKey(key: Int): LunaCommandKey? {
        // Linear scan by Int value that returns the first match, or null for a number not in
        // getAllKeys, such as 1100007.
        return getAllKeys().find { it.key == key }
    }

    /**
     * 获取命令描述
     */
    fun getDescription(commandKey: LunaCommandKey): String? {
        // Each branch compares commandKey to a constant with equals, so any key equal to a
        // constant gets that text. A key outside these constants, such as one made for 1400001,
        // falls to else and yields null.
        return when (commandKey) {
            // 播放控制
            PLAY -> R.string.luna_command_play.getString()
            PAUSE -> R.string.luna_command_pause.getString()
            STOP -> R.string.luna_command_stop.getString()
            PREVIOUS -> R.string.luna_command_previous.getString()
            NEXT -> R.string.luna_command_next.getString()
            SEEK -> R.string.luna_command_seek.getString()
            // 播放模式
            SWITCH_PLAY_MODE -> R.string.luna_command_switch_play_mode.getString()
            // 收藏管理
            MANAGE_FAVORITE -> R.string.luna_command_manage_favorite.getString()
            // 搜索与播放
            SEARCH_AND_PLAY -> R.string.luna_command_search_and_play.getString()
            // 播放预设
            PLAY_FAVORITES -> R.string.luna_command_play_favorites.getString()
            PLAY_RECENT -> R.string.luna_command_play_recent.getString()
            PLAY_UGC_PLAYLIST -> R.string.luna_command_play_ugc_playlist.getString()
            // 播放状态查询
            QUERY_PLAY_STATE -> R.string.luna_command_query_play_state.getString()
            QUERY_CURRENT_SONG -> R.string.luna_command_query_current_song.getString()
            QUERY_PLAYLIST -> R.string.luna_command_query_playlist.getString()
            QUERY_PLAY_MODE -> R.string.luna_command_query_play_mode.getString()
            QUERY_PLAY_PROGRESS -> R.string.luna_command_query_play_progress.getString()
            // 测试命令
            TEST_COMMAND -> R.string.luna_command_test_command.getString()
            else -> null
        }
    }

    /**
     * 根据命令键查询所属命令组 - 便捷方法：根据命令键查询所属命令组
     */
    fun getGroup(commandKey: LunaCommandKey): CommandGroup? {
        // Decided by number only: key 1100006 lands in PLAYBACK_CONTROL, while 1100000 or 1400001
        // lie outside every range and give null.
        return CommandGroup.fromKey(commandKey.key)
    }

    /**
     * 获取指定命令组下的所有命令键 - 便捷方法：获取指定命令组下的所有命令键
     */
    fun getKeysByGroup(group: CommandGroup): List<LunaCommandKey> {
        // Keeps the getAllKeys order, so PLAYBACK_QUERY yields the five QUERY_ keys in declaration
        // order. A group with no listed key yields an empty list.
        return getAllKeys().filter { group.contains(it.key) }
    }

    /**
     * 根据命令键查询所属命令大类 - 便捷方法：根据命令键查询所属一级分组
     */
    fun getTopLevelCategory(commandKey: LunaCommandKey): TopLevelCategory? {
        // TEST_COMMAND's 9999 is below 1000000, so it has no category and this returns null.
        return TopLevelCategory.fromKey(commandKey.key)
    }

    /**
     * 获取指定命令大类下的所有命令键 - 便捷方法：获取指定一级分组下的所有命令键
     */
    fun getKeysByCategory(category: TopLevelCategory): List<LunaCommandKey> {
        return getAllKeys().filter { category.contains(it.key) }
    }

    /**
     * 检查命令键是否为内置命令
     */
    fun isPredefined(commandKey: LunaCommandKey): Boolean {
        // Compares with equals rather than by the Int key, so the result follows LunaCommandKey's
        // own equality.
        return getAllKeys().any { it == commandKey }
    }

    /**
     * 命令组枚举定义所有命令组的范围和描述
     *
     * 注意：
     * - 当前已实现的命令组包括：播放控制、播放模式、收藏管理、搜索与播放、播放预设、播放状态查询
     */
    enum class CommandGroup(val keyRangeStart: Int, val keyRangeEnd: Int) {
        /**
         * Ranges are inclusive at both ends and do not overlap, and each starts at a value ending
         * in 00001. So a number like 1200000 belongs to no group, though it still falls inside
         * ACTION_COMMANDS.
         */
        PLAYBACK_CONTROL(1100001, 1199999),    // 播放控制
        PLAY_MODE_CONTROL(1200001, 1299999),    // 播放模式
        FAVORITE_MANAGEMENT(1300001, 1399999),    // 收藏管理
        SEARCH_AND_PLAY(1600001, 1699999),    // 搜索与播放
        USER_SONG_PLAYBACK(1700001, 1799999),    // 播放预设（收藏、最近等）
        PLAYBACK_QUERY(2100001, 2199999);    // 播放状态查询

        /**
         * 获取命令组名称 - 便捷方法：获取命令组名称
         */
        fun getGroupName(): String {
            // The when covers every constant with no else, so adding a group fails to compile
            // until it gets a branch here and in getDescription.
            return when (this) {
                PLAYBACK_CONTROL -> R.string.luna_command_group_playback_control.getString()
                PLAY_MODE_CONTROL -> R.string.luna_command_group_play_mode_control.getString()
                FAVORITE_MANAGEMENT -> R.string.luna_command_group_favorite_management.getString()
                SEARCH_AND_PLAY -> R.string.luna_command_group_search_and_play.getString()
                USER_SONG_PLAYBACK -> R.string.luna_command_group_user_song_playback.getString()
                PLAYBACK_QUERY -> R.string.luna_command_group_playback_query.getString()
            }
        }

        /**
         * 获取命令组描述 - 便捷方法：获取命令组描述
         */
        fun getDescription(): String {
            return when (this) {
                PLAYBACK_CONTROL -> R.string.luna_command_group_playback_control_desc.getString()
                PLAY_MODE_CONTROL -> R.string.luna_command_group_play_mode_control_desc.getString()
                FAVORITE_MANAGEMENT -> R.string.luna_command_group_favorite_management_desc.getString()
                SEARCH_AND_PLAY -> R.string.luna_command_group_search_and_play_desc.getString()
                USER_SONG_PLAYBACK -> R.string.luna_command_group_user_song_playback_desc.getString()
                PLAYBACK_QUERY -> R.string.luna_command_group_playback_query_desc.getString()
            }
        }

        /**
         * 判断命令是否属于此命令组 - 便捷方法：判断命令是否属于此命令组
         */
        fun contains(key: Int): Boolean {
            // Both bounds count as members: 1199999 is in PLAYBACK_CONTROL, and 1200000 is in
            // neither that group nor PLAY_MODE_CONTROL.
            return key in keyRangeStart..keyRangeEnd
        }

        companion object {
            /**
             * 根据命令键查找对应的命令组
             */
            fun fromKey(key: Int): CommandGroup? {
                // values() returns a new array on each call, and the first group whose range holds
                // the key wins. Because the ranges do not overlap, at most one can match.
                return values().find { it.contains(key) }
            }
        }
    }

    /**
     * 一级分组枚举，定义所有一级分组的范围和描述
     * - ACTION_COMMANDS (1_xxx_xxx): 操作型命令，负责执行具体操作
     * - QUERY_COMMANDS (2_xxx_xxx): 数据请求型命令，负责查询数据
     */
    enum class TopLevelCategory(val keyRangeStart: Int, val keyRangeEnd: Int) {
        /**
         * These ranges are wider than the groups and contain all six CommandGroup ranges. Every
         * key with a group therefore also has a category, but not the other way round.
         */
        ACTION_COMMANDS(1000000, 1999999),    // 操作型命令
        QUERY_COMMANDS(2000000, 2999999);    // 数据请求型命令
        
        /**
         * 获取一级分组名称 - 便捷方法：获取一级分组名称
         */
        fun getCategoryName(): String {
            // The when has no else, as in CommandGroup, so a new category needs a branch here and
            // in getDescription.
            return when (this) {
                ACTION_COMMANDS -> R.string.luna_command_category_action.getString()
                QUERY_COMMANDS -> R.string.luna_command_category_query.getString()
            }
        }
        
        /**
         * 获取一级分组描述 - 便捷方法：获取一级分组描述
         */
        fun getDescription(): String {
            return when (this) {
                ACTION_COMMANDS -> R.string.luna_command_category_action_desc.getString()
                QUERY_COMMANDS -> R.string.luna_command_category_query_desc.getString()
            }
        }
        
        /**
         * 判断命令是否属于此一级分组 - 便捷方法：判断命令是否属于此一级分组
         */
        fun contains(key: Int): Boolean {
            return key in keyRangeStart..keyRangeEnd
        }
        
        companion object {
            /**
             * 根据命令键查找对应的一级分组
             */
            fun fromKey(key: Int): TopLevelCategory? {
                // Returns null for keys below 1000000 or above 2999999, for example 9999.
                return values().find { it.contains(key) }
            }
        }
    }
    
}
