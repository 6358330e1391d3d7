package com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.lyrics.view.viewholder

/**
 * 用来区分用来处理那种歌词的view 接口
 *
 */
interface IBaseLyricView
