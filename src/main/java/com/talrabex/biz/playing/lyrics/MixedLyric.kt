/*
 * Wraps a single Lyric and holds no other state.
 */
package com.talrabex.biz.playing.lyrics

class MixedLyric (val lyric: Lyric)
