/*
 * Draws one lyric sentence and, for word-by-word lyrics, highlights how far it has been sung.
 * bindViewData stores a LyricTextViewData and either resets the text or just invalidates. onDraw
 * then draws an optional stroke and the whole text in one colour, and last calls
 * maybeDrawPlayingArea, which clips the canvas to the sung region and redraws the same layout in
 * the playing colour. Sentences whose wordList is null or empty get no partial highlight and
 * change colour as a whole.
 */
package com.talrabex.biz.playing.lyrics.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import com.talrabex.biz.playing.getPlayingService
import com.talrabex.biz.playing.lyrics.getValidPlayingWordIndex
import com.talrabex.music.biz.playing.api.R
import com.talrabex.music.common.arch.ext.getColor
import com.talrabex.music.common.arch.logger.HostLogger
import com.talrabex.music.common.arch.util.ensureNotReachHere

class LyricTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    companion object {
        private const val TAG = "LyricTextView"
    }

    private var mLyricTextViewData: LyricTextViewData? = null
    /**
     * The TextView's own paint, so colours set on it affect what layout.draw renders.
     */
    private val mPaint = paint
    private val path = Path()

    /**
     * 根据歌词描边需求
     */
    private var drawWithStroke = false
    private var mLyricStrokeWidth: Float = 0F

    @ColorInt
    private var mLyricStrokeColor: Int = R.color.playing_floating_lyrics_text_stroke_color.getColor()

    private val mLogger = HostLogger(TAG, "LyricTextView")

    private fun initAttrs(context: Context?, attrs: AttributeSet?) {
        context?.let {
            val ta = it.obtainStyledAttributes(attrs, R.styleable.LyricTextView)
            ta?.let {
                try {
                    drawWithStroke = ta.getBoolean(R.styleable.LyricTextView_drawWithStroke, false)
                    mLyricStrokeWidth = ta.getDimension(R.styleable.LyricTextView_lyricStrokeWidth, 0F)
                    mLyricStrokeColor = ta.getColor(R.styleable.LyricTextView_lyricStrokeColor, R.color.playing_floating_lyrics_text_stroke_color.getColor())
                } finally {
                    ta.recycle()
                }
            }
        }
    }

    /**
     * Placed after the property initializers so the XML values read here are not overwritten by
     * their defaults.
     */
    init {
        initAttrs(context, attrs)
    }

    /**
     * The code treats wordList indices as character indices of the text, so a line's last word is
     * wordList[lineEnd - 1].
     */
    private fun maybeDrawPlayingArea(canvas: Canvas, data: LyricTextViewData) {
        if (!data.isPlaying) {
            return
        }

        val sentence = data.sentence
        val currentPlaybackTime = data.currentPlaybackTime
        //获取字列表
        val wordList = sentence.wordList ?: return

        // Nothing can be measured without a layout; invalidating asks for another pass.
        if (layout == null) {
            invalidate()
            return
        }

        path.reset()

        val lineCount = layout.lineCount
        val text = text.toString()
        for (lineIndex in 0 until lineCount) {
            //在整个字符串里的开始索引
            val lineStartInText = layout.getLineStart(lineIndex)
            //在整个字符串里的结束索引
            val lineEndInText = layout.getLineEnd(lineIndex)
            // Fully sung lines get a whole-line rectangle. The outer break below stops at the
            // first unfinished line, so lines after it stay unhighlighted.
            val lastWord = wordList.getOrNull(lineEndInText - 1) ?: continue
            // 该行已经唱完了
            if (lastWord.endTimeMs <= currentPlaybackTime) {
                // 已唱完的行整行显示播放颜色
                path.addRect(
                    layout.getLineLeft(lineIndex),
                    layout.getLineTop(lineIndex).toFloat(),
                    layout.getLineRight(lineIndex),
                    layout.getLineBottom(lineIndex).toFloat(),
                    Path.Direction.CCW
                )
                continue
            }
            // 当前正在唱的行
            for (textIndex in lineStartInText until lineEndInText) {
                // The first character whose playing index is non-null decides the rectangle, since
                // every outcome after that breaks out.
                val word = wordList.getOrNull(textIndex) ?: continue
                val validPlayingWordIndex = word.getValidPlayingWordIndex(textIndex, currentPlaybackTime) ?: continue
                if (validPlayingWordIndex < 0) {
                    // 歌词还没开始
                    break
                }
                val playingWord = wordList.getOrNull(validPlayingWordIndex) ?: continue
                val wordWidth = mPaint.measureText(playingWord.content)
                val wordDuration = playingWord.durationMs
                val wordTimePassed = currentPlaybackTime - playingWord.startTimeMs
                // Playback before the word's start, or a zero duration, counts as complete.
                // Example: a 40 px word lasting 400 ms with 100 ms passed gives 0.25, so 10 px,
                // plus the width of the line's text before that word.
                val partPercent = ((if (wordTimePassed < 0 || wordDuration == 0L) 1f else wordTimePassed.toFloat() / wordDuration.toFloat()))
                    .coerceAtMost(1f)
                // 当前单词渲染的长度 当前词的长度 * 元素时间 / 当前词总时长 + 之前已渲染的长度
                var partWidth = 0f
                partWidth += wordWidth * partPercent
                // 第一个单词不需要累加
                // 累加这一行之前单词的长度，注意从这一行的头开始算长度
                if (textIndex > lineStartInText) {
                    partWidth += mPaint.measureText(text.substring(lineStartInText, validPlayingWordIndex))
                }
                // 添加当前已播放部分的区域
                val partRight = layout.getLineLeft(lineIndex) + partWidth
                path.addRect(
                    layout.getLineLeft(lineIndex),
                    layout.getLineTop(lineIndex).toFloat(),
                    partRight,
                    layout.getLineBottom(lineIndex).toFloat(),
                    Path.Direction.CCW
                )
                break
            }
            break
        }

        canvas.save()
        // Layout coordinates exclude padding, so the canvas is shifted to match how the path
        // rectangles were built.
        canvas.translate(paddingStart.toFloat(), paddingTop.toFloat())
        canvas.clipPath(path)

        //画原文
        mPaint.color = data.playTextColor
        // Drawn with the paint colour just set and inside the clip, so only the sung region is
        // repainted over what super.onDraw drew.
        layout.draw(canvas)

        canvas.restore()
    }

    /**
     * New text, a first bind, or a change in colours or play state calls setText. Otherwise only
     * word-by-word sentences redraw, and only while playback lies between the first word's start
     * and the last word's end plus playIntervalFastMs (0 without a playing service). Example:
     * words from 1000 to 3000 ms with a 200 ms interval redraw from 1000 to 3200.
     */
    fun bindViewData(data: LyricTextViewData) {
        val lastViewData = mLyricTextViewData
        mLyricTextViewData = data
        val wordList = data.sentence.wordList
        val isLrcType = wordList.isNullOrEmpty()
        val endTimeMs = if (isLrcType) {
            data.sentence.endTimeMs
        } else {
            wordList!!.last().endTimeMs
        }
        val startTimeMs = if (isLrcType) {
            data.sentence.startTimeMs
        } else {
            wordList!!.first().startTimeMs
        }
        val text = data.sentence.content
        if (this.text != text
            || lastViewData == null
            || !(lastViewData.notPlayTextColor == data.notPlayTextColor && lastViewData.playTextColor == data.playTextColor && lastViewData.isPlaying == data.isPlaying)
        ) {
            setText(text)
            invalidate()
        } else if (!isLrcType) {
            // 如果是逐字歌词，要根据逐字的进度重绘
            // 如果当前播放进度在这一句歌词的时间范围内，才重绘
            if (data.currentPlaybackTime <= endTimeMs + (getPlayingService()?.playIntervalFastMs ?: 0L) && data.currentPlaybackTime >= startTimeMs) {
                invalidate()
            }
        }
    }

    /**
     * The stored view data is kept, so later draws use the old colours and state with empty text.
     */
    fun clearViewData() {
        text = ""
        invalidate()
    }

    /**
     * Draws nothing at all until bindViewData has been called. The stroke goes first so the fill
     * lies on top of it.
     */
    override fun onDraw(canvas: Canvas) {
        val viewData = mLyricTextViewData ?: return
        if (drawWithStroke) {
            drawStroke(mLyricStrokeWidth, mLyricStrokeColor, canvas)
        }
        // 非逐字歌词播放时整句显示播放颜色，否则先用非播放颜色绘制
        val color = if ((!viewData.isPlaying || !viewData.sentence.wordList.isNullOrEmpty())) {
            viewData.notPlayTextColor
        } else {
            viewData.playTextColor
        }

        setTextColor(color)
        super.onDraw(canvas)

        // Overlay failures are logged and passed to ensureNotReachHere rather than escaping
        // onDraw.
        try {
            maybeDrawPlayingArea(canvas, viewData)
        } catch (e: Exception) {
            mLogger.e(e) { "LyricTextView -> onDraw error" }
            ensureNotReachHere(e, "LyricTextView -> onDraw error")
        }
    }
}
