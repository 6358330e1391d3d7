/*
 * Shows a fixed watermark label, rotated and raised, whose visibility follows the platform's
 * watermark switch. The switch is read only when init runs, which happens at construction and on
 * any later explicit call.
 */
package com.talrabex.music.car.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import com.talrabex.music.car.common.R
import com.talrabex.music.service.core.config.CubePlatformConfig

class WaterMarkingTextView : AppCompatTextView {

    /**
     * This is the only constructor, so the view can only be built with an AttributeSet argument,
     * which may be null.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    init {
        init()
    }

    fun init() {
        visibility = if (CubePlatformConfig.enableWaterMarking()) {
            VISIBLE
        } else {
            GONE
        }
        setText(R.string.common_watermark)
        // COMPLEX_UNIT_PX is used because getDimension already returns pixels; the default sp unit
        // would scale the size a second time.
        setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, resources.getDimension(com.talrabex.music.car.styles.R.dimen.soda_size_text_3))
        setTextColor(resources.getColor(com.talrabex.music.car.styles.R.color.soda_color_text_7, null))
        rotation = 330f// 逆时针旋转30°
        // Elevation 6 makes the watermark draw above sibling views with lower elevation.
        ViewCompat.setElevation(this, 6f);
    }
}
