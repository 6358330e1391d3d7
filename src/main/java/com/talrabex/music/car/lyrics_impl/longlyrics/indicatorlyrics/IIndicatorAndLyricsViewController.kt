/*
 * Merges the lyrics and indicator controller contracts into one interface, so a single
 * implementation satisfies both.
 */
package com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics

import com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.indicator.IIndicatorViewController
import com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.lyrics.ILyricsViewController

interface IIndicatorAndLyricsViewController : ILyricsViewController,IIndicatorViewController
