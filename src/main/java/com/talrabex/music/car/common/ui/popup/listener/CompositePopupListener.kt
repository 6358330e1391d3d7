/*
 * Lets one IPopupListener slot serve many listeners by passing each popup event on to every
 * registered listener. Each override calls the same method on every listener in the order they
 * were added, with the arguments unchanged. Listeners can be added, removed or cleared between
 * events.
 */
package com.talrabex.music.car.common.ui.popup.listener

import com.talrabex.music.car.common.ui.popup.DismissReason
import com.talrabex.music.car.common.ui.popup.popup.Popup

/**
 * 组合Popup监听器
 */
class CompositePopupListener : IPopupListener {

    /**
     * A plain ArrayList allows duplicates, so a listener added twice gets each event twice.
     * Listeners must not change this list from inside a callback, because forEach walks the live
     * list.
     */
    private val mListeners = ArrayList<IPopupListener>()

    fun addListener(listener: IPopupListener) {
        mListeners.add(listener)
    }

    /**
     * Removes only the first equal entry; removing a listener that was never added does nothing.
     */
    fun removeListener(listener: IPopupListener) {
        mListeners.remove(listener)
    }

    fun clear() {
        mListeners.clear()
    }

    /**
     * Order example: after addListener(a) and then addListener(b), a.onAddToLayout runs before
     * b.onAddToLayout, and every other override follows the same order.
     */
    override fun onAddToLayout(popup: Popup) {
        mListeners.forEach {
            it.onAddToLayout(popup)
        }
    }

    /**
     * reason may be null and is passed on as null.
     */
    override fun onAddToLayoutFailed(popup: Popup, reason: PopupAddFailReason?) {
        mListeners.forEach {
            it.onAddToLayoutFailed(popup, reason)
        }
    }

    override fun onRemoveFromLayout(popup: Popup, dismissReason: DismissReason) {
        mListeners.forEach {
            it.onRemoveFromLayout(popup, dismissReason)
        }
    }

    override fun onPostAfterShown(popup: Popup) {
        mListeners.forEach {
            it.onPostAfterShown(popup)
        }
    }

    override fun onStartEnterAnim(popup: Popup) {
        mListeners.forEach {
            it.onStartEnterAnim(popup)
        }
    }

    override fun onEndEnterAnim(popup: Popup, isAbort: Boolean) {
        mListeners.forEach {
            it.onEndEnterAnim(popup, isAbort)
        }
    }

    override fun onStartDismiss(popup: Popup, dismissReason: DismissReason) {
        mListeners.forEach {
            it.onStartDismiss(popup, dismissReason)
        }
    }

    override fun onEndDismiss(popup: Popup, dismissReason: DismissReason) {
        mListeners.forEach {
            it.onEndDismiss(popup, dismissReason)
        }
    }
}
