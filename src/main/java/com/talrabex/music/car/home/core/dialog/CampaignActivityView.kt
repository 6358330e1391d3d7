/*
 * Shows a campaign panel with a title, a non-scrolling horizontal row of calendar cells and two
 * buttons whose clicks go to caller-set lambdas. Callers build CampaignActivityViewData from a
 * NetPopup with toActivityViewData and pass it to bindData. For non-NORMAL panels they may then
 * call updateCountDownTime repeatedly to rewrite the right button's text. bindData stores the
 * data, so the countdown rebuilds the text from the original right-button label rather than from
 * the text currently shown.
 */
package com.talrabex.music.car.home.core.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.common.utility.UIUtils
import com.bytedance.silkyfeed.ListFeedAdapter
import com.talrabex.music.car.common.ext.setDeduplicateClickListener
import com.talrabex.music.car.common.ext.showIf
import com.talrabex.music.car.home.core.widget.HorizontalSpaceItemDecoration
import com.talrabex.music.car.home_impl.R
import com.talrabex.music.common.idl.entity.commerce.NetButton
import com.talrabex.music.common.idl.entity.commerce.NetPopup
import com.talrabex.music.common.idl.entity.commerce.NetVipCalendarDate

/**
 * @Description 通用运营活动面版
 **/
class CampaignActivityView : FrameLayout {

    /**
     * A single adapter is reused across bindData calls; setItems replaces its whole list each
     * time.
     */
    private val mAdapter = ListFeedAdapter()
    /**
     * The last bound data; updateCountDownTime reads its type and rightBtnText.
     */
    private var data: CampaignActivityViewData? = null

    /**
     * These are read at click time, so assigning them after bindData still takes effect; null
     * means a click does nothing.
     */
    var leftBtnClickListener: (() -> Unit)? = null
    var rightBtnClickListener: (() -> Unit)? = null

    /**
     * These look up views on each access and find them only after a constructor has inflated the
     * layout.
     */
    private val mCampaignActivityContentRv: RecyclerView?
        get() = findViewById(R.id.campaign_activity_content_rv)
    private val mCampaignActivityLeftBtn: TextView?
        get() = findViewById(R.id.campaign_activity_left_btn)
    private val mCampaignActivityRightBtn: TextView?
        get() = findViewById(R.id.campaign_activity_right_btn)
    private val mCampaignActivityTitleTv: TextView?
        get() = findViewById(R.id.campaign_activity_title_tv)

    constructor(context: Context) : super(context) {
        // Inflation must come before initView, which reaches the RecyclerView through its getter.
        LayoutInflater.from(context).inflate(R.layout.campaign_activity_view, this, true)
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.campaign_activity_view, this, true)
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LayoutInflater.from(context).inflate(R.layout.campaign_activity_view, this, true)
        initView()
    }


    private fun initView() {
        // Horizontal scrolling is turned off, so only the cells that fit the panel width are
        // visible; toActivityViewData fades the last cell when the list exceeds
        // ACTIVITY_CALENDAR_ITEM_LIMIT.
        mCampaignActivityContentRv?.layoutManager =
            object : LinearLayoutManager(context, HORIZONTAL, false) {
                override fun canScrollHorizontally(): Boolean {
                    return false
                }
            }
        mCampaignActivityContentRv?.adapter = mAdapter
        mCampaignActivityContentRv?.addItemDecoration(
            HorizontalSpaceItemDecoration(
                UIUtils.dip2Px(context, 112f).toInt(),
                UIUtils.dip2Px(context, 16f).toInt()
            )
        )

    }

    fun bindData(data: CampaignActivityViewData) {
        this.data = data
        mCampaignActivityTitleTv?.text = data.title
        // 数据
        val list = data.contentList.map { CampaignActivityCalendarItem(it) }
        mAdapter.setItems(list)
        // 按钮
        mCampaignActivityLeftBtn?.text = data.leftBtnText
        mCampaignActivityRightBtn?.text = data.rightBtnText
        // The left button is visible only for NORMAL panels and hidden for TOAST ones.
        mCampaignActivityLeftBtn?.showIf(data.type == CampaignActivityViewData.Type.NORMAL)
        // Listeners are set again on every bind; each one invokes whichever lambda is current when
        // the click happens.
        mCampaignActivityLeftBtn?.setDeduplicateClickListener {
            leftBtnClickListener?.invoke()
        }
        mCampaignActivityRightBtn?.setDeduplicateClickListener {
            rightBtnClickListener?.invoke()
        }
    }

    /**
     * Only non-NORMAL panels show a countdown. For example, rightBtnText "OK" with seconds 5 gives
     * "OK, 5秒后自动关闭". The next bindData restores the plain text.
     */
    fun updateCountDownTime(seconds: Long) {
        if (data?.type == CampaignActivityViewData.Type.NORMAL) {
            return
        }
        mCampaignActivityRightBtn?.text = "${this.data?.rightBtnText}, ${seconds}秒后自动关闭"
    }
}

/**
 * Cell count above which the last cell gets a right-edge fade.
 */
const val ACTIVITY_CALENDAR_ITEM_LIMIT = 3

/**
 * A null date or content becomes an empty string; status passes through unchanged, including null.
 */
fun NetVipCalendarDate.toActivityCalendarData(needFadeOut: Boolean): CampaignActivityCalendarData {
    return CampaignActivityCalendarData(
        date ?: "",
        status,
        content ?: "",
        needFadeOut
    )
}

/**
 * The type defaults to NORMAL. The lambda never returns null, so every date is kept. Example: with
 * 4 dates, only index 3 gets needFadeOut true because 4 > 3; with 3 dates, no cell fades. A null
 * date list gives an empty row.
 */
fun NetPopup.toActivityViewData(type: CampaignActivityViewData.Type = CampaignActivityViewData.Type.NORMAL): CampaignActivityViewData {
    val title = title ?: ""
    // Only the last item fades out, and only when the list exceeds the display limit
    val calendars = calendarDates?.mapIndexedNotNull { index, item ->
        item.toActivityCalendarData(
            index == (calendarDates?.size ?: 0) - 1 && (calendarDates?.size ?: 0) > ACTIVITY_CALENDAR_ITEM_LIMIT
        )
    } ?: emptyList()
    // Confirm text becomes the left button label and auxiliary text the right one; a missing
    // button gives empty text.
    val confirmButtonText = confirmButton?.text ?: ""
    val auxiliaryButtonText = auxiliaryButton?.text ?: ""
    return CampaignActivityViewData(
        title,
        calendars,
        confirmButtonText,
        auxiliaryButtonText,
        type
    )
}
