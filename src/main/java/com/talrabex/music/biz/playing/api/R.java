package com.talrabex.music.biz.playing.api;

public final class R {
  private R() {
  }

  public static final class attr {
    public static final int drawWithStroke = 2130968932;

    public static final int lyricStrokeColor = 2130969290;

    public static final int lyricStrokeWidth = 2130969291;

    private attr() {
    }
  }

  public static final class color {
    public static final int playing_floating_lyrics_text_stroke_color = 2131100339;

    private color() {
    }
  }

  public static final class string {
    public static final int all_lyric_contributor_prefix = 2131886143;

    public static final int lyric_composers = 2131887347;

    public static final int lyric_contributor_prefix = 2131887348;

    public static final int lyric_empty_string = 2131887349;

    public static final int lyric_lyricists = 2131887350;

    public static final int playing_instrumental = 2131887653;

    public static final int playing_rec_default = 2131887708;

    public static final int playing_rec_familiar = 2131887709;

    public static final int playing_rec_refresh = 2131887710;

    public static final int playing_title_history = 2131887788;

    public static final int playing_title_search_one_track = 2131887789;

    public static final int trans_lyric_contributor_prefix = 2131887986;

    private string() {
    }
  }

  public static final class styleable {
    /**
     * Attributes that can be used with a LyricStrokeStyle.
     * @see #LyricStrokeStyle_drawWithStroke
     * @see #LyricStrokeStyle_lyricStrokeColor
     * @see #LyricStrokeStyle_lyricStrokeWidth
     */
    public static final int[] LyricStrokeStyle = new int[] {
      2130968932,
      2130969290,
      2130969291
    };

    /**
     * <p>This symbol is the offset where the {@link com.talrabex.music.biz.playing.api.R.attr#drawWithStroke}
     * attribute's value can be found in the {@link #LyricStrokeStyle} array.
     * @attr name com.talrabex.music.biz.playing.api:drawWithStroke
     */
    public static final int LyricStrokeStyle_drawWithStroke = 0;

    /**
     * <p>This symbol is the offset where the {@link com.talrabex.music.biz.playing.api.R.attr#lyricStrokeColor}
     * attribute's value can be found in the {@link #LyricStrokeStyle} array.
     * @attr name com.talrabex.music.biz.playing.api:lyricStrokeColor
     */
    public static final int LyricStrokeStyle_lyricStrokeColor = 1;

    /**
     * <p>This symbol is the offset where the {@link com.talrabex.music.biz.playing.api.R.attr#lyricStrokeWidth}
     * attribute's value can be found in the {@link #LyricStrokeStyle} array.
     * @attr name com.talrabex.music.biz.playing.api:lyricStrokeWidth
     */
    public static final int LyricStrokeStyle_lyricStrokeWidth = 2;

    /**
     * Attributes that can be used with a LyricTextView.
     * @see #LyricTextView_drawWithStroke
     * @see #LyricTextView_lyricStrokeColor
     * @see #LyricTextView_lyricStrokeWidth
     */
    public static final int[] LyricTextView = new int[] {
      2130968932,
      2130969290,
      2130969291
    };

    /**
     * <p>This symbol is the offset where the {@link com.talrabex.music.biz.playing.api.R.attr#drawWithStroke}
     * attribute's value can be found in the {@link #LyricTextView} array.
     * @attr name com.talrabex.music.biz.playing.api:drawWithStroke
     */
    public static final int LyricTextView_drawWithStroke = 0;

    /**
     * <p>This symbol is the offset where the {@link com.talrabex.music.biz.playing.api.R.attr#lyricStrokeColor}
     * attribute's value can be found in the {@link #LyricTextView} array.
     * @attr name com.talrabex.music.biz.playing.api:lyricStrokeColor
     */
    public static final int LyricTextView_lyricStrokeColor = 1;

    /**
     * <p>This symbol is the offset where the {@link com.talrabex.music.biz.playing.api.R.attr#lyricStrokeWidth}
     * attribute's value can be found in the {@link #LyricTextView} array.
     * @attr name com.talrabex.music.biz.playing.api:lyricStrokeWidth
     */
    public static final int LyricTextView_lyricStrokeWidth = 2;

    /**
     * Attributes that can be used with a MarqueeLastLineLyricTextView.
     * @see #MarqueeLastLineLyricTextView_drawWithStroke
     * @see #MarqueeLastLineLyricTextView_lyricStrokeColor
     * @see #MarqueeLastLineLyricTextView_lyricStrokeWidth
     */
    public static final int[] MarqueeLastLineLyricTextView = new int[] {
      2130968932,
      2130969290,
      2130969291
    };

    /**
     * <p>This symbol is the offset where the {@link com.talrabex.music.biz.playing.api.R.attr#drawWithStroke}
     * attribute's value can be found in the {@link #MarqueeLastLineLyricTextView} array.
     * @attr name com.talrabex.music.biz.playing.api:drawWithStroke
     */
    public static final int MarqueeLastLineLyricTextView_drawWithStroke = 0;

    /**
     * <p>This symbol is the offset where the {@link com.talrabex.music.biz.playing.api.R.attr#lyricStrokeColor}
     * attribute's value can be found in the {@link #MarqueeLastLineLyricTextView} array.
     * @attr name com.talrabex.music.biz.playing.api:lyricStrokeColor
     */
    public static final int MarqueeLastLineLyricTextView_lyricStrokeColor = 1;

    /**
     * <p>This symbol is the offset where the {@link com.talrabex.music.biz.playing.api.R.attr#lyricStrokeWidth}
     * attribute's value can be found in the {@link #MarqueeLastLineLyricTextView} array.
     * @attr name com.talrabex.music.biz.playing.api:lyricStrokeWidth
     */
    public static final int MarqueeLastLineLyricTextView_lyricStrokeWidth = 2;

    private styleable() {
    }
  }
}
