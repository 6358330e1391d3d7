/*
 * Drives a text badge on the mode-select entry of a host fragment, using state from
 * ModeSelectBadgeViewModel. initViewModel seeds the view model with the event context and player
 * type, and initViews caches the badge text view and a ClipPathFrameLayout. observeLiveData shows
 * or hides the badge and sets a rounded-rectangle DIFFERENCE path on the clip view around it.
 * onResume asks the view model to load. The delegate also registers itself as
 * IModeSelectBadgeService, so other code can call dismissBadge.
 */
package com.talrabex.music.car.home.music.badge

import android.graphics.Region
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.talrabex.music.car.common.ext.dip2px
import com.talrabex.music.car.common.report.event.MessageReachShowEvent
import com.talrabex.music.car.common.report.reportService
import com.talrabex.music.car.common.service.IServiceRegister
import com.talrabex.music.car.common.ui.BaseFragment
import com.talrabex.music.car.common.ui.clip.ClipPathFrameLayout
import com.talrabex.music.car.common.ui.clip.ClipPathUtil
import com.talrabex.music.car.common.ui.fragment.BaseFragmentDelegate
import com.talrabex.music.car.common.utils.vg
import com.talrabex.music.car.home_api.IPlayerTypeProviderService
import com.talrabex.music.car.home_impl.R
import com.talrabex.music.common.idl.tea.EventContext

