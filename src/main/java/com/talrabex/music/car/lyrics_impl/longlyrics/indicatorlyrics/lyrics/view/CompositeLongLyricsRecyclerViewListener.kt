/*
 * Fans each touch and layout callback out to every registered listener in registration order. The
 * list holds each listener at most once, so repeated adds never cause duplicate notifications, and
 * removal or clearing takes effect for the next event.
 */
package com.talrabex.music.car.lyrics_impl.longlyrics.indicatorlyrics.lyrics.view

class CompositeLongLyricsRecyclerViewListener : ILongLyricsRecyclerViewListener,
    ICompositeLongLyricsRecyclerViewListener {

    private val mListeners = ArrayList<ILongLyricsRecyclerViewListener>()

    /**
     * Duplicates are detected with equals, so adding a listener twice and then removing it once
     * leaves it unregistered.
     */
    override fun addLongLyricsRecyclerViewListener(listener: ILongLyricsRecyclerViewListener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener)
        }
    }

    override fun onReceiveFirstMoveEvent() {
        mListeners.forEach {
            it.onReceiveFirstMoveEvent()
        }
    }

    override fun onReceiveUpEvent() {
        mListeners.forEach {
            it.onReceiveUpEvent()
        }
    }

    override fun onRecyclerViewGlobalLayout(width: Int?, height: Int?) {
        mListeners.forEach {
            it.onRecyclerViewGlobalLayout(width, height)
        }
    }

    override fun removeAllLongLyricsRecyclerViewListener() {
        mListeners.clear()
    }

    override fun removeLongLyricsRecyclerViewListener(listener: ILongLyricsRecyclerViewListener) {
        mListeners.remove(listener)
    }
}
