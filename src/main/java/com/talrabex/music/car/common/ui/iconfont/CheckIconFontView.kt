/*
 * Icon-font text view that shows one of two glyph resources, and optionally one of two text
 * colors, depending on isChecked. The init block reads both icons, both colors and the starting
 * checked flag from the CheckIconFontView XML attributes. The isChecked setter then swaps the text
 * and the color, but does nothing unless both icons were given.
 */
package com.talrabex.music.car.common.ui.iconfont

import android.content.Context
import android.util.AttributeSet

import com.talrabex.music.car.common.R

/**
 * IconFontView 控件，同时支持选中与取消选中状态切换
 */
class CheckIconFontView @JvmOverloads constructor(context: Context,
                                             attributeSet: AttributeSet? = null,
                                             defStyleAttr: Int = 0)
    : IconFontView(context, attributeSet, defStyleAttr) {

    /**
     * String resource ids of the two glyphs; -1 means the attribute was absent.
     */
    private var mCheckedIcon: Int = -1
    private var mUncheckedIcon: Int = -1
    /**
     * Null when the attribute is absent, in which case a toggle keeps the current text color.
     */
    private var checkedColor: Int? = null
    private var uncheckedColor: Int? = null

    var isChecked = false
        set(value) {
            val unCheckedIcon = mUncheckedIcon
            val checkedIcon = mCheckedIcon
            // The backing field is not updated either, so without both icons isChecked stays false
            // whatever is assigned.
            if (unCheckedIcon == -1 || checkedIcon == -1) {
                return
            }

            if (value) {
                setText(mCheckedIcon)
                checkedColor?.let {
                    setTextColor(it)
                }
            } else {
                setText(unCheckedIcon)
                uncheckedColor?.let {
                    setTextColor(it)
                }
            }

            // Stored only after the text is set, so assigning the current value again still
            // redraws the icon and color.
            field = value
        }

    init {
        val ta = context.obtainStyledAttributes(attributeSet, R.styleable.CheckIconFontView)
        mCheckedIcon = ta.getResourceId(R.styleable.CheckIconFontView_checkedIcon, -1)
        mUncheckedIcon = ta.getResourceId(R.styleable.CheckIconFontView_uncheckedIcon, -1)

        val checkColorKey = R.styleable.CheckIconFontView_checkedColor
        if (ta.hasValue(checkColorKey)) {
            checkedColor = ta.getColor(checkColorKey, -1)
        }

        val uncheckedColorKey = R.styleable.CheckIconFontView_uncheckedColor
        if (ta.hasValue(uncheckedColorKey)) {
            uncheckedColor = ta.getColor(uncheckedColorKey, -1)
        }
        // Set after the colors are read, so the initial state shows its configured color.
        isChecked = ta.getBoolean(R.styleable.CheckIconFontView_checked, false)

        ta.recycle()
    }
}
