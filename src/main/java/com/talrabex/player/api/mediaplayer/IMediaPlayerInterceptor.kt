package com.talrabex.player.api.mediaplayer

import com.talrabex.player.api.mediaplayer.effect.EffectConfigData
import com.talrabex.player.api.quality.UserSelectedQuality
import com.talrabex.player.api.queue.item.IPlayable

/**
 * Every hook defaults to false.toInterceptResult(), so a hook that is not overridden never blocks
 * the action. In onInterceptPlayAndPause the playable is non-null, unlike in
 * IMediaPlayer.shouldInterceptPlayAndPause. willPlayOrPause has a default but comes before
 * required parameters, so callers who omit it must name the later arguments.
 */
interface IMediaPlayerInterceptor {
    /**
     * 当调用setUserSelectedQuality()进行画质切换时，判断是否需要拦截。拦截后不会进行后续的动作
     *
     * @param playable              会被使用的画质的对象
     * @param userSelectedQuality   即将需要切换的画质
     * @return 判断画质后续处理是否需要被拦截
     */
    fun onInterceptSetUserSelectedQuality(
        playable: IPlayable?,
        userSelectedQuality: UserSelectedQuality,
    ): InterceptResult = false.toInterceptResult()

    /**
     * 当调用setAudioEffect()进行音效更改时，判断是否需要拦截。拦截后不会进行后续的动作
     *
     * @param playable              会被应用音效的对象
     * @param effect                即将应用的音效
     * @return 判断音效后续更改是否需要被拦截
     */
    fun onInterceptSetAudioEffect(
        playable: IPlayable?,
        effect: EffectConfigData?,
    ): InterceptResult = false.toInterceptResult()

    /**
     * 判断此次播放或者暂停是否需要被拦截
     *
     * @param willPlayOrPause 是预计播放或者暂停吗
     * @param playable 即将被播放或暂停的对象
     * @param isPlay   是播放 `true` 还是暂停 `false`
     * @return 结果
     */
    fun onInterceptPlayAndPause(
        willPlayOrPause: Boolean = false,
        playable: IPlayable,
        isPlay: Boolean,
        context: InterceptContext,
    ): InterceptResult = false.toInterceptResult()

    /**
     * 用于监听点位视频预加载
     */
    fun onInterceptPrerender(): InterceptResult = false.toInterceptResult()
}
