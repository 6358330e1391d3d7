package com.talrabex.music.car.player.widget.seek

/**
 * Every callback has an empty default body, so implementers override only the events they need.
 */
interface ISeekBarListener {
    /**
     * seekPercent 是进度百分比，值域是[0,1]
     * * seekBar的滑动时调用
     */
    fun onSlideSeek(seekPercent: Float, bufferProgress: Float, duration: Long) {

    }

    /**
     * 开始滑动SeekBar
     */
    fun onStartSlideSeek(seekPercent: Float, bufferProgress: Float, duration: Long) {

    }

    /**
     * @param seekPercent 进度百分比
     * @param bufferProgress 缓存进度百分比
     * @param duration 总时长
     * @param isSlideSeek 是否是拖动seekbar触发的onStopSeek
     *
     * @param seekBarViewData seekbar的视图数据，包含与seekbar绘制有关的一切数据
     */
    fun onStopSlideSeek(
        seekPercent: Float,
        bufferProgress: Float,
        duration: Long,
        isSlideSeek: Boolean,
        seekBarViewData: SeekBarViewData
    ) {

    }

    /**
     * 点击了seekbar上
     */
    fun onClickSeek(
        seekPercent: Float,
        duration: Long,
        isSlideSeek: Boolean,
        seekBarViewData: SeekBarViewData
    ) {

    }

    /**
     * Unlike the other callbacks, this gets only the percent, with no buffer progress or duration.
     */
    fun onStartDragSeekBar(seekPercent: Float) {

    }

    /**
     * 试听区间被禁止被seek
     */
    fun onForbidSeek() {

    }
}
