/*
 * Binds one calendar cell. It sets the right-edge fade from needFadeOut, then maps the server
 * redemption status to a CalendarStatusView status. That status sets the cell's bottom padding and
 * the status view's size before the status and text are shown. Only the tomorrow-redeemable status
 * enlarges both, and both values come from the same computed status.
 */
package com.talrabex.music.car.home.core.dialog

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.common.utility.UIUtils
import com.bytedance.silkyfeed.FeedViewHolder
import com.talrabex.music.car.home.core.container.FadingEdgeFrameLayout
import com.talrabex.music.car.home.core.widget.CalendarStatusView
import com.talrabex.music.car.home_impl.R
import com.talrabex.music.common.idl.entity.commerce.NetVipApplyStatus

class CampaignActivityCalendarItemViewHolder(itemView: View) :
    FeedViewHolder<CampaignActivityCalendarItem>(itemView) {

    /**
     * Each getter runs findViewById on every access, so a missing id gives null and the safe calls
     * below skip that step.
     */
    private val mCalendarItemContainer: View?
        get() = itemView.findViewById(R.id.calendar_item_container)
    private val mCalendarItemContentTv: TextView?
        get() = itemView.findViewById(R.id.calendar_item_content_tv)
    private val mCalendarItemStatusView: CalendarStatusView?
        get() = itemView.findViewById(R.id.calendar_item_status_view)

    override fun onBind(item: CampaignActivityCalendarItem) {
        super.onBind(item)
        (itemView as? FadingEdgeFrameLayout)?.apply {
            setRightEdgeWith(UIUtils.dip2Px(itemView.context, 102f)) // 出现渐变的区间
            setStartPosition(0.60f) // 开始渐变的位置
            enableFadingEdge = item.data.needFadeOut
        }
        // A null or unlisted status falls to else and shows as TO_REDEEM, the same as an explicit
        // ToRedeem.
        val status = item.data.status.let {
            when (it) {
                NetVipApplyStatus.Redeemed ->
                    // 已可兑换
                    CalendarStatusView.Status.NORMAL_REDEEMED
                NetVipApplyStatus.TodayRedeemed ->
                    // 当日兑换, 已经兑换了
                    CalendarStatusView.Status.REDEEMED
                NetVipApplyStatus.TomorrowToRedeem ->
                    // 次日可兑换
                    CalendarStatusView.Status.HIGHLIGHT_TO_REDEEM
                NetVipApplyStatus.ToRedeem ->
                    CalendarStatusView.Status.TO_REDEEM
                else ->
                    // 未知
                    CalendarStatusView.Status.TO_REDEEM
            }
        }
        // Bottom padding is 48dp for the highlighted status and 34dp for all others, converted to
        // pixels and truncated to Int.
        val offsetY = UIUtils.dip2Px(itemView.context, if (status == CalendarStatusView.Status.HIGHLIGHT_TO_REDEEM) 48f else 34f).toInt()
        mCalendarItemContainer?.apply {
            setPadding(
                this.paddingLeft,
                this.paddingTop,
                this.paddingRight,
                offsetY)
        }
        // The status view is square: 104dp per side when highlighted, 76dp otherwise.
        val size = UIUtils.dip2Px(itemView.context, if (status == CalendarStatusView.Status.HIGHLIGHT_TO_REDEEM) 104f else 76f).toInt()
        mCalendarItemStatusView?.apply {
            // Existing LinearLayout params are reused so their other settings survive; any other
            // param type is replaced with fresh params of the computed size.
            val lp = layoutParams as? LinearLayout.LayoutParams ?: LinearLayout.LayoutParams(size, size)
            lp.width = size
            lp.height = size
            layoutParams = lp
        }
        mCalendarItemStatusView?.setStatus(status)
        mCalendarItemContentTv?.text = item.data.content
    }
}
