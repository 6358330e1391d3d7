package com.talrabex.music.car.common.ui.popup.popup

import android.view.ViewGroup

/**
 * [Popup] shown inside a host [ViewGroup], placed there with the given margins.
 */
abstract class ViewGroupPopup : Popup() {

    private var mHostViewGroup: ViewGroup? = null

    /**
     * The ViewGroup the popup view is added to; null until set.
     */
    val hostViewGroup: ViewGroup?
        get() = mHostViewGroup

    fun setHostViewGroup(host: ViewGroup?) {
        mHostViewGroup = host
    }

    /**
     * When true the host stops clipping its children, so the popup's padding extras may draw
     * outside it; otherwise they are taken from the margins.
     */
    open var makeParentClipChildrenDisabled: Boolean = false

    var marginLeft: Int = 0
    var marginTop: Int = 0
    var marginRight: Int = 0
    var marginBottom: Int = 0

    /**
     * Called when the popup should recompute where it sits in the host.
     */
    open fun onUpdatePosition() {
    }
}
