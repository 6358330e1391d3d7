/*
 * A single lyric row for a RecyclerView of long lyrics: it inflates its layout, applies a
 * LongLyricsTheme, and draws a LyricViewData sentence with an optional translation line. Full
 * binds go through bindViewData, while partial changes go through bindPayload. The two mutate the
 * same stored mLyricViewData and the same mCurrentIsSelected, which controls the fade of the
 * selection background and indicator. The playing line is scaled up by doZoomInAnimation and back
 * down by doZoomOutAnimation, and a view tag records the zoom state so repeat calls do nothing.
 * setLyricsTheme should run before the first bindViewData, because the zoom animators read their
 * scales from the theme once, on first use.
 */
package com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.lyrics.view.viewholder

import android.annotation.SuppressLint
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.talrabex.biz.playing.lyrics.view.LyricTextView
import com.talrabex.biz.playing.lyrics.view.LyricTextViewData
import com.talrabex.music.car.common.anim.CubicBezierInterpolator
import com.talrabex.music.car.common.ext.getDrawable
import com.talrabex.music.car.common.ext.hide
import com.talrabex.music.car.common.ext.setPressAnimation
import com.talrabex.music.car.common.ext.show
import com.talrabex.music.car.common.utils.DateUtil
import com.talrabex.music.car.lyrics_api.longlyrics.theme.LongLyricsTheme
import com.talrabex.music.car.lyrics_impl.R
import com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.lyrics.data.LyricViewData
import com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.lyrics.data.SentenceViewType
import com.talrabex.music.service.core.log.CubeLogger

class LyricView : FrameLayout, ILyricView {
  // Configurable constants
  companion object {
    /**
     * Easing shared by both zoom animators; combined with ANIMATION_DURATION, each zoom takes 300
     * ms.
     */
    val INTERPOLATOR = CubicBezierInterpolator(0.25f, 0.1f, 0.25f, 1f)
    const val ANIMATION_DURATION = 300L
    const val TAG = "LyricView"
  }

  // Listeners
  private var mListener: ILyricViewListener? = null

  // Business logic fields
  private var mLyricViewData: LyricViewData? = null
  /**
   * Selection state last applied to the views. updateSelectStatus compares against it so the fade
   * animators only run on a change, and the click listener reports it.
   */
  private var mCurrentIsSelected = false

  // Layout parameters
  internal var mLyricsTheme: LongLyricsTheme = LongLyricsTheme(0, 0)

  // Main views
  private var mLyricContainer: FrameLayout? = null
  internal var mLyricTextView: LyricTextView? = null
  private var mTvLyricTrans: LyricTextView? = null
  private var mLlLyric: LinearLayout? = null // linear layout wraps lyric/trans lyric

  // For selected indicator
  private var mLyricSelectIndicatorContainer: ConstraintLayout? = null
  /**
   * Receives the selected sentence's start time, set in updateSelectStatus.
   */
  private var mLyricSelectTimeView: TextView? = null
  private var mLyricSelectPlayIcon: TextView? = null

  // Animators
  @delegate:SuppressLint("Recycle")
  private val mZoomInAnimator by lazy {
    // Lazy, so zoomOutScale and zoomInScale are read from mLyricsTheme on first access.
    // bindViewData already touches this through cancel(), so a theme set after the first bind does
    // not change the zoom range.
    ValueAnimator
      .ofFloat(mLyricsTheme.zoomOutScale, mLyricsTheme.zoomInScale)
      .apply {
        // Only the main lyric line is scaled; the translation line keeps its size.
        addUpdateListener { animator ->
          (animator.animatedValue as? Float)?.let { scale ->
            mLyricTextView?.let { tvLyric ->
              tvLyric.scaleX = scale
              tvLyric.scaleY = scale
            }
          }
        }
        interpolator = INTERPOLATOR
        duration = ANIMATION_DURATION
      }
  }

