/*
 * Shows one of two icon-font glyphs, each with an optional colour, depending on a checked flag
 * read from XML attributes. The init block reads both icon resource ids and the optional colours
 * before it assigns the initial checked state, so the setter already has them. Each later
 * assignment to isChecked swaps the text and the colour.
 */
package com.talrabex.music.car.lyrics_impl.iconfont

import android.content.Context
import android.util.AttributeSet
import com.talrabex.music.car.common.R

class CheckIconFontView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : IconFontView(context, attributeSet, defStyleAttr) {


    /**
     * 勾选的图标
     */
    private var checkedIcon: Int = -1

    /**
     * 未勾选的图标
     */
    private var uncheckedIcon: Int = -1

    /**
     * Null means the attribute was absent, so the current text colour is left as it is for that
     * state.
     */
    private var checkedColor: Int? = null

    private var uncheckedColor: Int? = null

    /**
     * 初始值为false
     */
    var isChecked = false
        set(value) {
            // If either icon attribute is missing, the assignment is ignored and the field is not
            // stored, so isChecked keeps its old value (false from the start).
            if (checkedIcon == -1 || uncheckedIcon == -1) {
                return
            }
            if (value) {
                setText(checkedIcon)
                checkedColor?.let {
                    setTextColor(it)
                }
            } else {
                setText(uncheckedIcon)
                uncheckedColor?.let {
                    setTextColor(it)
                }
            }
            field = value
        }

    init {
        val typedArray =
            context.obtainStyledAttributes(attributeSet, R.styleable.CheckIconFontView)
        checkedIcon =
            typedArray.getResourceId(R.styleable.CheckIconFontView_checkedIcon, -1)

        uncheckedIcon =
            typedArray.getResourceId(R.styleable.CheckIconFontView_uncheckedIcon, -1)

        //勾选的颜色
        val checkedColorIndex =
            R.styleable.CheckIconFontView_checkedColor
        // The hasValue check is needed because -1 is a real colour (opaque white), so the fallback
        // value cannot signal absence.
        if (typedArray.hasValue(checkedColorIndex)) {
            checkedColor = typedArray.getColor(checkedColorIndex, -1)
        }

        //未勾选的颜色
        val uncheckedColorIndex =
            R.styleable.CheckIconFontView_uncheckedColor
        if (typedArray.hasValue(uncheckedColorIndex)) {
            uncheckedColor = typedArray.getColor(uncheckedColorIndex, -1)
        }

        // 是否勾选: set after the colours are read, so the initial state shows its colour.
        isChecked = typedArray.getBoolean(R.styleable.CheckIconFontView_checked, false)

        // Recycled only after every attribute has been read; the array must not be used after
        // this.
        typedArray.recycle()
    }


}
