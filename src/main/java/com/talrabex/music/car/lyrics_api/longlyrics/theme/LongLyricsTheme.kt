/*
 * Holds every visual setting of the long-lyrics page as one immutable value and lets it cross
 * process or component boundaries as an Android Parcelable. Size defaults are computed through
 * dip2px when an instance is built, and default colors come from resource colors resolved once in
 * the companion object. writeToParcel emits the properties in a fixed order, and
 * CREATOR.createFromParcel reads them back in that same order straight into the constructor.
 * Adding, removing or reordering a property therefore means changing all three places together.
 * Booleans travel as ints, the enum travels as its name, and the nullable color travels as a
 * presence flag followed by its value.
 */
package com.talrabex.music.car.lyrics_api.longlyrics.theme

import android.os.Parcel
import android.os.Parcelable
import android.view.Gravity
import androidx.annotation.ColorInt
import com.talrabex.music.car.common.ext.dip2px
import com.talrabex.music.car.common.ext.getColor
import com.talrabex.music.car.lyrics_api.R

/**
 * Being a data class, equals, hashCode and copy cover only the constructor properties, so the
 * derived zoom scales below are not compared. Callers can change one setting with copy and keep
 * the rest.
 */
data class LongLyricsTheme(
    /**
     * 歌曲信息距离歌词顶部的距离
     * */
    val longLyricsTrackInfoMarginTopPx: Int,

    /**
     * 歌词页距离底部的margin
     * */
    val longLyricsPageMarginBottomPx: Int,

    /**
     * 侧滑歌词顶部Group距离底部的距离
     * */
    val longLyricsContentMarginBottomPx: Int = 0,

    // 正在播放歌词的字体大小
    val playingLyricTextSizePx: Float = 24.dip2px().toFloat(),

    // 未播到歌词的字体大小
    val notPlayingLyricTextSizePx: Float = 17.dip2px().toFloat(),

    // 未播到歌词翻译(罗马音)的字体大小
    val transTextSizePx: Float = 17.dip2px().toFloat(),

    // 正在播放歌词的字体颜色
    @ColorInt val playingLyricTextColor: Int = PLAYING_LYRIC_DEFAULT_COLOR,

    // 翻译(罗马音)的字体颜色
    @ColorInt val playingTransTextColor: Int = PLAYING_LYRIC_DEFAULT_COLOR,

    // 未播到歌词的字体颜色
    @ColorInt val notPlayingLyricTextColor: Int = NOT_PLAYING_LYRIC_DEFAULT_COLOR,

    // 未播到翻译(罗马音)的字体颜色
    @ColorInt val notPlayingTransTextColor: Int = NOT_PLAYING_LYRIC_DEFAULT_COLOR,

    // 选中歌词的字体颜色
    @ColorInt val selectedLyricTextColor: Int? = null,

    // 选中歌词的背景色
    @ColorInt val selectedLyricBackgroundColor: Int = SELECTED_LYRIC_BACKGROUND_DEFAULT_COLOR,

    //歌词顶部相对于歌词View的padding  单位像素
    val lyricViewPaddingTopPx: Int = 6.dip2px(),

    //歌词底部相对于歌词View的padding  单位像素
    val lyricViewPaddingBottomPx: Int = 6.dip2px(),

    //歌词起始位置相对于歌词View的padding  单位像素
    val lyricViewPaddingStartPx: Int = 6.dip2px(),

    //歌词结束位置相对于歌词View的padding  单位像素
    val lyricViewPaddingEndPx: Int = 30.dip2px(),

    //歌词起始位置相对于歌词View的margin  单位像素
    val lyricViewMarginStartPx: Int = 14.dip2px(),

    //歌词顶部相对于歌词View的margin  单位像素
    val lyricViewMarginTopPx:Int = 6.dip2px(),

    //歌词结束位置相对于歌词View的margin  单位像素
    val lyricViewMarginEndPx: Int = 14.dip2px(),

    //歌词底部相对于歌词View的margin  单位像素
    val lyricViewMarginBottomPx: Int = 6.dip2px(),

    val topRatioToLyricsHeight: Float =0.2f,

    //回到中心的指示器的垂直位置，相对于歌词区域的高度
    val indicatorRatioToLyricsHeight: Float = 0.15f,

    //回到中心的指示器的高度 单位像素
    val indicatorHeightPx: Int = 56.dip2px(),
    val showIndicator: Boolean =false,

    // 指示器相对于歌词组件的位置
    val indicatorAlignPosition: IndicatorAlignPositionWithLyric = IndicatorAlignPositionWithLyric.TOP,

    @ColorInt val pressLyricViewColor:Int= PRESS_DEFAULT_COLOR,
    val showLyricViewPressState:Boolean = true,

    val fadingEdgeWidthPx: Float = 54.dip2px().toFloat(), //边缘淡化的宽度 单位像素(垂直方向的边缘淡化)
    val fadingTopEdgeWidthPct:Float = 0f, //顶部边缘淡化的宽度 百分比 取值范围0～1
    val fadingBottomEdgeWidthPct:Float = 0f, //底部边缘淡化的宽度 百分比 取值范围0～1
    val fadingLeftEdgeWidthPct:Float = 0f, //左部边缘淡化的宽度 百分比 取值范围0～1
    val fadingRightEdgeWidthPct:Float = 0f, //右部边缘淡化的宽度 百分比 取值范围0～1
    val fadingPosition: Int = 3, //边缘淡化所在的位置，可同时存在多个位置，1: top 2 ：bottom 0x4 : left 0x8: right
    val hideBottomBarWhenEnter:Boolean = false, //进入长歌词时是否隐藏底部button

    val lyricsRecoverTimeS: Int = 3,
    val pressedRoundCorneSize: Int = 40.dip2px(),

    val selectIndicatorMarginEndPx:Int = 0,
    val indicatorReservedWidthPx: Int = 0,
    val lyricGravityInt: Int = Gravity.START
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LongLyricsTheme> {
            // Arguments are positional, so each read must match both the constructor parameter at
            // that index and the value written at the same step in writeToParcel. The
            // selected-color read takes the flag first: 0 yields null, and any other value means
            // the next int is the color. The enum string is checked with !! and mapped with
            // valueOf, so a missing or unknown name throws instead of falling back to TOP.
            override fun createFromParcel(parcel: Parcel) = LongLyricsTheme(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readInt(),
                parcel.readInt() != 0,
                IndicatorAlignPositionWithLyric.valueOf(parcel.readString()!!),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
            // Returns an array of the requested size filled with nulls, as Parcelable.Creator
            // requires.
            override fun newArray(size: Int): Array<LongLyricsTheme?> = arrayOfNulls(size)
        }

        /**
         * This is the default for both the playing lyric color and the playing translation color,
         * so changing it affects both.
         */
        val PLAYING_LYRIC_DEFAULT_COLOR = R.color.playing_long_lyric_selected_color.getColor()

        /**
         * This is the default for both the not-playing lyric color and the not-playing translation
         * color.
         */
        val NOT_PLAYING_LYRIC_DEFAULT_COLOR = R.color.playing_long_lyric_unselected_color.getColor()

        /**
         * This is the default for pressLyricViewColor. The background default below is used for
         * selectedLyricBackgroundColor.
         */
        val PRESS_DEFAULT_COLOR = R.color.common_base7.getColor()

        val SELECTED_LYRIC_BACKGROUND_DEFAULT_COLOR = R.color.common_base8.getColor()
    }

    // The playing line is drawn at its own size, so its scale is fixed at 1.
    val zoomInScale: Float
        get() = 1f

    // This is the factor that shrinks a line from the playing size to the not-playing size. For
    // example, 34f over 48f gives about 0.708. A playing size of 0 gives Infinity or NaN rather
    // than throwing.
    val zoomOutScale: Float
        get() = notPlayingLyricTextSizePx / playingLyricTextSizePx.toFloat()

    // Returning 0 declares that the parcel carries no file descriptors.
    override fun describeContents() = 0

    // The order of these writes is the wire format that createFromParcel depends on.
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(longLyricsTrackInfoMarginTopPx)
        writeInt(longLyricsPageMarginBottomPx)
        writeInt(longLyricsContentMarginBottomPx)
        writeFloat(playingLyricTextSizePx)
        writeFloat(notPlayingLyricTextSizePx)
        writeFloat(transTextSizePx)
        writeInt(playingLyricTextColor)
        writeInt(playingTransTextColor)
        writeInt(notPlayingLyricTextColor)
        writeInt(notPlayingTransTextColor)
        // 可空颜色：先写是否存在的标记，存在时再写颜色值
        if (selectedLyricTextColor == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(selectedLyricTextColor)
        }
        writeInt(selectedLyricBackgroundColor)
        writeInt(lyricViewPaddingTopPx)
        writeInt(lyricViewPaddingBottomPx)
        writeInt(lyricViewPaddingStartPx)
        writeInt(lyricViewPaddingEndPx)
        writeInt(lyricViewMarginStartPx)
        writeInt(lyricViewMarginTopPx)
        writeInt(lyricViewMarginEndPx)
        writeInt(lyricViewMarginBottomPx)
        writeFloat(topRatioToLyricsHeight)
        writeFloat(indicatorRatioToLyricsHeight)
        writeInt(indicatorHeightPx)
        // Booleans are written as 1 or 0, and the reader treats any nonzero int as true.
        writeInt(if(showIndicator) 1 else 0)
        // The enum is written by name, and the reader restores it with valueOf, so the name must
        // still match a constant of IndicatorAlignPositionWithLyric.
        writeString(indicatorAlignPosition.name)
        writeInt(pressLyricViewColor)
        writeInt(if(showLyricViewPressState) 1 else 0)
        writeFloat(fadingEdgeWidthPx)
        writeFloat(fadingTopEdgeWidthPct)
        writeFloat(fadingBottomEdgeWidthPct)
        writeFloat(fadingLeftEdgeWidthPct)
        writeFloat(fadingRightEdgeWidthPct)
        // This is a bit mask built from the flags listed at the property. The default 3 is 1 or 2,
        // which means fading on top and bottom.
        writeInt(fadingPosition)
        writeInt(if (hideBottomBarWhenEnter) 1 else 0)
        writeInt(lyricsRecoverTimeS)
        writeInt(pressedRoundCorneSize)
        writeInt(selectIndicatorMarginEndPx)
        writeInt(indicatorReservedWidthPx)
        // This last write pairs with the final readInt, which becomes lyricGravityInt. Any new
        // field must go at the same position on both sides.
        writeInt(lyricGravityInt)
    }
}
