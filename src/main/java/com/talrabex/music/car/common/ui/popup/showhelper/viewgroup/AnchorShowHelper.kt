/*
 * Positions an AnchorPopup inside its host view group next to an anchor view, then hands it to
 * ViewGroupShowHelper, which does the actual showing and dismissing. realShow picks a
 * side-specific method from the popup's position. Once the anchor has a size, that method turns
 * the screen coordinates of the anchor and the host into a margin measured from the host edge that
 * faces the anchor. It adds anchorMargin, may subtract the extra padding, ORs in gravity, and then
 * applies cross-axis alignment before showing. Margins and gravity are written straight into the
 * popup object, and gravity bits are added to whatever the popup already holds.
 */
package com.talrabex.music.car.common.ui.popup.showhelper.viewgroup

import android.view.Gravity
import android.view.View
import androidx.core.view.OneShotPreDrawListener
import com.talrabex.music.car.common.ext.getLocationOnScreen
import com.talrabex.music.car.common.ui.popup.IPopupManager
import com.talrabex.music.car.common.ui.popup.ShowResult
import com.talrabex.music.car.common.ui.popup.popup.AnchorPopup
import com.talrabex.music.car.common.ui.popup.popup.Popup
import com.talrabex.music.car.common.utils.DeviceUtil
import com.talrabex.music.service.core.apmcrash.exception.ensureNotReachHere

object AnchorShowHelper : IPopupManager.IPopupShowHelper<AnchorPopup> {
    override fun realShow(
        popup: AnchorPopup,
        showCallback: ((Popup, ShowResult) -> Unit)?
    ) {
        // Without an anchor no margins or gravity are computed, and the popup is shown as a plain
        // view-group popup.
        if (popup.anchorView == null) {
            ViewGroupShowHelper.realShow(popup, showCallback)
        } else {
            when (popup.position) {
                AnchorPopup.Position.BELOW -> updateBelowAnchorParamsAndShow(popup, showCallback)
                AnchorPopup.Position.ABOVE -> updateAboveAnchorParamsAndShow(popup, showCallback)
                AnchorPopup.Position.RIGHT -> updateRightAnchorParamsAndShow(popup, showCallback)
                AnchorPopup.Position.LEFT -> updateLeftAnchorParamsAndShow(popup, showCallback)
            }
        }
    }

    /**
     * Anchoring keeps no state of its own, so dismissing is the same as for any view-group popup.
     */
    override fun realDismiss(popup: AnchorPopup) {
        ViewGroupShowHelper.realDismiss(popup)
    }

    /**
     * Runs the action right away if the view already has a size, otherwise before its next draw.
     */
    private inline fun View.doOnOrAfterPreDraw(crossinline action: (view: View) -> Unit) {
        // A zero width or height means the view has not been laid out yet, so its screen location
        // is not usable. In that case the action runs just before the next draw, and showing may
        // then happen after realShow has returned.
        if (this.width > 0 && this.height > 0) {
            action(this)
        } else {
            OneShotPreDrawListener.add(this) {
                action(this)
            }
        }
    }

    /**
     * 在Anchor上方显示
     */
    private fun updateAboveAnchorParamsAndShow(
        popup: AnchorPopup,
        showCallback: ((Popup, ShowResult) -> Unit)?
    ) {
        // If the anchor or host is null, the method returns without showing and without calling
        // showCallback.
        val anchor = popup.anchorView ?: return
        val hostViewGroup = popup.hostViewGroup ?: return

        popup.anchorView?.doOnOrAfterPreDraw {
            val anchorLoc = anchor.getLocationOnScreen()
            val parentLoc = hostViewGroup.getLocationOnScreen()

            // screenHeight cancels out, so this is host bottom minus anchor top. Example: anchor
            // top at y=600, host top 100 and height 800 gives (1000-600)-(1000-100-800)=300 on a
            // 1000px screen.
            popup.marginBottom =
                (DeviceUtil.screenHeight - anchorLoc[1]) -
                        (DeviceUtil.screenHeight - parentLoc[1] - hostViewGroup.height)
            popup.marginBottom += popup.anchorMargin

            // Unless parent clipping is disabled, the margin shrinks by the extra bottom padding,
            // so that padding sits in the gap instead of adding to it.
            if (!popup.makeParentClipChildrenDisabled) {
                popup.marginBottom -= popup.paddingBottomExtra
            }

            // BOTTOM gravity makes marginBottom count from the host's bottom edge, and the OR
            // keeps any horizontal bits already set.
            popup.gravity = popup.gravity or Gravity.BOTTOM
            // Alignment runs after gravity is set because it ORs horizontal gravity into the same
            // value.
            updateAboveBelowAlignParams(popup)

            ViewGroupShowHelper.realShow(popup, showCallback)
        }
    }