class ModeSelectBadgeDelegate(
    hostFragment : BaseFragment,
    private val mEventContext : EventContext,
    private val mServiceRegister: IServiceRegister
) : BaseFragmentDelegate<ModeSelectBadgeViewModel>(
    ModeSelectBadgeViewModel::class.java,
    hostFragment,
), IModeSelectBadgeService {
    /**
     * Both views are null before initViews and after onDestroyView, and every use goes through ?.
     * or an early return.
     */
    private var mBadgeTextView: TextView? = null

    private var mClipView: ClipPathFrameLayout? = null

    /**
     * Reports a bubble exposure for the entrance with the badge text. The observer calls this only
     * while the view is GONE, so a text update to a badge that is not GONE is not reported again.
     */
    private fun reportShowEvent(text: String) {
        val messageReachShowEvent = MessageReachShowEvent(
            "bubble",
            "prefer_adjust_entrance",
            text,
            ""
        )
        reportService.reportEvent(
            mEventContext,
            messageReachShowEvent
        )
    }

    /**
     * Shifts the badge up and toward the end by its own size minus the overlap, leaving 30×28 dp
     * of it inside its slot. Example: with 60 px overlap width and a 100 px wide badge, marginEnd
     * becomes -40. It needs the measured size, and it sets the view VISIBLE only after the margins
     * are in place.
     */
    private fun updateBadgeMargins() {
        val textView = mBadgeTextView ?: return
        // Gives up silently if the parent's params are not FrameLayout ones.
        val marginLp = (textView.layoutParams as? FrameLayout.LayoutParams) ?: return
        val dashWidth = BADGE_OVERLAP_WIDTH_DP.dip2px()
        val dashHeight = BADGE_OVERLAP_HEIGHT_DP.dip2px()
        marginLp.topMargin = -(textView.height - dashHeight)
        marginLp.marginEnd = -(textView.width - dashWidth)
        textView.layoutParams = marginLp
        textView.visibility = View.VISIBLE
    }

    /**
     * A false isShow clears the path. A true isShow builds a rect that starts at the clip width
     * minus the overlap and 4 dp, is as wide as the badge and 6 dp taller, and has 20 dp corners.
     * Example: width 400 px, overlap 60 px and 4 dp = 8 px give left = 332.
     */
    private fun updateClip(isShow : Boolean) {
        val clipView = mClipView ?: return
        val textView = mBadgeTextView ?: return
        if(isShow.not()) {
            clipView.setPath(null)
            return
        }

        val overlapWidth = BADGE_OVERLAP_WIDTH_DP.dip2px()
        val overlapHeight = BADGE_OVERLAP_HEIGHT_DP.dip2px()
        val left = (clipView.width - overlapWidth - 4.dip2px()).toFloat()
        val top = -(textView.height - overlapHeight + 2.dip2px()).toFloat()
        val right = left + textView.width
        val bottom = top + textView.height + 6.dip2px()
        val cornerRadius = 20.dip2px().toFloat()

        val roundRectPath = ClipPathUtil.roundRectPath(left, top, right, bottom, cornerRadius)
        val resultPath = roundRectPath to Region.Op.DIFFERENCE
        clipView.setPath(resultPath)
    }

    /**
     * Clears the badge in the view model and on screen, and each step checks for null, so it still
     * runs before the views exist.
     */
    override fun dismissBadge() {
        mViewModel?.dismissBadge()
        mBadgeTextView?.vg(false)
        updateClip(false)
    }

    override fun initViewModel() {
        super.initViewModel()
        // The player type is null when no IPlayerTypeProviderService is registered.
        mViewModel?.init(
            mEventContext,
            mServiceRegister.getService(IPlayerTypeProviderService::class.java)?.getPlayerType()
        )
    }

    override fun initViews(parentView: View) {
        super.initViews(parentView)
        mBadgeTextView = parentView.findViewById(R.id.tv_mode_select_new_badge)
        mClipView = parentView.findViewById(R.id.home_music_mode_select_clip)
    }

    override fun observeLiveData() {
        super.observeLiveData()
        val badgeInfoLiveData = mViewModel?.badgeInfo ?: return
        // Acts only when the pair's Boolean is true. A null info then hides the badge, and a false
        // flag changes nothing.
        val observer = Observer<Pair<ModeSelectBadgeInfo?, Boolean>> {
            if (it.second) {
                val badgeInfo = it.first
                if (badgeInfo != null) {
                    if (this.mBadgeTextView?.visibility == View.GONE) {
                        this.reportShowEvent(badgeInfo.badgeInfo.badgeText)
                    }
                    //  这里没有用 View.GONE，否则展示时无法获取宽高
                    this.mBadgeTextView?.text = badgeInfo.badgeInfo.badgeText
                    this.mBadgeTextView?.visibility = View.INVISIBLE
                    this.mBadgeTextView?.setTextColor(badgeInfo.textColor)
                    // Margins and clip use the measured size, so they wait for a post, after the
                    // new text has had a chance to lay out.
                    this.mBadgeTextView?.post {
                        updateBadgeMargins()
                        updateClip(true)
                    }
                } else {
                    this.mBadgeTextView?.vg(false)
                    updateClip(false)
                }
            }
        }
        // 有 view 生命周期时随其观察，否则一直观察
        val lifecycleOwner: LifecycleOwner? = mHostFragment.viewLifecycleOwner
        if (lifecycleOwner != null) {
            badgeInfoLiveData.observe(lifecycleOwner, observer)
        } else {
            badgeInfoLiveData.observeForever(observer)
        }
    }

    /**
     * Dropping the references makes a pending post or a later dismissBadge fall through its null
     * checks.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mBadgeTextView?.vg(false)
        mBadgeTextView = null
        mClipView = null
    }

    /**
     * Uses the same interface key as onUnregisterService, so callers reach this delegate only
     * between the two hooks.
     */
    override fun onRegisterService() {
        super.onRegisterService()
        mServiceRegister.registerService(
            IModeSelectBadgeService::class.java,
            this
        )
    }

    /**
     * Every resume triggers a possible load, and the results arrive through the observed
     * badgeInfo.
     */
    override fun onResume() {
        super.onResume()
        mViewModel?.maybeLoadBadge()
    }

    override fun onUnregisterService() {
        super.onUnregisterService()
        mServiceRegister.unregisterService(IModeSelectBadgeService::class.java)
    }

    companion object {
        /**
         * Shared by the margin and clip calculations, so the hole stays aligned with the badge.
         */
        private const val BADGE_OVERLAP_WIDTH_DP = 30
        private const val BADGE_OVERLAP_HEIGHT_DP = 28
    }
}
