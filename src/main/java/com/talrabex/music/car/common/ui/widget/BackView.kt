/*
 * A back button image that picks its icon tint and pressed background by the isCanMutable
 * attribute. On click, it navigates up with the NavController found from this view, unless
 * clickInterceptor returns true.
 */
package com.talrabex.music.car.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.navigation.findNavController

import com.talrabex.music.car.common.R
import com.talrabex.music.car.common.press.setImagePressed
import com.talrabex.music.car.common.utils.setTint

class BackView(ctx: Context, attrs: AttributeSet?) : AppCompatImageView(ctx, attrs),
        View.OnClickListener {

    /**
     * Returning true consumes the click and skips navigation; the default returns false, and a
     * null interceptor also lets navigation run.
     */
    var clickInterceptor: (() -> Boolean)? = { false }

    init {
        val ta = ctx.theme.obtainStyledAttributes(
                attrs,
                R.styleable.BackView,
                0, 0
        )

        val isCanMutable = ta.getBoolean(R.styleable.BackView_isCanMutable, true)
        ta.recycle()

        val backId = if (isCanMutable) com.talrabex.music.car.styles.R.color.soda_color_fill_3 else com.talrabex.music.car.styles.R.color.soda_color_fill_7
        setTint(R.drawable.soda_ic_back, backId)
        contentDescription = resources.getText(R.string.common_accessibility_back)
        setImagePressed(if (isCanMutable) R.drawable.soda_base_oval_ic_pressed_bg_dynamic else R.drawable.soda_base_oval_ic_pressed_bg)
        setOnClickListener(this)
    }

    override fun onClick(v: View) {
        if (clickInterceptor?.invoke() == true) {
            return
        }

        // findNavController throws if no NavController is found for this view.
        findNavController().navigateUp()
    }
}
