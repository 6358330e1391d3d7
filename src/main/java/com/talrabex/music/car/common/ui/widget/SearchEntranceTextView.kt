/*
 * Styles a search entry text view to match its focus state. updateUI picks the text color, a
 * background tint and a search icon tint from the focused flag, then places the tinted icon at the
 * start edge. The constructors apply none of this, so the owner must call updateUI on every focus
 * change.
 */
package com.talrabex.music.car.common.ui.widget

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.talrabex.music.car.common.ext.dip2px
import com.talrabex.music.car.common.utils.setTint
import com.talrabex.music.car.styles.R

class SearchEntranceTextView : AppCompatTextView {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * focused true selects the text_6, fill_13 and fill_7 colors; false selects text_2, fill_9 and
     * fill_3.
     */
    fun updateUI(focused: Boolean) {
        this.setTextColor(resources.getColor(if (focused) R.color.soda_color_text_6 else R.color.soda_color_text_2))
        setTint(
            if (focused) R.color.soda_color_fill_13 else R.color.soda_color_fill_9,
            PorterDuff.Mode.SRC_OVER
        )
        val drawable: Drawable? =
            ContextCompat.getDrawable(context, com.talrabex.music.car.common.R.drawable.common_ic_search)
        // The content description is set on every call whatever the focus, so it holds even if the
        // icon fails to load.
        contentDescription = resources.getString(com.talrabex.music.car.common.R.string.common_accessibility_search)
        val drawableColor = if (focused) R.color.soda_color_fill_7 else R.color.soda_color_fill_3
        // If the icon resource cannot be loaded, the text color, background tint and description
        // still change, but the start drawable is left as it was.
        drawable?.let {
            it.setBounds(0, 0, 40.dip2px(), 40.dip2px())
            DrawableCompat.setTint(it, resources.getColor(drawableColor))
            // SRC_IN keeps the icon's shape and replaces its colors with the tint color.
            DrawableCompat.setTintMode(it, PorterDuff.Mode.SRC_IN)
            setCompoundDrawablesRelativeWithIntrinsicBounds(it, null, null, null)
        }
    }

}
