/*
 * Labels why a lyrics update is requested; each constant carries a string value.
 */
package com.talrabex.music.car.lyrics_impl.shortlyrics

/**
 * 更新歌词的方式
 */
enum class UpdateLyricsMethod(val value: String) {
    INIT("init"),                           // 初始化

    PLAYER("player"),                        // 播放器回调

    SEEK_COMPLETE("seek_complete"),           // seek完成

    SEEKING("seeking")                        // seek进行中
}
