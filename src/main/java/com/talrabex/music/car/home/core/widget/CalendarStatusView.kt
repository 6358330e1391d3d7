/*
 * Renders a status badge by inflating a layout into this ConstraintLayout and showing either a
 * tinted icon or two text views, depending on a Status value. Construction runs in declaration
 * order: inflate the layout, look up the four child views, then apply TO_REDEEM as the starting
 * state. After that, callers change the view only through setStatus, which sets visibility,
 * colours and the container background for each state.
 */
package com.talrabex.music.car.home.core.widget

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.style.DynamicDrawableSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.common.utility.UIUtils
import com.talrabex.music.car.common.ext.getColor
import com.talrabex.music.car.common.ext.hide
import com.talrabex.music.car.common.ext.show
import com.talrabex.music.car.common.ext.showIf
import com.talrabex.music.car.common.ui.widget.setImageSpans
import com.talrabex.music.car.home_impl.R

class CalendarStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    enum class Status {
        NORMAL_REDEEMED, REDEEMED, TO_REDEEM, HIGHLIGHT_TO_REDEEM
    }

    // The layout must be inflated before the child views are looked up below
    init {
        LayoutInflater.from(context)
            .inflate(com.talrabex.music.car.home_impl.R.layout.calendar_status_view, this, true)
    }

    /**
     * requireViewById throws if the id is missing from the inflated layout, so a bad layout fails
     * here instead of leaving a null field.
     */
    private val statusContainer: ConstraintLayout =
        requireViewById(com.talrabex.music.car.home_impl.R.id.activity_calendar_status_container)
    private val statusTextView: TextView =
        requireViewById(com.talrabex.music.car.home_impl.R.id.status_text_view)
    private val statusSVIPTag: TextView =
        requireViewById(com.talrabex.music.car.home_impl.R.id.status_svip_view)
    private val statusImageView: ImageView =
        requireViewById(com.talrabex.music.car.home_impl.R.id.status_image_view)


    /**
     * This block must stay below the field lookups, because setStatus uses those fields and Kotlin
     * runs initializers from top to bottom.
     */
    init {
        setStatus(Status.TO_REDEEM)
    }

    /**
     * A null size or colour leaves the view's current value unchanged. The size goes through
     * setTextSize(float), so 24f means 24sp. The span config is applied even when isShow hides the
     * view.
     */
    private fun updateStatusTv(tv: TextView, isShow: Boolean, textSize: Float? = null, @ColorInt textColor: Int? = null) {
        tv.showIf(isShow)
        textColor?.let { tv.setTextColor(it) }
        textSize?.let { tv.textSize = it }
        // Registers an image span keyed "svip" at 62 by 21.33 dp converted to pixels. It is
        // centre-aligned from Q onward, where ALIGN_CENTER exists, and baseline-aligned before
        // that.
        tv.setImageSpans {
            addConfig(
                    "svip", com.talrabex.music.car.common.R.drawable.svip,
                    UIUtils.dip2Px(tv.context, 62f).toInt(),
                    UIUtils.dip2Px(tv.context, 21.33f).toInt(),
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) DynamicDrawableSpan.ALIGN_CENTER else DynamicDrawableSpan.ALIGN_BASELINE,
                    tintColorResId = com.talrabex.music.car.common.R.color.common_base1
            )
        }
    }

    fun setStatus(status: Status, text: String? = null) {
        when (status) {
            Status.NORMAL_REDEEMED -> {
                statusTextView.hide()
                statusImageView.show()
                statusSVIPTag.hide()
                // The two redeemed states differ only in icon tint and background; NORMAL_REDEEMED
                // shares its background with TO_REDEEM.
                statusImageView.setColorFilter(R.color.calender_status_icon_past_redeemed.getColor())
                statusContainer.setBackgroundResource(R.drawable.campaign_calendar_status_normal)
            }
            Status.REDEEMED -> {
                statusTextView.hide()
                statusImageView.show()
                statusSVIPTag.hide()
                statusImageView.setColorFilter(R.color.calender_status_icon_today_redeemed.getColor())
                statusContainer.setBackgroundResource(R.drawable.campaign_calendar_status_applied)
            }
            Status.HIGHLIGHT_TO_REDEEM -> {
                statusImageView.hide()
                // White 24sp text with the tag shown sets this state apart from TO_REDEEM, which
                // uses 20sp tinted text and hides the tag.
                updateStatusTv(statusTextView, true, 24f, Color.WHITE)
                updateStatusTv(statusSVIPTag, true)
                statusContainer.setBackgroundResource(R.drawable.campaign_calendar_status_comming_soon)
            }
            Status.TO_REDEEM -> {
                updateStatusTv(statusTextView,true, 20f, R.color.calender_status_plus_day_past_redeemed.getColor())
                updateStatusTv(statusSVIPTag,false)
                statusImageView.hide()
                statusContainer.setBackgroundResource(R.drawable.campaign_calendar_status_normal)
            }
            else -> {

            }
        }
    }

}