    /**
     * 在Anchor下方显示
     */
    private fun updateBelowAnchorParamsAndShow(
        popup: AnchorPopup,
        showCallback: ((Popup, ShowResult) -> Unit)?
    ) {
        val anchor = popup.anchorView ?: return
        val hostViewGroup = popup.hostViewGroup ?: return

        popup.anchorView?.doOnOrAfterPreDraw {
            val anchorLoc = anchor.getLocationOnScreen()
            val parentLoc = hostViewGroup.getLocationOnScreen()

            // Anchor bottom relative to host top. Example: anchor top 300, height 50, host top 100
            // gives 250.
            popup.marginTop = anchorLoc[1] - parentLoc[1] + anchor.height
            popup.marginTop += popup.anchorMargin

            if (!popup.makeParentClipChildrenDisabled) {
                popup.marginTop -= popup.paddingTopExtra
            }

            popup.gravity = popup.gravity or Gravity.TOP
            updateAboveBelowAlignParams(popup)

            ViewGroupShowHelper.realShow(popup, showCallback)
        }
    }

    /**
     * 在Anchor左边显示
     */
    private fun updateLeftAnchorParamsAndShow(
        popup: AnchorPopup,
        showCallback: ((Popup, ShowResult) -> Unit)?
    ) {
        val anchor = popup.anchorView ?: return
        val hostViewGroup = popup.hostViewGroup ?: return

        popup.anchorView?.doOnOrAfterPreDraw {
            val anchorLoc = anchor.getLocationOnScreen()
            val parentLoc = hostViewGroup.getLocationOnScreen()

            // screenWidth cancels, leaving host right edge minus anchor left. Example: anchor left
            // 500, host left 0, width 800 gives 300.
            popup.marginRight =
                (DeviceUtil.screenWidth - anchorLoc[0]) -
                        (DeviceUtil.screenWidth - parentLoc[0] - hostViewGroup.width)
            popup.marginRight += popup.anchorMargin
            if (!popup.makeParentClipChildrenDisabled) {
                popup.marginRight -= popup.paddingRightExtra
            }

            popup.gravity = popup.gravity or Gravity.END
            updateLeftRightAlignParams(popup)

            ViewGroupShowHelper.realShow(popup, showCallback)
        }
    }

    /**
     * 在Anchor右边显示
     */
    private fun updateRightAnchorParamsAndShow(
        popup: AnchorPopup,
        showCallback: ((Popup, ShowResult) -> Unit)?
    ) {
        val anchor = popup.anchorView ?: return
        val hostViewGroup = popup.hostViewGroup ?: return

        popup.anchorView?.doOnOrAfterPreDraw {
            val anchorLoc = anchor.getLocationOnScreen()
            val parentLoc = hostViewGroup.getLocationOnScreen()

            // Anchor right edge relative to host left. Example: anchor left 200, width 80, host
            // left 50 gives 230.
            popup.marginLeft = anchorLoc[0] - parentLoc[0] + anchor.width
            popup.marginLeft += popup.anchorMargin

            if (!popup.makeParentClipChildrenDisabled) {
                popup.marginLeft -= popup.paddingLeftExtra
            }

            popup.gravity = popup.gravity or Gravity.START
            updateLeftRightAlignParams(popup)

            ViewGroupShowHelper.realShow(popup, showCallback)
        }
    }