  /**
   * Mirror of the zoom-in animator, running from zoomInScale back to zoomOutScale with the same
   * easing and duration.
   */
  @delegate:SuppressLint("Recycle")
  private val mZoomOutAnimator by lazy {
    ValueAnimator.ofFloat(mLyricsTheme.zoomInScale, mLyricsTheme.zoomOutScale).apply {
      addUpdateListener { animator ->
        (animator.animatedValue as? Float)?.let { scale ->
          mLyricTextView?.let { tvLyric ->
            tvLyric.scaleX = scale
            tvLyric.scaleY = scale
          }
        }
      }
      interpolator = INTERPOLATOR
      duration = ANIMATION_DURATION
    }
  }

  /**
   * Every constructor ends in init, so inflation and view lookup happen whichever way the view is
   * created.
   */
  constructor(context: Context) : super(context) {
    init(context)
  }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    init(context)
  }

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
    : super(context, attrs, defStyleAttr) {
    init(context)
  }

  /**
   * 获取文字的缩放比例
   * @param [isPlaying] 当前句子是否正在播放
   */
  private fun getTextViewScale(isPlaying: Boolean): Float {
    // Example: with zoomInScale 1.2 and zoomOutScale 1.0, a playing line is drawn at 1.2 and every
    // other line at 1.0.
    return if (isPlaying) mLyricsTheme.zoomInScale else mLyricsTheme.zoomOutScale
  }

  private fun init(ctx: Context) {
    // Full width with height wrapping content; the inner LinearLayout height is fixed later in
    // bindViewData.
    layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    // attachToRoot is true, so the layout's views become children of this FrameLayout; this must
    // come before initViews for findViewById to find them.
    LayoutInflater.from(ctx).inflate(R.layout.playing_long_lyric_view, this, true)
    initViews()

    // Reports the bound row's index and current selection; the index is null until bindViewData
    // has stored data.
    setOnClickListener {
      mListener?.onLyricViewClicked(mLyricViewData?.indexInRecyclerView, mCurrentIsSelected)
    }
  }

  @SuppressLint("NewApi")
  private fun initBackgroundColor() {
    // The mask is tinted with the theme's selected color only if it is a GradientDrawable;
    // otherwise it keeps its own color.
    val selectedDrawable = R.drawable.playing_bg_long_lyrics_selected_mask.getDrawable()
    (selectedDrawable as? GradientDrawable)?.setColor(mLyricsTheme.selectedLyricBackgroundColor)
    // This drawable is the one whose alpha mShowSelectedBackgroundAnim later animates.
    mLyricContainer?.background = selectedDrawable
  }

  private fun initViews() {
    mLyricContainer = findViewById(R.id.playing_lyric_container_view)
    mLyricTextView = findViewById(R.id.playing_lyricTextView)
    mTvLyricTrans = findViewById(R.id.playing_tv_lyric_trans)
    mLlLyric = findViewById(R.id.playing_ll_lyric)
    mLyricSelectIndicatorContainer = findViewById(R.id.playing_long_lyrics_selected_indicator_container)
    mLyricSelectTimeView = findViewById(R.id.playing_long_lyrics_selected_time_view)
    mLyricSelectPlayIcon = findViewById(R.id.long_lyrics_selected_play_icon)
  }

  /**
   * Zoom state lives in a view tag and is null until bindViewData or a zoom call sets it, so
   * neither zoom method skips on a fresh view.
   */
  private fun isLyricViewZoomedIn(): Boolean? = getTag(R.id.playing_tag_is_lyric_view_zoomed_in) as? Boolean

  private fun setLyricViewZoomState(isZoomedIn: Boolean) {
    setTag(R.id.playing_tag_is_lyric_view_zoomed_in, isZoomedIn)
  }

  //region Selected Indicator & Background
  // Animator
  private var mShowSelectedBackgroundAnim: ObjectAnimator? = null
  private var mShowSelectedIndicatorAnim: ObjectAnimator? = null
  /**
   * Guards tryInitSelectedAnim so the background and both fade animators are created only once per
   * view.
   */
  private var mInitedSelectedAnim = false

  private fun startSelectedHideAnim(isWithIndicator: Boolean) {
    // Reversing plays each fade back toward alpha 0.
    mShowSelectedBackgroundAnim?.reverse()
    if (isWithIndicator) mShowSelectedIndicatorAnim?.reverse()
  }

  private fun startSelectedShowAnim(isWithIndicator: Boolean) {
    mShowSelectedBackgroundAnim?.start()
    if (isWithIndicator) mShowSelectedIndicatorAnim?.start()
  }

  /**
   * 转换歌词数据
   */
  private fun toLyricTextViewData(lyricViewData: LyricViewData, isTransLyric: Boolean): LyricTextViewData? {
    // A row without a translation yields null here, and callers then skip binding that text view.
    val sentence = if (isTransLyric) lyricViewData.transSentence else lyricViewData.sentence
    sentence ?: return null
    val isPlaying = lyricViewData.isPlaying
    val isSelected = lyricViewData.isSelected
    val playingLyricColorForSelected = mLyricsTheme.selectedLyricTextColor
    val playingTextColor = if (isTransLyric) {
      // When the main sentence has word timing, the translation's playing color is the not-playing
      // one, so only line-timed translations get playingTransTextColor.
      if (lyricViewData.sentence.wordList != null) { // 逐字
        mLyricsTheme.notPlayingTransTextColor
      } else { // LINE
        mLyricsTheme.playingTransTextColor
      }
    } else {
      mLyricsTheme.playingLyricTextColor
    }
    // isSelected is nullable, so only an explicit true counts. Example: not playing, selected,
    // theme color set gives selectedLyricTextColor; a playing line falls to the not-playing color
    // as its base, with the playing color passed separately.
    val textColor = if (!isPlaying && isSelected == true && playingLyricColorForSelected != null) {
      playingLyricColorForSelected
    } else {
      if (isTransLyric) mLyricsTheme.notPlayingTransTextColor else mLyricsTheme.notPlayingLyricTextColor
    }
    return LyricTextViewData(
      sentence,
      textColor,
      playingTextColor,
      lyricViewData.currentPlaybackTime,
      isPlaying
    )
  }

  /**
   * The indicator container is made visible once here; from then on, showing and hiding works only
   * through alpha.
   */
  private fun tryInitSelectedAnim() {
    if (mInitedSelectedAnim) return
    mLyricSelectIndicatorContainer?.visibility = View.VISIBLE
    initBackgroundColor()
    // Background alpha goes 0 to 255 over 200 ms; it targets the drawable set by
    // initBackgroundColor, so that call must come first.
    mShowSelectedBackgroundAnim = ObjectAnimator.ofInt(mLyricContainer?.background, "alpha", 0, 0xFF).apply { duration = 200 }
    mShowSelectedIndicatorAnim = ObjectAnimator.ofFloat(mLyricSelectIndicatorContainer, "alpha", 0f, 1f).apply { duration = 200 }
    mInitedSelectedAnim = true
  }

  private fun updateSelectStatus(lyricViewData: LyricViewData) {
    // A null isSelected keeps the current state. Because mCurrentIsSelected starts false, a first
    // bind that is unselected creates no animators.
    if (mCurrentIsSelected == lyricViewData.isSelected || lyricViewData.isSelected == null) return
    // init, only init once
    tryInitSelectedAnim()
    // show selected
    if (lyricViewData.isSelected == true) {
      // Contributor rows fade only the background, not the time and play indicator.
      startSelectedShowAnim(isWithIndicator = lyricViewData.sentenceViewType != SentenceViewType.LYRIC_CONTRIBUTOR)
      mCurrentIsSelected = true
      // Shows the sentence start time, formatted by DateUtil.formatDuration with argument 3.
      mLyricSelectTimeView?.text = DateUtil.formatDuration(lyricViewData.sentence.startTimeMs, 3)
    }
    // hide selected
    else {
      mCurrentIsSelected = false
      startSelectedHideAnim(isWithIndicator = lyricViewData.sentenceViewType != SentenceViewType.LYRIC_CONTRIBUTOR)
    }
  }
  //endregion

  //region For RecyclerView
  fun bindPayload(payload: LyricViewData.Payload) {
    // Only non-null payload fields overwrite, and they change the stored LyricViewData object in
    // place.
    payload.newIsPlaying?.let { mLyricViewData?.isPlaying = it }
    payload.newIsSelected?.let { mLyricViewData?.isSelected = it }
    payload.newCurrentPlaybackTime?.let { mLyricViewData?.currentPlaybackTime = it }

    // A payload arriving before any bindViewData changes nothing on screen.
    val lyricViewData = mLyricViewData ?: return
    // 1. 更新歌词内容，文字颜色
    toLyricTextViewData(lyricViewData, isTransLyric = false)?.let { mLyricTextView?.bindViewData(it) }
    toLyricTextViewData(lyricViewData, isTransLyric = true)?.let { mTvLyricTrans?.bindViewData(it) }
    // 2. 更新选中状态
    updateSelectStatus(lyricViewData)
  }

  fun bindViewData(lyricViewData: LyricViewData) {
    this.mLyricViewData = lyricViewData


    // The playing row is reported to the listener, and its tag is set to zoomed-in so a following
    // doZoomInAnimation returns at once.
    if (lyricViewData.isPlaying) {
      mListener?.onBindZoomedInLyricViewData(this)
      setLyricViewZoomState(true)
    } else {
      setLyricViewZoomState(false)
    }
    // Stops any zoom left over from the row's previous binding so it cannot overwrite the scale
    // set below.
    mZoomInAnimator?.cancel()
    mZoomOutAnimator?.cancel()

    mLlLyric?.let { llLyric ->
      val layoutParams = llLyric.layoutParams
      // Example: maxHeight 200, top and bottom margins 10 and 10, and paddings 8 and 8 give a
      // lyric height of 164.
      layoutParams?.height = lyricViewData.maxHeight - ( // 歌词最大高度 = totalMaxHeight - 垂直 margin - 垂直 padding
              mLyricsTheme.lyricViewMarginTopPx +
                      mLyricsTheme.lyricViewMarginBottomPx +
                      mLyricsTheme.lyricViewPaddingTopPx +
                      mLyricsTheme.lyricViewPaddingBottomPx
              )
      llLyric.layoutParams = layoutParams
    }
    updateSelectStatus(lyricViewData)

    mLyricTextView?.let { tvLyric ->
      tvLyric.setTextAppearance(tvLyric.context, R.style.playing_long_lyric_view)
      tvLyric.setTextSize(TypedValue.COMPLEX_UNIT_PX, mLyricsTheme.playingLyricTextSizePx)
      tvLyric.setText(lyricViewData.sentence.content)
      tvLyric.gravity = mLyricsTheme.lyricGravityInt

      val targetScale = getTextViewScale(lyricViewData.isPlaying)
      // With non-centered gravity, scaling pivots on the left edge. Example: maxHeight 200,
      // paddingTop 8 and marginTop 10 give pivotY 82. Centered text keeps the default pivot.
      if (Gravity.CENTER_HORIZONTAL != mLyricsTheme.lyricGravityInt) {
        tvLyric.pivotX = 0f
        val verticalPadding = mLyricsTheme.lyricViewPaddingTopPx + mLyricsTheme.lyricViewMarginTopPx
        val pivotY = (lyricViewData.maxHeight * 0.5f) - verticalPadding
        tvLyric.pivotY = pivotY
      }

      // A fresh bind jumps straight to the final scale without animating.
      tvLyric.scaleX = targetScale
      tvLyric.scaleY = targetScale

      // update textColor and LyricTextViewData
      tvLyric.bindViewData(toLyricTextViewData(lyricViewData, isTransLyric = false) ?: return@let)
    }

    CubeLogger.d(TAG, "llview width: ${this.measuredWidth}")

    // trans hide/show
    val shouldHideTrans = lyricViewData.transSentence?.content.isNullOrEmpty() || lyricViewData.transSentence?.content == lyricViewData.sentence.content
    if (shouldHideTrans) {
      mTvLyricTrans?.hide()
    } else {
      mTvLyricTrans?.show()
      mTvLyricTrans?.let { tvTrans ->
        tvTrans.setTextAppearance(tvTrans.context, R.style.playing_long_lyric_trans_view)
        tvTrans.setTextSize(TypedValue.COMPLEX_UNIT_PX, mLyricsTheme.transTextSizePx)
        tvTrans.gravity = mLyricsTheme.lyricGravityInt
        tvTrans.text = lyricViewData.transSentence?.content

        // update textColor and LyricTextViewData
        tvTrans.bindViewData(toLyricTextViewData(lyricViewData, isTransLyric = true) ?: return@let)
      }
    }
  }
  //endregion

  //region Public API
  fun doZoomInAnimation() {
    // Only a tag already set to true skips; a null tag lets the zoom run.
    if (isLyricViewZoomedIn() == true) return
    setLyricViewZoomState(true)

    mZoomInAnimator?.cancel()
    mZoomOutAnimator?.cancel()
    // Colors are set directly and snap before the scale animates.
    mLyricTextView?.setTextColor(mLyricsTheme.playingLyricTextColor)
    mTvLyricTrans?.setTextColor(mLyricsTheme.playingTransTextColor)
    // The animator always starts from its fixed start scale, not from the line's current scale.
    mZoomInAnimator?.start()
  }

  fun doZoomOutAnimation() {
    // Only a tag already set to false skips, so an unbound view still zooms out.
    if (isLyricViewZoomedIn() == false) return
    setLyricViewZoomState(false)

    mZoomInAnimator?.cancel()
    mZoomOutAnimator?.cancel()
    mLyricTextView?.setTextColor(mLyricsTheme.notPlayingLyricTextColor)
    mTvLyricTrans?.setTextColor(mLyricsTheme.notPlayingTransTextColor)
    mZoomOutAnimator?.start()
  }

  // For test, don't delete these methods
  fun getLyricViewText(): String = mLyricTextView?.text.toString()
  fun getLyricViewVisible() = mLyricTextView?.visibility
  fun getTransLyricViewText(): String = mTvLyricTrans?.text.toString()
  fun getTransLyricViewVisible() = mTvLyricTrans?.visibility
  //endregion

  //region ILyricView
  override fun setListener(listener: ILyricViewListener) {
    // Single listener; a later call replaces the earlier one.
    mListener = listener
  }

  override fun setLyricsTheme(lyricsTheme: LongLyricsTheme) {
    mLyricsTheme = lyricsTheme
    // Theme margins go on the inner container rather than on this view.
    val containerParams = mLyricContainer?.layoutParams as? ViewGroup.MarginLayoutParams
    containerParams?.marginStart = lyricsTheme.lyricViewMarginStartPx
    containerParams?.topMargin = lyricsTheme.lyricViewMarginTopPx
    containerParams?.marginEnd = lyricsTheme.lyricViewMarginEndPx
    containerParams?.bottomMargin = lyricsTheme.lyricViewMarginBottomPx
    mLyricContainer?.layoutParams = containerParams
    val indicatorReservedWidthPx = lyricsTheme.indicatorReservedWidthPx
    // End padding adds indicatorReservedWidthPx. Example: end padding 16 plus 48 reserved gives
    // 64, keeping text clear of the selection indicator.
    mLyricContainer?.setPadding(
      lyricsTheme.lyricViewPaddingStartPx,
      lyricsTheme.lyricViewPaddingTopPx,
      lyricsTheme.lyricViewPaddingEndPx + indicatorReservedWidthPx,
      lyricsTheme.lyricViewPaddingBottomPx
    )
    // The press animation is only added here; a later theme with this flag off does not remove it.
    if (lyricsTheme.showLyricViewPressState) {
      mLyricContainer?.setPressAnimation(lyricsTheme.pressLyricViewColor, lyricsTheme.pressedRoundCorneSize.toFloat(), false)
    }

    // Indicator time and play icon use the not-playing lyric color, whatever the selection state.
    mLyricSelectTimeView?.setTextColor(mLyricsTheme.notPlayingLyricTextColor)
    mLyricSelectPlayIcon?.setTextColor(mLyricsTheme.notPlayingLyricTextColor)

    val indicatorParams = mLyricSelectIndicatorContainer?.layoutParams as? ViewGroup.MarginLayoutParams
    // Only the end margin of the indicator container comes from the theme.
    indicatorParams?.marginEnd = lyricsTheme.selectIndicatorMarginEndPx
    mLyricSelectIndicatorContainer?.layoutParams = indicatorParams
  }
  //endregion
}
