package com.talrabex.music.car.common.ui.popup.popup

import android.view.View

/**
 * [ViewGroupPopup] that is positioned relative to an anchor [View].
 */
abstract class AnchorPopup : ViewGroupPopup() {

    enum class Position { ABOVE, BELOW, LEFT, RIGHT }

    enum class Align {
        TOP,
        BOTTOM,
        LEFT,
        RIGHT,
        CENTER
    }

    /**
     * Null until assigned; the popup has no anchor to position against until then.
     */
    open var anchorView: View? = null

    /**
     * Which side of the anchor View that you want the popup to be displayed, by default is [Position.BELOW].
     */
    open var position: Position = Position.BELOW

    /**
     * How the popup is aligned to the anchor [View], by default is null.
     */
    open var align: Align? = null

    /**
     * Reserve extra empty space between popup and anchor View, by default is 0.
     */
    open var anchorMargin: Int = 0
        set(value) {
            // Negative margins are clamped, so -5 becomes 0; the popup never overlaps the anchor
            // through this margin.
            field = value.coerceAtLeast(0)
        }

    override fun onUpdatePosition() {
    }
}