    /**
     * Sets vertical alignment for popups placed left or right of the anchor. TOP lines up the top
     * edges and adds offsetY, BOTTOM lines up the bottom edges, and CENTER or null leave vertical
     * gravity and margins as they were.
     */
    private fun updateLeftRightAlignParams(
        popup: AnchorPopup
    ) {
        val anchor = popup.anchorView ?: return
        val hostViewGroup = popup.hostViewGroup ?: return

        when (popup.align) {
            AnchorPopup.Align.TOP -> {
                val anchorLoc = anchor.getLocationOnScreen()
                val parentLoc = hostViewGroup.getLocationOnScreen()
                popup.gravity = popup.gravity or Gravity.TOP
                // Example: anchor top 420, host top 100 gives marginTop 320 before offsetY is
                // added.
                popup.marginTop = anchorLoc[1] - parentLoc[1]
                popup.marginTop += popup.offsetY

                if (!popup.makeParentClipChildrenDisabled) {
                    popup.marginTop -= popup.paddingTopExtra
                }
            }

            AnchorPopup.Align.BOTTOM -> {
                val anchorLoc = anchor.getLocationOnScreen()
                val parentLoc = hostViewGroup.getLocationOnScreen()
                popup.gravity = popup.gravity or Gravity.BOTTOM

                // Reduces to host bottom minus anchor bottom. Example: host spans 100..900 and the
                // anchor spans 400..460, so marginBottom is 440.
                popup.marginBottom =
                    (DeviceUtil.screenHeight - anchorLoc[1] - anchor.height) -
                            (DeviceUtil.screenHeight - parentLoc[1] - hostViewGroup.height)

                if (!popup.makeParentClipChildrenDisabled) {
                    popup.marginBottom -= popup.paddingBottomExtra
                }
            }

            // No centering gravity is added here, so the vertical result depends on gravity the
            // popup already had.
            AnchorPopup.Align.CENTER -> Unit

            null -> Unit

            else -> {
                ("Your anchorPopup's position is ${popup.position}, " +
                        "but align is ${popup.align} (must be TOP/BOTTOM/CENTER/null)").ensureNotReachHere()
            }
        }
    }

    /**
     * Sets horizontal alignment for popups placed above or below the anchor. LEFT lines up the
     * left edges plus offsetX, RIGHT lines up the right edges, and CENTER or null change nothing.
     */
    private fun updateAboveBelowAlignParams(
        popup: AnchorPopup
    ) {
        val anchor = popup.anchorView ?: return
        val hostViewGroup = popup.hostViewGroup ?: return

        when (popup.align) {
            AnchorPopup.Align.LEFT -> {
                val anchorLoc = anchor.getLocationOnScreen()
                val parentLoc = hostViewGroup.getLocationOnScreen()
                popup.gravity = popup.gravity or Gravity.START
                // Example: anchor left 260, host left 60 gives marginLeft 200 before offsetX.
                popup.marginLeft = anchorLoc[0] - parentLoc[0]
                popup.marginLeft += popup.offsetX

                if (!popup.makeParentClipChildrenDisabled) {
                    popup.marginLeft -= popup.paddingLeftExtra
                }
            }

            AnchorPopup.Align.RIGHT -> {
                val anchorLoc = anchor.getLocationOnScreen()
                val parentLoc = hostViewGroup.getLocationOnScreen()
                popup.gravity = popup.gravity or Gravity.END
                // Reduces to host right minus anchor right. Example: host spans 0..800 and the
                // anchor spans 500..600, so marginRight is 200.
                popup.marginRight =
                    (DeviceUtil.screenWidth - anchorLoc[0] - anchor.width) -
                            (DeviceUtil.screenWidth - parentLoc[0] - hostViewGroup.width)

                if (!popup.makeParentClipChildrenDisabled) {
                    popup.marginRight -= popup.paddingRightExtra
                }
            }

            AnchorPopup.Align.CENTER -> Unit

            null -> Unit

            else -> {
                ("Your anchorPopup's position is ${popup.position}, " +
                        "but align is ${popup.align} (must be LEFT/RIGHT/CENTER/null)").ensureNotReachHere()
            }
        }
    }
}
